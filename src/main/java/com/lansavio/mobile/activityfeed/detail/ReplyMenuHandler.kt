/*
 * Shows the context menu for one reply and carries out the chosen action. execute starts two
 * coroutines in the given scope. One plays the press ripple on the row. The other suspends until
 * the menu yields a ReplyAction, then edits, deletes, copies or flags the reply.
 */
package com.lansavio.mobile.activityfeed.detail

import android.graphics.drawable.RippleDrawable
import androidx.lifecycle.lifecycleScope
import com.lansavio.mobile.infrastructure.copyToClipboard
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.infrastructure.view.pressRipple
import com.lansavio.mobile.posts.replies.ReplyAction
import com.lansavio.mobile.posts.replies.ReplyContextMenu
import com.lansavio.repository.feed.models.FeedItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.FeedDetailFragment
import unnamed.ReplyAdapter

internal class ReplyMenuHandler(
    private val holder: ReplyAdapter.ReplyViewHolder,
    private val menu: ReplyContextMenu,
    private val item: FeedItem,
    private val fragment: FeedDetailFragment,
) {
    fun execute(scope: CoroutineScope) {
        // The ripple has its own coroutine, so it does not wait for the menu result.
        scope.launch {
            (holder.itemView.background as? RippleDrawable)?.pressRipple()
        }

        scope.launch {
            // menu.show receives this coroutine's continuation and either returns the choice or
            // resumes with it later. A result other than the four handled kinds does nothing.
            when (val action = suspendCoroutineUninterceptedOrReturn<Any?> { menu.show(holder.itemView, holder.reply, item, it) }) {
                is ReplyAction.Edit -> {
                    fragment.handleReplyAction(action.reply)
                }
                is ReplyAction.Delete -> {
                    // Delete and flag run in the view lifecycle scope, not in the passed scope.
                    // The delete event is tracked only after deleteReply returns.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.viewModel.deleteReply(action.reply.replyId)
                        fragment.sessionStore.track(UsageEvent.ACTIVITY_FEED_DELETE_REPLY)
                    }
                }
                is ReplyAction.Copy -> {
                    // Copy is tracked before the text reaches the clipboard.
                    fragment.sessionStore.track(UsageEvent.ACTIVITY_FEED_COPY_REPLY)
                    fragment.context.copyToClipboard(action.text)
                }
                is ReplyAction.Flag -> {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.viewModel.flagReply(action.reply.replyId)
                    }
                }
            }
        }
    }
}
