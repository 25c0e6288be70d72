package com.lansavio.repository;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;

import javax.inject.Provider;

import unnamed.ApiConstants;
import unnamed.ApiServiceProvider;
import unnamed.AppModule;
import unnamed.AppPreferences;
import unnamed.AppProviders;
import unnamed.AppVersion;
import unnamed.AuthInterceptor;
import unnamed.AuthenticatedClientFactory;
import unnamed.ChannelHolder;
import unnamed.ChannelHolderFactory;
import unnamed.ConverterFactory;
import unnamed.DataModule;
import unnamed.DefaultClientConfig;
import unnamed.EnumDefaultFactory;
import unnamed.EnumDefaultProvider;
import unnamed.EnumDefaultSupplier;
import unnamed.HttpClientFactory;
import unnamed.InstanceSupplier;
import unnamed.MappedProvider;
import unnamed.NetworkModule;
import unnamed.ProviderMap;
import unnamed.RepoFactory;
import unnamed.ScopedProvider;
import unnamed.ServiceFactory;
import unnamed.ServiceModule;
import unnamed.StorageModule;
import unnamed.UserAgentInterceptor;
import com.lansavio.repository.network.mobileapi.dtos.AccountKind;
import com.lansavio.repository.network.mobileapi.dtos.AccountRankingChange;
import com.lansavio.repository.network.mobileapi.dtos.AliasKind;
import com.lansavio.repository.network.mobileapi.dtos.AmberAssetKind;
import com.lansavio.repository.network.mobileapi.dtos.AmberFileKind;
import com.lansavio.repository.network.mobileapi.dtos.Application;
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind;
import com.lansavio.repository.network.mobileapi.dtos.DirectUploadProgress;
import com.lansavio.repository.network.mobileapi.dtos.EventAttendanceStatus;
import com.lansavio.repository.network.mobileapi.dtos.EventUserRegistrationStatus;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupScreenSectionBibleApp;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupScreenSettingsLayout;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupScreenSettingsMode;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupScreenSettingsRowStyle;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupSectionAlignment;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupSectionForegroundKind;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupSectionKind;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupSectionRelativeIconPosition;
import com.lansavio.repository.network.mobileapi.dtos.FeedItemKind;
import com.lansavio.repository.network.mobileapi.dtos.FeedSortOrder;
import com.lansavio.repository.network.mobileapi.dtos.GroupMembershipKind;
import com.lansavio.repository.network.mobileapi.dtos.GroupMembershipRequestKind;
import com.lansavio.repository.network.mobileapi.dtos.GroupPrivacyLevel;
import com.lansavio.repository.network.mobileapi.dtos.GroupRelationshipKind;
import com.lansavio.repository.network.mobileapi.dtos.GroupSearchScope;
import com.lansavio.repository.network.mobileapi.dtos.GroupSortKind;
import com.lansavio.repository.network.mobileapi.dtos.InteractionKind;
import com.lansavio.repository.network.mobileapi.dtos.MentionKind;
import com.lansavio.repository.network.mobileapi.dtos.MessageKind;
import com.lansavio.repository.network.mobileapi.dtos.OperatingSystem;
import com.lansavio.repository.network.mobileapi.dtos.PersonRecordScope;
import com.lansavio.repository.network.mobileapi.dtos.PostAction;
import com.lansavio.repository.network.mobileapi.dtos.PostKind;
import com.lansavio.repository.network.mobileapi.dtos.PrayerContent;
import com.lansavio.repository.network.mobileapi.dtos.PrayerKind;
import com.lansavio.repository.network.mobileapi.dtos.PrayerRecipient;
import com.lansavio.repository.network.mobileapi.dtos.ReactionKind;
import com.lansavio.repository.network.mobileapi.dtos.RealtimeConversationUpdateKind;
import com.lansavio.repository.network.mobileapi.dtos.SermonAssetKind;
import com.lansavio.repository.network.mobileapi.dtos.TermStatus;
import com.lansavio.repository.network.mobileapi.dtos.UserActivityStatus;
import com.lansavio.repository.network.mobileapi.dtos.UserPostAudience;
import com.lansavio.repository.network.mobileapi.dtos.UserSearchScope;

/**
 * The Repo as unnamed.ServiceContainer wires it, step for step with the same providers; the three
 * kind-switch providers it also uses (FactoryProvider kinds 18 and 19, SwitchingProvider kind 12)
 * are not built yet, so their products (AppPreferences, UserAgentInterceptor, AuthInterceptor)
 * are made here directly, and the database gets no migrations (a fresh version-21 database).
 */
final class RepoGraph {
    final ChannelHolder channelHolder;
    final Repo repo;

    RepoGraph(Context context) {
        DataModule storage = new DataModule(16);
        NetworkModule network = new NetworkModule(20);
        ServiceModule session = new ServiceModule(19);
        ApiConstants apiUrls = new ApiConstants();
        Provider contextProvider = new InstanceSupplier(context);
        Provider preferences = () -> new AppPreferences(context);
        Provider user = new ServiceFactory(session, preferences);
        Provider database = new ScopedProvider(new AppProviders(new StorageModule(23), contextProvider, () -> Collections.emptySet()));
        LinkedHashMap enums = new LinkedHashMap(64);
        enums.put(OperatingSystem.class, new EnumDefaultFactory(storage, 9));
        enums.put(Application.class, new EnumDefaultFactory(storage, 1));
        enums.put(UserActivityStatus.class, new EnumDefaultSupplier(storage, 13));
        enums.put(ConversationKind.class, new EnumDefaultProvider(storage, 2));
        enums.put(MessageKind.class, new EnumDefaultSupplier(storage, 9));
        enums.put(AliasKind.class, new EnumDefaultFactory(storage, 0));
        enums.put(MentionKind.class, new EnumDefaultProvider(storage, 9));
        enums.put(GroupMembershipRequestKind.class, new EnumDefaultProvider(storage, 7));
        enums.put(GroupMembershipKind.class, new EnumDefaultFactory(storage, 6));
        enums.put(GroupRelationshipKind.class, new EnumDefaultFactory(storage, 7));
        enums.put(GroupSortKind.class, new EnumDefaultSupplier(storage, 8));
        enums.put(GroupSearchScope.class, new EnumDefaultProvider(storage, 8));
        enums.put(UserSearchScope.class, new EnumDefaultProvider(storage, 14));
        enums.put(AccountKind.class, new EnumDefaultProvider(storage, 0));
        enums.put(GroupPrivacyLevel.class, new EnumDefaultSupplier(storage, 7));
        enums.put(EventAttendanceStatus.class, new EnumDefaultFactory(storage, 2));
        enums.put(EventUserRegistrationStatus.class, new EnumDefaultProvider(storage, 3));
        enums.put(PrayerKind.class, new EnumDefaultSupplier(storage, 11));
        enums.put(PrayerRecipient.class, new EnumDefaultFactory(storage, 11));
        enums.put(PrayerContent.class, new EnumDefaultProvider(storage, 11));
        enums.put(UserPostAudience.class, new EnumDefaultFactory(storage, 13));
        enums.put(PostAction.class, new EnumDefaultSupplier(storage, 10));
        enums.put(PostKind.class, new EnumDefaultFactory(storage, 10));
        enums.put(FeedItemKind.class, new EnumDefaultProvider(storage, 6));
        enums.put(FeedSortOrder.class, new EnumDefaultSupplier(storage, 6));
        enums.put(ReactionKind.class, new EnumDefaultProvider(storage, 12));
        enums.put(AccountRankingChange.class, new EnumDefaultSupplier(storage, 0));
        enums.put(FeaturedGroupScreenSettingsMode.class, new EnumDefaultProvider(storage, 4));
        enums.put(FeaturedGroupScreenSettingsLayout.class, new EnumDefaultFactory(storage, 3));
        enums.put(FeaturedGroupScreenSettingsRowStyle.class, new EnumDefaultSupplier(storage, 4));
        enums.put(FeaturedGroupSectionAlignment.class, new EnumDefaultFactory(storage, 4));
        enums.put(FeaturedGroupSectionKind.class, new EnumDefaultSupplier(storage, 5));
        enums.put(FeaturedGroupSectionForegroundKind.class, new EnumDefaultProvider(storage, 5));
        enums.put(FeaturedGroupSectionRelativeIconPosition.class, new EnumDefaultFactory(storage, 5));
        enums.put(FeaturedGroupScreenSectionBibleApp.class, new EnumDefaultSupplier(storage, 3));
        enums.put(InteractionKind.class, new EnumDefaultFactory(storage, 8));
        enums.put(PersonRecordScope.class, new EnumDefaultProvider(storage, 10));
        enums.put(SermonAssetKind.class, new EnumDefaultFactory(storage, 12));
        enums.put(AmberAssetKind.class, new EnumDefaultProvider(storage, 1));
        enums.put(AmberFileKind.class, new EnumDefaultSupplier(storage, 1));
        enums.put(RealtimeConversationUpdateKind.class, new EnumDefaultSupplier(storage, 12));
        enums.put(TermStatus.class, new EnumDefaultProvider(storage, 13));
        enums.put(DirectUploadProgress.class, new EnumDefaultSupplier(storage, 2));
        Provider converter = new ConverterFactory(new AppModule(19), new ConverterFactory(new AppModule(19), new ProviderMap(enums, null), 0), 1);
        AppVersion version = new AppVersion(4, 13, 2, "4.13.2 (104060969)");
        Provider httpClient = new HttpClientFactory(network, DefaultClientConfig.INSTANCE, () -> new UserAgentInterceptor(version));
        Provider authenticatedClient = new AuthenticatedClientFactory(network, httpClient, () -> new AuthInterceptor(user));
        Provider holder = new ScopedProvider(ChannelHolderFactory.INSTANCE);
        channelHolder = (ChannelHolder) holder.get();
        Provider apiClient = new AppProviders(network, authenticatedClient, new MappedProvider(holder, 13));
        Provider sessionClient = new ServiceFactory(network, apiClient);
        repo = (Repo) new RepoFactory(user, preferences, database,
                new ApiServiceProvider(apiUrls, converter, apiClient, 1),
                new AuthenticatedClientFactory(apiUrls, converter, sessionClient),
                new ServiceFactory(apiUrls, converter),
                new ApiServiceProvider(apiUrls, converter, apiClient, 0),
                new ApiServiceProvider(apiUrls, converter, authenticatedClient, 1),
                new ServiceFactory(new ServiceModule(21), sessionClient, null),
                new ScopedProvider(new ServiceFactory(new StorageModule(23), contextProvider))).get();
    }
}
