package com.lansavio.mobile.activityfeed.detail

import androidx.navigation.NavDirections
import com.lansavio.mobile.infrastructure.media.gallery.GalleryViewModel
import unnamed.ToImageGalleryAction

/** Where a post or note detail screen leads. */
object FeedDetailFragmentDirections {
    /**
     * The image gallery on [assets] at [index]. The gallery's own menu offers sharing, so
     * [showShareMenu] changes nothing here.
     */
    fun actionFeedDetailFragmentToGalleryFragment(
        assets: Array<out GalleryViewModel>,
        index: Int,
        @Suppress("UNUSED_PARAMETER") showShareMenu: Boolean,
    ): NavDirections = ToImageGalleryAction(assets, index, false)
}
