/*
 * Wraps a FlowValue and forwards every emit to it. execute runs block with a
 * DispatchedContinuation over the wrapped value and the current coroutine context.
 */
package unnamed

import kotlin.coroutines.coroutineContext

public class SuspendCollector(val wrapped: FlowValue, val block: suspend (DispatchedContinuation) -> Unit) : FlowValue
{
    public suspend fun execute()
    {
        val collector = DispatchedContinuation(wrapped, coroutineContext)
        try
        {
            block(collector)
        }
        finally
        {
            // Released even when block throws.
            collector.releaseIntercepted()
        }

        val next = wrapped
        // A wrapped SuspendCollector runs next, so a chain executes outermost first; an exception
        // from block stops the chain.
        if (next is SuspendCollector)
            next.execute()
    }

    public override suspend fun emit(value: Any?)
    {
        wrapped.emit(value)
    }
}
