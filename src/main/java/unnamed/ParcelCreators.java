package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app's R8-merged Parcelable creator shared by several Parcelable classes, told apart by the
 * kind given to the constructor. Kind 3 is MessengerWrapper and kind 6 GeobFrame; other kinds are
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
            case 3:
                // MessengerWrapper writes only its messenger's binder.
                return new MessengerWrapper(parcel.readStrongBinder());
            case 6:
                return new GeobFrame(parcel);
            default:
                throw new IllegalStateException("No Parcelable of kind " + this.kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 3:
                return new MessengerWrapper[size];
            case 6:
                return new GeobFrame[size];
            default:
                throw new IllegalStateException("No Parcelable of kind " + this.kind);
        }
    }
}
