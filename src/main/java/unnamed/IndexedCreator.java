package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app's R8-merged Parcelable creator shared by several Parcelable classes, told apart by the
 * kind given to the constructor. Kind 2 is SparseParcelableArray (read with the class loader given,
 * or the default one); kind 10 (ExtrasBundle) is added with that class.
 */
public final class IndexedCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (this.kind) {
            case 2:
                return new SparseParcelableArray(parcel, loader);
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
            case 2:
                return new SparseParcelableArray[size];
            default:
                throw new IllegalStateException("No Parcelable of kind " + this.kind);
        }
    }
}
