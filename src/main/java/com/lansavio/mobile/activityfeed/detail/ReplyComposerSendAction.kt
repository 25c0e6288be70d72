/*
 * Sends the composer's message as a reply. Each call launches createReply in the view lifecycle
 * scope with the text and the mention composer's current mentions.
 */
package com.lansavio.mobile.activityfeed.detail

import androidx.lifecycle.lifecycleScope
import com.lansavio.mobile.infrastructure.view.ComposerView
import kotlinx.coroutines.launch
import unnamed.FeedDetailFragment
import com.lansavio.repository.models.mention.Mention

internal class ReplyComposerSendAction(
    private val fragment: FeedDetailFragment,
    private val composer: ComposerView,
) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Mentions come from the composer's mention state, not from parsing the message text.
            fragment.viewModel.createReply(
                message,
                composer.mentionComposer.mentions.value as List<Mention>,
            )
        }
    }
}
