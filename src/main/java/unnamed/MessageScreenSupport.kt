package unnamed

import android.content.res.Resources
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.lansavio.mobile.R
import com.lansavio.mobile.messages.conversation.ConversationFragment
import com.lansavio.mobile.messages.conversation.MessageListFragment
import com.lansavio.mobile.messages.conversation.threads.ThreadFragment
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.mention.AliasKind
import com.lansavio.repository.models.mention.Mention
import com.lansavio.repository.models.message.conversation.Conversation
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind
import kotlinx.coroutines.launch

/** The host activity of a fragment, when it is an AppCompatActivity. */
val Fragment.dispatcherElement: AppCompatActivity? get() = AppUtils2.getDispatcherElement(this)

/** The action bar that shows the screen's title and custom views. */
val AppCompatActivity.progressHost: ActionBar? get() = supportActionBar

var ActionBar.isHomeEnabled: Boolean
    get() = displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0
    set(value) = setDisplayHomeAsUpEnabled(value)

var ActionBar.isTitleEnabled: Boolean
    get() = displayOptions and ActionBar.DISPLAY_SHOW_TITLE != 0
    set(value) {
        setDisplayShowTitleEnabled(value)
        // A screen that hides the title shows its own layout in its place.
        setDisplayShowCustomEnabled(!value)
    }

fun View.createSnackbar(@StringRes message: Int): Snackbar = makeSnackbar(message)

/** The send button of an existing conversation. */
class ExistingConversationClickListener(private val fragment: ConversationFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val text = fragment.takeComposed() ?: return
        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.setupExistingConversationToken(text) }
    }
}

/** The send button of a conversation not created yet: the first message creates it. */
class SendClickListener(
    private val fragment: ConversationFragment,
    private val title: String?,
    private val kind: ConversationKind,
    private val accounts: LongArray?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val text = fragment.takeComposed() ?: return
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.setupNewConversationToken(text, kind, accounts, title.orEmpty())
        }
    }
}

/** The send button of a thread. */
class MessageSendClickListener(private val fragment: MessageListFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.sendComposedMessage()
}

/** Shows the thread's title (kind 0) or subtitle (kind 1) in the thread toolbar. */
class ThreadObserver(
    private val view: AppCompatTextView?,
    private val fragment: ThreadFragment,
    private val kind: Int,
) : Observer<String?> {
    override fun onChanged(value: String?) {
        val target = view ?: return
        if (kind == 0) {
            target.text = value ?: fragment.getString(R.string.default_conversation_title)
        } else {
            target.text = value
            target.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}

/**
 * The action mode shown while a message is picked to move into another thread; closing it drops
 * the selection.
 */
class MessageComposerCallback(private val fragment: ConversationFragment) : ActionModeCallbacks {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = true
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false
    override fun onDestroyActionMode(mode: ActionMode) {
        fragment.viewModel.selectedMessage.value = null
    }
}

/** An account as a row of AccountRecyclerViewAdapter, not selected. */
fun Account.toAccountModel(): AccountListViewModel = AppUtils2.toAccountModel(this)

/** The line under an account's alias: a person's title; groups show none. */
@Suppress("UNUSED_PARAMETER")
fun Account.toSubtitle(resources: Resources): String? = when (this) {
    is Account.User -> title
    else -> null
}

/** Opens [uri] in the app's web screen, titled [title] when given. */
fun navigateToUrl(uri: Uri, title: String? = null, navController: NavController) =
    navigateWithDirections(navController, OpenUriAction(uri, title), null)

/** The host activity when it is an AppCompatActivity. */
fun Fragment.appCompatActivity(): AppCompatActivity? = activity as? AppCompatActivity

/** A long snackbar on [view] with [message], for an action to be added. */
fun snackbarWithAction(view: View, @StringRes message: Int): Snackbar = view.makeSnackbar(message, Snackbar.LENGTH_LONG)

/** Runs [block] once the snackbar has been dismissed, whatever dismissed it. */
fun Snackbar.addDismissCallback(block: () -> Unit): Snackbar = addCallback(object : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) = block()
})

/** Topics and group conversations have more than two people; person conversations do not. */
fun Conversation.isMultiParty(): Boolean = AppUtils2.isMultiParty(this)

/** The aliases a conversation can mention: none in a person conversation, everyone in a topic, and in a group also its moderators and admins. */
@Suppress("UNCHECKED_CAST")
fun Conversation.getAliasKinds(): List<AliasKind> = AppUtils2.getAliasKinds(this) as List<AliasKind>

/** Edits a message that is not moved to another group. */
suspend fun Repository.editMessage(
    conversationId: Long,
    messageId: Long,
    text: String?,
    imageUrl: String?,
    mentions: List<Mention>?,
): Boolean = editMessage(conversationId, messageId, text, imageUrl, mentions, null)

/** Counts a started conversation as one more event towards the app review prompt. */
fun AppKeyValueStore.recordConversationStart() {
    reviewEventsCount = reviewEventsCount + 1
}
