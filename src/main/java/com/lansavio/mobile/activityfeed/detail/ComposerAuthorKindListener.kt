package com.lansavio.mobile.activityfeed.detail

import com.lansavio.repository.models.accounts.AccountKind
import unnamed.FeedDetailFragment

internal class ComposerAuthorKindListener(
    private val fragment: FeedDetailFragment,
) : (AccountKind) -> Unit {
    override fun invoke(accountKind: AccountKind) {
        // With no reply-as-group choice, the chosen account kind is ignored.
        fragment.viewModel.replyAsGroup.value?.apply {
            replyAsKind = accountKind
        }
    }
}
