/*
 * Builds by hand a graph of providers for the app's network layer and exposes a few finished
 * objects from it. The constructor wires the graph in a fixed order, because each provider
 * receives providers created before it. The order runs from context suppliers and an adapter
 * registry, through one provider per API enum type gathered into a map, the Moshi and converter
 * built on that map, and plain and authenticated HTTP client providers, to the API service
 * providers, the repository and a combined provider. Several results are wrapped in
 * ScopedProvider, and getters read from these fields. Other methods build their inputs fresh on
 * each call instead of reading a provider field, including the context-bound service, the token
 * store, the credential read and the two OkHttp clients.
 */
package unnamed;

import android.content.Context;

import com.lansavio.repository.network.authapi.models.AuthenticatedUser;
import com.lansavio.repository.network.http.interceptors.LoggingInterceptor;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Provider;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

public final class ServiceContainer {
    /**
     * Read directly by createContextBoundService, newTokenStore and getAuthenticatedUser, which
     * build new objects from it on each call instead of going through contextProvider.
     */
    public final Context context;
    /**
     * Kept so getAuthenticatedUser reads credentials with the same ServiceModule that
     * authenticatedUserProvider was built from.
     */
    public final ServiceModule sessionScope;
    public final AppModule networkConfig;
    public final DataModule storage;
    /**
     * The AppVersion given to the constructor; inside the graph it feeds authenticatorFactory, and
     * createHttpClient wraps it in a new UserAgentInterceptor on each call.
     */
    public final AppVersion authenticator;
    /**
     * Used inside the graph and again by createHttpClient and createRealtimeClient, which build
     * clients outside the provider fields.
     */
    public final NetworkModule retrofitBuilder;
    /**
     * The provider fields are raw-typed, so each getter casts what get() returns; the constructor
     * assigns each of them once, in dependency order.
     */
    public Provider contextProvider;
    public Provider contextFactoryProvider;
    /**
     * Built from sessionScope and the context factory. It feeds the SwitchingProvider behind
     * authInterceptorProvider, the repository, and the AuthInterceptor that createRealtimeClient
     * builds.
     */
    public Provider authenticatedUserProvider;
    public Provider appProvidersProvider;
    /**
     * One provider per API enum type, each built from storage plus an int. All of them are
     * collected into the provider map that the Moshi provider is built from.
     */
    public Provider operatingSystemProvider;
    public Provider applicationProvider;
    public Provider userActivityStatusProvider;
    public Provider conversationKindProvider;
    public Provider messageKindProvider;
    public Provider aliasKindProvider;
    public Provider mentionKindProvider;
    public Provider groupMembershipRequestKindProvider;
    public Provider groupMembershipKindProvider;
    public Provider groupRelationshipKindProvider;
    public Provider groupSortKindProvider;
    public Provider groupSearchScopeProvider;
    public Provider userSearchScopeProvider;
    public Provider accountKindProvider;
    public Provider groupPrivacyLevelProvider;
    public Provider eventAttendanceStatusProvider;
    public Provider eventUserRegistrationStatusProvider;
    public Provider prayerKindProvider;
    public Provider prayerRecipientProvider;
    public Provider prayerContentProvider;
    public Provider userPostAudienceProvider;
    public Provider postActionProvider;
    public Provider postKindProvider;
    public Provider feedItemKindProvider;
    public Provider feedSortOrderProvider;
    public Provider reactionKindProvider;
    public Provider accountRankingChangeProvider;
    public Provider featuredGroupScreenSettingsModeProvider;
    public Provider featuredGroupScreenSettingsLayoutProvider;
    public Provider featuredGroupScreenSettingsRowStyleProvider;
    public Provider featuredGroupSectionAlignmentProvider;
    public Provider featuredGroupSectionKindProvider;
    public Provider featuredGroupSectionForegroundKindProvider;
    public Provider featuredGroupSectionRelativeIconPositionProvider;
    public Provider featuredGroupScreenSectionBibleAppProvider;
    public Provider interactionKindProvider;
    public Provider personRecordScopeProvider;
    public Provider sermonAssetKindProvider;
    public Provider amberAssetKindProvider;
    public Provider amberFileKindProvider;
    public Provider realtimeConversationUpdateKindProvider;
    public Provider termStatusProvider;
    public Provider directUploadProgressProvider;
    /**
     * Built on moshiProvider and passed to all five API service providers: api, session, config,
     * client and authenticated.
     */
    public Provider converterProvider;
    public Provider authenticatorProvider;
    /**
     * Plain HTTP client provider, built from retrofitBuilder, the default client config and the
     * authenticator factory; authenticatedClientProvider is layered on it.
     */
    public Provider httpClientProvider;
    public Provider authInterceptorProvider;
    public Provider authenticatedClientProvider;
    public Provider channelHolderProvider;
    public Provider channelProvider;
    /**
     * An AppProviders over the authenticated client and the channel, so requests through it use
     * the authenticated client rather than the plain one.
     */
    public Provider apiClientProvider;
    public Provider apiServiceProvider;
    /**
     * Built from retrofitBuilder and apiClient; both sessionServiceProvider and
     * authStoreServiceProvider are built on it.
     */
    public Provider sessionClientProvider;
    public Provider sessionServiceProvider;
    public Provider configServiceProvider;
    public Provider clientServiceProvider;
    public Provider authenticatedServiceProvider;
    public Provider authStoreServiceProvider;
    public Provider appVersionProvider;
    public Provider repositoryProvider;
    public Provider combinedServiceProvider;
    /** The Moshi with the enum adapters that the API services' converter is built on. */
    public Provider moshiProvider;

    /**
     * sessionScope and authStore are two separate ServiceModule values. sessionScope feeds the user
     * lookups, and authStore feeds only authStoreServiceProvider. clock feeds both appProviders
     * and the appVersion factory.
     */
    public ServiceContainer(AppModule networkConfig, DataModule storage, StorageModule clock, ServiceModule sessionScope, NetworkModule retrofitBuilder, ServiceModule authStore, ApiConstants apiUrls, Context context, AppVersion authenticator) {
        // Module fields are stored first. Every later step must keep its place, because each
        // provider constructor takes providers built above it: converterProvider needs
        // enumConverter, and the service providers need converter and apiClient.
        this.context = context;
        this.sessionScope = sessionScope;
        this.networkConfig = networkConfig;
        this.storage = storage;
        this.authenticator = authenticator;
        this.retrofitBuilder = retrofitBuilder;
        // The raw context goes into an InstanceSupplier, which feeds appProviders and appVersion.
        // A FactoryProvider built over that supplier with 18 feeds the authenticated-user provider
        // and the repository.
        InstanceSupplier contextSupplier = new InstanceSupplier(context);
        this.contextProvider = contextSupplier;
        FactoryProvider contextFactory = new FactoryProvider(contextSupplier, 18);
        this.contextFactoryProvider = contextFactory;
        // Must follow contextFactory, which it takes together with sessionScope.
        this.authenticatedUserProvider = new ServiceFactory(sessionScope, contextFactory);
        int i = AdapterRegistry.MARKER;
        // Twenty shared instances are listed in a fixed order, and the capacity equals the count,
        // so the list fills without growing. With an empty list and null they form the
        // AdapterRegistry that AppProviders takes along with clock and the context provider.
        ArrayList arrayList = new ArrayList(20);
        List emptyList = Collections.emptyList();
        arrayList.add(ConstantsHolder.INSTANCE);
        arrayList.add(BaseAdapterFactory.INSTANCE);
        arrayList.add(CoreAdapterFactory.INSTANCE);
        arrayList.add(SharedPools.DEFAULT_POOL);
        arrayList.add(CommonAdapterFactory.INSTANCE);
        arrayList.add(SharedConstants.DEFAULT_POOL);
        arrayList.add(FallbackAdapterFactory.INSTANCE);
        arrayList.add(GenericAdapterFactory.INSTANCE);
        arrayList.add(StandardAdapterFactory.INSTANCE);
        arrayList.add(GlobalAdapterFactory.INSTANCE);
        arrayList.add(DefaultAdapterFactory.INSTANCE);
        arrayList.add(SharedAdapterFactory.INSTANCE);
        arrayList.add(SharedDefaults3.defaultSpec);
        arrayList.add(SharedDefaults2.defaultConverter);
        arrayList.add(DefaultHolder.defaultInstance);
        arrayList.add(ObjectPools.sharedPool);
        arrayList.add(BuiltInAdapterFactory.INSTANCE);
        arrayList.add(PlatformAdapterFactory.INSTANCE);
        arrayList.add(Defaults5.DEFAULT);
        arrayList.add(ExecutorHolder2.pool);

        AdapterRegistry registry = new AdapterRegistry(arrayList, emptyList, null);
        Provider appProviders = new AppProviders(clock, this.contextProvider, registry);
        Object uninitialized = ScopedProvider.UNINITIALIZED;
        // Wraps in ScopedProvider only when the value is not one already, so a provider is never
        // wrapped twice. The same test guards channelHolder, appVersion, repository and combined
        // below.
        this.appProvidersProvider = !(appProviders instanceof ScopedProvider) ? new ScopedProvider(appProviders) : appProviders;
        // The ints are passed through as given, and the same number recurs across the three
        // classes. For example, 9 appears for OperatingSystem (EnumDefaultFactory), MessageKind
        // (EnumDefaultSupplier) and MentionKind (EnumDefaultProvider), so when an entry is moved,
        // its class and number go together.
        this.operatingSystemProvider = new EnumDefaultFactory(storage, 9);
        this.applicationProvider = new EnumDefaultFactory(storage, 1);
        this.userActivityStatusProvider = new EnumDefaultSupplier(storage, 13);
        this.conversationKindProvider = new EnumDefaultProvider(storage, 2);
        this.messageKindProvider = new EnumDefaultSupplier(storage, 9);
        this.aliasKindProvider = new EnumDefaultFactory(storage, 0);
        this.mentionKindProvider = new EnumDefaultProvider(storage, 9);
        this.groupMembershipRequestKindProvider = new EnumDefaultProvider(storage, 7);
        this.groupMembershipKindProvider = new EnumDefaultFactory(storage, 6);
        this.groupRelationshipKindProvider = new EnumDefaultFactory(storage, 7);
        this.groupSortKindProvider = new EnumDefaultSupplier(storage, 8);
        this.groupSearchScopeProvider = new EnumDefaultProvider(storage, 8);
        this.userSearchScopeProvider = new EnumDefaultProvider(storage, 14);
        this.accountKindProvider = new EnumDefaultProvider(storage, 0);
        this.groupPrivacyLevelProvider = new EnumDefaultSupplier(storage, 7);
        this.eventAttendanceStatusProvider = new EnumDefaultFactory(storage, 2);
        this.eventUserRegistrationStatusProvider = new EnumDefaultProvider(storage, 3);
        this.prayerKindProvider = new EnumDefaultSupplier(storage, 11);
        this.prayerRecipientProvider = new EnumDefaultFactory(storage, 11);
        this.prayerContentProvider = new EnumDefaultProvider(storage, 11);
        this.userPostAudienceProvider = new EnumDefaultFactory(storage, 13);
        this.postActionProvider = new EnumDefaultSupplier(storage, 10);
        this.postKindProvider = new EnumDefaultFactory(storage, 10);
        this.feedItemKindProvider = new EnumDefaultProvider(storage, 6);
        this.feedSortOrderProvider = new EnumDefaultSupplier(storage, 6);
        this.reactionKindProvider = new EnumDefaultProvider(storage, 12);
        this.accountRankingChangeProvider = new EnumDefaultSupplier(storage, 0);
        this.featuredGroupScreenSettingsModeProvider = new EnumDefaultProvider(storage, 4);
        this.featuredGroupScreenSettingsLayoutProvider = new EnumDefaultFactory(storage, 3);
        this.featuredGroupScreenSettingsRowStyleProvider = new EnumDefaultSupplier(storage, 4);
        this.featuredGroupSectionAlignmentProvider = new EnumDefaultFactory(storage, 4);
        this.featuredGroupSectionKindProvider = new EnumDefaultSupplier(storage, 5);
        this.featuredGroupSectionForegroundKindProvider = new EnumDefaultProvider(storage, 5);
        this.featuredGroupSectionRelativeIconPositionProvider = new EnumDefaultFactory(storage, 5);
        this.featuredGroupScreenSectionBibleAppProvider = new EnumDefaultSupplier(storage, 3);
        this.interactionKindProvider = new EnumDefaultFactory(storage, 8);
        this.personRecordScopeProvider = new EnumDefaultProvider(storage, 10);
        this.sermonAssetKindProvider = new EnumDefaultFactory(storage, 12);
        this.amberAssetKindProvider = new EnumDefaultProvider(storage, 1);
        this.amberFileKindProvider = new EnumDefaultSupplier(storage, 1);
        this.realtimeConversationUpdateKindProvider = new EnumDefaultSupplier(storage, 12);
        this.termStatusProvider = new EnumDefaultProvider(storage, 13);
        this.directUploadProgressProvider = new EnumDefaultSupplier(storage, 2);

        // Registry of enum type to its value provider
        i = ProviderMap.MARKER;
        // Capacity 64 with the default 0.75 load factor holds 48 entries before a resize, more
        // than the 43 put below. Insertion order is kept, so iteration follows this listing.
        LinkedHashMap newLinkedHashMap = new LinkedHashMap(64);
        // Each provider is checked just before its put, so a null field fails at construction with
        // the message "provider" instead of being stored in the map.
        Objects.requireNonNull(this.operatingSystemProvider, "provider");
        newLinkedHashMap.put(OperatingSystem.class, this.operatingSystemProvider);
        Objects.requireNonNull(this.applicationProvider, "provider");
        newLinkedHashMap.put(Application.class, this.applicationProvider);
        Objects.requireNonNull(this.userActivityStatusProvider, "provider");
        newLinkedHashMap.put(UserActivityStatus.class, this.userActivityStatusProvider);
        Objects.requireNonNull(this.conversationKindProvider, "provider");
        newLinkedHashMap.put(ConversationKind.class, this.conversationKindProvider);
        Objects.requireNonNull(this.messageKindProvider, "provider");
        newLinkedHashMap.put(MessageKind.class, this.messageKindProvider);
        Objects.requireNonNull(this.aliasKindProvider, "provider");
        newLinkedHashMap.put(AliasKind.class, this.aliasKindProvider);
        Objects.requireNonNull(this.mentionKindProvider, "provider");
        newLinkedHashMap.put(MentionKind.class, this.mentionKindProvider);
        Objects.requireNonNull(this.groupMembershipRequestKindProvider, "provider");
        newLinkedHashMap.put(GroupMembershipRequestKind.class, this.groupMembershipRequestKindProvider);
        Objects.requireNonNull(this.groupMembershipKindProvider, "provider");
        newLinkedHashMap.put(GroupMembershipKind.class, this.groupMembershipKindProvider);
        Objects.requireNonNull(this.groupRelationshipKindProvider, "provider");
        newLinkedHashMap.put(GroupRelationshipKind.class, this.groupRelationshipKindProvider);
        Objects.requireNonNull(this.groupSortKindProvider, "provider");
        newLinkedHashMap.put(GroupSortKind.class, this.groupSortKindProvider);
        Objects.requireNonNull(this.groupSearchScopeProvider, "provider");
        newLinkedHashMap.put(GroupSearchScope.class, this.groupSearchScopeProvider);
        Objects.requireNonNull(this.userSearchScopeProvider, "provider");
        newLinkedHashMap.put(UserSearchScope.class, this.userSearchScopeProvider);
        Objects.requireNonNull(this.accountKindProvider, "provider");
        newLinkedHashMap.put(AccountKind.class, this.accountKindProvider);
        Objects.requireNonNull(this.groupPrivacyLevelProvider, "provider");
        newLinkedHashMap.put(GroupPrivacyLevel.class, this.groupPrivacyLevelProvider);
        Objects.requireNonNull(this.eventAttendanceStatusProvider, "provider");
        newLinkedHashMap.put(EventAttendanceStatus.class, this.eventAttendanceStatusProvider);
        Objects.requireNonNull(this.eventUserRegistrationStatusProvider, "provider");
        newLinkedHashMap.put(EventUserRegistrationStatus.class, this.eventUserRegistrationStatusProvider);
        Objects.requireNonNull(this.prayerKindProvider, "provider");
        newLinkedHashMap.put(PrayerKind.class, this.prayerKindProvider);
        Objects.requireNonNull(this.prayerRecipientProvider, "provider");
        newLinkedHashMap.put(PrayerRecipient.class, this.prayerRecipientProvider);
        Objects.requireNonNull(this.prayerContentProvider, "provider");
        newLinkedHashMap.put(PrayerContent.class, this.prayerContentProvider);
        Objects.requireNonNull(this.userPostAudienceProvider, "provider");
        newLinkedHashMap.put(UserPostAudience.class, this.userPostAudienceProvider);
        Objects.requireNonNull(this.postActionProvider, "provider");
        newLinkedHashMap.put(PostAction.class, this.postActionProvider);
        Objects.requireNonNull(this.postKindProvider, "provider");
        newLinkedHashMap.put(PostKind.class, this.postKindProvider);
        Objects.requireNonNull(this.feedItemKindProvider, "provider");
        newLinkedHashMap.put(FeedItemKind.class, this.feedItemKindProvider);
        Objects.requireNonNull(this.feedSortOrderProvider, "provider");
        newLinkedHashMap.put(FeedSortOrder.class, this.feedSortOrderProvider);
        Objects.requireNonNull(this.reactionKindProvider, "provider");
        newLinkedHashMap.put(ReactionKind.class, this.reactionKindProvider);
        Objects.requireNonNull(this.accountRankingChangeProvider, "provider");
        newLinkedHashMap.put(AccountRankingChange.class, this.accountRankingChangeProvider);
        Objects.requireNonNull(this.featuredGroupScreenSettingsModeProvider, "provider");
        newLinkedHashMap.put(FeaturedGroupScreenSettingsMode.class, this.featuredGroupScreenSettingsModeProvider);
        Objects.requireNonNull(this.featuredGroupScreenSettingsLayoutProvider, "provider");
        newLinkedHashMap.put(FeaturedGroupScreenSettingsLayout.class, this.featuredGroupScreenSettingsLayoutProvider);
        Objects.requireNonNull(this.featuredGroupScreenSettingsRowStyleProvider, "provider");
        newLinkedHashMap.put(FeaturedGroupScreenSettingsRowStyle.class, this.featuredGroupScreenSettingsRowStyleProvider);
        Objects.requireNonNull(this.featuredGroupSectionAlignmentProvider, "provider");
        newLinkedHashMap.put(FeaturedGroupSectionAlignment.class, this.featuredGroupSectionAlignmentProvider);
        Objects.requireNonNull(this.featuredGroupSectionKindProvider, "provider");
        newLinkedHashMap.put(FeaturedGroupSectionKind.class, this.featuredGroupSectionKindProvider);
        Objects.requireNonNull(this.featuredGroupSectionForegroundKindProvider, "provider");
        newLinkedHashMap.put(FeaturedGroupSectionForegroundKind.class, this.featuredGroupSectionForegroundKindProvider);
        Objects.requireNonNull(this.featuredGroupSectionRelativeIconPositionProvider, "provider");
        newLinkedHashMap.put(FeaturedGroupSectionRelativeIconPosition.class, this.featuredGroupSectionRelativeIconPositionProvider);
        Objects.requireNonNull(this.featuredGroupScreenSectionBibleAppProvider, "provider");
        newLinkedHashMap.put(FeaturedGroupScreenSectionBibleApp.class, this.featuredGroupScreenSectionBibleAppProvider);
        Objects.requireNonNull(this.interactionKindProvider, "provider");
        newLinkedHashMap.put(InteractionKind.class, this.interactionKindProvider);
        Objects.requireNonNull(this.personRecordScopeProvider, "provider");
        newLinkedHashMap.put(PersonRecordScope.class, this.personRecordScopeProvider);
        Objects.requireNonNull(this.sermonAssetKindProvider, "provider");
        newLinkedHashMap.put(SermonAssetKind.class, this.sermonAssetKindProvider);
        Objects.requireNonNull(this.amberAssetKindProvider, "provider");
        newLinkedHashMap.put(AmberAssetKind.class, this.amberAssetKindProvider);
        Objects.requireNonNull(this.amberFileKindProvider, "provider");
        newLinkedHashMap.put(AmberFileKind.class, this.amberFileKindProvider);
        Objects.requireNonNull(this.realtimeConversationUpdateKindProvider, "provider");
        newLinkedHashMap.put(RealtimeConversationUpdateKind.class, this.realtimeConversationUpdateKindProvider);
        Objects.requireNonNull(this.termStatusProvider, "provider");
        newLinkedHashMap.put(TermStatus.class, this.termStatusProvider);
        Objects.requireNonNull(this.directUploadProgressProvider, "provider");
        newLinkedHashMap.put(DirectUploadProgress.class, this.directUploadProgressProvider);

        // The map of all 43 enum classes to their providers, passed with null into the ProviderMap
        // that the first ConverterFactory takes.
        ProviderMap providerMap = new ProviderMap(newLinkedHashMap, null);

        // The same ConverterFactory class is used twice and told apart by its last argument. 0
        // builds over the enum provider map and becomes moshiProvider; 1 builds over that first
        // provider and becomes converterProvider.
        ConverterFactory enumConverter = new ConverterFactory(networkConfig, providerMap, 0);
        this.moshiProvider = enumConverter;
        this.converterProvider = new ConverterFactory(networkConfig, enumConverter, 1);
        // Mirrors the context wiring above: an InstanceSupplier around the value, then a
        // FactoryProvider, here with 19 instead of 18.
        FactoryProvider authenticatorFactory = new FactoryProvider(new InstanceSupplier(authenticator), 19);
        this.authenticatorProvider = authenticatorFactory;
        ClientConfig clientConfig = DefaultClientConfig.INSTANCE;
        HttpClientFactory httpClientFactory = new HttpClientFactory(retrofitBuilder, clientConfig, authenticatorFactory);
        this.httpClientProvider = httpClientFactory;
        // Built over authenticatedUserProvider with 12. Its only use in the graph is as the third
        // input to the authenticated client provider.
        SwitchingProvider authInterceptor = new SwitchingProvider(this.authenticatedUserProvider, 12);
        this.authInterceptorProvider = authInterceptor;
        // Combines retrofitBuilder, the plain client provider and the user-based provider, so it
        // depends on both the authenticator chain and the user chain.
        this.authenticatedClientProvider = new AuthenticatedClientFactory(retrofitBuilder, httpClientFactory, authInterceptor);
        // The shared ChannelHolderFactory.INSTANCE gets its own ScopedProvider wrapper in each
        // container that builds this graph, unless the instance is already a ScopedProvider.
        Provider channelHolder = ChannelHolderFactory.INSTANCE;
        if (!(channelHolder instanceof ScopedProvider)) {
            channelHolder = new ScopedProvider(channelHolder);
        }
        this.channelHolderProvider = channelHolder;
        // Derived from the scoped holder with 13. Because the holder is shared, the channel
        // reaching apiClient and the object returned by getUserSettings come from the same
        // provider.
        MappedProvider channel = new MappedProvider(channelHolder, 13);
        this.channelProvider = channel;
        Provider authenticatedClient = this.authenticatedClientProvider;
        // The same AppProviders class as appProvidersProvider, here given retrofitBuilder, the
        // authenticated client and the channel. Unlike the first, this one is not wrapped in
        // ScopedProvider.
        AppProviders apiClient = new AppProviders(retrofitBuilder, authenticatedClient, channel);
        this.apiClientProvider = apiClient;
        Provider converter = this.converterProvider;
        // The ApiServiceProvider instances share apiUrls and converter and differ only in client
        // and trailing int. apiService is (apiClient, 1), clientService is (apiClient, 0), and
        // authenticatedService is (authenticatedClient, 1).
        this.apiServiceProvider = new ApiServiceProvider(apiUrls, converter, apiClient, 1);
        ServiceFactory sessionClient = new ServiceFactory(retrofitBuilder, apiClient);
        this.sessionClientProvider = sessionClient;
        // The session service reaches apiClient only through sessionClient. configService just
        // below takes no client at all.
        this.sessionServiceProvider = new AuthenticatedClientFactory(apiUrls, converter, sessionClient);
        this.configServiceProvider = new ServiceFactory(apiUrls, converter);
        this.clientServiceProvider = new ApiServiceProvider(apiUrls, converter, apiClient, 0);
        this.authenticatedServiceProvider = new ApiServiceProvider(apiUrls, converter, authenticatedClient, 1);
        this.authStoreServiceProvider = new ServiceFactory(authStore, sessionClient, null);
        // Built from clock and the context provider, the same two inputs as appProviders, but
        // through ServiceFactory. The wrapped result is both stored in the field and passed to the
        // repository.
        ServiceFactory appVersionFactory = new ServiceFactory(clock, this.contextProvider);
        Provider appVersion;
        if ((Object) appVersionFactory instanceof ScopedProvider) {
            appVersion = appVersionFactory;
        } else {
            appVersion = new ScopedProvider(appVersionFactory);
        }
        this.appVersionProvider = appVersion;
        // RepoFactory takes ten providers by position, so reordering these arguments changes which
        // provider fills which role.
        Provider repository = new RepoFactory(this.authenticatedUserProvider, this.contextFactoryProvider, this.appProvidersProvider, this.apiServiceProvider, this.sessionServiceProvider, this.configServiceProvider, this.clientServiceProvider, this.authenticatedServiceProvider, this.authStoreServiceProvider, appVersion);
        this.repositoryProvider = !(repository instanceof ScopedProvider) ? new ScopedProvider(repository) : repository;
        // Pairs the scoped appProviders provider with apiServiceProvider, passing 6, and is then
        // wrapped like the repository.
        Provider combined = new PairProvider(this.appProvidersProvider, this.apiServiceProvider, 6);
        this.combinedServiceProvider = !(combined instanceof ScopedProvider) ? new ScopedProvider(combined) : combined;
    }

    /**
     * Returns a new DefaultContextBoundService over the stored context on each call; no provider
     * is involved.
     */
    public ContextBoundService createContextBoundService() {
        return new DefaultContextBoundService(this.context);
    }

    /**
     * Casts the raw provider's result, so anything other than a Repository from RepoFactory fails
     * here with a ClassCastException.
     */
    public Repository getRepository() {
        return (Repository) this.repositoryProvider.get();
    }

    /**
     * Creates a new AppPreferencesStore over the context on every call instead of sharing one
     * instance.
     */
    public AppKeyValueStore newTokenStore() {
        return new AppPreferencesStore(this.context);
    }

    /**
     * Returns a new Moshi on every call, with the same adapters as the API services' converter.
     */
    public Moshi getMoshi() {
        return (Moshi) this.moshiProvider.get();
    }

    /**
     * Returns the ChannelHolder from the same scoped provider that channelProvider, and through it
     * apiClient, is built on.
     */
    public ChannelHolder getUserSettings() {
        return (ChannelHolder) this.channelHolderProvider.get();
    }

    /**
     * Reads credentials without using authenticatedUserProvider, through
     * ServiceFactory.readCredentials with sessionScope and a new AppPreferences built on each
     * call.
     */
    public AuthenticatedUser getAuthenticatedUser() {
        return ServiceFactory.readCredentials(this.sessionScope, new AppPreferences(this.context));
    }

    /**
     * Builds outside the graph: a fresh client from createHttpClient plus a new AuthInterceptor
     * over authenticatedUserProvider, combined by the static AuthenticatedClientFactory.create
     * with retrofitBuilder. The graph's authenticatedClientProvider uses a SwitchingProvider there
     * instead.
     */
    public OkHttpClient createRealtimeClient() {
        return AuthenticatedClientFactory.create(this.retrofitBuilder, createHttpClient(), new AuthInterceptor(this.authenticatedUserProvider));
    }

    /**
     * Creates new LoggingInterceptor and UserAgentInterceptor instances on every call and does not
     * go through httpClientProvider.
     */
    public OkHttpClient createHttpClient() {
        return HttpClientFactory.create(this.retrofitBuilder, new LoggingInterceptor(), new UserAgentInterceptor(this.authenticator));
    }

}
