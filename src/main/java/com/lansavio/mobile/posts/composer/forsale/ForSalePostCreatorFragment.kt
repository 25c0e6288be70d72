/*
 * Creates a for-sale post once the user submits from the shared post composer. The fragment keeps
 * its draft in a fragment-scoped view model and uses a navigation-graph-scoped container model
 * shared with the other composer screens. In onResume it listens for the container's submit
 * signal, which carries the user id and account kind, and starts post creation in a coroutine. In
 * onViewCreated it observes the draft model's result and hands success or failure to the enclosing
 * post creator container.
 */
package com.lansavio.mobile.posts.composer.forsale

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.google.android.material.snackbar.Snackbar
import com.lansavio.mobile.R
import kotlinx.coroutines.launch
import unnamed.MentionPopupFactory
import com.lansavio.mobile.posts.composer.postCreatorContainer
import unnamed.PostDraftModel
import unnamed.PostSubmitState
import unnamed.ServiceLocator
import com.lansavio.mobile.posts.composer.PostEditorContainerViewModel as PostComposerViewModel
import unnamed.StagedAssetAdapterFactory
import unnamed.UsageReporter

/**
 * Create for sale posts.
 */
internal class ForSalePostCreatorFragment(factory: ServiceLocator, usageReporter: UsageReporter, stagedAssetAdapterFactory: StagedAssetAdapterFactory, mentionPopupFactory: MentionPopupFactory) : ForSalePostEditorFragment(factory, usageReporter, stagedAssetAdapterFactory, mentionPopupFactory) {

    /**
     * Scoped to this fragment and built by the injected factory, so the draft lives only as long
     * as this screen.
     */
    val forSaleViewModel: ForSalePostCreatorViewModel by viewModels { factory }

    /**
     * The base editor sees the draft only through this, so the editor's edits land in the same
     * object that later builds the post.
     */
    override fun getDraftModel(): PostDraftModel = forSaleViewModel

    // Shared with the other screens of the post composer navigation graph
    override val viewModel: PostComposerViewModel by navGraphViewModels(R.id.graph_post_composer) { factory }

    override fun onResume() {
        super.onResume()

        // The container emits the account to post as once the user submits
        viewModel.observeNewPosts(viewLifecycleOwner, Observer { (userId, accountKind) ->
            viewLifecycleOwner.lifecycleScope.launch {
                // The launch is tied to the view lifecycle, so creation is cancelled if the view
                // is destroyed before the repository call returns.
                forSaleViewModel.createForSalePost(userId, accountKind)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val state = forSaleViewModel
        // Observing with the view lifecycle owner stops results from being delivered after the
        // view is destroyed.
        state.postResult.observe(viewLifecycleOwner, Observer {
            handlePostResult(it)
        })
    }

    /**
     * A created post closes the composer; a failure keeps it open, so the user can post again.
     */
    private fun handlePostResult(state: PostSubmitState?) {
        // Loading and null fall through to the empty branch, so the composer stays as it is while
        // a post is in flight.
        when (state) {
            is PostSubmitState.Success -> postCreatorContainer.onPostCreated(state.value)
            is PostSubmitState.Failure -> postCreatorContainer.onPostFailed(state.exception)
            else -> {}
        }
    }
}
