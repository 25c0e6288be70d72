/*
 * Maps an integer kind to a Moshi enum adapter for one of fourteen API enums and builds a fresh
 * adapter on every request. Kinds 0 through 12 each pick a distinct enum. Every other value,
 * including 13 and negatives, selects UserPostAudience. get() only forwards to getUnknownValue(),
 * so both return adapters with the same setup, and neither caches its result.
 */
package unnamed;

import com.lansavio.repository.network.mobileapi.dtos.AliasKind;
import com.lansavio.repository.network.mobileapi.dtos.Application;
import com.lansavio.repository.network.mobileapi.dtos.EventAttendanceStatus;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupScreenSettingsLayout;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupSectionAlignment;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupSectionRelativeIconPosition;
import com.lansavio.repository.network.mobileapi.dtos.GroupMembershipKind;
import com.lansavio.repository.network.mobileapi.dtos.GroupRelationshipKind;
import com.lansavio.repository.network.mobileapi.dtos.InteractionKind;
import com.lansavio.repository.network.mobileapi.dtos.OperatingSystem;
import com.lansavio.repository.network.mobileapi.dtos.PostKind;
import com.lansavio.repository.network.mobileapi.dtos.PrayerRecipient;
import com.lansavio.repository.network.mobileapi.dtos.SermonAssetKind;
import com.lansavio.repository.network.mobileapi.dtos.UserPostAudience;

import com.squareup.moshi.adapters.EnumJsonAdapter;

import java.util.Objects;

/**
 * Supplies {@link EnumJsonAdapter} instances that fall back to the enum's {@code unknown} constant,
 * the enum being selected by {@link #kind}.
 */
public final class EnumDefaultFactory implements MeasurementService2 {
    /**
     * Must be non-null when an adapter is requested, because every branch of getUnknownValue calls
     * requireNonNull on it. A null source makes each call throw NullPointerException. Its contents
     * are never read here.
     */
    public final DataModule source;

   /**
    * Every case, including default, delegates to getUnknownValue, which does the real selection on
    * kind.
    */
   @Override
   public Object get() {
      switch(this.kind) {
      case 0:
         return this.getUnknownValue();
      case 1:
         return this.getUnknownValue();
      case 2:
         return this.getUnknownValue();
      case 3:
         return this.getUnknownValue();
      case 4:
         return this.getUnknownValue();
      case 5:
         return this.getUnknownValue();
      case 6:
         return this.getUnknownValue();
      case 7:
         return this.getUnknownValue();
      case 8:
         return this.getUnknownValue();
      case 9:
         return this.getUnknownValue();
      case 10:
         return this.getUnknownValue();
      case 11:
         return this.getUnknownValue();
      case 12:
         return this.getUnknownValue();
      default:
         return this.getUnknownValue();
      }
   }

    /**
     * Fixed at construction. Values 0 to 12 are explicit cases in getUnknownValue, and any other
     * value reaches the UserPostAudience default.
     */
    public final int kind;

   /**
    * Every branch stores source the same way, so kind only affects which adapter is built later.
    * No range check is made, so an out-of-range kind is accepted.
    */
   public EnumDefaultFactory(DataModule source, int kind) {
      this.kind = kind;
      switch(kind) {
      case 1:
         this.source = source;
         break;
      case 2:
         this.source = source;
         break;
      case 3:
         this.source = source;
         break;
      case 4:
         this.source = source;
         break;
      case 5:
         this.source = source;
         break;
      case 6:
         this.source = source;
         break;
      case 7:
         this.source = source;
         break;
      case 8:
         this.source = source;
         break;
      case 9:
         this.source = source;
         break;
      case 10:
         this.source = source;
         break;
      case 11:
         this.source = source;
         break;
      case 12:
         this.source = source;
         break;
      case 13:
         this.source = source;
         break;
      default:
         this.source = source;
      }
   }

   /**
    * Each call creates a new EnumJsonAdapter. When decoding meets a JSON name that matches no
    * constant, the adapter returns the enum's unknown constant instead of failing. For example,
    * kind 9 yields an OperatingSystem adapter, so an unrecognized operating-system string decodes
    * to OperatingSystem.unknown.
    */
   public EnumJsonAdapter getUnknownValue() {
      switch(this.kind) {
      case 0:
         Objects.requireNonNull(this.source);
         return EnumJsonAdapter.create(AliasKind.class).withUnknownFallback(AliasKind.unknown);
      case 1:
         Objects.requireNonNull(this.source);
         return EnumJsonAdapter.create(Application.class).withUnknownFallback(Application.unknown);
      case 2:
         Objects.requireNonNull(this.source);
         return EnumJsonAdapter.create(EventAttendanceStatus.class).withUnknownFallback(EventAttendanceStatus.unknown);
      case 3:
         Objects.requireNonNull(this.source);
         return EnumJsonAdapter.create(FeaturedGroupScreenSettingsLayout.class).withUnknownFallback(FeaturedGroupScreenSettingsLayout.unknown);
      case 4:
         Objects.requireNonNull(this.source);
         return EnumJsonAdapter.create(FeaturedGroupSectionAlignment.class).withUnknownFallback(FeaturedGroupSectionAlignment.unknown);
      case 5:
         Objects.requireNonNull(this.source);
         return EnumJsonAdapter.create(FeaturedGroupSectionRelativeIconPosition.class).withUnknownFallback(FeaturedGroupSectionRelativeIconPosition.unknown);
      case 6:
         Objects.requireNonNull(this.source);
         return EnumJsonAdapter.create(GroupMembershipKind.class).withUnknownFallback(GroupMembershipKind.unknown);
      case 7:
         Objects.requireNonNull(this.source);
         return EnumJsonAdapter.create(GroupRelationshipKind.class).withUnknownFallback(GroupRelationshipKind.unknown);
      case 8:
         Objects.requireNonNull(this.source);
         return EnumJsonAdapter.create(InteractionKind.class).withUnknownFallback(InteractionKind.unknown);
      case 9:
         Objects.requireNonNull(this.source);
         return EnumJsonAdapter.create(OperatingSystem.class).withUnknownFallback(OperatingSystem.unknown);
      case 10:
         Objects.requireNonNull(this.source);
         return EnumJsonAdapter.create(PostKind.class).withUnknownFallback(PostKind.unknown);
      case 11:
         Objects.requireNonNull(this.source);
         return EnumJsonAdapter.create(PrayerRecipient.class).withUnknownFallback(PrayerRecipient.unknown);
      case 12:
         Objects.requireNonNull(this.source);
         return EnumJsonAdapter.create(SermonAssetKind.class).withUnknownFallback(SermonAssetKind.unknown);
      default:
         Objects.requireNonNull(this.source);
         // Reached for kind 13 and for any value outside 0 to 12. For example, kind 42 and kind -1
         // both produce a UserPostAudience adapter.
         return EnumJsonAdapter.create(UserPostAudience.class).withUnknownFallback(UserPostAudience.unknown);
      }
   }

}
