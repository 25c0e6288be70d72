/*
 * Forwards each value to collector, wrapped in BE together with the fixed state.
 */
package unnamed

class MappingFlowCollector(val collector: CA<BE>, val state: Int) : CA<Lp0> {

    override suspend fun a(value: Lp0) {
        collector.a(BE(state, value))
    }
}
