/*
 * Hands out one dependency per instance, picked by the switchId fixed at construction. Cases 0, 1,
 * 2 and 4 and the default read an existing object from the ServiceContainer at call time. They
 * throw NullPointerException with a fixed message rather than return null. Case 3 builds something
 * new on each call: a class-to-adapter map for the API enums, passed with the container's
 * networkConfig to ConverterFactory.create. The container must be fully set up before get() runs,
 * since every branch reads its fields then.
 */
package unnamed;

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

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class SwitchingProvider3 implements CustomProvider {
    /**
     * Chooses the branch in get(); any value other than 0 to 4, including negatives, falls to the
     * default branch.
     */
    public final int switchId;
    /**
     * Container whose providers, fields and methods get() reads on every call; this class only
     * reads from it.
     */
    public final ServiceContainer component;

    public SwitchingProvider3(final ServiceContainer component, final int switchId) {
        this.switchId = switchId;
        this.component = component;
    }

    /**
     * Each call re-runs the chosen branch, so results track whatever the container holds at that
     * moment. Case 3 rebuilds its enum map and calls ConverterFactory.create anew every time.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object get() {
        switch (switchId) {
            case 0:
                // The provider's result is cast to FeedRepository, so a provider yielding another
                // type fails here with ClassCastException.
                FeedRepository feedRepository = (FeedRepository) this.component.feedRepositoryProvider.get();
                // A null from the provider surfaces as NullPointerException with this message
                // instead of reaching the caller; the other branches follow the same rule.
                Objects.requireNonNull(feedRepository, "Cannot return null from a non-@Nullable component method");
                return feedRepository;
            case 1:
                // Cases 1 and 2 both read sessionRepositoryProvider and differ only in the cast.
                // For both to succeed, the object it yields must be both a SessionStore and a
                // SessionSource.
                SessionStore sessionStore = (SessionStore) this.component.sessionRepositoryProvider.get();
                Objects.requireNonNull(sessionStore, "Cannot return null from a non-@Nullable component method");
                return sessionStore;
            case 2:
                SessionSource sessionSource = (SessionSource) this.component.sessionRepositoryProvider.get();
                Objects.requireNonNull(sessionSource, "Cannot return null from a non-@Nullable component method");
                return sessionSource;
            case 3:
                // Registers an adapter with an "unknown" fallback for every API enum
                final ServiceContainer component = this.component;
                // networkConfig is passed unchanged to ConverterFactory.create at the end,
                // alongside the finished enum map.
                TextEnumConverter name = component.networkConfig;
                // The 43 matches the number of enum classes put below.
                MapBuilder converter = new MapBuilder(43);
                // This check precedes every entry, so a null storage field aborts the build with
                // NullPointerException before any adapter is made.
                Objects.requireNonNull(component.storage);
                // Each entry follows this pattern: forEnum for the class, then withUnknownFallback
                // given that enum's own unknown constant. Every listed enum must therefore declare
                // a constant named unknown, or the code does not compile.
                EnumAdapter operatingSystem = EnumAdapter.forEnum(OperatingSystem.class).withUnknownFallback(OperatingSystem.unknown);
                ((Map) converter.map).put(OperatingSystem.class, operatingSystem);
                Objects.requireNonNull(component.storage);
                // Keys are the enum Class objects and each appears once. A repeated key would make
                // Map.put replace the earlier adapter.
                EnumAdapter application = EnumAdapter.forEnum(Application.class).withUnknownFallback(Application.unknown);
                ((Map) converter.map).put(Application.class, application);
                Objects.requireNonNull(component.storage);
                EnumAdapter userActivityStatus = EnumAdapter.forEnum(UserActivityStatus.class).withUnknownFallback(UserActivityStatus.unknown);
                ((Map) converter.map).put(UserActivityStatus.class, userActivityStatus);
                Objects.requireNonNull(component.storage);
                EnumAdapter conversationKind = EnumAdapter.forEnum(ConversationKind.class).withUnknownFallback(ConversationKind.unknown);
                ((Map) converter.map).put(ConversationKind.class, conversationKind);
                Objects.requireNonNull(component.storage);
                EnumAdapter messageKind = EnumAdapter.forEnum(MessageKind.class).withUnknownFallback(MessageKind.unknown);
                ((Map) converter.map).put(MessageKind.class, messageKind);
                Objects.requireNonNull(component.storage);
                EnumAdapter aliasKind = EnumAdapter.forEnum(AliasKind.class).withUnknownFallback(AliasKind.unknown);
                ((Map) converter.map).put(AliasKind.class, aliasKind);
                Objects.requireNonNull(component.storage);
                EnumAdapter mentionKind = EnumAdapter.forEnum(MentionKind.class).withUnknownFallback(MentionKind.unknown);
                ((Map) converter.map).put(MentionKind.class, mentionKind);
                Objects.requireNonNull(component.storage);
                EnumAdapter groupMembershipRequestKind = EnumAdapter.forEnum(GroupMembershipRequestKind.class).withUnknownFallback(GroupMembershipRequestKind.unknown);
                ((Map) converter.map).put(GroupMembershipRequestKind.class, groupMembershipRequestKind);
                Objects.requireNonNull(component.storage);
                EnumAdapter groupMembershipKind = EnumAdapter.forEnum(GroupMembershipKind.class).withUnknownFallback(GroupMembershipKind.unknown);
                ((Map) converter.map).put(GroupMembershipKind.class, groupMembershipKind);
                Objects.requireNonNull(component.storage);
                EnumAdapter groupRelationshipKind = EnumAdapter.forEnum(GroupRelationshipKind.class).withUnknownFallback(GroupRelationshipKind.unknown);
                ((Map) converter.map).put(GroupRelationshipKind.class, groupRelationshipKind);
                Objects.requireNonNull(component.storage);
                EnumAdapter groupSortKind = EnumAdapter.forEnum(GroupSortKind.class).withUnknownFallback(GroupSortKind.unknown);
                ((Map) converter.map).put(GroupSortKind.class, groupSortKind);
                Objects.requireNonNull(component.storage);
                EnumAdapter groupSearchScope = EnumAdapter.forEnum(GroupSearchScope.class).withUnknownFallback(GroupSearchScope.unknown);
                ((Map) converter.map).put(GroupSearchScope.class, groupSearchScope);
                Objects.requireNonNull(component.storage);
                EnumAdapter userSearchScope = EnumAdapter.forEnum(UserSearchScope.class).withUnknownFallback(UserSearchScope.unknown);
                ((Map) converter.map).put(UserSearchScope.class, userSearchScope);
                Objects.requireNonNull(component.storage);
                EnumAdapter accountKind = EnumAdapter.forEnum(AccountKind.class).withUnknownFallback(AccountKind.unknown);
                ((Map) converter.map).put(AccountKind.class, accountKind);
                Objects.requireNonNull(component.storage);
                EnumAdapter groupPrivacyLevel = EnumAdapter.forEnum(GroupPrivacyLevel.class).withUnknownFallback(GroupPrivacyLevel.unknown);
                ((Map) converter.map).put(GroupPrivacyLevel.class, groupPrivacyLevel);
                Objects.requireNonNull(component.storage);
                // The puts go through a raw Map cast, so the compiler does not check that each key
                // matches its adapter. A mismatched pairing would only show when the map is read.
                EnumAdapter eventAttendanceStatus = EnumAdapter.forEnum(EventAttendanceStatus.class).withUnknownFallback(EventAttendanceStatus.unknown);
                ((Map) converter.map).put(EventAttendanceStatus.class, eventAttendanceStatus);
                Objects.requireNonNull(component.storage);
                EnumAdapter eventUserRegistrationStatus = EnumAdapter.forEnum(EventUserRegistrationStatus.class).withUnknownFallback(EventUserRegistrationStatus.unknown);
                ((Map) converter.map).put(EventUserRegistrationStatus.class, eventUserRegistrationStatus);
                Objects.requireNonNull(component.storage);
                EnumAdapter prayerKind = EnumAdapter.forEnum(PrayerKind.class).withUnknownFallback(PrayerKind.unknown);
                ((Map) converter.map).put(PrayerKind.class, prayerKind);
                Objects.requireNonNull(component.storage);
                EnumAdapter prayerRecipient = EnumAdapter.forEnum(PrayerRecipient.class).withUnknownFallback(PrayerRecipient.unknown);
                ((Map) converter.map).put(PrayerRecipient.class, prayerRecipient);
                Objects.requireNonNull(component.storage);
                EnumAdapter prayerContent = EnumAdapter.forEnum(PrayerContent.class).withUnknownFallback(PrayerContent.unknown);
                ((Map) converter.map).put(PrayerContent.class, prayerContent);
                Objects.requireNonNull(component.storage);
                EnumAdapter userPostAudience = EnumAdapter.forEnum(UserPostAudience.class).withUnknownFallback(UserPostAudience.unknown);
                ((Map) converter.map).put(UserPostAudience.class, userPostAudience);
                Objects.requireNonNull(component.storage);
                EnumAdapter postAction = EnumAdapter.forEnum(PostAction.class).withUnknownFallback(PostAction.unknown);
                ((Map) converter.map).put(PostAction.class, postAction);
                Objects.requireNonNull(component.storage);
                EnumAdapter postKind = EnumAdapter.forEnum(PostKind.class).withUnknownFallback(PostKind.unknown);
                ((Map) converter.map).put(PostKind.class, postKind);
                Objects.requireNonNull(component.storage);
                EnumAdapter feedItemKind = EnumAdapter.forEnum(FeedItemKind.class).withUnknownFallback(FeedItemKind.unknown);
                ((Map) converter.map).put(FeedItemKind.class, feedItemKind);
                Objects.requireNonNull(component.storage);
                EnumAdapter feedSortOrder = EnumAdapter.forEnum(FeedSortOrder.class).withUnknownFallback(FeedSortOrder.unknown);
                ((Map) converter.map).put(FeedSortOrder.class, feedSortOrder);
                Objects.requireNonNull(component.storage);
                EnumAdapter reactionKind = EnumAdapter.forEnum(ReactionKind.class).withUnknownFallback(ReactionKind.unknown);
                ((Map) converter.map).put(ReactionKind.class, reactionKind);
                Objects.requireNonNull(component.storage);
                EnumAdapter accountRankingChange = EnumAdapter.forEnum(AccountRankingChange.class).withUnknownFallback(AccountRankingChange.unknown);
                ((Map) converter.map).put(AccountRankingChange.class, accountRankingChange);
                Objects.requireNonNull(component.storage);
                EnumAdapter featuredGroupScreenSettingsMode = EnumAdapter.forEnum(FeaturedGroupScreenSettingsMode.class).withUnknownFallback(FeaturedGroupScreenSettingsMode.unknown);
                ((Map) converter.map).put(FeaturedGroupScreenSettingsMode.class, featuredGroupScreenSettingsMode);
                Objects.requireNonNull(component.storage);
                EnumAdapter featuredGroupScreenSettingsLayout = EnumAdapter.forEnum(FeaturedGroupScreenSettingsLayout.class).withUnknownFallback(FeaturedGroupScreenSettingsLayout.unknown);
                ((Map) converter.map).put(FeaturedGroupScreenSettingsLayout.class, featuredGroupScreenSettingsLayout);
                Objects.requireNonNull(component.storage);
                EnumAdapter featuredGroupScreenSettingsRowStyle = EnumAdapter.forEnum(FeaturedGroupScreenSettingsRowStyle.class).withUnknownFallback(FeaturedGroupScreenSettingsRowStyle.unknown);
                ((Map) converter.map).put(FeaturedGroupScreenSettingsRowStyle.class, featuredGroupScreenSettingsRowStyle);
                Objects.requireNonNull(component.storage);
                EnumAdapter featuredGroupSectionAlignment = EnumAdapter.forEnum(FeaturedGroupSectionAlignment.class).withUnknownFallback(FeaturedGroupSectionAlignment.unknown);
                ((Map) converter.map).put(FeaturedGroupSectionAlignment.class, featuredGroupSectionAlignment);
                Objects.requireNonNull(component.storage);
                EnumAdapter featuredGroupSectionKind = EnumAdapter.forEnum(FeaturedGroupSectionKind.class).withUnknownFallback(FeaturedGroupSectionKind.unknown);
                ((Map) converter.map).put(FeaturedGroupSectionKind.class, featuredGroupSectionKind);
                Objects.requireNonNull(component.storage);
                EnumAdapter featuredGroupSectionForegroundKind = EnumAdapter.forEnum(FeaturedGroupSectionForegroundKind.class).withUnknownFallback(FeaturedGroupSectionForegroundKind.unknown);
                ((Map) converter.map).put(FeaturedGroupSectionForegroundKind.class, featuredGroupSectionForegroundKind);
                Objects.requireNonNull(component.storage);
                EnumAdapter featuredGroupSectionRelativeIconPosition = EnumAdapter.forEnum(FeaturedGroupSectionRelativeIconPosition.class).withUnknownFallback(FeaturedGroupSectionRelativeIconPosition.unknown);
                ((Map) converter.map).put(FeaturedGroupSectionRelativeIconPosition.class, featuredGroupSectionRelativeIconPosition);
                Objects.requireNonNull(component.storage);
                EnumAdapter featuredGroupScreenSectionBibleApp = EnumAdapter.forEnum(FeaturedGroupScreenSectionBibleApp.class).withUnknownFallback(FeaturedGroupScreenSectionBibleApp.unknown);
                ((Map) converter.map).put(FeaturedGroupScreenSectionBibleApp.class, featuredGroupScreenSectionBibleApp);
                Objects.requireNonNull(component.storage);
                EnumAdapter interactionKind = EnumAdapter.forEnum(InteractionKind.class).withUnknownFallback(InteractionKind.unknown);
                ((Map) converter.map).put(InteractionKind.class, interactionKind);
                Objects.requireNonNull(component.storage);
                EnumAdapter personRecordScope = EnumAdapter.forEnum(PersonRecordScope.class).withUnknownFallback(PersonRecordScope.unknown);
                ((Map) converter.map).put(PersonRecordScope.class, personRecordScope);
                Objects.requireNonNull(component.storage);
                EnumAdapter sermonAssetKind = EnumAdapter.forEnum(SermonAssetKind.class).withUnknownFallback(SermonAssetKind.unknown);
                ((Map) converter.map).put(SermonAssetKind.class, sermonAssetKind);
                Objects.requireNonNull(component.storage);
                EnumAdapter amberAssetKind = EnumAdapter.forEnum(AmberAssetKind.class).withUnknownFallback(AmberAssetKind.unknown);
                ((Map) converter.map).put(AmberAssetKind.class, amberAssetKind);
                Objects.requireNonNull(component.storage);
                EnumAdapter amberFileKind = EnumAdapter.forEnum(AmberFileKind.class).withUnknownFallback(AmberFileKind.unknown);
                ((Map) converter.map).put(AmberFileKind.class, amberFileKind);
                Objects.requireNonNull(component.storage);
                EnumAdapter realtimeConversationUpdateKind = EnumAdapter.forEnum(RealtimeConversationUpdateKind.class).withUnknownFallback(RealtimeConversationUpdateKind.unknown);
                ((Map) converter.map).put(RealtimeConversationUpdateKind.class, realtimeConversationUpdateKind);
                Objects.requireNonNull(component.storage);
                EnumAdapter termStatus = EnumAdapter.forEnum(TermStatus.class).withUnknownFallback(TermStatus.unknown);
                ((Map) converter.map).put(TermStatus.class, termStatus);
                Objects.requireNonNull(component.storage);
                // Adding an API enum means adding a requireNonNull, forEnum and put step like
                // these and raising the 43 above.
                EnumAdapter directUploadProgress = EnumAdapter.forEnum(DirectUploadProgress.class).withUnknownFallback(DirectUploadProgress.unknown);
                ((Map) converter.map).put(DirectUploadProgress.class, directUploadProgress);
                // Collections.unmodifiableMap gives a read-only view, so ConverterFactory cannot
                // add or remove adapters through it. An empty map would be replaced by
                // Collections.emptyMap().
                return ConverterFactory.create(name, ((Map) converter.map).isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap((Map) converter.map));
            case 4:
                // Unlike cases 0 to 2, the session comes from a component method rather than a
                // provider field.
                Session session = this.component.getSession();
                Objects.requireNonNull(session, "Cannot return null from a non-@Nullable component method");
                return session;
            default:
                // Reached for any switchId not matched above; returns the component's clock field.
                AppClock clock = this.component.clock;
                Objects.requireNonNull(clock, "Cannot return null from a non-@Nullable component method");
                return clock;
        }
    }
}
