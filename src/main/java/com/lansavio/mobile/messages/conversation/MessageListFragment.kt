package com.lansavio.mobile.messages.conversation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.getSystemService
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.createTextShareIntent
import com.lansavio.mobile.infrastructure.media.chooser.MediaChooserType
import com.lansavio.mobile.infrastructure.mention.MentionComposer
import com.lansavio.mobile.infrastructure.media.gallery.GalleryViewModel
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.messages.conversation.MessageContextMenu.MessageAction
import com.lansavio.mobile.messages.models.MessageViewModel
import com.lansavio.repository.Repo
import com.lansavio.repository.models.message.Message
import com.lansavio.repository.models.mention.Mention
import com.lansavio.repository.models.message.conversation.Conversation
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import java.io.File
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BooleanHolder
import unnamed.EmojiData
import unnamed.GestureTouchListener
import unnamed.ImageGalleryArgs
import unnamed.ImagePickerLauncher
import unnamed.ImagesSelected
import unnamed.LongPressGestureListener
import unnamed.MessageListener
import unnamed.NoOpDialogClickListener
import unnamed.Repository
import unnamed.UsageReporter
import unnamed.makeSnackbar
import androidx.lifecycle.ViewModelProvider.Factory as ServiceLocator

/**
 * The message list of a conversation or of one of its threads, with the composer below it.
 * ConversationFragment and ThreadFragment supply the adapter and react to clicks; the messages,
 * participants and sending live in the [ConversationViewModel].
 */
abstract class MessageListFragment(
    @JvmField val factory: ServiceLocator,
    @JvmField val usageReporter: UsageReporter,
    @JvmField val currentUser: AuthenticatedUser,
    @JvmField val contextMenuFactory: MessageListener,
) : Fragment(R.layout.fragment_message_list), MessageListener, NavController.OnDestinationChangedListener {

    val viewModel: ConversationViewModel by viewModels { factory }

    @JvmField var adapter: MessageListOwner? = null
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var messageEditText: EditText? = null
    /** The send button; the screens set its click listener once they know the conversation. */
    @JvmField var inputField: View? = null
    private var composerContainer: View? = null
    private var attachButton: View? = null
    private var typingIndicator: TextView? = null
    private var contextMenu: MessageContextMenu? = null
    private var draftLoaded = false

    /** Picks the image a message is sent with; registered when the fragment is created. */
    lateinit var mediaChooser: ImagePickerLauncher

    /** Inserts mentions of the participants into the composer, once the screen sets it up. */
    @JvmField var mentionComposer: MentionComposer? = null

    /** The suggestion list shown for the recipients being typed; replaced on each update. */
    @JvmField var mentionAdapter: unnamed.AliasSuggestionAdapter? = null

    /** Shows [recipients] in the suggestion list. */
    fun setRecipients(recipients: List<*>) {
        mentionAdapter?.submitList(recipients)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        mediaChooser = ImagePickerLauncher(this, MediaChooserType.IMAGE, false) { result ->
            if (result is ImagesSelected) result.uris.firstOrNull()?.let { attachImage(it) }
        }
    }

    private var lastTypingSent = 0L

    /** Tells the other participants that the user is typing, at most once in a few seconds. */
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val now = System.currentTimeMillis()
            if (!s.isNullOrEmpty() && now - lastTypingSent > TYPING_INTERVAL_MILLIS) {
                lastTypingSent = now
                viewModel.sendTypingIndication(currentUser.userId)
            }
        }
    }

    abstract fun createAdapter(): MessageListOwner

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_conversation, menu)
    }

    /** The people of the conversation; those of a topic can be added and removed. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_conversation_recipients) return super.onOptionsItemSelected(item)
        val conversation = viewModel.conversation.value ?: return false
        findNavController().navigate(
            R.id.dest_conversation_recipients,
            bundleOf("conversation_id" to conversation.id, "recipientsEditable" to (conversation is Conversation.Topic)),
        )
        return true
    }

    /** Whether a long press on [message] opens the message menu. */
    open fun supportsMessageMenu(message: MessageViewModel): Boolean = true

    open fun canEditMessage(model: MessageViewModel): Boolean = model.isSent() &&
        model.message.creatorId == currentUser.userId && model.message !is Message.Deleted

    /** A message can move into another thread when the user wrote it and it is sent. */
    open fun canRethread(model: MessageViewModel): Boolean = model.isSent() &&
        model.message.creatorId == currentUser.userId && model.message !is Message.Deleted

    open fun messageClicked(clickedMessage: MessageViewModel) {}

    open fun onMessageBound(model: MessageViewModel) {}

    override fun accept(item: MessageViewModel) = messageClicked(item)

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.currentAccount = currentUser
        recyclerView = view.findViewById(R.id.list_messages)
        messageEditText = view.findViewById(R.id.input_message)
        inputField = view.findViewById(R.id.button_send)
        composerContainer = view.findViewById(R.id.message_composer_container)
        attachButton = view.findViewById(R.id.button_attach_image)
        typingIndicator = view.findViewById(R.id.text_typing_indicator)
        attachButton?.setOnClickListener { mediaChooser.launchChooser() }
        messageEditText?.addTextChangedListener(textWatcher)
        setupMessageList()
        setupContextMenu(view as ViewGroup)
        viewModel.scrollPosition.observe(viewLifecycleOwner) { position ->
            if (position != null && position >= 0) recyclerView?.scrollToPosition(position)
        }
        viewModel.typingIndicator.observe(viewLifecycleOwner) { aliases -> showTyping(aliases.orEmpty()) }
        viewModel.conversation.observe(viewLifecycleOwner) { conversation ->
            if (conversation != null) onConversationLoaded()
        }
        viewModel.changeFailed.observe(viewLifecycleOwner) { failed ->
            if (failed != null) {
                viewModel.changeFailed.value = null
                showError(R.string.error_updating_message_reaction)
            }
        }
        viewModel.videoLinkFailed.observe(viewLifecycleOwner) { failed ->
            if (failed == true) {
                viewModel.videoLinkFailed.value = false
                showError(R.string.alert_video_link_failed)
            }
        }
        viewModel.videoChatLink.observe(viewLifecycleOwner) { link ->
            if (link != null) {
                viewModel.videoChatLink.value = null
                openVideoChat(link)
            }
        }
        setupMentions(view)
        listenForPickedEmoji()
        findNavController().addOnDestinationChangedListener(this)
    }

    override fun onStart() {
        super.onStart()
        if (viewModel.conversation.value != null && viewModel.webSocket == null) {
            viewModel.openSocket()
            // What came while the screen was away comes with a refresh.
            viewLifecycleOwner.lifecycleScope.launch { viewModel.refreshRecentMessages() }
        }
    }

    override fun onStop() {
        viewModel.closeSocket()
        saveDraft()
        super.onStop()
    }

    override fun onDestroyView() {
        findNavController().removeOnDestinationChangedListener(this)
        contextMenu?.popover?.dismiss()
        contextMenu = null
        recyclerView?.adapter = null
        adapter = null
        recyclerView = null
        messageEditText = null
        inputField = null
        composerContainer = null
        attachButton = null
        typingIndicator = null
        mentionComposer = null
        mentionAdapter = null
        super.onDestroyView()
    }

    /** Offers the conversation's people and aliases while a mention is typed; a pick inserts it. */
    private fun setupMentions(view: View) {
        val list = view.findViewById<RecyclerView>(R.id.list_mention_suggestions) ?: return
        val suggestions = unnamed.AliasSuggestionAdapter { item ->
            mentionComposer?.insertMention(item)
            usageReporter.track(UsageEvent.MESSAGES_ADD_MESSAGE_MENTION)
            viewModel.queryMentions(null)
        }
        mentionAdapter = suggestions
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = suggestions
        viewModel.allowsMentions.observe(viewLifecycleOwner) { allowed ->
            val input = messageEditText
            if (allowed == true && mentionComposer == null && input != null) {
                mentionComposer = MentionComposer(input).apply { queryListener = { query -> viewModel.queryMentions(query) } }
            }
        }
        viewModel.mentionSuggestions.observe(viewLifecycleOwner) { matches ->
            setRecipients(matches.orEmpty())
            list.isVisible = !matches.isNullOrEmpty()
        }
    }

    /** Opens the socket, and for a whole conversation puts its draft back into the composer. */
    private fun onConversationLoaded() {
        if (viewModel.webSocket == null && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) viewModel.openSocket()
        if (draftLoaded) return
        draftLoaded = true
        viewLifecycleOwner.lifecycleScope.launch { viewModel.loadParticipants() }
        val aliases = unnamed.AccountMapper.mapAccounts(requireContext())
        viewLifecycleOwner.lifecycleScope.launch { viewModel.loadMentionSuggestions(aliases) }
        if (viewModel.threadId != null) return
        viewLifecycleOwner.lifecycleScope.launch {
            val draft = viewModel.loadDraft() ?: return@launch
            val text = draft.text
            if (text != null && messageEditText?.text.isNullOrEmpty()) {
                viewModel.draftText = text
                setDraftText(text)
            }
            @Suppress("UNCHECKED_CAST")
            (draft.images as List<unnamed.LocalImage>?)?.firstOrNull()?.let { addImage(Uri.parse(it.localUri)) }
        }
    }

    /** Keeps what the composer holds as the conversation's draft; it outlives this screen. */
    private fun saveDraft() {
        if (viewModel.threadId != null || !draftLoaded) return
        val text = messageEditText?.text?.toString()
        val model = viewModel
        requireActivity().lifecycleScope.launch { model.saveDraft(text, null) }
    }

    /** Creates the adapter once per view; the newest message is at the bottom. */
    fun setupMessageList() {
        val list = recyclerView ?: return
        if (adapter == null) adapter = createAdapter()
        if (list.adapter !== adapter) {
            val manager = LinearLayoutManager(list.context, RecyclerView.VERTICAL, true)
            list.layoutManager = manager
            list.adapter = adapter
            // Scrolling up to the oldest rows loads the page before them.
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (manager.findLastVisibleItemPosition() >= manager.itemCount - PAGE_THRESHOLD) {
                        viewLifecycleOwner.lifecycleScope.launch { viewModel.loadNextPage() }
                    }
                }
            })
        }
    }

    /** A long press on a message opens its menu: the recent emoji and the actions that apply. */
    private fun setupContextMenu(root: ViewGroup) {
        val list = recyclerView ?: return
        val factory = contextMenuFactory as? MessageContextMenuFactory ?: return
        val menu = factory.create(
            currentUser, usageReporter, root, viewLifecycleOwner.lifecycleScope,
            { action, model -> if (model != null) onMessageAction(action, model) },
            { emoji, model -> onRecentEmojiClicked(emoji, model) },
            { model -> if (model != null) openEmojiPicker(model) },
        )
        contextMenu = menu
        val longPressed = BooleanHolder()
        val skipLongPress = BooleanHolder()
        val detector = GestureDetector(list.context, LongPressGestureListener(skipLongPress, longPressed, list, this, menu))
        // A message this screen shows no menu for lets its long press pass.
        list.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.actionMasked == MotionEvent.ACTION_DOWN) {
                    val holder = rv.findChildViewUnder(e.x, e.y)?.let { rv.getChildViewHolder(it) }
                    skipLongPress.value = holder is MessageListOwner.MessageReactionViewHolder && !supportsMessageMenu(holder.item)
                }
                return false
            }
        })
        list.addOnItemTouchListener(GestureTouchListener(detector, longPressed, skipLongPress))
    }

    private fun onMessageAction(action: MessageAction, model: MessageViewModel) {
        val message = model.message
        when (action) {
            MessageAction.COPY -> {
                val text = message.shareableText() ?: return
                requireContext().getSystemService<ClipboardManager>()?.setPrimaryClip(ClipData.newPlainText(null, text))
                usageReporter.track(UsageEvent.MESSAGES_COPY_MESSAGE_CONTENT)
            }
            MessageAction.SHARE -> {
                val text = message.shareableText() ?: return
                startActivity(createTextShareIntent(text, getString(R.string.label_share)))
            }
            MessageAction.EDIT -> findNavController().navigate(
                R.id.dest_edit_message,
                bundleOf("conversation_id" to viewModel.conversationId, "message" to message),
            )
            MessageAction.RETHREAD -> viewModel.selectedMessage.value = model
            MessageAction.RETRY -> viewLifecycleOwner.lifecycleScope.launch { viewModel.retry(model) }
            MessageAction.DELETE -> AlertDialog.Builder(requireContext())
                .setMessage(R.string.alert_delete_message)
                .setPositiveButton(R.string.button_delete) { _, _ ->
                    viewLifecycleOwner.lifecycleScope.launch { viewModel.delete(message.id) }
                    usageReporter.trackWithProperties(
                        UsageEvent.MESSAGES_DELETE_MESSAGE_CONTENT, mapOf("messageKind" to getMessageKind(message)),
                    )
                }
                .setNegativeButton(R.string.button_cancel, NoOpDialogClickListener.INSTANCE)
                .show()
        }
    }

    private fun Message.shareableText(): String? = when (this) {
        is Message.Text -> text
        is Message.Image -> image.displayVersion().url
        is Message.ImageDeprecated -> imageUrl
        is Message.Video -> video.uri
        else -> null
    }

    private fun onRecentEmojiClicked(emoji: EmojiData, model: MessageViewModel) {
        contextMenu?.popover?.dismiss()
        chooseEmoji(model.message.id, emoji.value)
    }

    /** The message whose reaction the emoji picker chooses. */
    private var emojiTarget: Long? = null

    private fun openEmojiPicker(model: MessageViewModel) {
        contextMenu?.popover?.dismiss()
        emojiTarget = model.message.id
        findNavController().navigate(R.id.dest_emoji_picker)
    }

    /** The emoji picker leaves its pick in this screen's saved state; it is taken when the screen resumes. */
    private fun listenForPickedEmoji() {
        val entry = findNavController().currentBackStackEntry ?: return
        val observer = LifecycleEventObserver { _, event ->
            if (event != Lifecycle.Event.ON_RESUME) return@LifecycleEventObserver
            val emoji = entry.savedStateHandle.remove<String>(EMOJI_PICKER_RESULT) ?: return@LifecycleEventObserver
            val messageId = emojiTarget ?: return@LifecycleEventObserver
            emojiTarget = null
            chooseEmoji(messageId, emoji)
        }
        entry.lifecycle.addObserver(observer)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) entry.lifecycle.removeObserver(observer)
        })
    }

    /** Reacts with [emoji] and keeps it among the recent ones. */
    private fun chooseEmoji(messageId: Long, emoji: String) {
        reactionClicked(messageId, emoji)
        val repo = viewModel.repository
        val dispatcher = viewModel.dispatcher
        viewLifecycleOwner.lifecycleScope.launch { withContext(dispatcher) { repo.markEmojiUsed(emoji) } }
    }

    private fun showTyping(aliases: List<String?>) {
        val view = typingIndicator ?: return
        val names = aliases.filterNotNull()
        view.isVisible = aliases.isNotEmpty()
        view.text = when {
            names.isEmpty() -> getString(R.string.label_someone_typing)
            names.size == 1 -> getString(R.string.label_typing, names[0])
            else -> getString(R.string.label_many_typing, names.joinToString(", "))
        }
    }

    private fun showError(message: Int) {
        val view = view ?: return
        val snackbar = view.makeSnackbar(message, Snackbar.LENGTH_LONG)
        snackbar.setAnchorView(R.id.message_composer_container)
        snackbar.show()
    }

    /** Opens the video chat link outside the app. */
    private fun openVideoChat(link: String) {
        val uri = Uri.parse(link)
        val properties = mutableMapOf<String, Any>("conversationId" to viewModel.conversationId)
        viewModel.threadId?.let { properties["threadId"] = it }
        uri.host?.let { properties["destination"] = it }
        startActivity(Intent(Intent.ACTION_VIEW, uri))
        usageReporter.trackWithProperties(UsageEvent.MESSAGES_VIDEO_CHAT_STARTED, properties)
    }

    fun setInputVisible(visible: Boolean) {
        composerContainer?.isVisible = visible
    }

    /**
     * Stages an image picked or shared into this screen; it is sent with the next message. A
     * picked document is copied into the app's files first, as the file that is uploaded.
     */
    fun attachImage(image: Uri) {
        val context = context ?: return
        val file = if (image.scheme == null || image.scheme == "file") {
            File(image.path ?: return)
        } else {
            val copy = File(context.cacheDir, "staged_${System.currentTimeMillis()}.jpg")
            context.contentResolver.openInputStream(image)?.use { input -> copy.outputStream().use { input.copyTo(it) } } ?: return
            copy
        }
        viewModel.stagedImage = Uri.fromFile(file)
        attachButton?.isSelected = true
    }

    /** Puts a draft's text back into the composer. */
    fun setDraftText(text: String) {
        messageEditText?.setText(text)
        messageEditText?.setSelection(text.length)
    }

    /** Stages a draft's image again. */
    fun addImage(uri: Uri) = attachImage(uri)

    /** The kind of a message as usage events report it. */
    fun getMessageKind(message: Message): String = when (message) {
        is Message.Text -> "text"
        is Message.Image, is Message.ImageDeprecated -> "image"
        is Message.Video -> "video"
        is Message.Deleted -> "deleted"
        else -> "unsupported"
    }

    fun currentMessageList(): List<MessageViewModel> = adapter?.currentList.orEmpty()

    fun currentMessages(): List<MessageViewModel> = currentMessageList()

    /** Sends the composer's text (and a staged image) to the selected conversation. */
    fun sendComposedMessage() {
        val text = takeComposed() ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sendMessage(text.ifBlank { null })
        }
    }

    /**
     * Empties the composer and gives its text, its mentions going to the view model with it; null
     * when it holds neither text nor a staged image.
     */
    fun takeComposed(): String? {
        val text = messageEditText?.text?.toString().orEmpty()
        if (text.isBlank() && viewModel.stagedImage == null) return null
        @Suppress("UNCHECKED_CAST")
        viewModel.composedMentions = mentionComposer?.getMentions()?.value as List<Mention>?
        mentionComposer?.clearMentions()
        messageEditText?.setText("")
        attachButton?.isSelected = false
        return text
    }

    /** Adds the user's [reaction] to the message, or takes it back when it is already theirs. */
    fun reactionClicked(messageId: Long, reaction: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.toggleReaction(messageId, reaction, currentUser.userId)
        }
    }

    /**
     * Opens a message's image in the image gallery, among the images of the messages shown, oldest
     * first (a video's own listener plays it).
     */
    open fun imageClicked(model: MessageViewModel) {
        val images = currentMessageList().asReversed().filter { it.imageUri() != null }
        val index = images.indexOf(model)
        if (index == -1) return
        val items = images.map { GalleryViewModel.Image(it.imageUri()!!) }.toTypedArray<GalleryViewModel>()
        findNavController().navigate(R.id.dest_image_gallery, ImageGalleryArgs(items, index).toBundle())
        usageReporter.trackWithProperties(
            UsageEvent.NAVIGATION_VISIT_ASSET_GALLERY, mapOf("isStaged" to false, "count" to items.size),
        )
    }

    private fun MessageViewModel.imageUri(): String? = localMediaUri ?: when (val message = message) {
        is Message.Image -> message.image.displayVersion().url
        is Message.ImageDeprecated -> message.imageUrl
        else -> null
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private const val PAGE_THRESHOLD = 5
        private const val TYPING_INTERVAL_MILLIS = 3_000L
        private const val EMOJI_PICKER_RESULT = "emoji_picker_result"
    }
}

/**
 * Builds the message menu of a message list with what the screens do not hold themselves: the
 * repository that gives the recent emoji, and the dispatcher it is read on.
 */
class MessageContextMenuFactory(
    private val repository: Repository,
    private val ioDispatcher: CoroutineDispatcher,
) : MessageListener {
    internal fun create(
        currentUser: AuthenticatedUser,
        usageReporter: UsageReporter,
        root: ViewGroup,
        scope: CoroutineScope,
        onActionClicked: (MessageAction, MessageViewModel?) -> Unit,
        onReactionClicked: (EmojiData, MessageViewModel) -> Unit,
        onMoreEmojisClicked: (MessageViewModel?) -> Unit,
    ) = MessageContextMenu(
        currentUser, repository, ioDispatcher, usageReporter, root, scope,
        onActionClicked, onReactionClicked, onMoreEmojisClicked,
    )

    /** The factory takes no message clicks; the screens do. */
    override fun accept(item: MessageViewModel) {}
}

/** Marks [emoji] as just used, which puts it first among the recent emoji. */
internal fun Repository.markEmojiUsed(emoji: String) {
    (this as Repo).emojiDatabase.openHelper.writableDatabase
        .execSQL("UPDATE Emoji SET lastUsed = ? WHERE value = ?", arrayOf<Any>(ZonedDateTime.now().toString(), emoji))
}
