/*
 * Lets a SparseArray of Parcelable values travel in a Parcel. writeToParcel writes the size, then
 * all keys as an int array, then all values as a Parcelable array. The Parcel constructor reads
 * the same three items back in that order and puts each key with its value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class SparseParcelableArray extends SparseArray
implements Parcelable {
   public static final Parcelable.Creator<SparseParcelableArray> CREATOR = new IndexedCreator(2);


   public SparseParcelableArray() {}

   public SparseParcelableArray(Parcel parcel, ClassLoader loader) {
      int size = parcel.readInt();
      // The key array is sized to the written count, so readIntArray fills exactly as many keys as
      // were written.
      int[] keys = new int[size];
      parcel.readIntArray(keys);
      Parcelable[] values = parcel.readParcelableArray(loader);

      for(int i = 0; i < size; ++i) {
         this.put(keys[i], values[i]);
      }

   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      int size = this.size();
      int[] keys = new int[size];
      Parcelable[] values = new Parcelable[size];

      for(int i = 0; i < size; ++i) {
         keys[i] = this.keyAt(i);
         // Every stored value must be Parcelable, or this cast throws.
         values[i] = (Parcelable)this.valueAt(i);
      }

      parcel.writeInt(size);
      parcel.writeIntArray(keys);
      parcel.writeParcelableArray(values, flags);
   }
}
