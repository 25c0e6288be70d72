/*
 * Hosts the prayer editor while a prayer post is being composed. It supplies its own view model as
 * the composer state and shares the composer view model scoped to the post composer navigation
 * graph. While the fragment is resumed, each new-post event from the shared view model launches
 * createPrayerPost. The create status, observed from onViewCreated, drives a progress dialog that
 * cannot be dismissed. On success the draft is reset and the post id goes to postCreatorContainer;
 * on failure the dialog closes and the error is passed on.
 */
package com.lansavio.mobile.posts.composer.prayer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lansavio.mobile.posts.composer.postCreatorContainer
import unnamed.ServiceLocator
import com.lansavio.mobile.R
import kotlinx.coroutines.launch
import unnamed.AppUtils
import unnamed.CreateStatus
import unnamed.MentionPopupFactory
import com.lansavio.mobile.posts.composer.PostEditorContainerViewModel as PostComposerViewModel
import unnamed.PrayerEditorFragment
import unnamed.StagedAssetAdapterFactory
import unnamed.UsageReporter

internal class PrayerPostCreatorFragment(
    factory: ServiceLocator,
    usageReporter: UsageReporter,
    stagedAssetAdapterFactory: StagedAssetAdapterFactory,
    mentionPopupFactory: MentionPopupFactory,
) : PrayerEditorFragment(
    factory,
    usageReporter,
    stagedAssetAdapterFactory,
    mentionPopupFactory
) {
    /**
     * Scoped to this fragment, so the draft survives configuration changes but is not shared with
     * sibling fragments.
     */
    private val prayerViewModel: PrayerPostCreatorViewModel by viewModels { factory }
    /**
     * Scoped to the graph_post_composer back stack entry, so every fragment in that graph sees the
     * same instance.
     */
    private val navGraphViewModel: PostComposerViewModel by navGraphViewModels(R.id.graph_post_composer) { factory }

    /**
     * Points the base editor at this fragment's own view models.
     */
    override fun getComposerState() = prayerViewModel
    override val viewModel: PostComposerViewModel get() = navGraphViewModel

    override fun onResume() {
        super.onResume()
        // Each id the composer emits starts creating the prayer post.
        navGraphViewModel.observeNewPosts(viewLifecycleOwner) { (recipientId, accountKind) ->
            viewLifecycleOwner.lifecycleScope.launch {
                prayerViewModel.createPrayerPost(recipientId, accountKind)
            }
        }
    }

    /** Only the screen shown posts: the others stop listening when they leave the screen. */
    override fun onPause() {
        // Removes every observer this view lifecycle owner holds on navigation before the base
        // class pauses.
        navGraphViewModel.navigation.removeObservers(viewLifecycleOwner)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prayerViewModel.getCreateStatus().observe(viewLifecycleOwner) { result ->
            when (result) {
                is CreateStatus.Loading -> {
                    showProgress()
                }

                is CreateStatus.Created -> {
                    // The draft is cleared before the container hears of the new post.
                    prayerViewModel.reset()
                    hideProgress()
                    // setResult must run before finish, because finish reads createdPostId; in the
                    // other order the container would receive 0.
                    setResult(result.prayerId)
                    finish()
                }

                is CreateStatus.Failed -> {
                    hideProgress()
                    showFailure(result.error)
                }
            }
        }
    }

    private var progressDialog: AlertDialog? = null

    /** A dialog that cannot be dismissed while the post is being created. */
    private fun showProgress() {
        // Dismisses any earlier dialog first, so repeated Loading states never leave an orphaned
        // dialog on screen.
        progressDialog?.dismiss()
        progressDialog = MaterialAlertDialogBuilder(requireContext(), R.style.ProgressDialogStyle)
            .setView(R.layout.dialog_progress)
            .setCancelable(false)
            .show()
    }

    private fun hideProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /** The id of the created post, handed to whoever opened the composer when it closes. */
    private var createdPostId = 0L

    private fun setResult(postId: Long) {
        createdPostId = postId
    }

    private fun finish() {
        postCreatorContainer.onPostCreated(createdPostId)
    }

    private fun showFailure(error: Throwable) {
        // The dialog is already hidden here, and the container decides how the error is shown.
        postCreatorContainer.onPostFailed(error)
    }
}
