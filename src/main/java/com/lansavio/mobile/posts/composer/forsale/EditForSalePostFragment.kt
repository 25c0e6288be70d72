/*
 * Edits an existing for-sale post inside the shared post editor screen. It pre-fills the body,
 * mentions, link preview and sold switch from the for-sale view model. Save requests from the
 * shared editor view model trigger the for-sale update. The for-sale model's loading, error,
 * submit-enabled and result streams drive the progress dialog, a snackbar, the save button and
 * navigation back.
 */
package com.lansavio.mobile.posts.composer.forsale

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat.requireViewById
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import com.lansavio.repository.feed.models.Post
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.switchmaterial.SwitchMaterial
import androidx.navigation.fragment.findNavController
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.repository.models.mention.Mention
import kotlinx.coroutines.launch
import unnamed.EditPostViewModel
import unnamed.EditPostViewModelFactory
import unnamed.MentionPopupFactory
import unnamed.EditForSalePostViewModelFactory
import unnamed.StagedAssetAdapterFactory
import unnamed.PostDraftModel
import unnamed.UsageReporter
import unnamed.showSnackbar
import unnamed.OwnerViewModelFactory as ViewModelFactoryWrapper
import unnamed.ServiceLocator as Yo0

class EditForSalePostFragment(
    viewModelFactory: Yo0,
    usageReporter: UsageReporter,
    editPostViewModelFactory: EditPostViewModelFactory,
    editForSalePostViewModelFactory: EditForSalePostViewModelFactory,
    stagedAssetAdapterFactory: StagedAssetAdapterFactory,
    mentionPopupFactory: MentionPopupFactory
) : ForSalePostEditorFragment(
    viewModelFactory,
    usageReporter,
    stagedAssetAdapterFactory,
    mentionPopupFactory
) {

    override val viewModel: EditPostViewModel by viewModels {
        // The base editor's view model is built from its own factory through the wrapper, scoped
        // to this fragment like the for-sale model below.
        ViewModelFactoryWrapper(editPostViewModelFactory, this)
    }

    val forSaleViewModel: EditForSalePostViewModel by viewModels {
        ViewModelFactoryWrapper(editForSalePostViewModelFactory, this)
    }

    /**
     * The base editor reads and writes its draft through the for-sale view model, so both see the
     * same text and mentions.
     */
    override fun getDraftModel(): PostDraftModel = forSaleViewModel

    private var saleSwitch: SwitchMaterial? = null
    private var progressDialog: AlertDialog? = null

    /**
     * This is resolved on first access and throws IllegalArgumentException if the arguments lack a
     * post under the key.
     */
    internal val post: Post.ForSale by lazy {
        requireNotNull(arguments?.getParcelable<Post.ForSale>(FOR_SALE_POST_KEY)) {
            "A for sale post must be specified in fragment arguments for editing."
        }
    }

    /**
     * The view references are cleared and the dialog dismissed so neither outlives the destroyed
     * view.
     */
    override fun onDestroyView() {
        saleSwitch = null
        progressDialog?.dismiss()
        progressDialog = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        saleSwitch = view.findViewById(R.id.switch_is_sold)

        val text = forSaleViewModel.text
        if (!text.isNullOrBlank()) {
            bodyInput?.setText(text)
            // This places the cursor after the last character, so a 12-character body gets
            // selection 12.
            bodyInput?.setSelection(text.length)
            if (forSaleViewModel.mentions.isNotEmpty()) {
                mentionComposer?.addMentions(forSaleViewModel.mentions.map { Mention.copy(it, 0, 0, 3, null) })
            }
            // The link preview runs in the view's lifecycle scope, so it is cancelled if the view
            // is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                val firstUrl = MentionHelpers.findFirstUrl(text)
                viewModel.getLinkPreview(firstUrl)
            }
        }

        // Load the item sold or not
        saleSwitch?.isChecked = forSaleViewModel.isSold
        saleSwitch?.isVisible = true
        requireViewById<View>(view, R.id.divider_sold).isVisible = true

        forSaleViewModel.postData.observe(viewLifecycleOwner, this::handlePostResult)
        val loadingBuilder = MaterialAlertDialogBuilder(view.context, R.style.ProgressDialogStyle)
        loadingBuilder.setView(R.layout.dialog_progress)
        // The dialog cannot be dismissed by the user; only a false loading value hides it.
        loadingBuilder.setCancelable(false)
        progressDialog = loadingBuilder.create()
        forSaleViewModel.loadingData.observe(viewLifecycleOwner, this::handleLoadingChanged)
        // Any non-null event is treated as an update failure.
        forSaleViewModel.eventData.observe(viewLifecycleOwner) {
            // Keep the snackbar above the divider
            if (it != null) view.showSnackbar(R.string.error_updating_post) {
                setAnchorView(R.id.divider)
            }
        }
        // The listener is attached after the saved sold state is applied above, so loading that
        // state does not call updateSold.
        saleSwitch?.setOnCheckedChangeListener { _, _ ->
            forSaleViewModel.updateSold(saleSwitch?.isChecked ?: false)
        }

        forSaleViewModel.submitEnabled.observe(viewLifecycleOwner, this::handleSubmitEnabled)
        // Each save request from the container starts its own update coroutine, and the result
        // arrives through postData.
        viewModel.saveRequests.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                forSaleViewModel.updateForSalePost()
            }
        }
    }

    /**
     * The saved post goes back to the screen that opened the editor, which then shows it as
     * edited.
     */
    private fun handlePostResult(post: Post.ForSale) {
        suggestionProvider.track(UsageEvent.POST_SAVE_POST_EDITS)
        // The post is stored on the previous back stack entry under "edited_post_id" before
        // popping, so that screen can read it. With no previous entry, it only pops.
        findNavController().apply { previousBackStackEntry?.savedStateHandle?.set("edited_post_id", post) }.popBackStack()
    }

    /** The progress dialog shows while the post is being saved. */
    private fun handleLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            progressDialog?.show()
        } else {
            progressDialog?.dismiss()
        }
    }

    /** The container's save button takes clicks only while the edits can be saved. */
    private fun handleSubmitEnabled(isEnabled: Boolean) {
        viewModel.saveButtonEnabled.value = isEnabled
    }

    companion object {

        /**
         * This is the arguments key that the post is read from.
         */
        private const val FOR_SALE_POST_KEY = "FOR_SALE_POST_KEY"
    }
}
