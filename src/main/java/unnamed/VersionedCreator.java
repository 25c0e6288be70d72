package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app's R8-merged Parcelable creator shared by several Parcelable classes, told apart by the
 * kind given to the constructor. Kind 0 is ResultReceiverWrapper; the other kinds (3
 * ChapterTableOfContents, 9 StringListParcel, 10 ParcelableState) are added with those classes.
 */
public final class VersionedCreator implements Parcelable.Creator {
    public final int kind;

    public VersionedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new ResultReceiverWrapper(parcel);
            case 3:
                return new ChapterTableOfContents(parcel);
            case 9:
                return StringListParcel.read(parcel);
            case 10:
                return new ParcelableState(parcel);
            default:
                throw new IllegalStateException("No Parcelable of kind " + this.kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new ResultReceiverWrapper[size];
            case 3:
                return new ChapterTableOfContents[size];
            case 9:
                return new StringListParcel[size];
            case 10:
                return new ParcelableState[size];
            default:
                throw new IllegalStateException("No Parcelable of kind " + this.kind);
        }
    }
}
