package com.lansavio.mobile.activityfeed.detail

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.FeedDetailFragment

internal class ComposerTextSubmitHandler(
    private val fragment: FeedDetailFragment,
) : (String?) -> Unit {
    override fun invoke(text: String?) {
        // The search is tied to the view lifecycle and stops if the view goes away.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewModel.fetchMentionSuggestions(text)
        }
    }
}
