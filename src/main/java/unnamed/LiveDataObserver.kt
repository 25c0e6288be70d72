/*
 * Routes LiveData updates from many screens through one Observer class. Each constructor overload
 * records an integer kind for its target type and keeps the target object. onChanged switches on
 * that kind, casts the target and the emitted value to the types that branch expects, then updates
 * views, launches view-model work or reports usage events. Kind 25 passes a Sermon to setSermon,
 * which fills the player screen and calls wikiTextToSpanned to turn notes markup into styled text;
 * the remaining kind, 26, falls to onSermonListState. Because kind and target are fixed at
 * construction, the observed LiveData must emit the type the matching branch casts to, or the cast
 * throws.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import android.text.style.QuoteSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference

import coil.imageLoader
import coil.load
import coil.request.ImageRequest

import com.lansavio.mobile.R
import com.lansavio.mobile.home.HomeActivity
import com.lansavio.mobile.infrastructure.media.gallery.ImageGalleryActivity
import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState
import com.lansavio.mobile.infrastructure.media.video.VideoPlayerFragment
import com.lansavio.mobile.infrastructure.mention.MentionSuggestionPopup
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.infrastructure.view.insetsControllerCompat
import com.lansavio.mobile.mainmenu.settings.SettingsFragment
import com.lansavio.mobile.memberdirectory.MemberDirectoryFragment
import com.lansavio.mobile.memberdirectory.memberdetail.MemberDetailFragment
import com.lansavio.mobile.messages.conversation.ConversationFragment
import com.lansavio.mobile.messages.conversation.editmessage.MessageEditorFragment
import com.lansavio.mobile.messages.conversation.recipients.ConversationRecipientsFragment
import com.lansavio.mobile.messages.conversationlist.ConversationListFragment
import com.lansavio.mobile.posts.composer.PostCreationSignal
import com.lansavio.mobile.posts.composer.ReplyEditorFragment
import com.lansavio.mobile.posts.composer.announcement.AnnouncementPostCreatorFragment
import com.lansavio.mobile.posts.composer.article.ArticlePostCreatorFragment
import com.lansavio.mobile.posts.composer.article.ArticlePostEditorFragment
import com.lansavio.mobile.posts.composer.destinationpicker.DestinationPickerDialog
import com.lansavio.mobile.posts.composer.forsale.EditForSalePostFragment
import com.lansavio.mobile.posts.composer.forsale.ForSalePostCreatorFragment
import com.lansavio.mobile.posts.composer.forsale.ForSalePostEditorFragment
import com.lansavio.mobile.posts.composer.prayer.PrayerPostCreatorFragment
import com.lansavio.mobile.posts.composer.regular.RegularPostCreatorFragment
import com.lansavio.mobile.posts.composer.regular.RegularPostEditorFragment
import com.lansavio.mobile.sermons.playback.SermonPlayerActivity
import com.lansavio.mobile.sermons.sermonlist.SermonListFragment
import androidx.lifecycle.whenStarted
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.post.PostKind
import com.lansavio.repository.models.sermon.Sermon
import com.lansavio.repository.models.accounts.AccountKind
import unnamed.StagedAssetState as StagedImage
import unnamed.LocalImage as StagedImageFile
import unnamed.ErrorFragment as StatePanelFragment
import unnamed.SourceSansSemiboldSpan as EmphasisSpan
import unnamed.ArtworkTarget as SermonArtworkTarget
import unnamed.NoSermonsGroup as SermonListEmpty
import unnamed.SermonListLoadErrorState as SermonsNetworkError
import unnamed.SermonListNoChurchState as SermonListNoChurch
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Observer shared by several screens; [observerKind] selects which screen's handling runs for [target].
 */
class LiveDataObserver : Observer<Any?> {

    /**
     * Branch selector set only by the constructors. The number given to a target type must match
     * the onChanged branch that casts target to that type, because no branch checks the type
     * before casting.
     */
    @JvmField
    val observerKind: Int

    /**
     * The screen or view a branch acts on. It is stored as Any and cast back inside each branch,
     * and the observer holds it for as long as the observer itself is kept.
     */
    @JvmField
    val target: Any

    /**
     * The suppression covers the unchecked generic casts to List<Nothing> and Pair<Long,
     * AccountKind>? in several branches. A value of the wrong type still throws ClassCastException
     * wherever a concrete class is cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Kinds 0 to 25 are handled inline. The else branch receives kind 26, which only the
        // SermonListFragment constructor sets.
        when (observerKind) {
            0 -> {
                val activity = target as HomeActivity
                val unreadMessages = value as Int
                // A count below 1 hides the badge and 1 or more shows it, so 0 gives GONE and 3
                // gives VISIBLE. Nothing happens while message_qbadge is null.
                activity.message_qbadge?.visibility = if (unreadMessages < 1) View.GONE else View.VISIBLE
            }
            1 -> {
                val activity = target as ImageGalleryActivity
                val index = value as Int
                val actionBar = activity.supportActionBar
                if (actionBar != null) {
                    // Image count and looping state are read from viewModel each time the index
                    // changes, so the title reflects the current list.
                    val adapter = activity.viewModel
                    // A looping pager holds two extra pages besides the images
                    val count = if (adapter.isCircular && adapter.images.size > 1) adapter.images.size - 2 else adapter.images.size
                    // The emitted index goes into the caption unchanged. For example, a circular
                    // pager with 5 entries in images and index 2 formats with (2, 3). A single
                    // image is never treated as circular, so its count stays 1.
                    actionBar.title = activity.getString(R.string.label_image_caption, index, count)
                }
            }
            2 -> {
                val fragment = target as VideoPlayerFragment
                val isMuted = value as Boolean
                // The emitted boolean is passed straight to setVolumeSelected, and the call is
                // skipped while videoPlayer is null.
                fragment.videoPlayer?.setVolumeSelected(isMuted)
            }
            3 -> {
                val fragment = target as SettingsFragment
                // A null account, or one with a null alias, shows the no-church label as the
                // summary. If no preference has the key, the update is skipped.
                val account = value as Account?
                val featuredGroup = fragment.findPreference<Preference>("pref_key_featured_group")
                if (featuredGroup != null) {
                    val title = account?.alias
                    featuredGroup.summary = title ?: fragment.getString(R.string.label_no_church)
                }
            }
            4 -> {
                val fragment = target as MemberDirectoryFragment
                val error = value as Boolean
                // Only true acts here. False leaves whatever state the directory is already
                // showing.
                if (error) fragment.showErrorState()
            }
            5 -> {
                val fragment = target as MemberDetailFragment
                // The emitted value is not read. Any change builds a fresh panel carrying the
                // forbidden-directory message under message_key and hands it to showStatePanel for
                // R.id.container.
                val text = fragment.getString(R.string.error_directory_forbidden)
                StatePanelFragment().apply {
                    arguments = Bundle().apply {
                        if (text != null) {
                            putCharSequence("message_key", text)
                        }
                    }
                }.also {
                    showStatePanel(fragment, R.id.container, it)
                }
            }
            6 -> {
                val menuItem = target as MenuItem
                // Any non-null value enables the item and null disables it; what the value
                // contains does not matter.
                menuItem.isEnabled = value != null
            }
            7 -> {
                val fragment = target as ConversationFragment
                val conversationId = value as Long
                // The id is applied to the screen before the create-conversation event is reported
                // with that same id as its only property.
                fragment.setupExistingConversation(conversationId)
                fragment.usageReporter.trackWithProperties(UsageEvent.MESSAGES_CREATE_CONVERSATION, mapOf(
                    "conversationId" to conversationId,
                ))
            }
            8 -> {
                val fragment = target as MessageEditorFragment
                val visible = value as Boolean
                // Only true, the picker being shown, is tracked. Hiding the picker records
                // nothing.
                if (visible) {
                    fragment.usageReporter.track(UsageEvent.MESSAGES_SHOW_MESSAGE_MENTION_PICKER)
                }
            }
            9 -> {
                val fragment = target as ConversationRecipientsFragment
                val onlineInfo = value as Pair<*, *>
                // The pair's first and second parts fill the two format arguments in that order.
                // Nothing is set when getOptionalMainActivity yields null or that activity has no
                // action bar.
                getOptionalMainActivity(fragment)?.supportActionBar?.subtitle =
                    fragment.getString(R.string.subtitle_online_info, onlineInfo.first, onlineInfo.second)
            }
            10 -> {
                val fragment = target as ConversationListFragment
                val conversations = value as List<Nothing>
                // The list is submitted, then the loader is hidden, refreshing is stopped and the
                // list is shown. Only after that does the branch decide between dismissing and
                // showing a panel.
                fragment.conversationAdapter?.submitList(conversations)
                fragment.activity as? HomeActivity
                fragment.loadingProgress?.visibility = View.GONE
                fragment.refreshLayout?.isRefreshing = false
                fragment.conversationList?.visibility = View.VISIBLE
                // A non-empty list removes any panel. An empty one shows a new panel with the
                // no-conversations text under message_key and the empty-state artwork under
                // image_key inside conversation_list_container.
                if (conversations.isNotEmpty()) {
                    dismissStatePanel(fragment)
                } else {
                    val subtitle = fragment.getText(R.string.label_no_conversations)
                    val imageId = R.drawable.art_conversation_list_empty_state
                    StatePanelFragment().apply {
                        arguments = Bundle().apply {
                            if (subtitle != null) {
                                putCharSequence("message_key", subtitle)
                            }
                            if (imageId != null) {
                                putInt("image_key", imageId)
                            }
                        }
                    }.also {
                        showStatePanel(fragment, R.id.conversation_list_container, it)
                    }
                }
            }
            11 -> {
                val mentionButton = target as ImageButton
                val isEnabled = value as Boolean
                mentionButton.isEnabled = isEnabled
            }
            12 -> {
                val saveButton = target as MaterialButton
                val canSavePost = value as Boolean
                // Alpha fades to 0.3 while saving is not allowed and back to 1.0 when it is. The
                // enabled flag changes at once, while the fade is still animating.
                saveButton.animate().alpha(if (canSavePost) 1.0F else 0.3F).start()
                saveButton.isEnabled = canSavePost
            }
            13 -> {
                val fragment = target as ReplyEditorFragment
                val replyDiff = value
                // Null means there is no edited reply yet. A non-null result is written under
                // edited_reply_id into the previous back-stack entry's saved state before popping,
                // so the screen below can read it once it is on top again.
                if (replyDiff != null) {
                    fragment.findNavController().apply {
                        previousBackStackEntry?.savedStateHandle?.set("edited_reply_id", replyDiff)
                    }.popBackStack()
                }
            }
            14 -> {
                val fragment = target as AnnouncementPostCreatorFragment
                val post = value as Pair<Long, AccountKind>?
                if (post != null) {
                    // The composer's post event carries the group to announce in and the author kind.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        // The create call runs in the view lifecycle scope, so it is cancelled if
                        // the view is destroyed before the call finishes.
                        fragment.composerViewModel.createAnnouncementPost(post.first, post.second)
                    }
                }
            }
            15 -> {
                val fragment = target as ArticlePostCreatorFragment
                val signal = value as Pair<Long, AccountKind>?
                if (signal != null) {
                    val groupId = signal.first
                    val accountKind = signal.second
                    // While isPostingEnabled is false, an arriving signal neither creates a post
                    // nor sends an event.
                    if (fragment.isPostingEnabled) {
                        // Creation runs on viewModel2, while the destination lookup below reads
                        // viewModel. launch returns at once, so the usage event is sent without
                        // waiting for creation to finish.
                        fragment.viewLifecycleOwner.lifecycleScope.launch(
                            block = { fragment.viewModel2.createArticlePost(groupId, accountKind) }
                        )
                        // Posting to the user's own account is reported as "myLansavio".
                        // Otherwise the destination's kind is used, or "unknown" if it has none.
                        val destinationKind = if (groupId == fragment.viewModel.userId) {
                            "myLansavio"
                        } else {
                            fragment.viewModel.selectedGroup.value?.kind ?: "unknown"
                        }
                        // Articles always report imageCount as "0" here, whatever images the
                        // editor holds.
                        fragment.suggestionProvider.trackWithProperties(UsageEvent.POST_COMPOSER_CREATE_POST, mapOf(
                            "postKind" to "article",
                            "imageCount" to "0",
                            "destinationKind" to destinationKind,
                        ))
                    }
                }
            }
            16 -> {
                val fragment = target as ArticlePostEditorFragment
                val stagedImage = value as StagedImage?
                if (stagedImage != null) {
                    // The preview loads from the staged file's local URI, so it can show before
                    // the upload completes. The media is cast to StagedImageFile without a check.
                    fragment.imagePreview?.load((stagedImage.media as StagedImageFile).localUri)
                }
                // The container and the remove button show only when there is a staged image, and
                // the add button shows only when there is none.
                fragment.imageContainer?.visibility = if (stagedImage == null) View.GONE else View.VISIBLE
                fragment.removeImageButton?.visibility = if (stagedImage == null) View.GONE else View.VISIBLE
                fragment.addImageButton?.visibility = if (stagedImage != null) View.GONE else View.VISIBLE
                // The retry chip shows only for FAILED and the progress bar only for IN_PROGRESS.
                // With no image, uploadState is null, so both hide.
                fragment.retryUploadChip?.visibility =
                    if (stagedImage?.uploadState != ImageUploadState.FAILED) View.GONE else View.VISIBLE
                fragment.uploadProgressBar?.visibility =
                    if (stagedImage?.uploadState != ImageUploadState.IN_PROGRESS) View.GONE else View.VISIBLE
                // The overlay is visible for every state except SUCCEEDED, including null when
                // there is no image.
                fragment.uploadOverlay?.visibility =
                    if (stagedImage?.uploadState == ImageUploadState.SUCCEEDED) View.GONE else View.VISIBLE
                // Post enablement is recomputed from isPostingEnabled on every image change, so
                // adding, removing or finishing an upload can each toggle it.
                fragment.viewModel.isPostEnabled.value = fragment.isPostingEnabled
            }
            17 -> {
                val mentionSuggestionPopUp = target as MentionSuggestionPopup
                val suggestions = value as List<Nothing>
                // toList hands the adapter a fresh list instance rather than the emitted one.
                mentionSuggestionPopUp.suggestionAdapter.submitList(suggestions.toList())
            }
            18 -> {
                val dialog = target as DestinationPickerDialog
                val shouldSubmit = value as Boolean
                // True searches with the view model's current query, and false clears the query.
                // Both calls are skipped while accountSearchFragment is null.
                if (shouldSubmit) {
                    dialog.accountSearchFragment?.searchAccounts(dialog.viewModel.query)
                } else {
                    dialog.accountSearchFragment?.clearQuery()
                }
            }
            19 -> {
                val fragment = target as EditForSalePostFragment
                // The value's content is unused; any non-null emission starts the update in the
                // view lifecycle scope.
                if (value != null) {
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = { fragment.forSaleViewModel.updateForSalePost() }
                    )
                }
            }
            20 -> {
                val fragment = target as ForSalePostCreatorFragment
                val post = value as Pair<Long, AccountKind>?
                if (post != null) {
                    // The composer's post event carries the account to post as and its kind.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.forSaleViewModel.createForSalePost(post.first, post.second)
                    }
                }
            }
            21 -> {
                val fragment = target as ForSalePostEditorFragment
                val isVisible = value as Boolean
                // True shows the URL preview and false removes it from layout with GONE.
                fragment.urlPreview?.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            22 -> {
                val fragment = target as PrayerPostCreatorFragment
                val signal = value as Pair<Long, AccountKind>?
                if (signal != null) {
                    val groupId = signal.first
                    // Same guard as the article composer: while posting is disabled, the signal
                    // creates nothing and tracks nothing.
                    if (fragment.isPostingEnabled) {
                        fragment.viewLifecycleOwner.lifecycleScope.launch(
                            block = { fragment.getComposerState().createPrayerPost(groupId, signal.second) }
                        )
                        // Destination kind follows the article rule. Posting to userId reports
                        // myLansavio; otherwise the selected group's kind is used, or unknown when
                        // there is no selected group.
                        val destinationKind = if (groupId == fragment.viewModel.userId) {
                            "myLansavio"
                        } else {
                            fragment.viewModel.selectedGroup.value?.kind ?: "unknown"
                        }
                        // imageCount is the number of assets in the composer state when the event
                        // is sent, as a string, so two assets give "2". It is read separately from
                        // the state the launched creation uses.
                        fragment.suggestionProvider.trackWithProperties(UsageEvent.POST_COMPOSER_CREATE_POST, mapOf(
                            "postKind" to "prayer",
                            "imageCount" to fragment.getComposerState().assets.size.toString(),
                            "destinationKind" to destinationKind,
                        ))
                    }
                }
            }
            23 -> {
                val fragment = target as RegularPostCreatorFragment
                val postKind = value as PostKind?
                fragment.bodyInput?.also { editText ->
                    if (postKind == PostKind.MEDIA) {
                        // MEDIA hides the keyboard. No other kind, and not null, triggers a hide,
                        // and a null bodyInput skips the whole block.
                        editText.insetsControllerCompat()?.hide(WindowInsetsCompat.Type.ime())
                    } else if (postKind == PostKind.REGULAR) {
                        // REGULAR focuses the body field and asks for the keyboard. Any kind other
                        // than MEDIA or REGULAR leaves the keyboard as it is.
                        editText.requestFocus()
                        editText.insetsControllerCompat()?.show(WindowInsetsCompat.Type.ime())
                        // Posted with postOnAnimation, so KeyboardFocusRunnable runs on a later
                        // frame, after the focus and show requests above.
                        editText.postOnAnimation(KeyboardFocusRunnable(editText))
                    }
                }
            }
            24 -> {
                val fragment = target as RegularPostEditorFragment
                val isVisible = value as Boolean
                // True shows the URL preview and false removes it from layout with GONE.
                fragment.urlPreview?.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            25 -> {
                val activity = target as SermonPlayerActivity
                val sermon = value as Sermon
                setSermon(activity, sermon)
            }
            else -> onSermonListState(value)
        }
    }

    /**
     * Fills the player screen from one Sermon. It starts the speaker and series fetches, queues
     * the cover image, then sets content and visibility for each section in turn. A second call
     * for another sermon replaces the passage chips rather than adding to them.
     */
    private fun setSermon(activity: SermonPlayerActivity, sermon: Sermon) {
        // The two fetches are separate coroutines in the activity's lifecycle scope, so neither
        // waits for the other and this method returns before either completes.
        activity.lifecycleScope.launch(
            block = { activity.fetchSpeaker(sermon) }
        )
        activity.lifecycleScope.launch(
            block = { activity.fetchSeries(sermon) }
        )

        // Cover image
        val imageRequest = ImageRequest.Builder(activity)
            .data(sermon.thumbnailUrl)
            .target(SermonArtworkTarget(activity))
            .build()
        // The request goes to the image loader of the context it was built with, and the result is
        // delivered to SermonArtworkTarget rather than to a view.
        imageRequest.context.imageLoader.enqueue(imageRequest)

        // Title
        activity.requireViewById<TextView>(R.id.text_sermon_title).apply {
            text = sermon.title
            // A null or empty title hides the view.
            visibility = if (sermon.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // Passages
        val passagesFlow = activity.requireViewById<Flow>(R.id.flow_passages)
        val hasPassages = sermon.passageReferences.isNotEmpty()
        // The flow and every view it references share one visibility, so a sermon without passages
        // hides them all.
        passagesFlow.visibility = if (hasPassages) View.VISIBLE else View.GONE
        for (id in passagesFlow.referencedIds) {
            activity.metadataContainer.requireViewById<TextView>(id).visibility = if (hasPassages) View.VISIBLE else View.GONE
        }
        val passages = sermon.passageReferences
        // Chips of the previous sermon are removed before the new ones are added
        for (id in passagesFlow.referencedIds) {
            activity.metadataContainer.removeView(activity.metadataContainer.findViewById(id))
        }
        // The id list is emptied so the loop below can append exactly one id per new chip.
        passagesFlow.referencedIds = IntArray(0)
        for (reference in passages) {
            // Each chip is inflated with attachToRoot false and added to metadataContainer
            // explicitly. Its generated id is appended to the flow's referencedIds, and that id
            // list is what the flow lays out, so three references give three chips with three new
            // ids.
            val chip = LayoutInflater.from(passagesFlow.context)
                .inflate(R.layout.chip_sermon_passage, activity.metadataContainer, false) as Chip
            chip.text = reference.rendered
            chip.id = View.generateViewId()
            // IntArray plus returns a new array, so referencedIds is assigned again on each pass
            // rather than grown in place.
            passagesFlow.referencedIds = passagesFlow.referencedIds + chip.id
            activity.metadataContainer.addView(chip)
            // Each chip gets its own listener, built with that chip's reference, the flow, the
            // activity and the chip itself.
            chip.setOnClickListener(PassageChipClickListener(reference, passagesFlow, activity, chip))
        }

        // Series
        activity.requireViewById<TextView>(R.id.text_series).apply {
            // An empty series hides the view and leaves its old text in place. Otherwise the
            // formatted label is emphasized from the first occurrence of the title to the end: if
            // it formatted as 'Series: Hope', EmphasisSpan covers indices 8 to 12.
            visibility = if (sermon.seriesTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            val series = sermon.seriesTitle
            if (!series.isNullOrEmpty()) {
                val sermonSeriesHeader = SpannableStringBuilder(context.getString(R.string.label_sermon_series, series))
                val boldStartIndex = sermonSeriesHeader.indexOf(series)
                val boldEndIndex = sermonSeriesHeader.length
                sermonSeriesHeader.setSpan(EmphasisSpan(context), boldStartIndex, boldEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                text = sermonSeriesHeader
            }
        }

        // Description
        activity.requireViewById<TextView>(R.id.text_description).apply {
            text = sermon.description
            // A null or empty description hides the view.
            visibility = if (sermon.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // Separator
        activity.requireViewById<View>(R.id.divider).visibility =
            if (!sermon.description.isNullOrEmpty() && !sermon.notesWikiText.isNullOrEmpty()) View.VISIBLE else View.GONE

        // Notes
        activity.requireViewById<TextView>(R.id.text_notes).apply {
            // LinkMovementMethod lets clickable spans inside the converted notes respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            visibility = if (sermon.notesWikiText.isNullOrEmpty()) View.GONE else View.VISIBLE

            val notes = sermon.notesWikiText
            // With null notes the previous text stays but the view is hidden. An empty string is
            // still converted, though the view stays hidden.
            if (notes != null) {
                text = SpannedString.valueOf(wikiTextToSpanned(activity, notes))
            }
        }

        // Up next
        activity.requireViewById<View>(R.id.text_up_next).visibility =
            if (sermon.seriesId != -1L && sermon.id != -1L) View.VISIBLE else View.GONE
        // The up-next label and the sermon list show only when neither seriesId nor id is -1.
        activity.sermonList.visibility =
            if (sermon.seriesId != -1L && sermon.id != -1L) View.VISIBLE else View.GONE
    }

    /**
     * Converts wiki-formatted notes line by line. Regex groups: 1 heading marker, 2 heading text,
     * 3 quote text, 4 horizontal rule, 5 list indent, 6 list marker, 7 list text, 8 paragraph text.
     */
    private fun wikiTextToSpanned(activity: SermonPlayerActivity, notes: String): SpannableStringBuilder {
        // The notes view's context supplies colors and dimensions, and the activity's
        // usageReporter is handed to inline conversion for list and paragraph text.
        val notesView = activity.requireViewById<TextView>(R.id.text_notes)
        val context = notesView.context
        val usageTracker = activity.usageReporter
        val builder = SpannableStringBuilder()
        // Current number of each numbered-list indent level
        val listCounters = LinkedHashMap<Int, Int>()
        // Each dimension is read from resources on first use and at most once per call, so notes
        // without bullets, quotes or rules never look those values up.
        val indentWidth = lazy { context.resources.getDimension(R.dimen.indent_width).toInt() }
        val bulletRadius = lazy { context.resources.getDimension(R.dimen.bullet_radius).toInt() }
        val bulletGapWidth = lazy { context.resources.getDimension(R.dimen.bullet_gap_width).toInt() }
        val quoteMarkerGapWidth = lazy { context.resources.getDimension(R.dimen.quote_marker_gap_width).toInt() }
        val quoteMarkerStripeWidth = lazy { context.resources.getDimension(R.dimen.quote_marker_stripe_width).toInt() }
        val horizontalRuleHeight = lazy { context.resources.getDimension(R.dimen.horizontal_rule_height) }

        // Each match of wikiLineRegex is one line, and the groups that matched decide which blocks
        // below append. The order is list, heading, rule, quote, paragraph, followed by the
        // trailing newline.
        for (match in wikiLineRegex.findAll(notes)) {
            val listIndent = match.groups[5]?.value?.length
            val listMarker = match.groups[6]?.value
            val listText = match.groups[7]?.value
            if (listIndent != null && listMarker != null && listText != null) {
                // For a numbered item, deeper counters are dropped and then this level's counter
                // advances. Items at indent 0, 2, 2, 0 number 1, 1, 2, 2, because removeAll drops
                // only levels deeper than the current one, so the outer count resumes.
                if (listMarker == "#.") {
                    listCounters.keys.removeAll { it > listIndent }
                    val number = if (listCounters.containsKey(listIndent)) listCounters[listIndent]!! + 1 else 1
                    listCounters[listIndent] = number
                    val line = SpannableString(SpannableStringBuilder("$number. ").append(inlineWikiTextToSpanned(listText, usageTracker)))
                    // Indent 0 gets no margin. Otherwise the margin is indentWidth times the
                    // indent's character count, so two characters of indent give twice
                    // indentWidth.
                    if (listIndent > 0) {
                        line.setSpan(
                            LeadingMarginSpan.Standard(indentWidth.value * listIndent),
                            0, line.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                    }
                    builder.append(SpannedString.valueOf(line))
                } else {
                    val line = SpannableString(inlineWikiTextToSpanned(listText, usageTracker))
                    if (listIndent > 0) {
                        line.setSpan(
                            LeadingMarginSpan.Standard(indentWidth.value * listIndent),
                            0, line.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                    }
                    // The color and radius BulletSpan constructor exists only from API 28. Earlier
                    // versions pass just the gap width and get the default bullet.
                    val bulletSpan = if (Build.VERSION.SDK_INT >= 28) {
                        val bulletColor = ContextCompat.getColor(context, R.color.lansavioGrey)
                        BulletSpan(bulletGapWidth.value, bulletColor, bulletRadius.value)
                    } else {
                        BulletSpan(bulletGapWidth.value)
                    }
                    // The bullet covers the whole line, together with any leading margin set
                    // above.
                    line.setSpan(bulletSpan, 0, line.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    builder.append(SpannedString.valueOf(line))
                }
            } else {
                // Any line that is not a list item clears every counter, so a numbered list that
                // follows a paragraph or heading starts again at 1. Counters of shallower indent
                // levels stay as they are while list lines continue, so an outer list keeps
                // counting after a nested one.
                listCounters.clear()
            }

            val headingMarker = match.groups[1]?.value
            val headingText = match.groups[2]?.value
            if (headingMarker != null && headingText != null) {
                // The size factor shrinks as the marker grows: one marker character gives 1.7, two
                // give 1.35, three about 1.23. Heading text is appended as is, with no inline
                // conversion.
                val sizeSpan = RelativeSizeSpan(0.7F / headingMarker.length + 1)
                val start = builder.length
                builder.append(headingText)
                builder.setSpan(sizeSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            val horizontalRule = match.groups[4]?.value
            if (horizontalRule != null) {
                val ruleColor = ContextCompat.getColor(context, R.color.gray5)
                // The rule's own text is appended and covered by HorizontalRuleSpan, which
                // receives gray5 and the rule height in pixels.
                val ruleSpan = HorizontalRuleSpan(ruleColor, horizontalRuleHeight.value)
                val start = builder.length
                builder.append(horizontalRule)
                builder.setSpan(ruleSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            val quoteText = match.groups[3]?.value
            if (quoteText != null) {
                val quoteColor = ContextCompat.getColor(context, R.color.gray5)
                // Stripe and gap widths can be passed only from API 28. Earlier QuoteSpan takes
                // just the color.
                val quoteSpan = if (Build.VERSION.SDK_INT >= 28) {
                    QuoteSpan(quoteColor, quoteMarkerStripeWidth.value, quoteMarkerGapWidth.value)
                } else {
                    QuoteSpan(quoteColor)
                }
                val start = builder.length
                builder.append(quoteText)
                builder.setSpan(quoteSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            val paragraphText = match.groups[8]?.value
            if (paragraphText != null) {
                // Only paragraph and list text pass through inlineWikiTextToSpanned. Quote and
                // heading text are appended unconverted.
                builder.append(inlineWikiTextToSpanned(paragraphText, usageTracker))
            }
            // A quote line ends with one newline, so consecutive quote lines stay together. Every
            // other line ends with two, leaving a blank line after it.
            builder.append(if (quoteText != null) "\n" else "\n\n")
        }
        return builder
    }

    /**
     * Maps the sermon list state to a panel in the fragment's containerId. The empty-group and
     * no-church panels carry a button, the network-error panel does not, and null removes any
     * panel.
     */
    private fun onSermonListState(value: Any?) {
        val fragment = target as SermonListFragment
        val sermonListState = value as SermonListState?
        val emptyStateImageId = R.drawable.art_sermons_empty_state
        when (sermonListState) {
            is SermonListEmpty -> {
                val groupAlias = sermonListState.groupAlias
                // The group alias goes in through the middle string, wrapped in EmphasisSpan
                // between the pre and post texts. SPAN_EXCLUSIVE_EXCLUSIVE keeps the emphasis from
                // spreading into the text appended after it.
                val message = SpannableStringBuilder(fragment.getString(R.string.label_church_has_no_sermons_pre_name))
                    .append(
                        fragment.getString(R.string.label_sermons_error_middle, groupAlias),
                        EmphasisSpan(fragment.requireContext()),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    .append(fragment.getString(R.string.label_church_has_no_sermons_post_name))
                val buttonTextId = R.string.label_learn_more

                StatePanelFragment().apply {
                    arguments = Bundle().apply {
                        // SpannedString.valueOf gives an immutable Spanned holding the styled
                        // message for the bundle.
                        putCharSequence("message_key", SpannedString.valueOf(message))
                        putInt("image_key", emptyStateImageId)
                        putInt("button_text_key", buttonTextId)
                    }
                }.also {
                    showStatePanel(fragment, fragment.containerId, it)
                }.also { panel ->
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        // whenStarted suspends until the panel is at least STARTED before
                        // attaching the listener. The wait runs in the list fragment's view
                        // lifecycle scope, so it is dropped if that view is destroyed first.
                        panel.whenStarted { panel.errorButton?.setOnClickListener(ClickHandler2(fragment)) }
                    }
                }
            }
            is SermonsNetworkError -> {
                val groupAlias = sermonListState.groupAlias
                val message = SpannableStringBuilder(fragment.getString(R.string.label_sermons_error_pre_name))
                    .append(
                        fragment.getString(R.string.label_sermons_error_middle, groupAlias),
                        EmphasisSpan(fragment.requireContext()),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    .append(fragment.getString(R.string.label_sermons_error_post_name))
                val imageId = R.drawable.art_disconnected

                StatePanelFragment().apply {
                    arguments = Bundle().apply {
                        putCharSequence("message_key", SpannedString.valueOf(message))
                        putInt("image_key", imageId)
                    }
                }.also {
                    // The network-error panel has the disconnected artwork and no button text, so
                    // no click listener is wired.
                    showStatePanel(fragment, fragment.containerId, it)
                }
            }
            is SermonListNoChurch -> {
                // getText keeps any styling in the resource string, unlike getString.
                val message = fragment.getText(R.string.label_no_church_for_sermons)
                val buttonTextId = R.string.label_find_my_church

                StatePanelFragment().apply {
                    arguments = Bundle().apply {
                        if (message != null) {
                            putCharSequence("message_key", message)
                        }
                        if (emptyStateImageId != null) {
                            putInt("image_key", emptyStateImageId)
                        }
                        if (buttonTextId != null) {
                            putInt("button_text_key", buttonTextId)
                        }
                    }
                }.also {
                    showStatePanel(fragment, fragment.containerId, it)
                }.also { panel ->
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        // Same deferred wiring as the empty-group panel, but with ClickHandler
                        // instead of ClickHandler2.
                        panel.whenStarted { panel.errorButton?.setOnClickListener(ClickHandler(fragment)) }
                    }
                }
            }
            null -> {
                // A null state removes any panel shown for an earlier state.
                dismissStatePanel(fragment)
            }
        }
    }

    /**
     * Each constructor pairs one target type with the kind its onChanged branch expects. The
     * numbers follow the when branches, not the order of declaration; MaterialButton, declared
     * last, gets 12.
     */
    constructor(target: MenuItem) {
        observerKind = 6
        this.target = target
    }

    constructor(target: ImageButton) {
        observerKind = 11
        this.target = target
    }

    constructor(target: HomeActivity) {
        observerKind = 0
        this.target = target
    }

    internal constructor(target: ImageGalleryActivity) {
        observerKind = 1
        this.target = target
    }

    constructor(target: VideoPlayerFragment) {
        observerKind = 2
        this.target = target
    }

    internal constructor(target: MentionSuggestionPopup) {
        observerKind = 17
        this.target = target
    }

    constructor(target: SettingsFragment) {
        observerKind = 3
        this.target = target
    }

    constructor(target: MemberDirectoryFragment) {
        observerKind = 4
        this.target = target
    }

    constructor(target: MemberDetailFragment) {
        observerKind = 5
        this.target = target
    }

    constructor(target: ConversationFragment) {
        observerKind = 7
        this.target = target
    }

    constructor(target: MessageEditorFragment) {
        observerKind = 8
        this.target = target
    }

    constructor(target: ConversationRecipientsFragment) {
        observerKind = 9
        this.target = target
    }

    constructor(target: ConversationListFragment) {
        observerKind = 10
        this.target = target
    }

    constructor(target: ReplyEditorFragment) {
        observerKind = 13
        this.target = target
    }

    constructor(target: AnnouncementPostCreatorFragment) {
        observerKind = 14
        this.target = target
    }

    constructor(target: ArticlePostCreatorFragment) {
        observerKind = 15
        this.target = target
    }

    constructor(target: ArticlePostEditorFragment) {
        observerKind = 16
        this.target = target
    }

    internal constructor(target: DestinationPickerDialog) {
        observerKind = 18
        this.target = target
    }

    constructor(target: EditForSalePostFragment) {
        observerKind = 19
        this.target = target
    }

    internal constructor(target: ForSalePostCreatorFragment) {
        observerKind = 20
        this.target = target
    }

    constructor(target: ForSalePostEditorFragment) {
        observerKind = 21
        this.target = target
    }

    internal constructor(target: PrayerPostCreatorFragment) {
        observerKind = 22
        this.target = target
    }

    internal constructor(target: RegularPostCreatorFragment) {
        observerKind = 23
        this.target = target
    }

    constructor(target: RegularPostEditorFragment) {
        observerKind = 24
        this.target = target
    }

    constructor(target: SermonPlayerActivity) {
        observerKind = 25
        this.target = target
    }

    /**
     * Kind 26 has no branch of its own; it reaches onSermonListState through else.
     */
    constructor(target: SermonListFragment) {
        observerKind = 26
        this.target = target
    }

    constructor(target: MaterialButton) {
        observerKind = 12
        this.target = target
    }
}

/*
 * The article composer's cover image views, under the names the staged image branch sets them by,
 * looked up in the screen's view; null while it has none.
 */
private val ArticlePostEditorFragment.imagePreview: ImageView?
    get() = view?.findViewById(R.id.image_staged)
private val ArticlePostEditorFragment.imageContainer: View?
    get() = view?.findViewById(R.id.container_cover_image)
private val ArticlePostEditorFragment.removeImageButton: View?
    get() = view?.findViewById(R.id.button_remove)
private val ArticlePostEditorFragment.addImageButton: View?
    get() = view?.findViewById(R.id.button_cover_photo)
private val ArticlePostEditorFragment.retryUploadChip: View?
    get() = view?.findViewById(R.id.chip_retry)
private val ArticlePostEditorFragment.uploadProgressBar: View?
    get() = view?.findViewById(R.id.progress_image_uploading)
/**
 * Each getter runs findViewById on every access and returns null until the fragment's view exists.
 * The staged image branch reads each property once per update.
 */
private val ArticlePostEditorFragment.uploadOverlay: View?
    get() = view?.findViewById(R.id.background_image_uploading)
