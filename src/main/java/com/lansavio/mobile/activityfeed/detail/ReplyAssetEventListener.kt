/*
 * Reacts to events on staged reply attachments. Removing an asset drops it from the view model's
 * reply uploader and refreshes the preview state. Clicking an image opens the gallery at that
 * image. Retry uploads a video or an image again. Remove and retry also record usage events tagged
 * with kind reply and a media type. File assets get no tracking, no gallery and no retry.
 */
package com.lansavio.mobile.activityfeed.detail

import androidx.lifecycle.lifecycleScope
import com.lansavio.mobile.infrastructure.media.gallery.GalleryViewModel
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import kotlinx.coroutines.launch
import unnamed.FeedDetailFragment
import unnamed.FileAsset
import androidx.navigation.fragment.NavHostFragment as FragmentAccess
import unnamed.ImageAsset
import unnamed.StagedAsset
import unnamed.StagedAssetListener
import unnamed.VideoAsset
import unnamed.navigateIgnoringExtras

internal class ReplyAssetEventListener(private val fragment: FeedDetailFragment) :
    StagedAssetListener {
    /**
     * The asset is removed by its key. The preview state is refreshed afterwards so the composer
     * shows the smaller staged set.
     */
    override fun onRemove(asset: StagedAsset) {
        fragment.viewModel.run {
            replyAssetUploader.remove(asset.key)
            updatePreviewState()
        }
        when (asset) {
            is VideoAsset -> fragment.sessionStore.trackWithProperties(
                UsageEvent.MEDIA_SHARING_REMOVE_STAGED_IMAGE,
                mapOf("kind" to "reply", "mediaType" to "video"),
            )
            is ImageAsset -> fragment.sessionStore.trackWithProperties(
                UsageEvent.MEDIA_SHARING_REMOVE_STAGED_IMAGE,
                mapOf("kind" to "reply", "mediaType" to "image"),
            )
            is FileAsset -> { }
        }
    }

    override fun onClick(asset: StagedAsset) {
        when (asset) {
            is ImageAsset -> {
                // Gallery entries are built from the whole upload state, in its order, not just
                // from the tapped asset.
                val assetsArray =
                    fragment.viewModel.getUploadState().value?.map {
                        GalleryViewModel.Image(it.asset.key)
                    }?.toTypedArray()

                // Example: with staged keys a, b, c and a tap on b, index is 1 and the gallery
                // opens on b.
                val index =
                    fragment.viewModel.getUploadState().value
                        ?.indexOfFirst { it.asset.key == asset.key }

                // There is no navigation when the upload state is null or the tapped key is no
                // longer in it (-1).
                if (assetsArray != null && index != null && index != -1) {
                    val directions =
                        FeedDetailFragmentDirections.actionFeedDetailFragmentToGalleryFragment(
                            assets = assetsArray,
                            index = index,
                            showShareMenu = true,
                        )

                    FragmentAccess.findNavController(
                        fragment,
                    ).navigateIgnoringExtras(directions)
                }
            }
            else -> { }
        }
    }

    override fun onRetry(asset: StagedAsset) {
        when (asset) {
            is VideoAsset -> {
                // A video retry starts directly from this call. An image retry is launched in the
                // view lifecycle scope instead.
                fragment.viewModel.uploadVideo(asset.key)
                fragment.sessionStore.trackWithProperties(
                    UsageEvent.MEDIA_SHARING_RETRY_UPLOAD_IMAGE,
                    mapOf("kind" to "reply", "mediaType" to "video"),
                )
            }
            is ImageAsset -> {
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.viewModel.uploadAsset(asset.key)
                }
                fragment.sessionStore.trackWithProperties(
                    UsageEvent.MEDIA_SHARING_RETRY_UPLOAD_IMAGE,
                    mapOf("kind" to "reply", "mediaType" to "image"),
                )
            }
            is FileAsset -> { }
        }
    }
}
