/*
 * Binder stub for the ICertData descriptor: transaction code 1 replies with a wrapped byte object,
 * code 2 with an int hash, each after writing no-exception, and any other code returns false as
 * unhandled.
 */
package unnamed;

import android.os.Parcel;
import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class CertDataStub extends RemoteStub implements CertDataInterface {
    public static final int DEFAULT_CODE = 0;

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final boolean onTransactUnhandled(int var1, Parcel var2, Parcel var3, int var4) {
        if (var1 != 1) {
            if (var1 != 2) {
                return false;
            } else {
                // The cast requires every instance of this stub to be a CertData.
                int var5 = ((CertData) this).certHash;
                var3.writeNoException();
                var3.writeInt(var5);
                return true;
            }
        } else {
            IObjectWrapper var6 = ((CertData) this).getBytesWrapper();
            var3.writeNoException();
            var3.writeStrongInterface(var6);
            return true;
        }
    }
}
