/*
 * Renders a conversation as a RecyclerView list of message rows, choosing a sent or received row
 * by whether the message creator is the current user. onCreateViewHolder inflates one of two
 * layouts and onBindViewHolder passes the model at a position to that holder's bind. The shared
 * base holder fills in the body, time, date header, thread marks and reaction chips, and each
 * subclass then adds sender details or send state. Every bind also reads the next list entry to
 * decide grouping. onViewRecycled calls resetLayout so that constraint, visibility and alpha
 * changes made by one bind do not carry over to the next model.
 */
package com.lansavio.mobile.messages.conversation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.media.CropTransformation
import com.lansavio.mobile.infrastructure.media.loadAvatar
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import com.lansavio.mobile.infrastructure.mention.MentionHelpers.toSystemZone
import com.lansavio.mobile.infrastructure.view.dpToPx
import com.lansavio.mobile.messages.models.MessageState
import com.lansavio.mobile.messages.models.MessageViewModel
import com.lansavio.repository.models.mention.Mention
import com.lansavio.repository.models.message.Message
import com.lansavio.repository.network.authapi.models.AuthenticatedUser

import java.time.LocalDate
import java.time.ZonedDateTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.ActionClickListener
import unnamed.ActionLongClickListener
import androidx.recyclerview.widget.ListAdapter as DiffingAdapter
import unnamed.DispatchingClickListener
import unnamed.Logger
import unnamed.MentionAccountSpan
import unnamed.MentionClickSpan
import unnamed.MessageClickListener
import unnamed.MessageDiffCallback
import unnamed.MessageListener
import unnamed.ReactionLongClickAction
import unnamed.ReactionTextSpan
import unnamed.SwitchClickListener
import unnamed.ThreadColorPalette
import unnamed.ThreadRippleListener
import unnamed.TouchInterceptDisabler
import unnamed.UsageReporter
import unnamed.createSourceSansItalicSpan
import unnamed.endOffset

/**
 * showThreads controls the whole thread block in bind, and that block also holds the enabled state
 * and the dimming of rows. listener receives message events, and lifecycleScope runs the ripple
 * release coroutine.
 */
class MessageListOwner(
    val currentUser: AuthenticatedUser,
    val usageReporter: UsageReporter,
    val lifecycleScope: CoroutineScope,
    val showThreads: Boolean,
    val listener: MessageListener
) : DiffingAdapter<MessageViewModel, MessageListOwner.MessageReactionViewHolder>(MessageDiffCallback) {

    init {
        // Stable ids come from getItemId, which returns message.id. RecyclerView then matches rows
        // across list updates by those ids, so each message id is expected to appear only once in
        // the current list.
        setHasStableIds(true)
    }

    /** The list the adapter shows now; read under the name of the differ that holds it. */
    private val differ: MessageListOwner get() = this

    /** The screen that receives clicks on messages. */
    val messageListener: MessageListener get() = listener

    /** Where the row animations run. */
    @JvmField val scope: CoroutineScope = lifecycleScope

    /**
     * What the context menu, the reactions and the thread ripple need of a row: its model, the
     * bubble the menu lifts and the view that shows the ripple.
     */
    abstract inner class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract val viewModel: MessageViewModel
        /**
         * currentItem and item both return the abstract viewModel that each subclass supplies, and
         * menuPopover returns bubbleOverlay. Listeners can therefore read whichever model is bound
         * at the time they fire.
         */
        val currentItem: MessageViewModel get() = viewModel
        val item: MessageViewModel get() = viewModel
        abstract val bubbleOverlay: View
        val menuPopover: View get() = bubbleOverlay
        val messageView: View get() = itemView
    }

    /** Fades out the thread ripple drawn on [holder], on the IO dispatcher, in [scope]. */
    fun launchThreadRipple(holder: MessageViewHolder) {
        scope.launch(Dispatchers.IO) { showThreadRipple(holder) }
    }

    /**
     * Position must be a valid index into currentList, and a position outside it throws
     * IndexOutOfBoundsException.
     */
    override fun getItemId(position: Int): Long = differ.currentList[position].message.id

    /**
     * For example, if currentUser.userId is 42, a message with creatorId 42 gets VIEW_TYPE_SENT
     * (1) and any other creator gets VIEW_TYPE_RECEIVED (2). The choice depends only on the
     * creator, not on the send state.
     */
    override fun getItemViewType(position: Int): Int = when (differ.currentList[position].message.creatorId) {
        currentUser.userId -> VIEW_TYPE_SENT
        else -> VIEW_TYPE_RECEIVED
    }

    override fun onBindViewHolder(holder: MessageReactionViewHolder, position: Int) {
        val item = differ.currentList[position]
        // The cast depends on onCreateViewHolder building a ReceivedMessageViewHolder for every
        // type other than VIEW_TYPE_SENT. getItemViewType returns only these two values, so each
        // type maps to exactly one holder class.
        when (holder.itemViewType) {
            VIEW_TYPE_RECEIVED -> (holder as ReceivedMessageViewHolder).bind(item, position)
            else -> (holder as SentMessageViewHolder).bind(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): MessageReactionViewHolder {
        val holder: MessageReactionViewHolder = if (itemType == VIEW_TYPE_SENT) {
            // attachToRoot is false because RecyclerView attaches item views itself. The parent is
            // still passed so that the root's layout params are taken from it.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_sent_message, parent, false)
            SentMessageViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_received_message, parent, false)
            ReceivedMessageViewHolder(view)
        }
        return holder
    }

    override fun onViewRecycled(holder: MessageReactionViewHolder) {
        // bind changes margins, ConstraintSets, visibilities and alphas in place, so each subclass
        // restores them here before the holder is reused for another model.
        holder.resetLayout()
    }

    /**
     * requireViewById throws if an id is missing, so both row layouts must contain every view
     * looked up here. The cast on rootLayout requires each row's root to be a ConstraintLayout.
     */
    abstract inner class MessageReactionViewHolder(view: View) : MessageViewHolder(view) {
        /**
         * This is assigned at the very start of bind. Reading viewModel or calling bindBackground
         * before the first bind throws UninitializedPropertyAccessException.
         */
        lateinit var messageViewModel: MessageViewModel
        /**
         * This holds the entry at position + 1, or null for the last row. It drives date grouping,
         * sender grouping, thread indicator constraints and sent-row spacing.
         */
        var nextMessage: MessageViewModel? = null
        protected val messageFrame: FrameLayout = view.requireViewById(R.id.message_body_frame)
        protected val messageTime: TextView = view.requireViewById(R.id.message_time)
        protected val rootLayout: ConstraintLayout = view as ConstraintLayout
        private val messageText: TextView = view.requireViewById(R.id.message_text)
        private val messageImage: ImageView = view.requireViewById(R.id.message_image)
        private val videoPlayButton: AppCompatImageButton = view.requireViewById(R.id.video_play_button)
        private val messageDate: TextView = view.requireViewById(R.id.message_date)
        private val messageEdited: TextView = view.requireViewById(R.id.message_edited)
        private val threadIndicator: View = view.requireViewById(R.id.thread_indicator)
        private val threadRipple: View = view.requireViewById(R.id.thread_ripple)
        private val threadHeadTriangle: ImageView = view.requireViewById(R.id.thread_head_triangle)
        private val reactionFlow: Flow = view.requireViewById(R.id.flow_reactions)
        private val reactionContainer: ConstraintLayout = view.requireViewById(R.id.container_reactions)
        override val viewModel: MessageViewModel get() = messageViewModel
        override val bubbleOverlay: View get() = messageFrame
        /**
         * Returns the today label, the yesterday label when the date in the system zone is one day
         * before the current date, and otherwise an abbreviated-month date from DateUtils. For
         * example, a message from three days ago falls through to the DateUtils branch.
         */
        private fun formatCreatedDate(context: Context, createdDateTime: ZonedDateTime): String {
            return when {
                createdDateTime.isToday() -> context.getString(R.string.label_today)
                createdDateTime.toSystemZone().toLocalDate() ==
                    LocalDate.now().minusDays(1) -> context.getString(R.string.label_yesterday)
                else -> DateUtils.formatDateTime(
                    messageDate.context,
                    createdDateTime.toInstant().toEpochMilli(),
                    DateUtils.FORMAT_ABBREV_MONTH
                )
            }
        }

        /**
         * Text, deleted and unsupported messages are all shown in messageText. The same test
         * decides which background drawable bindBackground uses.
         */
        fun Message.isTextLike(): Boolean = this is Message.Text ||
            this is Message.Deleted ||
            this is Message.Unsupported

        init {
            // These listeners are attached once per holder rather than on each bind. Each one
            // receives the holder, so it acts on whichever model is bound when the tap arrives.
            // The flag tells the tapped part apart: the whole row, the text or the image.
            view.setOnClickListener(MessageClickListener(this@MessageListOwner, this, NO_FLAG))
            // LinkMovementMethod lets clickable spans in the text, such as the mention click
            // spans, receive taps.
            messageText.movementMethod = LinkMovementMethod.getInstance()
            messageText.setOnClickListener(MessageClickListener(this@MessageListOwner, this, FLAG_LINK))
        }

        /**
         * The order here matters. The model is stored first because bindBackground and the
         * listeners read it. Then nextMessage is computed, the body is filled, date and time are
         * bound, then thread state, then reaction chips.
         */
        open fun bind(messageViewModel: MessageViewModel, position: Int): Unit = with(messageViewModel) {
            this@MessageReactionViewHolder.messageViewModel = this
            // For example, with itemCount 5, position 3 reads entry 4 as the next message, while
            // position 4 gets null.
            nextMessage = if (itemCount > position + 1) differ.currentList[position + 1] else null
            bindBackground()
            messageText.isVisible = message.isTextLike()
            messageImage.isVisible = (message is Message.Image || message is Message.ImageDeprecated || message is Message.Video)
            // A deleted message never shows the edited label, even when isEdited is true.
            messageEdited.isVisible = message.isEdited && message !is Message.Deleted
            videoPlayButton.isVisible = message is Message.Video

            when (message) {
                is Message.ImageDeprecated -> bindImage((localMediaUri ?: message.imageUrl).toUri())
                is Message.Image -> bindImage((localMediaUri ?: message.image.displayVersion().url).toUri())
                is Message.Video -> message.bindVideo()
                is Message.Text -> {
                    val spannableText = SpannableString(message.text)
                    // A null mention list is treated as empty, so the text is shown without spans.
                    val mentions = message.mentions.orEmpty()
                    for (mention in mentions) {
                        val offset = mention.textOffset
                        // Each mention is styled from textOffset to endOffset(). setSpan throws
                        // IndexOutOfBoundsException if either offset lies outside the text. With
                        // INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins it and text
                        // inserted at its end does not.
                        spannableText.setSpan(
                            MentionAccountSpan(itemView.context, mention),
                            offset,
                            mention.endOffset(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // Only account mentions become tappable. SwitchClickListener is handed the
                        // mention, this holder and the adapter.
                        if (mention is Mention.Account) {
                            spannableText.setSpan(
                                MentionClickSpan(
                                    itemView.context,
                                    SwitchClickListener(mention, this@MessageReactionViewHolder, this@MessageListOwner),
                                    1
                                ),
                                offset,
                                mention.endOffset(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    messageText.text = SpannedString.valueOf(spannableText)
                }
                is Message.Deleted -> {
                    // The localized deleted-message string is appended with an italic span that
                    // covers the whole string.
                    messageText.text = SpannedString(
                        SpannableStringBuilder().apply {
                            val deletedMessageText = itemView.context.getString(R.string.deleted_message_text)
                            append(
                                deletedMessageText,
                                itemView.context.createSourceSansItalicSpan(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    )
                }
                is Message.Unsupported -> {
                    // Unsupported message types get the same italic treatment, using their own
                    // label.
                    messageText.text = SpannedString(
                        SpannableStringBuilder().apply {
                            val labelUnsupportedMessage = itemView.context.getString(R.string.label_unsupported_message)
                            append(
                                labelUnsupportedMessage,
                                itemView.context.createSourceSansItalicSpan(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    )
                }
            }

            // If either date fails to parse, the exception is logged and the time text, date
            // header and margins all keep whatever state the holder already had.
            try {
                val createdDate = ZonedDateTime.parse(messageViewModel.message.createdDate)

                // Despite its name, this holds the created date of the following list entry. It is
                // parsed before the time text is set, so a bad date on the next entry also leaves
                // this row's time unset.
                val previousCreatedDate = nextMessage?.run { ZonedDateTime.parse(message.createdDate) }
                messageTime.text = DateUtils.formatDateTime(
                    messageTime.context,
                    createdDate.toInstant().toEpochMilli(),
                    DateUtils.FORMAT_SHOW_TIME
                )
                // Time visibility comes only from the model flag and is independent of the date
                // header.
                messageTime.isVisible = messageViewModel.isTimeVisible
                val messageContainerLayoutParams = (messageFrame.layoutParams as ViewGroup.MarginLayoutParams)

                // When this message and the next entry fall on the same local day, the date header
                // is hidden and sent rows get a 6dp top margin. Otherwise the header is shown,
                // received rows reveal their sender views, and sent rows get 16dp. A null next
                // entry always takes the else branch.
                if (previousCreatedDate != null && createdDate.toSystemZone().toLocalDate() ==
                    previousCreatedDate.toSystemZone().toLocalDate()
                ) {
                    if (this@MessageReactionViewHolder is SentMessageViewHolder) {
                        messageContainerLayoutParams.setMargins(
                            messageContainerLayoutParams.leftMargin,
                            messageFrame.context.dpToPx(6f).toInt(),
                            messageContainerLayoutParams.rightMargin,
                            messageContainerLayoutParams.bottomMargin
                        )
                    }
                    messageDate.isVisible = false
                } else {
                    messageDate.text = formatCreatedDate(messageDate.context, createdDate)
                    messageDate.isVisible = true
                    if (this@MessageReactionViewHolder is ReceivedMessageViewHolder) {
                        // These may be hidden again right after, by
                        // ReceivedMessageViewHolder.bind, which runs once super.bind returns.
                        senderAvatar.isVisible = true
                        senderName.isVisible = true
                    } else {
                        messageContainerLayoutParams.setMargins(
                            messageContainerLayoutParams.leftMargin,
                            messageFrame.context.dpToPx(16f).toInt(),
                            messageContainerLayoutParams.rightMargin,
                            messageContainerLayoutParams.bottomMargin
                        )
                    }
                }
            } catch (should_never_fail: Exception) {
                Logger.d(should_never_fail, "There was a problem parsing the message created date.")
            }

            // Thread marks, the one-time ripple, the enabled state and the dimming are all applied
            // only when showThreads is true.
            if (showThreads) {
                messageViewModel.message.threadId?.let { threadId ->
                    val threadColor = ThreadColorPalette.colorForIndex(threadId)
                    threadIndicator.run {
                        isVisible = true
                        background = ColorDrawable(threadColor)
                    }

                    // extraData is cleared as soon as it is read, so a later rebind of the same
                    // model does not replay the ripple.
                    extraData?.let {
                        messageViewModel.extraData = null
                        // The ripple only shows if the ListItemView is done being laid out
                        itemView.run {
                            // A ripple on a view that has not been laid out would have no bounds.
                            // In that case ThreadRippleListener is attached to run on the next
                            // layout change instead.
                            if (!isLaidOut || isLayoutRequested) {
                                addOnLayoutChangeListener(ThreadRippleListener(this@MessageReactionViewHolder, threadColor, this@MessageListOwner))
                            } else {
                                // The ripple is put into the pressed and enabled state so it
                                // starts drawing.
                                threadRipple.background = RippleDrawable(ColorStateList.valueOf(threadColor), null, null)
                                threadRipple.background?.setState(
                                    intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
                                )
                                // The coroutine switches straight back to Main, so the state reset
                                // runs on the UI thread in a later turn, after the pressed state
                                // has been applied. Clearing the state lets the ripple fade out.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    withContext(Dispatchers.Main) {
                                        threadRipple.background?.setState(intArrayOf())
                                    }
                                }
                            }
                        }
                    }

                    // Only the message whose own id equals its thread id gets the tinted head
                    // triangle.
                    if (messageViewModel.message.id == threadId) {
                        threadHeadTriangle.run {
                            isVisible = true
                            setColorFilter(threadColor)
                        }
                    }

                    // The ConstraintSet is cloned from the live layout so that only the
                    // indicator's top constraint changes.
                    val set = ConstraintSet()
                    set.clone(rootLayout)
                    val nextThreadId = nextMessage?.message?.threadId
                    // For example, with threadId 7 and a next entry also in thread 7, the
                    // indicator reaches the parent top and joins the next row's indicator. If the
                    // next entry has another thread or is absent, the indicator starts below the
                    // date header.
                    if (nextThreadId != threadId) {
                        set.connect(
                            R.id.thread_indicator,
                            ConstraintSet.TOP,
                            R.id.message_date,
                            ConstraintSet.BOTTOM
                        )
                    } else {
                        set.connect(
                            R.id.thread_indicator,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP
                        )
                    }
                    set.applyTo(rootLayout)
                } ?: run {
                    // INVISIBLE keeps the indicator's space so bubbles stay aligned, while the
                    // triangle is removed from layout.
                    threadIndicator.isInvisible = true
                    threadHeadTriangle.isGone = true
                }

                // Disabled and rethread-source rows both stop receiving taps on the row, the text
                // and the image.
                val enabled = !messageViewModel.isDisabled && !messageViewModel.isRethreadSource
                itemView.isEnabled = enabled
                messageText.isEnabled = enabled
                messageImage.isEnabled = enabled

                when {
                    // A row that is both a rethread source and disabled takes this branch, so its
                    // message frame keeps full opacity.
                    messageViewModel.isRethreadSource -> {
                        threadIndicator.alpha = 0.6f
                        threadHeadTriangle.alpha = 0.6f
                        messageTime.alpha = 0.6f
                        messageEdited.alpha = 0.6f
                        reactionContainer.alpha = 0.6f
                    }
                    messageViewModel.isDisabled -> {
                        threadIndicator.alpha = 0.6f
                        threadHeadTriangle.alpha = 0.6f
                        messageTime.alpha = 0.6f
                        messageEdited.alpha = 0.6f
                        messageFrame.alpha = 0.6f
                        reactionContainer.alpha = 0.6f
                    }
                    else -> resetAlpha()
                }
            }

            // Inflate reaction views
            for (id in reactionFlow.referencedIds) {
                // Chips from an earlier bind are still in the reused container, so they are
                // removed and the Flow references are cleared before new ones are added.
                reactionContainer.removeView(reactionContainer.findViewById(id))
            }
            reactionFlow.referencedIds = intArrayOf()
            val inflater = LayoutInflater.from(itemView.context)
            // Each key is shown as the reaction text, and its list holds the ids of the users who
            // reacted. The count shown is the list size.
            for ((reaction, peopleIds) in messageViewModel.message.reactions as Map<String, List<Long>>) {
                val newView = inflater.inflate(R.layout.text_view_reaction, reactionContainer, false) as AppCompatTextView
                // Flow tracks its views by id, so each chip needs a unique generated id before it
                // is added.
                newView.id = View.generateViewId()
                // For example, a reaction with ids [3, 9] and current user 9 gives a selected chip
                // that shows the reaction followed by "2". The selection also picks the styling of
                // the count span.
                newView.isSelected = peopleIds.contains(currentUser.userId)
                newView.text = SpannedString(
                    SpannableStringBuilder().apply {
                        append(
                            reaction,
                            AbsoluteSizeSpan(newView.resources.getDimension(R.dimen.emoji_text_size).toInt()),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        append(
                            peopleIds.size.toString(),
                            ReactionTextSpan(newView.context, newView.isSelected),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                )
                // The chip must be a child of the container before the Flow, which is a helper in
                // that same ConstraintLayout, can reference and arrange it.
                reactionContainer.addView(newView)
                reactionFlow.addView(newView)
                // Clicks and long clicks carry the reaction key together with this holder, so they
                // act on the currently bound message.
                newView.setOnClickListener(ActionClickListener(this@MessageListOwner, this@MessageReactionViewHolder, reaction))
                newView.setOnTouchListener(TouchInterceptDisabler(false))
                newView.setOnLongClickListener(
                    ActionLongClickListener(
                        ReactionLongClickAction(this@MessageListOwner, this@MessageReactionViewHolder, reaction)
                    )
                )
            }
            // The chip container is hidden when the message has no reactions.
            reactionContainer.isVisible = messageViewModel.message.reactions.isNotEmpty()
        }

        private fun Message.Video.bindVideo() {
            // The thumbnail loads over a black placeholder and is center-cropped to fill the image
            // view.
            messageImage.load(video.thumbnailUrl) {
                placeholder(R.color.black)
                transformations(CropTransformation(CropTransformation.CropType.CENTER))
            }
            // This replaces any image click listener from an earlier bind, so a video tap is sent
            // to DispatchingClickListener with this message.
            messageImage.setOnClickListener(
                DispatchingClickListener(this@bindVideo)
            )
        }

        private fun bindImage(uri: Uri) {
            messageImage.run {
                setOnClickListener(MessageClickListener(this@MessageListOwner, this@MessageReactionViewHolder, FLAG_IMAGE))
                load(uri) {
                    placeholder(R.color.gray5)
                    // Only a URI that has a path not ending in "gif" is center-cropped. GIF paths
                    // and URIs with no path skip the crop.
                    if (uri.path?.endsWith("gif") == false) {
                        transformations(CropTransformation(CropTransformation.CropType.CENTER))
                    }
                }
            }
        }

        protected fun resetAlpha() {
            // This sets every alpha that bind can lower back to 1.0, plus the root, so a recycled
            // row starts at full opacity.
            rootLayout.alpha = 1.0f
            threadIndicator.alpha = 1.0f
            threadHeadTriangle.alpha = 1.0f
            messageTime.alpha = 1.0f
            messageEdited.alpha = 1.0f
            messageFrame.alpha = 1.0f
            reactionContainer.alpha = 1.0f
        }

        abstract fun resetLayout()
        abstract fun bindBackground()
    }

    inner class ReceivedMessageViewHolder(view: View) : MessageReactionViewHolder(view) {
        val senderAvatar: ImageView = view.requireViewById(R.id.message_sender_avatar)
        val senderName: TextView = view.requireViewById(R.id.message_sender_name)
        /**
         * super.bind runs first and may make the sender views visible. This method then hides them
         * when the row is grouped with the next one.
         */
        override fun bind(messageViewModel: MessageViewModel, position: Int): Unit = with(messageViewModel) {
            super.bind(messageViewModel, position)
            senderName.text = message.creatorName

            // The sender is hidden when the next entry has the same creator, unless this message
            // heads its thread. For example, two messages from creator 5 with no thread hide the
            // first row's name and avatar, while a thread head (id == threadId) keeps them.
            nextMessage?.let { nextMessageModel ->
                if (message.creatorId == nextMessageModel.message.creatorId &&
                    (message.threadId == null || message.threadId != message.id)
                ) {
                    senderName.isGone = true
                    // INVISIBLE rather than GONE keeps the avatar's width, so grouped bubbles stay
                    // in line.
                    senderAvatar.isInvisible = true
                }
            }

            senderAvatar.loadAvatar(message.creatorAvatar)
        }

        /**
         * This makes the sender views visible again, applies the constraints declared in the
         * received layout resource to the view returned by itemView.rootView, and resets alpha.
         */
        override fun resetLayout() {
            senderAvatar.isVisible = true
            senderName.isVisible = true
            ConstraintSet().run {
                clone(itemView.context, R.layout.list_item_received_message)
                applyTo(itemView.rootView as ConstraintLayout)
            }
            resetAlpha()
        }

        override fun bindBackground() {
            // Text-like messages use the received bubble, and every media message uses plain
            // rounded corners.
            messageFrame.background = when {
                messageViewModel.message.isTextLike() -> R.drawable.background_received_message
                else -> R.drawable.background_rounded_corners
            }.let { ContextCompat.getDrawable(messageFrame.context, it) }
        }
    }

    inner class SentMessageViewHolder(view: View) : MessageReactionViewHolder(view) {
        val progressBar: ProgressBar = view.requireViewById(R.id.progress_message_sent)
        val failedLabel: TextView = view.requireViewById(R.id.message_failed_label)
        override fun bind(messageViewModel: MessageViewModel, position: Int): Unit = with(messageViewModel) {
            super.bind(messageViewModel, position)
            val nextUserId = nextMessage?.message?.creatorId
            val userId = message.creatorId
            // When the next entry is from the same creator, the spacing from super.bind stays as
            // it is.
            if (nextUserId != null && nextUserId == userId) {
                // no extra padding
            } else {
                val rootView = rootLayout
                if (rootView is ConstraintLayout) {
                    val set = ConstraintSet()
                    set.clone(rootView)
                    val extraPadding = itemView.resources
                        .getDimension(R.dimen.message_separation_margin).toInt()
                    // This is applied after super.bind, so for this row the separation margin
                    // replaces the 6dp or 16dp top margin set there.
                    set.getConstraint(R.id.message_body_frame).layout.topMargin = extraPadding
                    set.applyTo(rootView)
                }
            }

            // Sent rows hide the progress bar and failed label, as resetLayout does. The
            // first position uses invisible instead of gone so the row keeps its space.
            if (sendingState != MessageState.SENT) {
                if (position == 0) {
                    // For example, at position 0 a SENDING message shows the progress bar, while a
                    // FAILED one keeps it invisible and shows the failed label. At position 3 a
                    // FAILED message removes the bar from layout.
                    progressBar.isInvisible = sendingState != MessageState.SENDING
                } else {
                    progressBar.isVisible = (sendingState == MessageState.SENDING)
                }
                failedLabel.isVisible = sendingState == MessageState.FAILED
            } else {
                progressBar.isGone = true
                failedLabel.isGone = true
            }
        }

        /**
         * This clears the send-state views and reapplies the constraints declared in the sent
         * layout resource before resetting alpha.
         */
        override fun resetLayout() {
            failedLabel.isGone = true
            progressBar.isGone = true
            ConstraintSet().run {
                clone(itemView.context, R.layout.list_item_sent_message)
                applyTo(itemView.rootView as ConstraintLayout)
            }
            resetAlpha()
        }

        override fun bindBackground() {
            // A text-like message that has not been sent yet uses the received bubble drawable,
            // and only sent ones get the sent bubble. Media messages always get rounded corners.
            messageFrame.background = when {
                messageViewModel.message.isTextLike() ->
                    when {
                        messageViewModel.isSent -> R.drawable.background_sent_message
                        else -> R.drawable.background_received_message
                    }
                else -> R.drawable.background_rounded_corners
            }.let { ContextCompat.getDrawable(messageFrame.context, it) }
        }
    }

    private fun ZonedDateTime.isToday(): Boolean = MentionHelpers.isToday(this)

    /**
     * The inner call has two arguments, so it resolves to the imported top-level dpToPx rather
     * than to this extension.
     */
    private fun Context.dpToPx(dp: Float): Float = dpToPx(this, dp)

    /**
     * The view type values only need to differ from each other. The flags are passed to
     * MessageClickListener to say which part of a row was tapped.
     */
    companion object {
        private const val VIEW_TYPE_SENT = 1
        private const val VIEW_TYPE_RECEIVED = 2
        const val FLAG_LINK = 1
        const val FLAG_IMAGE = 2
        const val NO_FLAG = 0
    }
}
