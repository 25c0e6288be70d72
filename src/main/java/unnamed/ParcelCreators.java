package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app's R8-merged Parcelable creator shared by several Parcelable classes, told apart by the
 * kind given to the constructor. Kind 6 is GeobFrame; the other kinds (3 MessengerWrapper) are
 * added with those classes.
 */
public final class ParcelCreators implements Parcelable.Creator {
    public final int kind;

    public ParcelCreators(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 6:
                return new GeobFrame(parcel);
            default:
                throw new IllegalStateException("No Parcelable of kind " + this.kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 6:
                return new GeobFrame[size];
            default:
                throw new IllegalStateException("No Parcelable of kind " + this.kind);
        }
    }
}
