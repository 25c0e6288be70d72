package com.lansavio.mobile.sermons.playback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.queryRepo
import unnamed.nextCursor

/**
 * Always requests the first page. Earlier results are replaced only once a page arrives, and a
 * null page keeps the old list and cursor.
 */
suspend fun SermonPlayerViewModel.fetchSermonsInSeries(accountId: Long, seriesId: Long) {
    // Prevent concurrent pages from loading.
    isLoading = true

    // Request the first page of sermons.
    val page = queryRepo(repository, accountId, seriesId.toString())

    if (page != null) {
        // Reset the sermons list.
        sermons.clear()

        // Save the sermons.
        sermons += page.sermons

        // Save the next page cursor.
        nextCursor = page.nextCursor

        // Update the UI on the main thread.
        withContext(Dispatchers.Main) {
            updateSeriesSermons(page)
        }
    }

    // Allow the sermons to be loaded.
    isLoading = false
}
