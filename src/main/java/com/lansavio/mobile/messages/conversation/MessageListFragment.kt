package com.lansavio.mobile.messages.conversation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansavio.mobile.R
import com.lansavio.mobile.messages.models.MessageViewModel
import com.lansavio.repository.models.message.Message
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import kotlinx.coroutines.launch
import unnamed.ImagePickerLauncher
import unnamed.ImagesSelected
import unnamed.MessageListener
import com.lansavio.mobile.infrastructure.media.chooser.MediaChooserType
import com.lansavio.mobile.infrastructure.mention.MentionComposer
import unnamed.UsageReporter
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
        mediaChooser = ImagePickerLauncher(this, MediaChooserType.IMAGE, false) { result ->
            if (result is ImagesSelected) result.uris.firstOrNull()?.let { attachImage(it) }
        }
    }

    /** Tells the other participants that the user is typing. */
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (!s.isNullOrEmpty()) viewModel.sendTypingIndication(currentUser.userId)
        }
    }

    abstract fun createAdapter(): MessageListOwner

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
        attachButton?.setOnClickListener { mediaChooser.launchChooser() }
        setupMessageList()
        viewModel.scrollPosition.observe(viewLifecycleOwner) { position ->
            if (position != null && position >= 0) recyclerView?.scrollToPosition(position)
        }
        findNavController().addOnDestinationChangedListener(this)
    }

    override fun onDestroyView() {
        findNavController().removeOnDestinationChangedListener(this)
        recyclerView?.adapter = null
        adapter = null
        recyclerView = null
        messageEditText = null
        inputField = null
        composerContainer = null
        attachButton = null
        super.onDestroyView()
    }

    /** Creates the adapter once per view; the newest message is at the bottom. */
    fun setupMessageList() {
        val list = recyclerView ?: return
        if (adapter == null) adapter = createAdapter()
        if (list.adapter !== adapter) {
            list.layoutManager = LinearLayoutManager(list.context, RecyclerView.VERTICAL, true)
            list.adapter = adapter
        }
    }

    fun setInputVisible(visible: Boolean) {
        composerContainer?.isVisible = visible
    }

    /** Stages an image picked or shared into this screen; it is sent with the next message. */
    fun attachImage(image: Uri) {
        viewModel.stagedImage = image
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
        val text = messageEditText?.text?.toString().orEmpty()
        if (text.isBlank() && viewModel.stagedImage == null) return
        messageEditText?.setText("")
        attachButton?.isSelected = false
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sendMessage(text.ifBlank { null })
        }
    }

    /** Adds the user's [reaction] to the message, or takes it back when it is already theirs. */
    fun reactionClicked(messageId: Long, reaction: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.toggleReaction(messageId, reaction, currentUser.userId)
        }
    }

    /** Opens a message's image or video in the app that views it. */
    open fun imageClicked(model: MessageViewModel) {
        val uri = model.localMediaUri ?: when (val message = model.message) {
            is Message.Image -> message.image.displayVersion().url
            is Message.ImageDeprecated -> message.imageUrl
            is Message.Video -> message.video.uri
            else -> null
        } ?: return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
