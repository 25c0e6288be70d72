/*
 * Saved view state that carries, alongside the parent state, a map from string keys to Bundles,
 * and moves it through a Parcel. writeToParcel writes the parent state, the entry count, the key
 * array and then the Bundle array. The Parcel constructor reads these back in the same order to
 * rebuild the map, so both sides must keep the same layout.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

public class ExtendableSavedState extends BaseSavedState {
   public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new SavedStateCreator(2);
   public final SimpleArrayMap states;

   public ExtendableSavedState(Parcelable superState) {
      super(superState);
      this.states = new SimpleArrayMap();
   }

   @Override
   public String toString() {
      StringBuilder propertySeparator = new StringBuilder("ExtendableSavedState{");
      propertySeparator.append(Integer.toHexString(System.identityHashCode(this)));
      propertySeparator.append(" states=");
      propertySeparator.append(this.states);
      propertySeparator.append("}");
      return propertySeparator.toString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeParcelable(this.superState, flags);
      // Keys and values are split into two parallel arrays by index, so keys[i] belongs to
      // states[i].
      int size = this.states.size();
      out.writeInt(size);
      String[] keys = new String[size];
      Bundle[] states = new Bundle[size];

      for(int i = 0; i < size; ++i) {
         keys[i] = (String)this.states.keyAt(i);
         states[i] = (Bundle)this.states.valueAt(i);
      }

      out.writeStringArray(keys);
      out.writeTypedArray(states, 0);
   }

   public ExtendableSavedState(final Parcel in, final ClassLoader loader, final SavedStateCreator superState) {
      super(in, loader);
      // The count is read first because readStringArray and readTypedArray fill arrays that must
      // match the written length.
      int size = in.readInt();
      String[] keys = new String[size];
      in.readStringArray(keys);
      Bundle[] states = new Bundle[size];
      in.readTypedArray(states, Bundle.CREATOR);
      // The map is presized to the count. If a key appears twice, only its last Bundle is kept.
      this.states = new SimpleArrayMap(size);

      for(int i = 0; i < size; ++i) {
         this.states.put(keys[i], states[i]);
      }

   }
}
