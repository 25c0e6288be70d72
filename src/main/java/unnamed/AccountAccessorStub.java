package unnamed;

import com.google.android.gms.common.internal.IAccountAccessor;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

public abstract class AccountAccessorStub extends RemoteStub implements IAccountAccessor {

    /**
     * Casts an IBinder to an IAccountAccessor if possible, otherwise wraps the IBinder in a local
     * implementation of IAccountAccessor that communicates with the binder.
     */
    @RecentlyNonNull
    public static IAccountAccessor asInterface(@RecentlyNonNull IBinder iBinder) {
        IInterface queryLocalInterface =
                iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
        if (queryLocalInterface instanceof IAccountAccessor) {
            return (IAccountAccessor) queryLocalInterface;
        }
        return IAccountAccessor.Stub.asInterface(iBinder);
    }

    protected AccountAccessorStub() {
        super(null);
    }
}
