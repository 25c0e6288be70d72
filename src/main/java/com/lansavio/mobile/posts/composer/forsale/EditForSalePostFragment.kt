package com.lansavio.mobile.posts.composer.forsale

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat.requireViewById
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.mention.findFirstUrl
import com.lansavio.repository.feed.models.Post
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.launch
import unnamed.EditPostViewModel
import unnamed.EditPostViewModelFactory
import unnamed.MentionAutocomplete
import unnamed.PostEditorViewModelFactory
import unnamed.StagedAssetAdapterFactory
import unnamed.UsageReporter
import unnamed.ViewModelFactoryWrapper
import unnamed.Yo0

class EditForSalePostFragment(
    viewModelFactory: Yo0,
    usageReporter: UsageReporter,
    editPostViewModelFactory: PostEditorViewModelFactory,
    editForSalePostViewModelFactory: EditPostViewModelFactory,
    stagedAssetAdapterFactory: StagedAssetAdapterFactory,
    mentionPopupFactory: MentionAutocomplete.Factory
) : ForSalePostEditorFragment(
    viewModelFactory,
    usageReporter,
    stagedAssetAdapterFactory,
    mentionPopupFactory
) {

    override val containerViewModel: EditPostViewModel by viewModels {
        ViewModelFactoryWrapper(editPostViewModelFactory, this)
    }

    override val viewModel: EditForSalePostViewModel by viewModels {
        ViewModelFactoryWrapper(editForSalePostViewModelFactory, this)
    }

    private var saleSwitch: SwitchMaterial? = null
    private var progressDialog: AlertDialog? = null

    /**
     * Read on first access; throws IllegalArgumentException if the arguments lack a for-sale post.
     */
    private val post by lazy {
        requireNotNull(arguments?.getParcelable<Post.ForSale>(FOR_SALE_POST_KEY)) {
            "A for sale post must be specified in fragment arguments for editing."
        }
    }

    /**
     * Views and the dialog are released here because the fragment can outlive its view; dismissing
     * keeps the dialog's window from outliving it.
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

        val text = viewModel.content
        // Blank or null content leaves the input empty and requests no link preview.
        if (!text.isNullOrBlank()) {
            bodyInput?.setText(text)
            // Places the cursor after the restored text.
            bodyInput?.setSelection(text.length)
            if (viewModel.mentions.isNotEmpty()) {
                mentionComposer?.addMentions(viewModel.mentions.map { it.copy() })
            }
            // Tied to the view lifecycle, so the preview request is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                val firstUrl = text.findFirstUrl()
                containerViewModel.getLinkPreview(firstUrl)
            }
        }

        // Load the item sold or not
        saleSwitch?.isChecked = viewModel.isSold2
        saleSwitch?.isVisible = true
        requireViewById<View>(view, R.id.divider_sold).isVisible = true

        viewModel.postData.observe(viewLifecycleOwner, this::handlePostResult)
        val loadingBuilder = MaterialAlertDialogBuilder(view.context, R.style.ProgressDialogStyle)
        loadingBuilder.setView(R.layout.dialog_progress)
        // The user cannot dismiss the progress dialog while loading.
        loadingBuilder.setCancelable(false)
        progressDialog = loadingBuilder.create()
        viewModel.loadingData.observe(viewLifecycleOwner, this::handleLoadingChanged)
        viewModel.eventData.observe(viewLifecycleOwner) {
            // Keep the snackbar above the divider
            view.showSnackbar(it) {
                setAnchorView(R.id.divider)
            }
        }
        // Attached only after the switch's initial state is set, so restoring the saved value does
        // not call updateSold.
        saleSwitch?.setOnCheckedChangeListener { _, _ ->
            viewModel.updateSold(saleSwitch?.isChecked ?: false)
        }

        viewModel.submitEnabled.observe(viewLifecycleOwner, this::handleSubmitEnabled)
        containerViewModel.submitRequested.observe(viewLifecycleOwner) {
            // Submission runs in the view's scope and is cancelled if the view is destroyed
            // mid-update.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.updateForSalePost()
            }
        }
    }

    companion object {

        private const val FOR_SALE_POST_KEY = "FOR_SALE_POST_KEY"
    }
}
