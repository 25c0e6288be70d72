/*
 * Lets the user edit an existing regular post, which must be passed in the fragment arguments
 * under "POST_KEY". When the view is created, it fills the body input with the composer's text and
 * account mentions and requests a link preview for the first URL in that text. A save request from
 * the shared view model triggers updateRegularPost. While that call runs, isSubmitting shows a
 * progress dialog that the user cannot dismiss. Once updatedPost emits, the fragment hands the
 * post to the previous back stack entry and pops itself.
 */
package com.lansavio.mobile.posts.composer.regular

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import com.lansavio.repository.feed.models.Post
import kotlinx.coroutines.launch
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.repository.models.mention.Mention
import unnamed.EditPostViewModel
import unnamed.EditPostViewModelFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import unnamed.MentionPopupFactory
import unnamed.OwnerViewModelFactory
import unnamed.RegularPostFactoryProvider
import unnamed.ServiceLocator
import unnamed.StagedAssetAdapterFactory
import unnamed.UsageReporter
import unnamed.ViewConsumer

/**
 * A fragment to use for editing regular posts.
 */
internal class EditRegularPostFragment(
    viewModelFactory: ServiceLocator,
    usageReporter: UsageReporter,
    editPostViewModelFactory: EditPostViewModelFactory,
    editRegularPostViewModelFactory: RegularPostFactoryProvider,
    stagedAssetAdapterFactory: StagedAssetAdapterFactory,
    mentionPopupFactory: MentionPopupFactory
) : RegularPostEditorFragment(
    viewModelFactory,
    usageReporter,
    stagedAssetAdapterFactory,
    mentionPopupFactory
) {
    /**
     * Created in onViewCreated and released in onDestroyView, so it never outlives the view it was
     * built for.
     */
    private var progressDialog: AlertDialog? = null
    override val viewModel: EditPostViewModel by viewModels { OwnerViewModelFactory(editPostViewModelFactory, this) }
    override fun getComposerViewModel() = composerViewModel
    /**
     * Renames the delegated property's private getter, which would otherwise also be
     * getComposerViewModel() and clash on the JVM with the override above.
     */
    @get:JvmName("regularComposerViewModel")
    private val composerViewModel: EditRegularPostViewModel by viewModels {
        OwnerViewModelFactory(
            editRegularPostViewModelFactory,
            this
        )
    }
    /**
     * Arguments are read on first access, and requireNotNull throws IllegalArgumentException there
     * if no post was supplied.
     */
    internal val post: Post.Regular by lazy {
        val post = arguments?.getParcelable<Post.Regular>("POST_KEY")
        requireNotNull(post) { "A regular post must be specified in fragment arguments for editing." }
        post
    }

    override fun onDestroyView() {
        // Dismissing here stops a showing dialog from outliving the view, and clearing the field
        // lets the next view build a fresh dialog.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val postText = composerViewModel.text
        // With blank text, the input, mentions and link preview are all left untouched.
        if (postText.isNotBlank()) {
            bodyInput?.run {
                setText(postText)
                // Places the cursor after the last character of the prefilled text.
                setSelection(postText.length)
            }

            if (composerViewModel.mentions.isNotEmpty()) {
                mentionComposer?.addMentions(
                    composerViewModel
                        .mentions.filterIsInstance<Mention.Account>()
                        .map { Mention.copy(it, 0, 0, 3, null) }
                )
            }

            // Runs in the view's lifecycle scope, so the preview request is cancelled if the view
            // is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.getLinkPreview(
                    MentionHelpers.findFirstUrl(postText)
                )
            }
        }
        composerViewModel.updatedPost.observe(viewLifecycleOwner) { post ->
            suggestionProvider.track(UsageEvent.POST_SAVE_POST_EDITS)
            // Stores the updated post under "edited_post_id" in the previous entry's saved state
            // before popping, so that screen can read the result.
            findNavController().apply { previousBackStackEntry?.savedStateHandle?.set("edited_post_id", post) }.popBackStack()
        }

        progressDialog                  = MaterialAlertDialogBuilder(view.context, R.style.ProgressDialogStyle).apply {
            setView(R.layout.dialog_progress)
            setCancelable(false)
        }.create()
        composerViewModel.isSubmitting.observe(viewLifecycleOwner) {
            // A null value counts as not submitting and hides the dialog.
            if (it == true)
                progressDialog?.show()
            else
                progressDialog?.dismiss()
        }
        composerViewModel.failure.observe(viewLifecycleOwner, ViewConsumer(view, 2))
        composerViewModel.canPost.observe(viewLifecycleOwner) {
            // A null canPost value leaves the save button disabled.
            viewModel.saveButtonEnabled.value = it == true
        }
        viewModel.saveRequests.observe(viewLifecycleOwner) {
            // Each save request starts its own update, and the result arrives through the
            // updatedPost observer above.
            viewLifecycleOwner.lifecycleScope.launch {
                composerViewModel.updateRegularPost()
            }
        }
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
