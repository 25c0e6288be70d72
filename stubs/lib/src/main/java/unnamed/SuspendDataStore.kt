package unnamed

/**
 * Stands for AndroidX Paging's internal ActiveFlowTracker as CachedPagingCollectJob and
 * CachedPagingErrorJob call it: told when a cached flow of the given kind starts being collected
 * (fetch) and when that collection ends (store).
 */
interface SuspendDataStore {
    suspend fun fetch(flowType: PageFlowType)

    suspend fun store(flowType: PageFlowType)
}
