/*
 * Each call launches a mention-suggestion fetch with null as the query, in the view lifecycle
 * scope, so it stops when the view is destroyed.
 */
package com.lansavio.mobile.activityfeed.detail

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.FeedDetailFragment

internal class ComposerDraftRefreshHandler(
    private val fragment: FeedDetailFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewModel.fetchMentionSuggestions(null)
        }
    }
}
