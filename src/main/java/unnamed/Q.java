/*
 * Base for Parcelable types that always report 0 from describeContents.
 */
package unnamed;
import android.os.Parcelable;

public abstract class Q implements Parcelable {
    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
