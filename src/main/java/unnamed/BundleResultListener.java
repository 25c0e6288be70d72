/*
 * Callback that receives a string key together with a Bundle of results.
 */
package unnamed;

import android.os.Bundle;

public interface BundleResultListener {
    void onResult(String str, Bundle bundle);
}
