/*
 * Parcelable pairing a version number with a Payload; reading goes through IndexedParcelCreator
 * case 12, writing through writeToParcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedPayload extends ParcelableBase {

    public static final Parcelable.Creator<VersionedPayload> CREATOR = new IndexedParcelCreator(12);
    public final int version;
    public final Payload payload;

    public VersionedPayload(int i, Payload payload) {
        this.version = i;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position lets finishHeader close the section opened here, so every
        // field must be written between these two calls.
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        int version = this.version;
        parcel.writeInt(262145);
        parcel.writeInt(version);
        // The payload is written as field 2, after the fixed int and the version.
        ParcelWriter.writeParcelable(parcel, 2, this.payload, i, false);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
