/*
 * Coroutine context key whose constructor accepts an id but keeps no state.
 */
package unnamed;

public final class ConstantIdProvider implements kotlin.coroutines.CoroutineContext.Key {
    public ConstantIdProvider(int id) {
    }
}
