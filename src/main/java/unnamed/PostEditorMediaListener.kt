/*
 * Handles remove, tap and retry actions on staged attachments in a post editor. Each action works
 * through the fragment's view model and records usage events through suggestionProvider. Removal
 * drops the upload by the asset's key and refreshes button states. Tapping an image or file opens
 * a gallery of the staged items with shared-element transitions. Retrying calls retryAsset for
 * StagedMedia or re-queues a LocalImage as the pending asset. Remove and retry events carry kind
 * "reply" and a mediaType chosen by the asset's subtype.
 */
package unnamed

import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.media.gallery.GalleryViewModel
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.posts.composer.PostEditorFragment

internal class PostEditorMediaListener(private val fragment: PostEditorFragment): StagedAssetListener {
    override fun onRemove(asset: SealedKeyBase) {
        val event = UsageEvent.MEDIA_SHARING_REMOVE_STAGED_IMAGE

        val viewModel = fragment.viewModel
        val localUri = asset.key
        viewModel.assetUploader.remove(localUri)
        // Runs after remove, so it sees the asset already gone.
        viewModel.updateButtonStates()

        // Only StagedMedia, LocalImage and FileAsset removals are tracked; any other subtype is
        // removed with no event.
        if (asset is StagedMedia) {
            val properties = mapOf(Pair("kind", "reply"), Pair("mediaType", "video"))
            fragment.suggestionProvider.trackWithProperties(event, properties)
        } else if (asset is LocalImage) {
            val properties = mapOf(Pair("kind", "reply"), Pair("mediaType", "image"))
            fragment.suggestionProvider.trackWithProperties(event, properties)
        } else if (asset is FileAsset) {
            val properties = mapOf(Pair("kind", "reply"), Pair("mediaType", "file"))
            fragment.suggestionProvider.trackWithProperties(event, properties)
        }
    }

    override fun onClick(asset: SealedKeyBase) {
        // Taps on other kinds, StagedMedia included, do nothing.
        if (asset is LocalImage || asset is FileAsset) {
            val key = asset.key
            val stagedAssets = fragment.viewModel.uploadedAssets.value
            // If the staged list has no value yet, the tap is ignored.
            if (stagedAssets != null) {
                val galleryItems = ArrayList<GalleryViewModel>()
                val sharedElements = ArrayList<androidx.core.util.Pair<View, String>>()
                // Counts only items that produced a gallery entry, so it indexes galleryItems;
                // e.g. if staged item 0 is skipped and item 2 is tapped, it becomes 1. It stays 0
                // when the key is not found.
                var selectedIndex = 0
                stagedAssets.forEachIndexed { index, stagedAsset ->
                    val item = stagedAsset.asset
                    val galleryItem = if (item is LocalImage) {
                        GalleryViewModel.Image(item.key)
                    } else {
                        // Non-image items go through getAmberAsset, and a null result leaves the
                        // item out of the gallery.
                        item.getAmberAsset()?.toGalleryViewModel()
                    }
                    if (galleryItem != null) {
                        galleryItems.add(galleryItem)
                        if (stagedAsset.asset.key == key) {
                            selectedIndex = galleryItems.size - 1
                        }
                        // Visible staged thumbnails become shared elements for the gallery transition.
                        val holder = fragment.view?.findViewById<RecyclerView>(R.id.list_staged_images)?.findViewHolderForAdapterPosition(index)
                        // The staged index is used as adapter position, so skipped items still
                        // line up with their thumbnails. Images use the asset key as transition
                        // name and files use the gallery url. A holder that is not laid out is
                        // null and adds nothing.
                        if (holder is StagedAssetAdapter.ImageViewHolder) {
                            sharedElements.add(androidx.core.util.Pair(holder.image, stagedAsset.asset.key))
                        } else if (holder is StagedAssetAdapter.FileViewHolder) {
                            sharedElements.add(androidx.core.util.Pair(holder.image, galleryItem.url))
                        }
                    }
                }
                // The gallery gets the items and start index as a Bundle, and the scene transition
                // animates the collected thumbnails into it.
                val args = ImageGalleryArgs(galleryItems.toTypedArray(), selectedIndex)
                val activity = fragment.requireActivity()
                val extras = ActivityNavigatorExtras(
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, *sharedElements.toTypedArray())
                )
                fragment.findNavController().navigate(R.id.dest_image_gallery, args.toBundle(), null, extras)
                // Count is the gallery size, which can be smaller than the staged list.
                val properties = mapOf(Pair("isStaged", true), Pair("count", galleryItems.size))
                fragment.suggestionProvider.trackWithProperties(UsageEvent.NAVIGATION_VISIT_ASSET_GALLERY, properties)
            }
        }
    }

    override fun onRetry(asset: SealedKeyBase) {
        val event = UsageEvent.MEDIA_SHARING_RETRY_UPLOAD_IMAGE

        // Only StagedMedia and LocalImage can be retried; FileAsset and other kinds are ignored
        // with no event.
        if (asset is StagedMedia) {
            fragment.viewModel.retryAsset()
            val properties = mapOf(Pair("kind", "reply"), Pair("mediaType", "video"))
            fragment.suggestionProvider.trackWithProperties(event, properties)
        } else if (asset is LocalImage) {
            val group = fragment.viewModel.selectedGroup.value
            // The current group's id becomes the owner, or null when no group is selected.
            fragment.viewModel.pendingAsset.value = StagedAssetState(asset, ownerId = group?.id)
            val properties = mapOf(Pair("kind", "reply"), Pair("mediaType", "image"))
            fragment.suggestionProvider.trackWithProperties(event, properties)
        }
    }
}
