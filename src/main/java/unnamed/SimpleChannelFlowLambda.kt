package unnamed

// Runs the producer block inside its own coroutine scope for each collector.
class SimpleChannelFlowLambda(@JvmField val block: suspend (Any?) -> Unit) : suspend (Collector<Any?>) -> Unit {

    /**
     * coroutineScope returns only after every child launched by the block finishes.
     */
    override suspend fun invoke(collector: Collector<Any?>) {
        coroutineScope(SimpleChannelFlowScopeBlock(collector, block))
    }
}
