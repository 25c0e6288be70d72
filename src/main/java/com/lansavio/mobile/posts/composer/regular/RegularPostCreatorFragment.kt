/*
 * Drives the screen that creates a new regular post, building on the shared regular post editor
 * fragment. It uses a fragment-scoped composer model and a container model shared across the
 * composer navigation graph. While the fragment is resumed, each new-post request from the
 * container starts createRegularPost in the view's coroutine scope. Creation results go to the
 * enclosing post creator container.
 */
package com.lansavio.mobile.posts.composer.regular

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.lansavio.mobile.R
import kotlinx.coroutines.launch
import com.lansavio.mobile.posts.composer.PostEditorContainerViewModel as ComposerGraphViewModel
import unnamed.MentionPopupFactory
import unnamed.ServiceLocator
import unnamed.StagedAssetAdapterFactory
import unnamed.LiveDataObserver as StateObserver
import unnamed.UsageReporter
import unnamed.CreateFailure
import unnamed.CreateSuccess
import com.lansavio.mobile.posts.composer.postCreatorContainer

/**
 * The regular post creator fragment.
 */
internal class RegularPostCreatorFragment(
    factory: ServiceLocator,
    usageReporter: UsageReporter,
    stagedAssetAdapterFactory: StagedAssetAdapterFactory,
    mentionPopupFactory: MentionPopupFactory,
) : RegularPostEditorFragment(factory, usageReporter, stagedAssetAdapterFactory, mentionPopupFactory) {
    /**
     * The JVM name stops this property's getter from clashing with the overridden
     * getComposerViewModel function.
     */
    @get:JvmName("regularComposerViewModel")
    private val composerViewModel: RegularPostCreatorViewModel by viewModels { factory }
    override fun getComposerViewModel() = composerViewModel
    override val viewModel: ComposerGraphViewModel by navGraphViewModels(R.id.graph_post_composer) { factory }

    override fun onResume() {
        super.onResume()
        // The observer is registered again on every resume, and each request is destructured into
        // the account id and kind that creation needs.
        viewModel.observeNewPosts(viewLifecycleOwner) { (accountId, accountKind) ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Launched in the view lifecycle scope, so the creation is cancelled if the view
                // is destroyed.
                composerViewModel.createRegularPost(accountId, accountKind)
            }
        }
    }

    /** Only the screen shown posts: the others stop listening when they leave the screen. */
    override fun onPause() {
        viewModel.navigation.removeObservers(viewLifecycleOwner)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only success and failure results are forwarded; any other value is ignored.
        composerViewModel.result.observe(viewLifecycleOwner) { result ->
            when (result) {
                is CreateSuccess -> postCreatorContainer.onPostCreated(result.postId)
                is CreateFailure -> postCreatorContainer.onPostFailed(result.error)
                else -> {}
            }
        }
        // The container's state is watched with an observer that takes this fragment.
        viewModel.state.observe(viewLifecycleOwner, StateObserver(this))
    }
}
