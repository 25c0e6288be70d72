/*
 * Requests a preview for the first URL in the editor text, waiting 300 ms first when a URL exists.
 */
package com.lansavio.mobile.posts.composer

import com.lansavio.mobile.infrastructure.mention.MentionHelpers

import kotlinx.coroutines.delay

internal suspend fun updateLinkPreview(text: CharSequence?, fragment: PostEditorFragment) {
    val url = text?.let { MentionHelpers.findFirstUrl(it) }
    if (url != null) {
        delay(300)
    }
    fragment.viewModel.getLinkPreview(url)
}
