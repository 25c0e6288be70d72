/*
 * Stores values into two slots and, once both hold real values, runs a new Worker built from
 * owner's context and signal with the pair, suspending until it returns. A per-slot signal and the
 * shared signal gate repeat stores to a slot. lock serializes slot updates together with the run.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public class StepRunner(val owner: Worker)
{
    public val signal: Signal = SignalImpl(null)
    public val lock: Lock = LockFactory.create(false, 1)
    public val signals: Array<Signal> = Array(2) { SignalImpl(null) }
    /**
     * EmptySlot.MARKER marks an unset slot and is compared by identity.
     */
    public val values: Array<Any?> = Array(2) { EmptySlot.MARKER }

    /**
     * index must be 0 or 1; any other value throws on the array access.
     */
    public suspend fun storeAndRun(index: Int, value: Any?)
    {
        if ((signals[index] as Gate).isCompleted())
            (signal as SignalImpl).await()
        else
            (signals[index] as SignalImpl).complete(Unit)

        (lock as LockImpl).lock(null)
        try
        {
            val anyUndefined = values.any { it === EmptySlot.MARKER }
            values[index] = value
            val allSet = values.none { it === EmptySlot.MARKER }
            if (allSet)
            {
                // Storing index 0 and then index 1 gives INITIAL on the second call. Later stores
                // give RECEIVER for index 0 and OTHER for index 1.
                val kind = if (anyUndefined)
                    ArgumentKind.INITIAL
                else if (index == 0)
                    ArgumentKind.RECEIVER
                else
                    ArgumentKind.OTHER

                val v1 = values[0]
                val v2 = values[1]
                // Runs a fresh copy of the owner's block with both values, suspending until it is done
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    Worker(owner.context, continuation, owner.signal).apply {
                        first = v1
                        second = v2
                        this.kind = kind
                    }.invokeSuspend(Unit)
                }
                (signal as SignalImpl).complete(Unit)
            }
        }
        finally
        {
            (lock as LockImpl).unlock(null)
        }
    }
}
