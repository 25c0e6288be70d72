/*
 * Wraps a Messenger around a binder so it can be parcelled and compared. Equality, hashing and
 * parcelling all go through the underlying binder, so two wrappers around the same binder are
 * equal.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class MessengerWrapper implements Parcelable {
    public static final Parcelable.Creator<MessengerWrapper> CREATOR = new ParcelCreators(3);
    public Messenger messenger;

    public MessengerWrapper(IBinder target) {
        this.messenger = new Messenger(target);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the binder is written to the parcel.
        out.writeStrongBinder( Objects.requireNonNull(messenger).getBinder() );
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        try {

            // An argument that is not a MessengerWrapper makes this cast throw, and the catch
            // turns that into false.
            MessengerWrapper that = (MessengerWrapper) o;

            return getBinder().equals(that.getBinder());

        } catch (ClassCastException e) {

            return false;
        }
    }

    @Override
    public int hashCode() {
        return getBinder().hashCode();
    }

    public final IBinder getBinder() {
        return Objects.requireNonNull(this.messenger).getBinder();
    }
}
