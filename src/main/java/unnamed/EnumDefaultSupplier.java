/*
 * Supplies Moshi enum adapters, one enum type per instance, picked by the integer kind given at
 * construction. The constructor and both lookup methods switch on kind with the same case order,
 * so kind 0 means AccountRankingChange everywhere and any unlisted value means UserActivityStatus.
 * get delegates to defaultValue, which builds a new EnumJsonAdapter on every call, so nothing is
 * cached between calls. Each adapter maps a JSON value that matches no constant to that enum's
 * unknown constant rather than failing.
 */
package unnamed;

import com.lansavio.repository.network.mobileapi.dtos.AccountRankingChange;
import com.lansavio.repository.network.mobileapi.dtos.AmberFileKind;
import com.lansavio.repository.network.mobileapi.dtos.DirectUploadProgress;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupScreenSectionBibleApp;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupScreenSettingsRowStyle;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupSectionKind;
import com.lansavio.repository.network.mobileapi.dtos.FeedSortOrder;
import com.lansavio.repository.network.mobileapi.dtos.GroupPrivacyLevel;
import com.lansavio.repository.network.mobileapi.dtos.GroupSortKind;
import com.lansavio.repository.network.mobileapi.dtos.MessageKind;
import com.lansavio.repository.network.mobileapi.dtos.PostAction;
import com.lansavio.repository.network.mobileapi.dtos.PrayerKind;
import com.lansavio.repository.network.mobileapi.dtos.RealtimeConversationUpdateKind;
import com.lansavio.repository.network.mobileapi.dtos.UserActivityStatus;

import com.squareup.moshi.adapters.EnumJsonAdapter;

import java.util.Objects;

public final class EnumDefaultSupplier implements MeasurementService2 {

	/**
	 * Cases 0 through 12 name one type each; every other value, such as 13, 99 or -1, falls to the
	 * default branch, so no kind is rejected.
	 */
	public final int kind;
	/**
	 * Only ever null-checked; a null owner is accepted here and fails later, when an adapter is
	 * first requested.
	 */
	public final DataModule owner;
	/**
	 * Stores kind before the switch, and no branch reads it again, so nothing kind-specific
	 * happens at construction.
	 */
	public EnumDefaultSupplier(final DataModule owner, final int kind) {
		this.kind = kind;

		// Every branch, default included, assigns owner the same way, which keeps the final field
		// definitely assigned on all paths; a case without that assignment would not compile.
		switch (kind)
		{
			case 0: { /* AccountRankingChange */  this.owner = owner;

				break;
			}
			case 1: { /* AmberFileKind */  this.owner = owner;

				break;
			}
			case 2: { /* DirectUploadProgress */  this.owner = owner;

				break;
			}
			case 3: { /* FeaturedGroupScreenSectionBibleApp */  this.owner = owner;

				break;
			}
			case 4: { /* FeaturedGroupScreenSettingsRowStyle */  this.owner = owner;

				break;
			}
			case 5: { /* FeaturedGroupSectionKind */  this.owner = owner;

				break;
			}
			case 6: { /* FeedSortOrder */  this.owner = owner;

				break;
			}
			case 7: { /* GroupPrivacyLevel */  this.owner = owner;

				break;
			}
			case 8: { /* GroupSortKind */  this.owner = owner;

				break;
			}
			case 9: { /* MessageKind */  this.owner = owner;

				break;
			}
			case 10: { /* PostAction */  this.owner = owner;

				break;
			}
			case 11: { /* PrayerKind */  this.owner = owner;

				break;
			}
			case 12: { /* RealtimeConversationUpdateKind */  this.owner = owner;

				break;
			}
			default: { /* UserActivityStatus */  this.owner = owner;

				break;
			}
		}
	}

	/**
	 * Example: kind 6 yields an adapter for FeedSortOrder, so a JSON value matching no
	 * FeedSortOrder constant decodes as FeedSortOrder.unknown instead of throwing.
	 */
	public EnumJsonAdapter defaultValue() {
		switch (kind)
		{
			case 0: { /* AccountRankingChange */
				// Throws NullPointerException on each call when owner is null, before any adapter
				// is built.
				Objects.requireNonNull(owner);
				// Each listed enum needs a constant named unknown for its fallback line to
				// compile.
				return EnumJsonAdapter.create(AccountRankingChange.class).withUnknownFallback(AccountRankingChange.unknown);
			}
			case 1: { /* AmberFileKind */
				Objects.requireNonNull(owner);
				return EnumJsonAdapter.create(AmberFileKind.class).withUnknownFallback(AmberFileKind.unknown);
			}
			case 2: { /* DirectUploadProgress */
				Objects.requireNonNull(owner);
				return EnumJsonAdapter.create(DirectUploadProgress.class).withUnknownFallback(DirectUploadProgress.unknown);
			}
			case 3: { /* FeaturedGroupScreenSectionBibleApp */
				Objects.requireNonNull(owner);
				return EnumJsonAdapter.create(FeaturedGroupScreenSectionBibleApp.class).withUnknownFallback(FeaturedGroupScreenSectionBibleApp.unknown);
			}
			case 4: { /* FeaturedGroupScreenSettingsRowStyle */
				Objects.requireNonNull(owner);
				return EnumJsonAdapter.create(FeaturedGroupScreenSettingsRowStyle.class).withUnknownFallback(FeaturedGroupScreenSettingsRowStyle.unknown);
			}
			case 5: { /* FeaturedGroupSectionKind */
				Objects.requireNonNull(owner);
				return EnumJsonAdapter.create(FeaturedGroupSectionKind.class).withUnknownFallback(FeaturedGroupSectionKind.unknown);
			}
			case 6: { /* FeedSortOrder */
				Objects.requireNonNull(owner);
				return EnumJsonAdapter.create(FeedSortOrder.class).withUnknownFallback(FeedSortOrder.unknown);
			}
			case 7: { /* GroupPrivacyLevel */
				Objects.requireNonNull(owner);
				return EnumJsonAdapter.create(GroupPrivacyLevel.class).withUnknownFallback(GroupPrivacyLevel.unknown);
			}
			case 8: { /* GroupSortKind */
				Objects.requireNonNull(owner);
				return EnumJsonAdapter.create(GroupSortKind.class).withUnknownFallback(GroupSortKind.unknown);
			}
			case 9: { /* MessageKind */
				Objects.requireNonNull(owner);
				return EnumJsonAdapter.create(MessageKind.class).withUnknownFallback(MessageKind.unknown);
			}
			case 10: { /* PostAction */
				Objects.requireNonNull(owner);
				return EnumJsonAdapter.create(PostAction.class).withUnknownFallback(PostAction.unknown);
			}
			case 11: { /* PrayerKind */
				Objects.requireNonNull(owner);
				return EnumJsonAdapter.create(PrayerKind.class).withUnknownFallback(PrayerKind.unknown);
			}
			case 12: { /* RealtimeConversationUpdateKind */
				Objects.requireNonNull(owner);
				return EnumJsonAdapter.create(RealtimeConversationUpdateKind.class).withUnknownFallback(RealtimeConversationUpdateKind.unknown);
			}
			// Reached for kind 13 and for any out-of-range kind.
			default: { /* UserActivityStatus */
				Objects.requireNonNull(owner);
				return EnumJsonAdapter.create(UserActivityStatus.class).withUnknownFallback(UserActivityStatus.unknown);
			}
		}
	}

	/**
	 * Every case returns the same call, so the result depends only on the switch inside
	 * defaultValue; a kind-specific change has to go there, not here.
	 */
	@Override() public Object get() {
		switch (kind)
		{
			case 0: { /* AccountRankingChange */
				return defaultValue();
			}
			case 1: { /* AmberFileKind */
				return defaultValue();
			}
			case 2: { /* DirectUploadProgress */
				return defaultValue();
			}
			case 3: { /* FeaturedGroupScreenSectionBibleApp */
				return defaultValue();
			}
			case 4: { /* FeaturedGroupScreenSettingsRowStyle */
				return defaultValue();
			}
			case 5: { /* FeaturedGroupSectionKind */
				return defaultValue();
			}
			case 6: { /* FeedSortOrder */
				return defaultValue();
			}
			case 7: { /* GroupPrivacyLevel */
				return defaultValue();
			}
			case 8: { /* GroupSortKind */
				return defaultValue();
			}
			case 9: { /* MessageKind */
				return defaultValue();
			}
			case 10: { /* PostAction */
				return defaultValue();
			}
			case 11: { /* PrayerKind */
				return defaultValue();
			}
			case 12: { /* RealtimeConversationUpdateKind */
				return defaultValue();
			}
			default: { /* UserActivityStatus */
				return defaultValue();
			}
		}
	}
}
