package com.lansavio.mobile.posts.composer.forsale

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.lansavio.mobile.R
import kotlinx.coroutines.launch
import unnamed.MentionPopupFactory
import unnamed.PostComposerViewModel
import unnamed.StagedAssetAdapterFactory
import unnamed.UsageReporter

/**
 * Create for sale posts.
 */
internal class ForSalePostCreatorFragment(factory: ViewModelProvider.Factory, usageReporter: UsageReporter, stagedAssetAdapterFactory: StagedAssetAdapterFactory, mentionPopupFactory: MentionPopupFactory) : ForSalePostEditorFragment(factory, usageReporter, stagedAssetAdapterFactory, mentionPopupFactory) {

    /**
     * Scoped to this fragment, unlike the container model, so this draft's state is not shared
     * across the composer graph.
     */
    override val viewModel: ForSalePostCreatorViewModel by viewModels { factory }

    // Shared with the other screens of the post composer navigation graph
    override val containerViewModel: PostComposerViewModel by navGraphViewModels(R.id.graph_post_composer) { factory }

    /**
     * The observer is tied to the view lifecycle, so it is dropped when the view is destroyed.
     */
    override fun onResume() {
        super.onResume()

        // The container emits the account to post as once the user submits
        containerViewModel.postAccountId.observe(viewLifecycleOwner, Observer { userId ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Runs in the view's lifecycle scope, so leaving the screen cancels a create still
                // in flight.
                viewModel.createForSalePost(userId, containerViewModel.accountKind)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val state = viewModel
        // Post outcomes arrive here, including the Loading state set before the request starts.
        state.postResult.observe(viewLifecycleOwner, Observer {
            handlePostResult(it)
        })
    }
}
