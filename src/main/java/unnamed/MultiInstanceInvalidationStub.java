/*
 * Binder base for the Room invalidation callback, whose asInterface turns an IBinder into that
 * interface.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import androidx.room.IMultiInstanceInvalidationCallback;

public abstract class MultiInstanceInvalidationStub extends Binder implements IMultiInstanceInvalidationCallback {
    public static final int DEFAULT_CODE = 0;
    public InvalidationOwner owner;

    public static IMultiInstanceInvalidationCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // In the same process the binder yields its local implementation, used directly; otherwise
        // calls go through an InvalidationCallbackProxy around the binder, and a null binder gives
        // null.
        IInterface localInterface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
        if (localInterface == null || !(localInterface instanceof IMultiInstanceInvalidationCallback)) {
            return new InvalidationCallbackProxy(iBinder);
        }
        return (IMultiInstanceInvalidationCallback) localInterface;
    }
}
