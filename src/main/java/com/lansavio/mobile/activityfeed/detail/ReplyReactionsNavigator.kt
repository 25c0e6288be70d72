package com.lansavio.mobile.activityfeed.detail

import unnamed.FeedDetailFragment

internal class ReplyReactionsNavigator(
    private val fragment: FeedDetailFragment,
) : (Long) -> Unit {
    /**
     * Each call passes the reply id straight to the fragment's handleReplyDeleted and does nothing
     * else.
     */
    override fun invoke(replyId: Long) {
        fragment.handleReplyDeleted(replyId)
    }
}
