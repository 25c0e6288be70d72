package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class StringListParcel extends ParcelableBase {

   public static final Parcelable.Creator<StringListParcel> CREATOR = new VersionedCreator(9);
   public final List items;
   public final String tag;

   public StringListParcel(List items, String tag) {
      this.items = items;
      this.tag = tag;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // All fields go inside one outer section, which is closed after the last field.
      int header = ParcelWriter.beginSection(parcel, 20293);
      List items = this.items;
      // A null list writes no field 1 at all, which differs from writing an empty list.
      if (items != null) {
         int section = ParcelWriter.beginSection(parcel, 1);
         parcel.writeStringList(items);
         ParcelWriter.endSection(parcel, section);
      }

      ParcelWriter.writeString(parcel, 2, this.tag, false);
      ParcelWriter.endSection(parcel, header);
   }
}
