package com.lansavio.mobile.posts.composer.article

import com.google.android.material.snackbar.Snackbar
import unnamed.CreateResult
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.lansavio.mobile.R
import kotlinx.coroutines.launch
import unnamed.MentionPopupFactory
import com.lansavio.mobile.posts.composer.postCreatorContainer
import unnamed.ServiceLocator
import com.lansavio.mobile.posts.composer.PostEditorContainerViewModel as NavGraphViewModel
import unnamed.StagedAssetAdapterFactory
import unnamed.UsageReporter

/**
 * This article post creator is meant to be used within the context of the
 * post composer navigation graph.
 */
class ArticlePostCreatorFragment(
    factory: ServiceLocator,
    usageReporter: UsageReporter,
    stagedAssetAdapterFactory: StagedAssetAdapterFactory,
    mentionPopupFactory: MentionPopupFactory
) : ArticlePostEditorFragment(factory, usageReporter, stagedAssetAdapterFactory, mentionPopupFactory) {

    override val viewModel2: ArticlePostCreatorViewModel by viewModels { factory }

    /**
     * Scoped to the composer graph, so sermon selection and upload state are shared with the
     * graph's other screens.
     */
    override val viewModel: NavGraphViewModel by navGraphViewModels(R.id.graph_post_composer) { factory }

    override fun onResume() {
        super.onResume()

        viewModel.observeNewPosts(viewLifecycleOwner) { selection ->
            val accountId: Long? = selection.first
            val accountKind = selection.second
            // Selections missing either the account id or kind are ignored.
            if (accountId != null && accountKind != null) {
                // createArticlePost suspends, so it runs in a coroutine tied to this fragment's
                // lifecycle.
                lifecycleScope.launch {
                    viewModel2.createArticlePost(accountId, accountKind)
                }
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
        viewModel2.result.observe(viewLifecycleOwner, this::onPostCreated)
    }

    /** A created post closes the composer; a failure keeps it open, so the user can post again. */
    private fun onPostCreated(result: CreateResult?) {
        when (result) {
            is CreateResult.Created -> postCreatorContainer.onPostCreated(result.postId)
            is CreateResult.Failed -> postCreatorContainer.onPostFailed(result.throwable)
            else -> {}
        }
    }
}
