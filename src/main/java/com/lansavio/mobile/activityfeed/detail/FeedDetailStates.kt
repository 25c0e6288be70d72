package com.lansavio.mobile.activityfeed.detail

import com.lansavio.repository.feed.models.reaction.ReactionKind
import com.lansavio.repository.models.accounts.AccountKind

/** The reactions bar of a detail screen: the user's own reaction, the count of each kind and their sum. */
data class ReactionSummary(
    val myReaction: ReactionKind?,
    val counts: List<Int>,
    val totalCount: Int,
)

/**
 * The reply composer's author choice on an item whose group lets the user reply as the group:
 * who replies now ([replyAsKind]), with the names and the group's avatar the choice shows.
 */
data class ReplyAsGroup(
    val canReplyAsGroup: Boolean,
    var replyAsKind: AccountKind,
    val userName: String?,
    val groupName: String?,
    val groupAvatarUrl: String?,
)
