package com.lansavio.mobile.infrastructure

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.ProducerScope

/**
 * This scroll listener emits events when we need to page in separate data to the adapter.
 *
 * @property channel The [ProducerScope] for offering events.
 */
class PageScrollListener(private val channel: ProducerScope<Unit>) : RecyclerView.OnScrollListener() {

    /**
     * Layout managers that are not a LinearLayoutManager always yield false, so they never request
     * pages.
     */
    private fun reachedListEnd(recyclerView: RecyclerView, dy: Int) = (recyclerView.layoutManager as? LinearLayoutManager)
        ?.let { layoutManager ->
            val reversed = layoutManager.reverseLayout

            // Only check when scrolling towards the end of the list.
            if (!reversed && dy > 0 || reversed && dy < 0) {
                val itemCount = layoutManager.itemCount
                // For example, last visible position 85 plus threshold 15 gives 100, so a list of
                // 100 items requests a page.
                val lastShouldShow = layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD
                return@let lastShouldShow >= itemCount
            }

            false
        }
        ?: false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (reachedListEnd(recyclerView, dy)) {
            // This fires on every qualifying scroll event, so collectors may get several requests
            // near the end.
            channel.trySend(Unit)
        }
    }

    companion object {

        /** The number of items before the end of the list at which the next page is requested. */
        internal const val VISIBLE_THRESHOLD = 15
    }
}
