/*
 * Drives a long-press popup menu for one conversation message, holding message actions and
 * recent-emoji reactions. The init block wires every action button and the more-emojis button to
 * the constructor callbacks and starts the first recent-emoji load. show records the target view
 * model, chooses which action buttons are visible, reloads the emojis and lifts the message bubble
 * while the popup is open. All clicks pass the current viewModel, which dismissal resets to null.
 * Emoji rows are queried on ioDispatcher, and the slots are filled after the query returns.
 */
package com.lansavio.mobile.messages.conversation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lansavio.mobile.R
import com.lansavio.mobile.messages.models.MessageViewModel
import com.lansavio.repository.Repo
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnchoredPopup
import unnamed.EmojiData
import unnamed.EmojiRow
import com.lansavio.mobile.messages.conversation.MessageListOwner.MessageViewHolder
import unnamed.PopupAnchorMode
import unnamed.Repository
import unnamed.UsageReporter
import unnamed.toEmojiData

internal class MessageContextMenu(
    private val currentUser: AuthenticatedUser,
    private val repo: Repository,
    private val ioDispatcher: CoroutineDispatcher,
    val usageReporter: UsageReporter,
    private val root: ViewGroup,
    private val coroutineScope: CoroutineScope,
    val onActionClicked: (MessageAction, MessageViewModel?) -> Unit,
    val onReactionClicked: (EmojiData, MessageViewModel) -> Unit,
    val onMoreEmojisClicked: (MessageViewModel?) -> Unit,
) {
    val popover = AnchoredPopup(
        R.layout.layout_conversation_context_menu,
        root,
        horizontalAnchor = PopupAnchorMode.DEFAULT,
        verticalAnchor = PopupAnchorMode.DEFAULT,
    )
    /**
     * Target message of the open menu: show sets it and the dismissal callback clears it, so
     * action and more-emoji clicks after dismissal receive null.
     */
    var viewModel: MessageViewModel? = null

    init {
        popover.content.requireViewById<View>(R.id.button_more_emojis).setOnClickListener { onMoreEmojisClicked(viewModel) }

        // Every enum value needs a MaterialButton with its id in the layout, otherwise
        // requireViewById throws while the menu is being constructed.
        MessageAction.values().forEach {
            popover.content.requireViewById<MaterialButton>(it.id)
                .setOnClickListener { _ -> onActionClicked(it, viewModel) }
        }

        coroutineScope.launch {
            loadRecentEmojis()
        }
    }

    fun show(holder: MessageViewHolder) {
        viewModel = holder.viewModel
        // The popover is reused across messages, so the conditional buttons are hidden first;
        // otherwise a DELETE shown for the previous message would remain.
        listOf(MessageAction.RETRY, MessageAction.DELETE, MessageAction.EDIT).forEach {
            popover.content.requireViewById<MaterialButton>(it.id).visibility = View.GONE
        }
        showAction(MessageAction.COPY)
        showAction(MessageAction.SHARE)
        // A failed delivery takes precedence: a failed message owned by the user shows COPY, SHARE
        // and RETRY but neither EDIT nor DELETE.
        if (viewModel!!.isPendingDeliveryFailed)
            showAction(MessageAction.RETRY)
        else if (viewModel!!.isOwnedByUser(currentUser.userId)) {
            showAction(MessageAction.DELETE)
            showAction(MessageAction.EDIT)
        }

        coroutineScope.launch { loadRecentEmojis() }
        // On dismissal the message bubble drops back and the menu forgets its target.
        popover.show(holder.bubbleOverlay) {
            holder.menuPopover.animate().translationZ(0f).start()
            viewModel = null
        }
        // Raised to 8 while the menu is shown; the dismissal callback above returns it to 0.
        holder.menuPopover.animate().translationZ(8f).start()
    }

    /** Reloads the recent-emoji slots, as [show] does on each opening. */
    fun reloadRecentEmojis() {
        coroutineScope.launch { loadRecentEmojis() }
    }

    private suspend fun loadRecentEmojis() {
        val viewListOrdered =
            listOf<TextView>(
                popover.content.requireViewById(R.id.text_recent_emoji_1),
                popover.content.requireViewById(R.id.text_recent_emoji_2),
                popover.content.requireViewById(R.id.text_recent_emoji_3),
                popover.content.requireViewById(R.id.text_recent_emoji_4),
                popover.content.requireViewById(R.id.text_recent_emoji_5),
            )

        // Only as many recent emoji as there are slots in the menu.
        val recentEmoji = withContext(ioDispatcher) {
            (repo as Repo).emojiDatabase.emojiDao().getRecentEmoji().map { (it as EmojiRow).toEmojiData() }
                .take(viewListOrdered.count())
        }

        // With fewer rows than slots, for example 3, slots 4 and 5 keep the text and listeners
        // from an earlier load.
        recentEmoji.forEachIndexed { index, recentEmoji ->
            viewListOrdered[index].run {
                text = recentEmoji.value
                // viewModel is read at click time, not at load time, so the reaction goes to the
                // message the menu is currently open for.
                setOnClickListener {
                    onReactionClicked(
                        recentEmoji,
                        viewModel!!
                    )
                }
            }
        }
    }

    /**
     * Only makes a button visible; hiding is done in show before the per-message choice.
     */
    private fun showAction(action: MessageAction) = popover.content.requireViewById<MaterialButton>(action.id).run {
        visibility = View.VISIBLE
    }

    companion object {
        /** Shows the button of [action] in [menu]'s popover. */
        @JvmStatic
        fun showAction(menu: MessageContextMenu, action: MessageAction) = menu.showAction(action)
    }

    /**
     * Each id is the layout button resource that init wires and show toggles.
     */
    enum class MessageAction(val id: Int) {
        COPY(R.id.button_copy),
        SHARE(R.id.button_share),
        EDIT(R.id.button_edit),
        RETHREAD(R.id.button_rethread),
        RETRY(R.id.button_retry),
        DELETE(R.id.button_delete)
    }
}
