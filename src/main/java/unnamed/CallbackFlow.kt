/*
 * A channel-backed flow whose producer block must finish with its channel already closed for send.
 * After the block returns, a channel that is still open is treated as an error. create rebuilds
 * the flow around the same block with new context, capacity and overflow settings.
 */
package unnamed

class CallbackFlow<T>(
    @JvmField val block: suspend (ProducerScope<T>) -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<T>) {
        block.invoke(scope)
        // The block is expected to suspend until the channel closes. A block that returns earlier
        // leaves the channel open, so collection fails with IllegalStateException.
        if (!(scope as ProducerCoroutine<*>).channel.isClosedForSend) {
            throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.".toString())
        }
    }

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> {
        return CallbackFlow(block, context, capacity, onBufferOverflow)
    }
}
