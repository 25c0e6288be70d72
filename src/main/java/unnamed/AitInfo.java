/*
 * Parcelable metadata entry that holds a URL and an integer control code. toString prints both
 * values. writeToParcel writes the URL first and then the code, so the matching creator has to
 * read them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AitInfo implements MetadataEntry {
    public final String url;
    public final int controlCode;

    public static final Parcelable.Creator<AitInfo> CREATOR =
            new ParcelCreator2(3);

    @Override
    public String toString() {
        return new StringBuilder(StringSizes.lengthPlus(url, 33)).append("Ait(controlCode=").append(controlCode).append(",url=").append(url).append(")").toString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so the flags are 0.
        return 0;
    }

    public AitInfo(final int controlCode, final String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
