/*
 * Keeps listeners in insertion order with no duplicates, and addListener returns false when the
 * listener is already present.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ListenerSet extends BaseFragment {
    public final LinkedHashSet listeners = new LinkedHashSet();

    public boolean addListener(Listener listener) {
        return this.listeners.add(listener);
    }
}
