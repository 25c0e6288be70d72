/*
 * Marker interface extending IInterface, declaring no methods of its own.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {

}
