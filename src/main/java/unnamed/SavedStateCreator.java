package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app's R8-merged Parcelable creator of saved states, told apart by the kind given to the
 * constructor. Kind 0 is BaseSavedState: only the empty state is read back, and a parcel holding a
 * parent state is refused. Kind 2 is Material's ExtendableSavedState, read with the class loader
 * given.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (this.kind) {
            case 0:
                if (parcel.readParcelable(loader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return BaseSavedState.EMPTY_STATE;
            case 2:
                return new ExtendableSavedState(parcel, loader, null);
            default:
                throw new IllegalStateException("No Parcelable of kind " + this.kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new BaseSavedState[size];
            case 2:
                return new ExtendableSavedState[size];
            default:
                throw new IllegalStateException("No Parcelable of kind " + this.kind);
        }
    }
}
