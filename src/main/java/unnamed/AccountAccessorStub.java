package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

public abstract class AccountAccessorStub extends RemoteStub implements AccountAccessor {

    /**
     * Casts an IBinder to an IAccountAccessor if possible, otherwise wraps the IBinder in a local
     * implementation of IAccountAccessor that communicates with the binder.
     */
    @RecentlyNonNull
    public static AccountAccessor asInterface(@RecentlyNonNull IBinder iBinder) {
        IInterface queryLocalInterface =
                iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
        if (queryLocalInterface instanceof AccountAccessor) {
            return (AccountAccessor) queryLocalInterface;
        }
        return new AccountAccessorProxy(iBinder);
    }

    protected AccountAccessorStub() {
        super(null);
    }
}
