/*
 * Single-method sink that receives each emitted value together with a Kotlin continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Collector {

    public Object emit(Object value, Continuation continue_);
}
