package com.lansavio.mobile.posts.composer.announcement

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import unnamed.CreateFailed
import unnamed.Created
import unnamed.ServiceLocator
import androidx.navigation.navGraphViewModels
import com.lansavio.mobile.R
import unnamed.PostComposerFragment as BaseFragment
import unnamed.LiveDataObserver
import unnamed.MentionPopupFactory
import com.lansavio.mobile.posts.composer.postCreatorContainer
import com.lansavio.mobile.posts.composer.PostEditorContainerViewModel as PostComposerContainerViewModel
import unnamed.StagedAssetAdapterFactory
import unnamed.UsageReporter

class AnnouncementPostCreatorFragment(
    factory: ServiceLocator,
    usageReporter: UsageReporter,
    stagedAssetAdapterFactory: StagedAssetAdapterFactory,
    mentionPopupFactory: MentionPopupFactory
) : BaseFragment(factory, usageReporter, stagedAssetAdapterFactory, mentionPopupFactory) {

    /**
     * Scoped to this fragment, so it is rebuilt when the fragment is recreated and is not shared
     * with other screens.
     */
    override val composerViewModel: AnnouncementPostCreatorViewModel by viewModels { factory }

    /**
     * Scoped to the post composer nav graph, so every fragment in that graph sees the same
     * instance and group id.
     */
    override val containerViewModel: PostComposerContainerViewModel by navGraphViewModels(R.id.graph_post_composer) { factory }

    override fun onResume() {
        super.onResume()
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed.
        // Each post event of the composer carries the group to announce in and the author kind.
        containerViewModel.observeNewPosts(viewLifecycleOwner) { (groupId, accountKind) ->
            viewLifecycleOwner.lifecycleScope.launch {
                composerViewModel.createAnnouncementPost(groupId, accountKind)
            }
        }
    }

    /** Only the screen shown posts: the others stop listening when they leave the screen. */
    override fun onPause() {
        containerViewModel.navigation.removeObservers(viewLifecycleOwner)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view lifecycle owner only exists once a view has been created.
        composerViewModel.resultLiveData
            .observe(viewLifecycleOwner) { state ->
                // A created announcement closes the composer; a failure keeps it open to retry.
                when (state) {
                    is Created -> postCreatorContainer.onPostCreated(state.postId)
                    is CreateFailed -> postCreatorContainer.onPostFailed(state.error)
                    else -> {}
                }
            }
    }
}
