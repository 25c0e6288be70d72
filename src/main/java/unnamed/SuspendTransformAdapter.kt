/*
 * Forwards each collected value into a send scope according to type. Code 0 sends the value as a
 * PageEvent. Any other code sends it as a BaseCoroutineHandler, and the value is dropped if
 * sending hits a closed channel.
 */
package unnamed

class SuspendTransformAdapter(@JvmField val scope: SendScope, @JvmField val type: Int) : Collector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> scope.send((value as PageEvent))
            else -> {
                val handler = value as BaseCoroutineHandler
                try {
                    scope.send(handler)
                } catch (closedSendException: ClosedSendException) {
                    // the receiving side is closed; the value is dropped
                }
            }
        }
    }
}
