/*
 * Wraps a flow so a handler runs when collection ends: with the thrown error, which is then
 * rethrown, or with null after normal completion.
 */
package unnamed

import kotlin.coroutines.coroutineContext

internal class ErrorForwardingCollector(
    private val delegate: Flow2,
    private val handler: suspend Collector.(Throwable?) -> Unit
) : Flow2 {
    override suspend fun collect(c: Collector) {
        try {
            delegate.collect(c)
        } catch (e: Throwable) {
            ThrowingCollector(e).invokeSafely(handler, e)
            throw e
        }
        // On normal completion the handler runs with a null cause.
        val safeCollector = SafeCollector(c, coroutineContext)
        try {
            safeCollector.handler(null)
        } finally {
            // Runs in finally, so the collector is released even if the handler throws.
            safeCollector.releaseIntercepted()
        }
    }
}
