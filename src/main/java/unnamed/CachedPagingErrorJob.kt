/*
 * Asks the store, when one is given, to store the paged data flow type; a null store does nothing.
 */
package unnamed

internal class CachedPagingErrorJob(private val flow: SuspendDataStore?) {
    suspend fun run() {
        flow?.store(PageFlowType.PAGED_DATA_FLOW)
    }
}
