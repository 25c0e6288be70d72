package com.lansavio.mobile.activityfeed.detail

import com.lansavio.mobile.infrastructure.usage.UsageEvent
import unnamed.FeedDetailFragment

internal class ComposerMentionAction(
    private val fragment: FeedDetailFragment,
) : () -> Unit {
    override fun invoke() {
        // Each call only records ACTIVITY_FEED_ADD_REPLY_MENTION through the fragment's
        // sessionStore; no composer state changes.
        fragment.sessionStore.track(UsageEvent.ACTIVITY_FEED_ADD_REPLY_MENTION)
    }
}
