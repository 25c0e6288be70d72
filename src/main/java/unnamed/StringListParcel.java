/*
 * Safe-parcelable holder of a string list (field 1) and a tag string (field 2). writeToParcel
 * writes an object header, then the list only when it is non-null, then the tag, and then closes
 * the header. read walks the fields up to the header's end and skips unknown ids, so a field left
 * out on write comes back null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class StringListParcel extends AbstractSafeParcelable {

   public static final Parcelable.Creator<StringListParcel> CREATOR = new VersionedCreator(9);
   public final List items;
   public final String tag;

   public StringListParcel(List items, String tag) {
      this.items = items;
      this.tag = tag;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // beginObjectHeader returns the position whose length finishObjectHeader fills in at the
      // end; the same finish call closes the list section.
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      List items = this.items;
      if (items != null) {
         int section = beginSection(parcel, 1);
         parcel.writeStringList(items);
         SafeParcelWriter.finishObjectHeader(parcel, section);
      }

      // With writeNull false, a null tag writes no field at all, so read leaves tag null.
      SafeParcelWriter.writeString(parcel, 2, this.tag, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   // Opens field `id` with a length to be filled in when the section is finished (SafeParcel
   // layout: 0xFFFF0000 | id, then the length); returns where the field's data starts.
   private static int beginSection(Parcel parcel, int id) {
      parcel.writeInt(0xFFFF0000 | id);
      parcel.writeInt(0);
      return parcel.dataPosition();
   }

   // Reads what writeToParcel wrote (VersionedCreator kind 9); absent fields stay null.
   static StringListParcel read(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      List items = null;
      String tag = null;
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch (SafeParcelReader.getFieldId(header)) {
            case 1:
               items = SafeParcelReader.createStringList(parcel, header);
               break;
            case 2:
               tag = SafeParcelReader.createString(parcel, header);
               break;
            default:
               // Unknown field ids are skipped by their recorded length, so data that carries
               // extra fields still reads.
               SafeParcelReader.skipUnknownField(parcel, header);
               break;
         }
      }
      // Throws if reading stopped short of, or ran past, the declared end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new StringListParcel(items, tag);
   }
}
