/*
 * Holds a single shared coroutines Symbol named NO_DECISION, created once when the class loads.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public abstract class U8 {
    public static final Object a = new Symbol("NO_DECISION");
}
