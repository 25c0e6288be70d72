/*
 * Lets a flow collector's emit be called like a function.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector as Collector

class EmitRefCollector<T>(private val collector: Collector<T>) {

    suspend operator fun invoke(value: T) {
        collector.emit(value)
    }

}
