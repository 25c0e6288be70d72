/*
 * Keeps an enabled flag and a list of listeners, which cancelAll cancels in list order.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class CancellableGroup {
    public boolean enabled;
    public CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public CancellableGroup(boolean enabled) {
        this.enabled = enabled;
    }

    public final void cancelAll() {
        // The iterator walks a snapshot of the list, so changes made during cancellation do not
        // disturb this loop.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((rf) it.next()).cancel();
        }
    }
}
