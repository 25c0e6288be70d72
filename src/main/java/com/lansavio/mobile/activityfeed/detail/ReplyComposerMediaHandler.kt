/*
 * Routes the result of the composer's media chooser. Each selected image gets its own upload
 * coroutine, keyed by its URI string. A selected video is uploaded and tracked. An empty choice
 * does nothing.
 */
package com.lansavio.mobile.activityfeed.detail

import androidx.lifecycle.lifecycleScope
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import kotlinx.coroutines.launch
import unnamed.FeedDetailFragment
import unnamed.ImagesSelected
import unnamed.MediaChooserResult
import unnamed.NoMediaSelected
import unnamed.VideoSelected

internal class ReplyComposerMediaHandler(
    private val fragment: FeedDetailFragment,
) : (MediaChooserResult) -> Unit {
    override fun invoke(result: MediaChooserResult) {
        when (result) {
            is ImagesSelected -> {
                // Each URI gets its own launch, so three images start three separate uploads that
                // may finish in any order.
                result.uris.forEach {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.viewModel.uploadAsset(it.toString())
                    }
                }
            }
            is VideoSelected -> {
                // Only the first video is used. Nothing happens with an empty list or while
                // uploadErrors is non-null, and then nothing is tracked.
                result.uris.firstOrNull()?.toString()?.let {
                    if (fragment.viewModel.getUploadErrors().value == null) {
                        fragment.viewModel.uploadVideo(it)
                        // Images are not tracked here. Only the video path records
                        // MEDIA_SHARING_STAGE_IMAGE, with mediaType video.
                        fragment.sessionStore.trackWithProperties(
                            UsageEvent.MEDIA_SHARING_STAGE_IMAGE,
                            mapOf("kind" to "reply", "mediaType" to "video"),
                        )
                    }
                }
            }
            is NoMediaSelected -> { }
        }
    }
}
