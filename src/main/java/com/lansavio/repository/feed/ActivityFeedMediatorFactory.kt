/*
 * Builds a new ActivityFeedMediator paging source on each invocation, bound to the repository's
 * mobile API and one fixed sort order.
 */
package com.lansavio.repository.feed

import com.lansavio.repository.feed.models.FeedSortOrder

class ActivityFeedMediatorFactory(
    private val repo: ActivityFeedRepo,
    private val order: FeedSortOrder
) : () -> ActivityFeedMediator {
    override fun invoke(): ActivityFeedMediator {
        return ActivityFeedMediator(
            repo.mobileApi,
            order
        )
    }
}
