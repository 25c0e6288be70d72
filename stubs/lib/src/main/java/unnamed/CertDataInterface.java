package unnamed;

import android.os.IInterface;

/**
 * Stands for play-services-basement's certificate-data binder contract (ICertData) that
 * CertDataStub serves; its callers name no member of it.
 */
public interface CertDataInterface extends IInterface {
}
