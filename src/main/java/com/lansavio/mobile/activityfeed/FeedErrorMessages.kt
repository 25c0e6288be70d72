/*
 * Maps each error kind of the feed's view model to the string resource of the message shown for
 * it. The when has no else branch, so a new error kind must be given a message here before this
 * compiles.
 */
package com.lansavio.mobile.activityfeed

import androidx.annotation.StringRes
import com.lansavio.mobile.R
import com.lansavio.mobile.activityfeed.ActivityFeedViewModel.FeedError

/** The message the feed shows for an error of its view model. */
@get:StringRes
val FeedError.messageRes: Int
    get() = when (this) {
        FeedError.REACTION -> R.string.error_feed_reaction
        FeedError.MARK_AS_SOLD -> R.string.error_feed_mark_as_sold
        FeedError.DELETE_REPLY -> R.string.error_feed_delete_reply
        FeedError.FLAG_REPLY -> R.string.error_feed_flag_reply
        FeedError.FLAG_FEED_ITEM -> R.string.error_feed_flag_item
        FeedError.RSVP -> R.string.error_feed_rsvp
        FeedError.RSVP_AFTER_DEADLINE -> R.string.error_feed_rsvp_after_deadline
        FeedError.UPDATE_GUESTS -> R.string.error_feed_update_guests
    }
