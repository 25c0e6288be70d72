/*
 * Asks the store, when one is given, to fetch the paged data flow type; a null store does nothing.
 */
package unnamed

internal class CachedPagingCollectJob(private val flow: SuspendDataStore?) {
    suspend fun run() {
        flow?.fetch(PageFlowType.PAGED_DATA_FLOW)
    }
}
