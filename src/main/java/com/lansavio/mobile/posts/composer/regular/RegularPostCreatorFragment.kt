package com.lansavio.mobile.posts.composer.regular

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navGraphViewModels
import com.lansavio.mobile.R
import kotlinx.coroutines.launch
import unnamed.ComposerGraphViewModel
import unnamed.MentionPopupFactory
import unnamed.ServiceLocator
import unnamed.StagedAssetAdapterFactory
import unnamed.StateObserver
import unnamed.UsageReporter
import unnamed.ValueObserver

/**
 * The regular post creator fragment.
 */
internal class RegularPostCreatorFragment(
    factory: ServiceLocator,
    usageReporter: UsageReporter,
    stagedAssetAdapterFactory: StagedAssetAdapterFactory,
    mentionPopupFactory: MentionPopupFactory,
) : RegularPostEditorFragment(factory, usageReporter, stagedAssetAdapterFactory, mentionPopupFactory) {
    override val viewModel: RegularPostCreatorViewModel by viewModels { factory }
    /**
     * This is shared by every fragment in the composer graph, unlike viewModel, which lives with
     * this fragment.
     */
    override val containerViewModel: ComposerGraphViewModel by navGraphViewModels(R.id.graph_post_composer) { factory }

    override fun onResume() {
        super.onResume()
        // Each navigation event carries the account to post as. Creation runs in the view's scope
        // and is cancelled if the view is destroyed.
        containerViewModel.navigation.observe(viewLifecycleOwner) { (accountId, accountKind) ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.createRegularPost(accountId, accountKind)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results and container state are handed to observers bound to this fragment.
        viewModel.result.observe(viewLifecycleOwner, ValueObserver(this))
        containerViewModel.state.observe(viewLifecycleOwner, StateObserver(this))
    }
}
