/*
 * Handles composer text changes by replacing the fragment's pending link-preview job with a new
 * one, so only the latest text gets previewed.
 */
package com.lansavio.mobile.activityfeed.detail

import androidx.lifecycle.lifecycleScope
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.FeedDetailFragment

internal class ComposerTextChangedHandler(
    private val fragment: FeedDetailFragment,
) : (CharSequence) -> Unit {
    override fun invoke(text: CharSequence) {
        // Cancelling the previous job first stops an older text from delivering its preview after
        // a newer one.
        fragment.mediaHelper?.cancel()
        fragment.mediaHelper =
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                val link = MentionHelpers.findFirstUrl(text)
                if (link != null) {
                    // debounce: a newer text change cancels this job before the preview is requested
                    delay(300)
                }
                // Without a URL, getLinkPreview runs at once with null and no delay.
                fragment.viewModel.getLinkPreview(link)
            }
    }
}
