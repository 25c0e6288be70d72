/*
 * Publishes the accumulated sermons and records whether another page follows.
 */
package com.lansavio.mobile.sermons.playback

import unnamed.SermonPage

internal fun SermonPlayerViewModel.updateNextPageSermons(page: SermonPage) {
    sermonsLiveData.value = sermons
    hasMorePages = page.next != null
}
