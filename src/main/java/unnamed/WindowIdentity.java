/*
 * Identifies a view's window by its WindowId. Two instances are equal exactly when their window
 * ids are equal, and hashCode follows the same id.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

public class WindowIdentity
    implements WindowIdImpl
{

    public final WindowId windowId;

    public WindowIdentity(View view)
    {
        windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object obj)
    {
        return (obj instanceof WindowIdentity) && ((WindowIdentity)obj).windowId.equals(windowId);
    }

    @Override
    public int hashCode()
    {
        return windowId.hashCode();
    }
}
