/*
 * Handles a reaction tap on a reply. Each call launches an update of that reply's reaction to the
 * given kind in the view lifecycle scope, so the update stops if the view is destroyed.
 */
package com.lansavio.mobile.activityfeed.detail

import androidx.lifecycle.lifecycleScope
import com.lansavio.repository.feed.models.reaction.ReactionKind
import kotlinx.coroutines.launch
import unnamed.FeedDetailFragment

internal class ReactionClickHandler(
    private val fragment: FeedDetailFragment,
) : (Long, ReactionKind) -> Unit {
    override fun invoke(
        replyId: Long,
        kind: ReactionKind,
    ) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewModel.updateReplyReaction(replyId, kind)
        }
    }
}
