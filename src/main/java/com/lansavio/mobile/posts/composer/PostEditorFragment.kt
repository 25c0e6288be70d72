/*
 * Drives a post editor screen by binding the body input, mention composer and popup, staged-asset
 * adapter, destination and target chips, video views and link preview to a
 * PostEditorContainerViewModel supplied by a subclass. onViewCreated wires the views and the
 * observers that last as long as the view. Each onResume adds the observers for selection, draft,
 * assets and composer state and attaches the text watcher. onPause removes them again and writes
 * the trimmed body and the mentions back into the draft. Subclasses supply the layout, option
 * flags, view model, suggestion list and draft handling.
 */
package com.lansavio.mobile.posts.composer

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.media.video.VideoPlayerFragment
import com.lansavio.mobile.infrastructure.mention.MentionComposer
import com.lansavio.mobile.infrastructure.mention.MentionSuggestionPopup
import com.lansavio.mobile.infrastructure.view.ImageContentReceiver
import com.lansavio.mobile.infrastructure.view.SegmentedLayout
import com.lansavio.mobile.infrastructure.view.UrlPreview
import com.lansavio.mobile.infrastructure.view.dpToPx
import com.lansavio.mobile.posts.composer.destinationpicker.DestinationPickerDialog
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.accounts.AccountKind
import com.lansavio.repository.models.accounts.GroupPrivacyLevel
import com.lansavio.repository.models.accounts.MembershipKind
import com.lansavio.repository.models.post.UserPostAudience
import com.google.android.material.chip.Chip

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import java.util.EnumSet

import unnamed.AdapterInsertObserver
import androidx.fragment.app.Fragment as BaseFragment
import unnamed.CollectionUtils
import unnamed.DraftPost
import unnamed.EditorClickListener
import unnamed.EditorTextWatcher
import unnamed.ImageAsset
import unnamed.EncodedValue as KalturaObjectId
import unnamed.MentionPopupFactory
import unnamed.MentionPopupFactoryImpl
import unnamed.UsageReporter as MentionSuggestionProvider
import unnamed.OptionLabels
import unnamed.PostEditorChipClickListener
import unnamed.PostEditorClickListener
import unnamed.PostEditorMediaListener
import unnamed.PostEditorObserver
import unnamed.PostEditorObserver2
import unnamed.PostEditorObserver3
import unnamed.ReactionClickListener
import unnamed.StagedAssetAdapter
import unnamed.StagedAssetAdapterFactory
import unnamed.StagedAssetAdapterFactoryImpl
import unnamed.StagedAssetState
import unnamed.SuggestionEventListener
import androidx.core.view.ViewCompat as TagStore
import androidx.core.view.ViewCompat
import unnamed.UiObserver2
import unnamed.ServiceLocator as WJPostRepository
import unnamed.WeakReferenceDelegate

/**
 * The option set fixes three feature flags once, at construction. onViewCreated casts
 * stagedAssetAdapterFactory and suggestionPopupFactory to their Impl classes, so both must be
 * those types. postRepository becomes the destination picker's factory.
 */
abstract class PostEditorFragment(
    layoutId: Int,
    options: EnumSet<Option>,
    val postRepository: WJPostRepository,
    val suggestionProvider: MentionSuggestionProvider,
    val stagedAssetAdapterFactory: StagedAssetAdapterFactory,
    val suggestionPopupFactory: MentionPopupFactory,
) : BaseFragment(layoutId) {

    /**
     * A flag left out of the option set turns that feature off.
     */
    enum class Option { SUPPORTS_MY_LANSAVIO, MEDIA_BUTTON, MENTION_BUTTON }

    var stagedAssetAdapter: StagedAssetAdapter? by WeakReferenceDelegate(null)

    /**
     * Enables posting to the user's own account. It lets the picker offer that choice, keeps the
     * normal chip stroke when nothing is selected, and decides what onResume resets the selection
     * to.
     */
    val supportsMyLansavio = options.contains(Option.SUPPORTS_MY_LANSAVIO)

    /**
     * Copied into viewModel.searchResults on each resume.
     */
    val mediaButtonEnabled = options.contains(Option.MEDIA_BUTTON)

    /**
     * Copied into viewModel.isLoading on each resume.
     */
    val mentionButtonEnabled = options.contains(Option.MENTION_BUTTON)

    abstract val suggestionRecyclerView: RecyclerView?

    @JvmField var mentionComposer: MentionComposer? = null

    /**
     * These video views are filled only by bindVideoViews, and they stay null until it runs or
     * when the layout lacks them.
     */
    var videoContainer: ConstraintLayout? by WeakReferenceDelegate(null)
    var videoPlayerFragment: VideoPlayerFragment? by WeakReferenceDelegate(null)
    var videoProgress: ProgressBar? by WeakReferenceDelegate(null)
    var videoProgressLabel: TextView? by WeakReferenceDelegate(null)
    var videoUploadingBackground: View? by WeakReferenceDelegate(null)
    var videoRetryChip: Chip? by WeakReferenceDelegate(null)
    var videoIcon: ImageView? by WeakReferenceDelegate(null)

    /**
     * A null layout leaves every looked-up view null. The player fragment is still taken from
     * childFragmentManager, and the non-null cast requires a fragment with that id to exist.
     */
    fun bindVideoViews(layout: ConstraintLayout?) {
        videoContainer = layout?.findViewById(R.id.container_video)
        videoPlayerFragment = childFragmentManager
            .findFragmentById(R.id.fragment_video_player) as VideoPlayerFragment
        layout?.findViewById<ImageButton>(R.id.button_remove)?.setOnClickListener(PostEditorClickListener(this, 0))
        videoProgress = layout?.findViewById(R.id.progress_video_uploading)
        videoUploadingBackground = layout?.findViewById(R.id.background_video_uploading)
        videoIcon = layout?.findViewById(R.id.icon_video)
        videoProgressLabel = layout?.findViewById(R.id.text_progress_label)
        videoRetryChip = layout?.findViewById(R.id.chip_retry)
        videoRetryChip?.setOnClickListener(PostEditorChipClickListener(this, 0))
    }

    /**
     * Built in onAttach from string resources, so both maps exist only after attach. Reading them
     * earlier throws because they are lateinit.
     */
    lateinit var audienceOptions: Map<UserPostAudience, OptionLabels>

    lateinit var membershipOptions: Map<MembershipKind, OptionLabels>

    /**
     * The labels need a context, so they are built here rather than at construction, and they are
     * rebuilt on every attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        audienceOptions = mapOf(
            UserPostAudience.EVERYONE to OptionLabels(
                title = context.getString(R.string.label_post_target_public),
                description = context.getString(R.string.label_post_target_public_description),
            ),
            UserPostAudience.NEIGHBORS to OptionLabels(
                title = context.getString(R.string.label_user_audience_neighbors),
                description = context.getString(R.string.label_user_audience_neighbors_description),
            ),
        )
        // OBSERVER reuses the public-target title and description, so choosing that level reads
        // the same as posting publicly.
        membershipOptions = mapOf(
            MembershipKind.OBSERVER to OptionLabels(
                title = context.getString(R.string.label_post_target_public),
                description = context.getString(R.string.label_post_target_public_description),
            ),
            MembershipKind.FOLLOWER to OptionLabels(
                title = context.getString(R.string.label_membership_follower),
                description = context.getString(R.string.label_membership_follower_description),
            ),
            MembershipKind.MEMBER to OptionLabels(
                title = context.getString(R.string.label_membership_member),
                description = context.getString(R.string.label_membership_member_description),
            ),
            MembershipKind.MODERATOR to OptionLabels(
                title = context.getString(R.string.label_membership_moderator),
                description = context.getString(R.string.label_membership_moderator_description),
            ),
            MembershipKind.ADMIN to OptionLabels(
                title = context.getString(R.string.label_membership_admin),
                description = context.getString(R.string.label_membership_admin_description),
            ),
        )
    }

    /**
     * There are three cases. A null group shows the no-destination label. The user's own account
     * (group.id equals userId) shows only its alias. Any other group shows its alias after three
     * spaces, with an ImageSpan covering index 0 to 1 when an icon exists. For example, alias
     * "Park" with an icon becomes "   Park", and the icon is drawn over the first space. The first
     * two cases reset bottom padding to 0. The third sets 5 dp only when an icon is present and
     * otherwise keeps the chip's previous padding.
     */
    fun updateDestinationChip(chip: Chip, group: Account.Group?, icon: Drawable?, userId: Long) {
        chip.text = if (group == null) {
            chip.setPadding(chip.paddingLeft, chip.paddingTop, chip.paddingRight, 0)
            chip.context.getString(R.string.label_no_destination)
        } else if (group.id == userId) {
            chip.setPadding(chip.paddingLeft, chip.paddingTop, chip.paddingRight, 0)
            group.alias
        } else {
            if (icon != null) {
                val bottomPadding = dpToPx(chip.context, 5f).toInt()
                chip.setPadding(chip.paddingLeft, chip.paddingTop, chip.paddingRight, bottomPadding)
            }
            val spannable = SpannableStringBuilder().append("   ").append(group.alias)
            if (icon != null) {
                // The leading spaces leave room for the group icon drawn over the first character.
                spannable.setSpan(ImageSpan(icon), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            spannable
        }
        // The chip icon is visible only for OPEN groups, and a null group counts as not open.
        chip.isChipIconVisible = group?.privacyLevel == GroupPrivacyLevel.OPEN
    }

    /**
     * Does nothing unless isComposerEnabled holds exactly true, so a null value also blocks the
     * picker. The pick listener selects the group and dismisses through the stored field, which is
     * assigned below before show is called.
     */
    fun showDestinationPicker() {
        if (viewModel.isComposerEnabled.value != true) return
        val dialog = DestinationPickerDialog(
            factory = postRepository,
            currentUser = viewModel.selectedGroup.value as Account?,
            enableAll = supportsMyLansavio,
            destinationListener = { group: Account.Group ->
                viewModel.selectAccount(group)
                destinationPickerDialog?.dialog?.dismiss()
            },
        )
        // Kept so that onPause can dismiss the dialog and the pick listener can close it.
        destinationPickerDialog = dialog
        dialog.show(childFragmentManager, "destination_picker")
    }

    /**
     * The thicker blue stroke appears only when nothing is selected and posting to My Lansavio is
     * unavailable, meaning a destination still has to be chosen.
     */
    fun updateChipStyle(chip: Chip, group: Account?) {
        if (group != null || supportsMyLansavio) {
            chip.setChipStrokeColorResource(R.color.gray3)
            chip.setChipStrokeWidthResource(R.dimen.stroke_width_default)
        } else {
            chip.setChipStrokeColorResource(R.color.lansavioBlue)
            chip.setChipStrokeWidthResource(R.dimen.chip_stroke_needs_attention)
        }
    }

    /**
     * Set in onViewCreated. loadGroupIcon updates the chip through this field and skips the update
     * when it reads null.
     */
    var destinationPickerChip: Chip? by WeakReferenceDelegate(null)
    var postTargetChip: Chip? by WeakReferenceDelegate(null)

    abstract val viewModel: PostEditorContainerViewModel

    /**
     * Assigned in onResume only when a url preview exists, and removed and cleared in onPause.
     */
    var textWatcher: TextWatcher? = null
    @JvmField var bodyInput: EditText? = null
    /**
     * Subclasses override this to point the body at another input view id.
     */
    open fun getTextInputId(): Int = R.id.input_post_text
    @JvmField internal var mentionSuggestionPopup: MentionSuggestionPopup? = null
    lateinit var authorSegment: SegmentedLayout
    var urlPreview: UrlPreview? = null
    /**
     * Returning null leaves urlPreview null, and onResume then attaches no text watcher.
     */
    open fun getUrlPreviewId(): Int? = R.id.url_preview
    var destinationPickerDialog: DestinationPickerDialog? = null

    open fun onDraftChanged(draft: DraftPost) {}
    /**
     * Cancelled and cleared in onPause.
     */
    var pendingJob: Job? = null
    /**
     * These two observers are kept in fields because onPause removes them from uploadedAssets and
     * postTarget by instance. The other LiveData are cleared per owner.
     */
    private val assetsObserver = PostEditorObserver(this, 0)
    private val targetObserver = PostEditorObserver(this, 2)

    abstract val isPostingEnabled: Boolean

    abstract fun applyDraft(draft: DraftPost)

    /**
     * The composer wraps the destroyed view's input, so it is dropped here and rebuilt in the next
     * onViewCreated.
     */
    override fun onDestroyView() {
        mentionComposer = null
        super.onDestroyView()
    }

    /**
     * Hides suggestions, then removes every observer that onResume added and stops the picker and
     * pending job. The text watcher is detached and composing spans are removed before the body is
     * copied into the draft.
     */
    override fun onPause() {
        viewModel.getSuggestionsVisible().value = false
        viewModel.draftSaving.removeObservers(viewLifecycleOwner)
        viewModel.selectedGroup.removeObservers(viewLifecycleOwner)
        viewModel.getSuggestionsVisible().removeObservers(viewLifecycleOwner)
        viewModel.targetOptions.removeObservers(viewLifecycleOwner)
        viewModel.uploadedAssets.removeObserver(assetsObserver)
        viewModel.composerState.removeObservers(viewLifecycleOwner)
        viewModel.postTarget.removeObserver(targetObserver)
        // The draft observer was registered with the fragment itself as owner, not the view's
        // owner, so it is removed with the same owner.
        viewModel.draft.removeObservers(this)
        destinationPickerDialog?.dismiss()
        destinationPickerDialog = null
        pendingJob?.cancel()
        pendingJob = null

        bodyInput?.removeTextChangedListener(textWatcher)
        textWatcher = null
        bodyInput?.text?.let { editable ->
            BaseInputConnection.removeComposingSpans(editable)
        }
        // The draft keeps the body as trimmed plain text and the mentions as a separate list, so
        // removing the composing spans above loses nothing. Each step does nothing while the
        // draft is null.
        viewModel.draft.value?.let { draft ->
            draft.body = bodyInput?.text?.toString()?.trim()
        }
        // A null composer stores null mentions, and a non-list value fails this cast.
        viewModel.draft.value?.let { draft ->
            draft.mentions = getMentionSuggestions()?.value as List<*>?
        }
        // Subclasses see the updated draft only when one exists.
        viewModel.draft.value?.let { onDraftChanged(it) }
        super.onPause()
    }

    /**
     * Returns null after onDestroyView, because that clears mentionComposer.
     */
    fun getMentionSuggestions() = mentionComposer?.mentions


    /**
     * A selection that is empty or already the user's own account is reset: to that account when
     * My Lansavio is supported, otherwise to null so the chip asks for a choice.
     */
    override fun onResume() {
        super.onResume()
        // The constructor flags and isPostingEnabled are pushed into view-model fields again on
        // every resume.
        viewModel.isPosting.value = isPostingEnabled
        viewModel.searchResults.value = mediaButtonEnabled
        viewModel.isLoading.value = mentionButtonEnabled
        // This account is built from userId with OPEN privacy and compared with == against the
        // selection, so the reset depends on how Account.Group defines equality.
        viewModel.let { postEditorViewModel ->
            val userAccount = Account.Group(
                "general",
                postEditorViewModel.userId,
                "My Community",
                null, null, null, null, null, null, null, null, null, null, GroupPrivacyLevel.OPEN, null,
            )
            if (postEditorViewModel.selectedGroup.value == null || postEditorViewModel.selectedGroup.value == userAccount) {
                // For example, with supportsMyLansavio false and nothing selected, this calls
                // selectAccount(null).
                postEditorViewModel.selectAccount(if (supportsMyLansavio) userAccount else null)
            }
        }
        // Observers added here are removed in onPause, so they fire only between resume and pause.
        viewModel.uploadedAssets.observe(viewLifecycleOwner, assetsObserver)
        viewModel.draftSaving.observe(viewLifecycleOwner, PostEditorObserver2(this, 0))
        viewModel.composerState.observe(viewLifecycleOwner, PostEditorObserver3(this, 0))
        viewModel.selectedGroup.observe(viewLifecycleOwner, PostEditorObserver(this, 1))
        viewModel.getSuggestionsVisible().observe(viewLifecycleOwner, PostEditorObserver2(this, 1))
        viewModel.targetOptions.observe(viewLifecycleOwner, PostEditorObserver3(this, 1))
        viewModel.postTarget.observe(viewLifecycleOwner, targetObserver)
        viewModel.draft.observe(this, PostEditorObserver2(this, 2))
        // The watcher is attached only when a url preview exists and bodyInput is set.
        if (urlPreview != null) {
            textWatcher = bodyInput?.let { editText ->
                EditorTextWatcher(this).also { editText.addTextChangedListener(it) }
            }
        }
    }

    /**
     * Wires, in order, the input and its content receiver, the mention composer and popup,
     * long-lived observers, the staged-asset adapter, the chips, the author toggle and the url
     * preview. Unlike onResume's observers, these stay until the view is destroyed.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        authorSegment = ViewCompat.requireViewById(view, R.id.author_segmented_control)
        // Received content of the supported image MIME types becomes a pending staged image asset
        // built from its URI string.
        val input = ViewCompat.requireViewById<AppCompatEditText>(view, getTextInputId()).apply {
            TagStore.setOnReceiveContentListener(
                this,
                ImageContentReceiver.SUPPORTED_MIME_TYPES,
                ImageContentReceiver { uri -> viewModel.pendingAsset.value = StagedAssetState(ImageAsset(uri.toString(), null)) },
            )
        }
        bodyInput = input
        getUrlPreviewId()?.let {
            urlPreview = view.findViewById(it)
        }
        // Each mention query is fetched in the view lifecycle scope, so requests are cancelled
        // when the view is destroyed.
        mentionComposer = MentionComposer(input).apply {
            queryListener = { query ->
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.fetchMentionSuggestions(query as String?)
                }
            }
        }
        // The layout root is cast to ViewGroup, so it must be one. The popup's dependency comes
        // from the Impl factory.
        mentionSuggestionPopup = MentionSuggestionPopup(
            (suggestionPopupFactory as MentionPopupFactoryImpl).delegateFactory.dependencyProvider.get(),
            view as ViewGroup,
            input,
            object : SuggestionEventListener {
                // Inserts the chosen suggestion into the text, provided the composer still exists.
                override fun onSuggestionSelected(mention: KalturaObjectId) {
                    mentionComposer?.insertMention(mention)
                }

                override fun fetchNextPageSuggestions() {
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.fetchNextPageSuggestions()
                    }
                }

                // Ending paging hides the suggestion list through the view model.
                override fun stopPaging() {
                    viewModel.getSuggestionsVisible().value = false
                }
            },
        )

        viewModel.getAccounts().observe(viewLifecycleOwner, PostEditorObserver(this, 3))

        viewModel.getLabelKind().observe(viewLifecycleOwner, PostEditorObserver2(this, 3))

        viewModel.getLoading().observe(viewLifecycleOwner, PostEditorObserver3(this, 2))

        val mediaListener = PostEditorMediaListener(this)
        val fragmentManager = childFragmentManager
        // Built from the Impl factory's fragment loader with the child fragment manager. Its data
        // observer is registered right after.
        stagedAssetAdapter = StagedAssetAdapter(
            (stagedAssetAdapterFactory as StagedAssetAdapterFactoryImpl).delegateFactory.fragmentLoader.get(),
            fragmentManager,
            mediaListener,
        )
        stagedAssetAdapter?.registerAdapterDataObserver(AdapterInsertObserver(this))
        // The stroke is set once from the selection that exists at creation.
        destinationPickerChip = ViewCompat.requireViewById<Chip>(view, R.id.chip_destination_picker).apply {
            updateChipStyle(this, viewModel.selectedGroup.value as Account?)
            setOnClickListener(EditorClickListener(this@PostEditorFragment, 0))
            setOnCloseIconClickListener(PostEditorClickListener(this@PostEditorFragment, 1))
        }
        postTargetChip = ViewCompat.requireViewById<Chip>(view, R.id.chip_post_target).apply {
            setOnClickListener(PostEditorChipClickListener(this@PostEditorFragment, 1))
            setOnCloseIconClickListener(EditorClickListener(this@PostEditorFragment, 1))
        }
        // Index 1 selects GROUP authoring, and any other index selects USER. For example, tapping
        // index 0 sets USER.
        view.findViewById<SegmentedLayout>(R.id.author_segmented_control)?.listener = {
            viewModel.updateComposerState(if (it == 1) {
                AccountKind.GROUP
            } else {
                AccountKind.USER
            })
        }

        urlPreview?.let {
            // Clears the LiveData value before dropping the reference, then refreshes the button
            // states.
            it.removeListener = {
                viewModel.linkPreview?.value = null
                viewModel.linkPreview = null
                viewModel.updateButtonStates()
            }
            // Opening the URL reports failure through OpenUrlErrorAction's snackbar.
            it.setOnClickListener { _ -> it.openUrl(requireContext(), OpenUrlErrorAction(it)) }
        }

        // Skipped when linkPreview is null, as happens after the remove listener has run.
        viewModel.linkPreview?.observe(viewLifecycleOwner, PostEditorObserver(this, 4))

        viewModel.primaryAsset.observe(viewLifecycleOwner, PostEditorObserver2(this, 4))

        // This observer receives both the fragment and the root view.
        viewModel.isComposerEnabled.observe(viewLifecycleOwner, UiObserver2(this, view))
    }
}
