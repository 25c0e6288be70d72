/*
 * Holds one shared coroutine Symbol named NULL as a marker value.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public abstract class Nulls {
    public static final Symbol NULL_VALUE = new Symbol("NULL");
}
