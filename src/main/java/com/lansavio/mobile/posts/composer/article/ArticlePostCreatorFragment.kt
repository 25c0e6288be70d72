package com.lansavio.mobile.posts.composer.article

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.lansavio.mobile.R
import kotlinx.coroutines.launch
import unnamed.MentionPopupFactory
import unnamed.NavGraphViewModel
import unnamed.StagedAssetAdapterFactory
import unnamed.UsageReporter

/**
 * This article post creator is meant to be used within the context of the
 * post composer navigation graph.
 */
class ArticlePostCreatorFragment(
    factory: ViewModelProvider.Factory,
    usageReporter: UsageReporter,
    stagedAssetAdapterFactory: StagedAssetAdapterFactory,
    mentionPopupFactory: MentionPopupFactory
) : ArticlePostEditorFragment(factory, usageReporter, stagedAssetAdapterFactory, mentionPopupFactory) {

    override val viewModel: ArticlePostCreatorViewModel by viewModels { factory }

    /**
     * Scoped to the composer graph, so sermon selection and upload state are shared with the
     * graph's other screens.
     */
    override val containerViewModel: NavGraphViewModel by navGraphViewModels(R.id.graph_post_composer) { factory }

    override fun onResume() {
        super.onResume()

        containerViewModel.sermonList.observe(viewLifecycleOwner) { selection ->
            val accountId: Long? = selection.accountId
            val accountKind = selection.accountKind
            // Selections missing either the account id or kind are ignored.
            if (accountId != null && accountKind != null) {
                // createArticlePost suspends, so it runs in a coroutine tied to this fragment's
                // lifecycle.
                lifecycleScope.launch {
                    viewModel.createArticlePost(accountId, accountKind)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.result.observe(viewLifecycleOwner, this::onPostCreated)
        containerViewModel.uploadState.observe(viewLifecycleOwner, this::onUploadStateChanged)
    }
}
