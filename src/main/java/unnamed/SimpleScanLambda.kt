/*
 * Emits the initial value first. Then it collects upstream through a ScanCollector, which shares
 * the holder seeded with that value and forwards results downstream.
 */
package unnamed

class SimpleScanLambda(val external: Any?, val upstream: Flow, val transform: SuspendTransform) {
    suspend operator fun invoke(downstream: FlowCollector<Any?>) {
        val holder = SerializableHolder()
        holder.value = external
        downstream.emit(external)
        val collector = ScanCollector(holder, transform, downstream)
        upstream.collect(collector)
    }

}
