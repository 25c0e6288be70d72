/*
 * Parcelable base for saved view state that carries the parent's state, with EMPTY_STATE meaning
 * there is no parent state. The constructors convert between EMPTY_STATE and null in both
 * directions, and writeToParcel writes superState back out.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public abstract class BaseSavedState implements Parcelable {
    public static final BaseSavedState EMPTY_STATE = new EmptySavedState();
    public static final Creator<BaseSavedState> CREATOR = new SavedStateCreator(0);
    public final Parcelable superState;

    public BaseSavedState(DefaultNode defaultNode) {
        // This constructor ignores its argument and leaves superState null.
        this.superState = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
    }

    // Rejects null; passing EMPTY_STATE stores null, so the marker is never kept as real parent
    // state.
    public BaseSavedState(Parcelable parcelable) {
        if (parcelable != null) {
            this.superState = parcelable == EMPTY_STATE ? null : parcelable;
            return;
        }
        throw new IllegalArgumentException("superState must not be null");
    }

    public BaseSavedState(Parcel parcel, ClassLoader classLoader) {
        Parcelable parcelable = parcel.readParcelable(classLoader);
        // A null read from the parcel becomes EMPTY_STATE, so a restored instance never holds null
        // here.
        this.superState = parcelable == null ? EMPTY_STATE : parcelable;
    }
}
