/*
 * Publishes the sermons after a series load and flags further pages.
 */
package com.lansavio.mobile.sermons.playback

import unnamed.SermonPage

internal fun SermonPlayerViewModel.updateSeriesSermons(page: SermonPage) {
    sermonsLiveData.value = sermons
    hasMorePages = page.next != null
}
