/*
 * Size holding a width and height in pixels. It can be written to a Parcel and is compared by
 * value. The constructor rejects zero or negative dimensions, so every instance has both values
 * above 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class PixelSize extends Size {
    public static final Parcelable.Creator<PixelSize> CREATOR = new ParcelableFactory(5);
    public final int width;
    public final int height;

    public PixelSize(final int width, final int height) {
        super(null);
        this.width = width;
        this.height = height;
        // For example, 0 by 10 throws IllegalArgumentException, and 1 by 1 is the smallest size
        // accepted.
        if (!(width > 0 && height > 0)) {
            throw new IllegalArgumentException("width and height must be > 0.".toString());
        }
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PixelSize)) {
            return false;
        }
        final PixelSize that = (PixelSize) other;
        if (this.width != that.width) {
            return false;
        }
        return this.height == that.height;
    }

    public int hashCode() {
        // Consistent with equals: for example, a 3 by 4 size hashes to 3*31+4 = 97.
        return Integer.hashCode(this.width) * 31 + Integer.hashCode(this.height);
    }

    public String toString() {
        return "PixelSize(width=" + this.width + ", height=" +
                this.height + ')';
    }

    /**
     * Writes width, then height; any reader must read them back in that order.
     */
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.width);
        out.writeInt(this.height);
    }
}
