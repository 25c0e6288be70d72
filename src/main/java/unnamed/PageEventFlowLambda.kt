/*
 * Emits one SnapshotEvent with the session state's snapshot, taken under the session mutex. The
 * lock is released before emitting, so a slow collector doesn't hold it.
 */
package unnamed

class PageEventFlowLambda(val pagingSource: PageSource) {
    suspend operator fun invoke(downstream: FlowCollector<Any?>) {
        val sessionHolder = pagingSource.sessionHolder
        val mutex = sessionHolder.mutex
        mutex.lock(null)
        val snapshot = try {
            sessionHolder.sessionStore.state.snapshot()
        } finally {
            mutex.unlock(null)
        }
        downstream.emit(SnapshotEvent(snapshot, null))
    }

}
