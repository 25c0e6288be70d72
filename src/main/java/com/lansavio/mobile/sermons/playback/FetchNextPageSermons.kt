package com.lansavio.mobile.sermons.playback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.queryRepo
import unnamed.nextCursor

/**
 * Appends the next page after nextCursor. If no page comes back, the list and cursor stay
 * unchanged.
 */
suspend fun SermonPlayerViewModel.fetchNextPageSermons(accountId: Long, seriesId: Long) {
    // Prevent concurrent page loads.
    isLoading = true

    // Request a page.
    val page = queryRepo(repository, accountId, seriesId.toString(), nextCursor)

    if (page != null) {
        // Save the cursor for the next load.
        nextCursor = page.nextCursor

        // Save the sermons.
        sermons += page.sermons

        // Update the UI on the main thread.
        withContext(Dispatchers.Main) {
            // The page's sermons are appended before this point, so the published list includes
            // them.
            updateNextPageSermons(page)
        }
    }

    // Allow further page loads.
    isLoading = false
}
