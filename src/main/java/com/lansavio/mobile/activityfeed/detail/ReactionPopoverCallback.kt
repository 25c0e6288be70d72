/*
 * Applies a reaction picked from a popover. It disables the button, waits for the view model's
 * updateReaction and then enables the button again. The chosen kind is also recorded as a usage
 * event.
 */
package com.lansavio.mobile.activityfeed.detail

import androidx.lifecycle.lifecycleScope
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.repository.feed.models.reaction.ReactionKind
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import unnamed.FeedDetailFragment

internal class ReactionPopoverCallback(
    private val fragment: FeedDetailFragment,
    private val button: MaterialButton,
) : (ReactionKind) -> Unit {
    override fun invoke(kind: ReactionKind) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // The button stays disabled while updateReaction suspends, so it cannot start a second
            // update.
            button.isEnabled = false
            fragment.viewModel.updateReaction(kind)
            button.isEnabled = true
        }
        // Tracking runs right after the launch and does not wait for the update to finish.
        fragment.sessionStore.trackWithProperties(
            UsageEvent.ACTIVITY_FEED_CHOOSE_REACTION,
            mapOf("reactionKind" to kind),
        )
    }
}
