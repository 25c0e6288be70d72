package com.lansavio.mobile.posts.composer.prayer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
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
    private val prayerViewModel: PrayerPostCreatorViewModel by viewModels { factory }
    /**
     * Scoped to the composer navigation graph, so it is shared with the other screens of that
     * graph instead of living only as long as this fragment.
     */
    private val navGraphViewModel: PostComposerViewModel by navGraphViewModels(R.id.graph_post_composer) { factory }

    override fun getComposerState() = prayerViewModel
    override val viewModel: PostComposerViewModel get() = navGraphViewModel

    override fun onResume() {
        super.onResume()
        // Each id the composer emits starts creating the prayer post.
        navGraphViewModel.navigation.observe(viewLifecycleOwner) { (recipientId, accountKind) ->
            viewLifecycleOwner.lifecycleScope.launch {
                prayerViewModel.createPrayerPost(recipientId, accountKind)
            }
        }
    }

    /** Only the screen shown posts: the others stop listening when they leave the screen. */
    override fun onPause() {
        navGraphViewModel.navigation.removeObservers(viewLifecycleOwner)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle, so status updates stop reaching the UI once the view
        // is destroyed.
        prayerViewModel.getCreateStatus().observe(viewLifecycleOwner) { result ->
            when (result) {
                is CreateStatus.Loading -> {
                    // The progress indicator needs the activity window, so this runs only while
                    // the fragment is attached.
                    showProgress()
                }

                is CreateStatus.Created -> {
                    prayerViewModel.reset()
                    // Progress is hidden on both Created and Failed, so it never stays up after a
                    // result.
                    hideProgress()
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
        progressDialog = MaterialAlertDialogBuilder(requireContext(), R.style.ProgressDialogStyle)
            .setView(R.layout.dialog_progress)
            .setCancelable(false)
            .show()
    }

    private fun hideProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /** Hands the id of the created post to whoever opened the composer. */
    private fun setResult(postId: Long) {
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_POST_ID, postId))
    }

    private fun finish() {
        requireActivity().finish()
    }

    private fun showFailure(error: Throwable) {
        view?.let { Snackbar.make(it, R.string.error_creating_post, Snackbar.LENGTH_LONG).show() }
    }

    companion object {
        const val EXTRA_POST_ID = "post_id"
    }
}
