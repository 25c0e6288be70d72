/*
 * Base screen for editing articles: it ties the title, caption and cover photo views to
 * ArticlePostEditorViewModel, stages picked cover images for the selected group, and copies editor
 * state into and out of drafts. Picking an image, retrying and switching groups all call stageUri,
 * which opens the URI and hands the stream to the view model. ImageStateObserver then renders the
 * resulting imageState. isPostingEnabled combines title, body and upload state into the shared
 * isPostEnabled flag. applyDraft fills in only what is missing, and onDraftChanged writes the
 * current cover, caption and title back to the draft.
 */
package com.lansavio.mobile.posts.composer.article

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.media.chooser.MediaChooserType
import com.lansavio.mobile.infrastructure.media.openUri
import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState
import com.lansavio.mobile.infrastructure.view.RoundedCornerImageView
import com.lansavio.mobile.posts.composer.PostEditorFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import java.util.EnumSet
import kotlinx.coroutines.launch
import unnamed.ArticleDraftPost
import unnamed.CaptionTextWatcher
import unnamed.DraftPost
import unnamed.EditorTextWatcher
import unnamed.ImagePickerLauncher
import unnamed.ImageStateObserver
import unnamed.ImagesSelected
import unnamed.MentionPopupFactory
import unnamed.ServiceLocator
import unnamed.StagedAssetAdapterFactory
import unnamed.StagedAssetState
import unnamed.Success
import unnamed.UsageReporter
import unnamed.WeakReferenceDelegate

abstract class ArticlePostEditorFragment(
    serviceLocator: ServiceLocator,
    usageReporter: UsageReporter,
    stagedAssetAdapterFactory: StagedAssetAdapterFactory,
    mentionPopupFactory: MentionPopupFactory,
) : PostEditorFragment(
    R.layout.fragment_article_post,
    EnumSet.of(PostEditorFragment.Option.SUPPORTS_MY_LANSAVIO),
    serviceLocator,
    usageReporter,
    stagedAssetAdapterFactory,
    mentionPopupFactory
) {

    var title: TextInputEditText? by WeakReferenceDelegate(null)

    private var coverPhotoButton: MaterialButton? by WeakReferenceDelegate(null)

    private var removeCoverPhotoButton: ImageButton? by WeakReferenceDelegate(null)

    private var coverPhotoContainer: ConstraintLayout? by WeakReferenceDelegate(null)

    private var coverPhotoImageView: RoundedCornerImageView? by WeakReferenceDelegate(null)

    private var coverPhotoProgress: ProgressBar? by WeakReferenceDelegate(null)

    private var uploadingBackground: View? by WeakReferenceDelegate(null)

    private var retryUploadChip: Chip? by WeakReferenceDelegate(null)

    /**
     * Built in onCreate, so it exists before onViewCreated attaches the cover button listener that
     * launches it.
     */
    private lateinit var imageChooser: ImagePickerLauncher

    var captionView: TextInputEditText? by WeakReferenceDelegate(null)

    /**
     * Subclasses supply the article view model. The inherited viewModel holds the shared group,
     * draft, target and posting-enabled state.
     */
    abstract val viewModel2: ArticlePostEditorViewModel

    override val isPostingEnabled: Boolean
        get() {
            // The title check uses isNotEmpty, so a title of only spaces counts. The body check
            // uses isNotBlank, so a body of only spaces does not.
            val hasTitle: Boolean = viewModel2.title.isNotEmpty()
            val hasBody: Boolean = viewModel2.body.value?.isNotBlank() == true
            // With no cover at all this is true, so the cover is optional. With a cover, only
            // SUCCEEDED allows posting. For example, title "A", body "<p>x</p>" and an upload
            // IN_PROGRESS gives false.
            val hasImage: Boolean = viewModel2.imageState.value?.let { assetState ->
                assetState.state == ImageUploadState.SUCCEEDED
            } ?: true
            return hasTitle && hasBody && hasImage
        }

    /**
     * This id points at the article body input. Null suggestions and a null URL preview id turn
     * those features off for articles.
     */
    override fun getTextInputId(): Int = R.id.input_article_body

    override val suggestionRecyclerView: RecyclerView?
        get() = null

    override fun getUrlPreviewId(): Int? = null

    override fun applyDraft(draftPost: DraftPost) {
        draftPost.body?.let { body ->
            val currentBody = viewModel2.body.value
            // The draft body is applied only when the current body is null or blank, so text
            // already entered is not overwritten.
            if (currentBody.isNullOrBlank())
                viewModel2.body.value = body
        }
        draftPost.articleDraft?.let { articleDraftPost ->
            articleDraftPost.coverImage?.let { stagedImage ->
                val currentImage = viewModel2.imageState.value?.localImage
                // A cover with the same local URI as the current one is skipped, so applying the
                // same draft again does not restage it.
                if (stagedImage.localUri != currentImage?.localUri) {
                    // A cover that already has an asset is marked SUCCEEDED without uploading
                    // again. Otherwise it is restaged from its local URI, which needs the
                    // fragment's view, because stageUri uses viewLifecycleOwner.
                    if (stagedImage.amberAsset != null) {
                        viewModel2.imageState.value =
                            StagedAssetState(stagedImage, ImageUploadState.SUCCEEDED)
                    } else {
                        stageUri(stagedImage.localUri.toUri())
                    }
                }
            }

            articleDraftPost.caption?.let { caption ->
                captionView?.setText(caption)
            }
        }
        // Unlike the body, a draft title replaces whatever is in the title field.
        draftPost.title?.let { draftTitle ->
            title?.setText(draftTitle)
        }
    }

    override fun onDraftChanged(draftPost: DraftPost) {
        // When the draft is saved while an upload is in progress, the state is switched to FAILED.
        // The image is kept, so the retry chip can stage it again. The second assignment sets the
        // same value once more, which notifies observers again.
        viewModel2.imageState.value.let { assetState ->
            if (assetState?.state == ImageUploadState.IN_PROGRESS) {
                viewModel2.imageState.let { state ->
                    state.value = state.value?.copy(uploadState = ImageUploadState.FAILED)
                    state.value = state.value
                }
            }
        }

        val image = viewModel2.imageState.value?.localImage
        val captionValue = captionView?.text?.toString()

        // The article part is dropped only when there is no cover and the caption is blank. For
        // example, image null and caption "  " gives null, while image null and caption "x" keeps
        // it.
        draftPost.articleDraft = if (image == null && captionValue.isNullOrBlank())
            null
        else ArticleDraftPost(
            image,
            captionValue
        )
        // A blank title is stored as null.
        draftPost.title = viewModel2.title.ifBlank { null }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageChooser = ImagePickerLauncher(
            this,
            MediaChooserType.IMAGE,
            true
        ) { result ->
            when (result) {
                is ImagesSelected -> {
                    // Only the first chosen URI is used. Other picker results are ignored.
                    val uri = result.uris.firstOrNull() as Uri?
                    if (uri != null) {
                        stageUri(uri)
                    }
                }

                else -> {}
            }
        }
    }

    fun stageUri(uri: Uri) {
        // Runs in the view lifecycle scope, so it must be called only while the view exists, and
        // it is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            val contentResolver = context?.contentResolver
            // Without a context, openResult is null and the else branch clears the cover.
            val openResult = contentResolver?.openUri(uri)
            when (openResult) {
                is Success -> openResult.value.use { imageStream ->
                    val currentGroup = viewModel.selectedGroup.value ?: return@launch

                    viewModel2.stageAsset(
                        localId = uri.toString(),
                        stream = imageStream.stream,
                        mimeType = imageStream.mimeType,
                        groupId = currentGroup.id,
                    )

                }
                else -> {
                    // When the URI cannot be opened, the cover is removed instead of being left in
                    // a stale state.
                    viewModel2.imageState.value = null
                }
            }
        }
    }

    override fun onPause() {
        // These calls remove every observer the view lifecycle holds on these two values. This
        // also stops the selectedGroup observer added in onResume from piling up over repeated
        // pause and resume cycles.
        viewModel.draft.removeObservers(viewLifecycleOwner)
        viewModel.selectedGroup.removeObservers(viewLifecycleOwner)
        super.onPause()
    }

    /**
     * LiveData delivers the current group when this observer becomes active, so a mismatch is also
     * caught on resume. For example, ownerId 5 with group 7 restages the cover, while an ownerId
     * of null never does.
     */
    override fun onResume() {
        super.onResume()
        // Switching groups stages the cover again when it was uploaded for another group.
        viewModel.selectedGroup.observe(viewLifecycleOwner) { group ->
            viewModel2.imageState.value?.takeIf { group != null && it.ownerId != null && it.ownerId != group.id }?.localImage?.let { stageUri(it.localUri.toUri()) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        coverPhotoButton = view.findViewById<MaterialButton>(R.id.button_cover_photo)
        removeCoverPhotoButton = view.findViewById<ImageButton>(R.id.button_remove)
        coverPhotoContainer = view.findViewById<ConstraintLayout>(R.id.container_cover_image)
        captionView =
            view.findViewById<TextInputEditText>(R.id.input_cover_caption)
        // The caption is restored before CaptionTextWatcher is attached, so restoring it does not
        // trigger the watcher. The title below is restored before its watcher is added, for the
        // same reason.
        viewModel2.caption?.let {
            captionView?.setText(viewModel2.caption)
        }
        captionView?.addTextChangedListener(CaptionTextWatcher(this))

        title = view.findViewById<TextInputEditText>(R.id.input_article_title)
        if (viewModel2.title.isNotBlank())
            title?.setText(viewModel2.title)
        coverPhotoImageView = view.findViewById<RoundedCornerImageView>(R.id.image_staged)
        retryUploadChip = view.findViewById<Chip>(R.id.chip_retry)
        coverPhotoProgress = view.findViewById<ProgressBar>(R.id.progress_image_uploading)
        uploadingBackground = view.findViewById<View>(R.id.background_image_uploading)

        viewModel2.imageState.observe(viewLifecycleOwner, ImageStateObserver(this))
        // Null targets are ignored, so the view model keeps the last non-null target.
        viewModel.postTarget.observe(viewLifecycleOwner) { target -> target?.let { viewModel2.setTarget(it) } }

        // The body text comes back from the text editor screen under this saved-state key, and
        // each result replaces the body.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("text_editor_body_result")
            ?.observe(viewLifecycleOwner) { result ->
                viewModel2.body.value = result
            }

        // Only body changes recompute the flag here. Title, caption and image changes go through
        // their watchers and observer.
        viewModel2.body.observe(viewLifecycleOwner) {
            viewModel.isPostEnabled.value = isPostingEnabled
        }

        // Sets the initial value, because the view may be created with fields already filled in.
        viewModel.isPostEnabled.value = isPostingEnabled

        title?.addTextChangedListener(EditorTextWatcher(this))

        coverPhotoButton?.setOnClickListener {
            // Launch the file picker
            imageChooser.launchChooser()
        }

        removeCoverPhotoButton?.setOnClickListener {
            // Clearing the state removes the cover from the view and from the next saved draft.
            viewModel2.imageState.value = null
        }

        retryUploadChip?.setOnClickListener {
            // The retry chip stages the same local URI again, and does nothing when there is no
            // cover.
            stageUri(viewModel2.imageState.value?.localImage?.localUri?.toUri() ?: return@setOnClickListener)
        }

        // The body is edited on a separate screen that receives the current HTML and the account
        // kind name. Its output returns through the saved-state key observed above.
        bodyInput?.setOnClickListener {
            findNavController().navigate(R.id.fragment_text_editor, Bundle().apply {
                putString("htmlBody", viewModel2.body.value)
                putString("text_editor_account_type", viewModel.resolveAccountKind().name)
            })
        }
    }
}
