package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Stands for kotlinx.coroutines' internal SendingCollector as flowTransform uses it: a collector that
 * sends each value it is given to the channel of its scope.
 */
class CollectorHolder<T>(private val scope: ChannelScope<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        scope.channel.send(value)
    }
}
