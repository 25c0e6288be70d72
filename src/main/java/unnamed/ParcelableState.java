/*
 * A Parcelable holding a version number and a ParcelableSparseArray. writeToParcel writes the int
 * first and the array second, and the Parcel constructor reads them back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.internal.ParcelableSparseArray;

public class ParcelableState implements Parcelable {
   public int version;
   public ParcelableSparseArray data;
   public static final Parcelable.Creator<ParcelableState> CREATOR;

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {

      out.writeInt(this.version);
      out.writeParcelable(this.data, 0);
   }

   public ParcelableState() {
   }

   public ParcelableState(Parcel in) {
      this();
      this.version = in.readInt();
      // It must be read after the version to match the write order, and it is read with this
      // class's class loader.
      Parcelable parcelable = in.readParcelable(ParcelableState.class.getClassLoader());
      this.data = (ParcelableSparseArray) parcelable;

   }

   static {
      // Parcels are recreated through VersionedCreator.
      CREATOR = new VersionedCreator(10);
   }
}
