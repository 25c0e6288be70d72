/*
 * Opens the gallery for a reply's attachments. It keeps only ImageSet and File assets and turns
 * them into gallery entries. It then navigates at the given position with the share menu shown and
 * records the visit.
 */
package com.lansavio.mobile.activityfeed.detail

import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.repository.models.assets.AmberAsset
import unnamed.FeedDetailFragment
import androidx.navigation.fragment.NavHostFragment as FragmentAccess
import unnamed.navigateIgnoringExtras

internal class ShowReplyAssetsFunction(
    private val fragment: FeedDetailFragment,
) : (Int, List<AmberAsset>) -> Unit {
    override fun invoke(position: Int, assets: List<AmberAsset>) {
        val assetsArray =
            assets
                .asSequence()
                .filter(ImageAssetFilter)
                .map(AssetToGalleryMapper)
                .toList()
                .toTypedArray()
        val directions =
            FeedDetailFragmentDirections.actionFeedDetailFragmentToGalleryFragment(
                assets = assetsArray,
                index = position,
                showShareMenu = true,
            )
        FragmentAccess.findNavController(fragment).navigateIgnoringExtras(directions)

        // count is the size of the unfiltered asset list.
        fragment.sessionStore.trackWithProperties(
            UsageEvent.NAVIGATION_VISIT_ASSET_GALLERY,
            mapOf(
                "isStaged" to false,
                "count" to assets.size,
            ),
        )
    }
}
