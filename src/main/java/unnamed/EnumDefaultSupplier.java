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

import java.util.Objects;

public final class EnumDefaultSupplier implements MeasurementService2 {

	public final int kind;
	public final EmojiTextHelperBase owner;
	public EnumDefaultSupplier(final EmojiTextHelperBase owner, final int kind) {
		this.kind = kind;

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

	public EnumDefaultBuilder defaultValue() {
		switch (kind)
		{
			case 0: { /* AccountRankingChange */
				Objects.requireNonNull(owner);
				return EnumDefaultBuilder.forClass(AccountRankingChange.class).withDefault(AccountRankingChange.unknown);
			}
			case 1: { /* AmberFileKind */
				Objects.requireNonNull(owner);
				return EnumDefaultBuilder.forClass(AmberFileKind.class).withDefault(AmberFileKind.unknown);
			}
			case 2: { /* DirectUploadProgress */
				Objects.requireNonNull(owner);
				return EnumDefaultBuilder.forClass(DirectUploadProgress.class).withDefault(DirectUploadProgress.unknown);
			}
			case 3: { /* FeaturedGroupScreenSectionBibleApp */
				Objects.requireNonNull(owner);
				return EnumDefaultBuilder.forClass(FeaturedGroupScreenSectionBibleApp.class).withDefault(FeaturedGroupScreenSectionBibleApp.unknown);
			}
			case 4: { /* FeaturedGroupScreenSettingsRowStyle */
				Objects.requireNonNull(owner);
				return EnumDefaultBuilder.forClass(FeaturedGroupScreenSettingsRowStyle.class).withDefault(FeaturedGroupScreenSettingsRowStyle.unknown);
			}
			case 5: { /* FeaturedGroupSectionKind */
				Objects.requireNonNull(owner);
				return EnumDefaultBuilder.forClass(FeaturedGroupSectionKind.class).withDefault(FeaturedGroupSectionKind.unknown);
			}
			case 6: { /* FeedSortOrder */
				Objects.requireNonNull(owner);
				return EnumDefaultBuilder.forClass(FeedSortOrder.class).withDefault(FeedSortOrder.unknown);
			}
			case 7: { /* GroupPrivacyLevel */
				Objects.requireNonNull(owner);
				return EnumDefaultBuilder.forClass(GroupPrivacyLevel.class).withDefault(GroupPrivacyLevel.unknown);
			}
			case 8: { /* GroupSortKind */
				Objects.requireNonNull(owner);
				return EnumDefaultBuilder.forClass(GroupSortKind.class).withDefault(GroupSortKind.unknown);
			}
			case 9: { /* MessageKind */
				Objects.requireNonNull(owner);
				return EnumDefaultBuilder.forClass(MessageKind.class).withDefault(MessageKind.unknown);
			}
			case 10: { /* PostAction */
				Objects.requireNonNull(owner);
				return EnumDefaultBuilder.forClass(PostAction.class).withDefault(PostAction.unknown);
			}
			case 11: { /* PrayerKind */
				Objects.requireNonNull(owner);
				return EnumDefaultBuilder.forClass(PrayerKind.class).withDefault(PrayerKind.unknown);
			}
			case 12: { /* RealtimeConversationUpdateKind */
				Objects.requireNonNull(owner);
				return EnumDefaultBuilder.forClass(RealtimeConversationUpdateKind.class).withDefault(RealtimeConversationUpdateKind.unknown);
			}
			default: { /* UserActivityStatus */
				Objects.requireNonNull(owner);
				return EnumDefaultBuilder.forClass(UserActivityStatus.class).withDefault(UserActivityStatus.unknown);
			}
		}
	}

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
