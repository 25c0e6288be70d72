/*
 * Builds Moshi enum adapters for the mobile API's enums, one enum per provider instance, so that a
 * JSON value the app does not recognise decodes to that enum's unknown constant instead of
 * failing. The constructor fixes the data module and the selector. get() switches on the selector,
 * checks that the module is present, and returns a newly built adapter. Instances share no state,
 * and nothing here caches the adapter between calls.
 */
package unnamed;

import com.lansavio.repository.network.mobileapi.dtos.AccountKind;
import com.lansavio.repository.network.mobileapi.dtos.AmberAssetKind;
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind;
import com.lansavio.repository.network.mobileapi.dtos.EventUserRegistrationStatus;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupScreenSettingsMode;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupSectionForegroundKind;
import com.lansavio.repository.network.mobileapi.dtos.FeedItemKind;
import com.lansavio.repository.network.mobileapi.dtos.GroupMembershipRequestKind;
import com.lansavio.repository.network.mobileapi.dtos.GroupSearchScope;
import com.lansavio.repository.network.mobileapi.dtos.MentionKind;
import com.lansavio.repository.network.mobileapi.dtos.PersonRecordScope;
import com.lansavio.repository.network.mobileapi.dtos.PrayerContent;
import com.lansavio.repository.network.mobileapi.dtos.ReactionKind;
import com.lansavio.repository.network.mobileapi.dtos.TermStatus;
import com.lansavio.repository.network.mobileapi.dtos.UserSearchScope;

import com.squareup.moshi.adapters.EnumJsonAdapter;

import java.util.Objects;

/**
 * Supplies {@link EnumJsonAdapter} instances that fall back to the enum's {@code unknown}
 * constant, the enum being selected by {@link #kind}: 0 to 14 in the order of the enums' names.
 */
public final class EnumDefaultProvider implements MeasurementService2 {
    /**
     * get() only checks this module for null before building. A provider built with a null module
     * therefore throws NullPointerException on every get(), whatever its kind.
     */
    public final DataModule source;
    /**
     * Values 0 to 13 each pick one enum. Any other value, such as 14, 15 or -1, falls to the
     * default branch and yields the UserSearchScope adapter.
     */
    public final int kind;

    public EnumDefaultProvider(DataModule source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    /**
     * The result is typed Object, so callers cast it to the adapter they expect. For example, kind
     * 6 gives an adapter that reads an unrecognised feed item kind string as FeedItemKind.unknown.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                // Every branch repeats this check, so it runs before any adapter is built,
                // whichever enum is chosen.
                Objects.requireNonNull(this.source);
                // The adapter matches JSON strings against the constants' names or their @Json
                // names. A string with no match decodes to AccountKind.unknown.
                return EnumJsonAdapter.create(AccountKind.class).withUnknownFallback(AccountKind.unknown);
            case 1:
                Objects.requireNonNull(this.source);
                return EnumJsonAdapter.create(AmberAssetKind.class).withUnknownFallback(AmberAssetKind.unknown);
            case 2:
                Objects.requireNonNull(this.source);
                return EnumJsonAdapter.create(ConversationKind.class).withUnknownFallback(ConversationKind.unknown);
            case 3:
                Objects.requireNonNull(this.source);
                return EnumJsonAdapter.create(EventUserRegistrationStatus.class).withUnknownFallback(EventUserRegistrationStatus.unknown);
            case 4:
                Objects.requireNonNull(this.source);
                return EnumJsonAdapter.create(FeaturedGroupScreenSettingsMode.class).withUnknownFallback(FeaturedGroupScreenSettingsMode.unknown);
            case 5:
                Objects.requireNonNull(this.source);
                return EnumJsonAdapter.create(FeaturedGroupSectionForegroundKind.class).withUnknownFallback(FeaturedGroupSectionForegroundKind.unknown);
            case 6:
                Objects.requireNonNull(this.source);
                return EnumJsonAdapter.create(FeedItemKind.class).withUnknownFallback(FeedItemKind.unknown);
            case 7:
                Objects.requireNonNull(this.source);
                return EnumJsonAdapter.create(GroupMembershipRequestKind.class).withUnknownFallback(GroupMembershipRequestKind.unknown);
            case 8:
                Objects.requireNonNull(this.source);
                return EnumJsonAdapter.create(GroupSearchScope.class).withUnknownFallback(GroupSearchScope.unknown);
            case 9:
                Objects.requireNonNull(this.source);
                return EnumJsonAdapter.create(MentionKind.class).withUnknownFallback(MentionKind.unknown);
            case 10:
                Objects.requireNonNull(this.source);
                return EnumJsonAdapter.create(PersonRecordScope.class).withUnknownFallback(PersonRecordScope.unknown);
            case 11:
                Objects.requireNonNull(this.source);
                return EnumJsonAdapter.create(PrayerContent.class).withUnknownFallback(PrayerContent.unknown);
            case 12:
                Objects.requireNonNull(this.source);
                return EnumJsonAdapter.create(ReactionKind.class).withUnknownFallback(ReactionKind.unknown);
            case 13:
                Objects.requireNonNull(this.source);
                return EnumJsonAdapter.create(TermStatus.class).withUnknownFallback(TermStatus.unknown);
            // This branch covers 14 and every value outside 0 to 13. A mistyped kind yields the
            // UserSearchScope adapter rather than an error.
            default:
                Objects.requireNonNull(this.source);
                return EnumJsonAdapter.create(UserSearchScope.class).withUnknownFallback(UserSearchScope.unknown);
        }
    }
}
