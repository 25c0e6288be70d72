package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Arrays;

/**
 * Stands for play-services-basement's certificate data that CertDataStub answers for: the hash of
 * the certificate bytes (transaction 2) and the bytes wrapped for the binder (transaction 1).
 */
public abstract class CertData extends CertDataStub {
    public final int certHash;

    protected CertData(byte[] certBytes) {
        this.certHash = Arrays.hashCode(certBytes);
    }

    public abstract byte[] getBytes();

    public final IObjectWrapper getBytesWrapper() {
        return ObjectWrapper.wrap(getBytes());
    }
}
