/*
 * Base for a one-argument computation whose toString shows the simple class name, '@' and a hex
 * identity hash.
 */
package unnamed;

import kotlinx.coroutines.DebugStringsKt;

public abstract class DescribedItem {
    public abstract Object compute(Object arg);

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(this);
    }
}
