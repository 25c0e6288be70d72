/*
 * Base receiver whose static registry and counter, starting at 1, are shared by every subclass.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

@Deprecated
public abstract class LegacyBroadcastReceiver extends BroadcastReceiver {

    public static final SparseArray receivers = new SparseArray<>();
    public static int nextRequestCode = 1;
}
