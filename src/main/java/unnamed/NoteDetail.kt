package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavArgs
import com.lansavio.mobile.R
import com.lansavio.mobile.activityfeed.detail.FeedDetailViewModel
import com.lansavio.mobile.infrastructure.mention.MentionViewModel
import com.lansavio.repository.Repo
import com.lansavio.repository.feed.ActivityFeedRepo
import com.lansavio.repository.feed.models.FeedItem
import com.lansavio.repository.feed.models.Note
import com.lansavio.repository.feed.models.Reply
import com.lansavio.repository.models.post.PostAction
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import com.lansavio.repository.network.mobileapi.dtos.FeedItemKind
import java.util.EnumSet

/**
 * The sermon note screen's model: the note [noteId] (shown at once when [note] came with the
 * navigation), its replies and reactions. The base starts loading while it is constructed, so the
 * note is read by the base's id ([fallbackAccountId]), which is set by then.
 */
class NoteViewModel(
    noteId: Long,
    note: Note?,
    scrollToReplies: Boolean,
    uploaderFactory: StagedAssetUploaderFactory,
    feedRepo: ActivityFeedRepo,
    repo: Repo,
    authenticatedUser: AuthenticatedUser,
    mentionViewModel: MentionViewModel,
    usageTracker: AnalyticsTracker,
) : FeedDetailViewModel(
    uploaderFactory, false, scrollToReplies, feedRepo, repo, repo, authenticatedUser, mentionViewModel,
    usageTracker, "https://community.example/notes/$noteId", noteId, note,
) {
    override fun updateActions(actions: EnumSet<PostAction>) {
        isReacting.value = actions.contains(PostAction.REACT)
        isOwnPost.value = actions.contains(PostAction.DELETE)
        isLoading.value = actions.contains(PostAction.REPLY)
        // A note has no editor in the app (NoteDetailFragment.handleFeedItemAction opens none).
        canEdit.value = false
        actionsKnown.value = true
    }

    // A note is a feed item, so the note's outcome stands for the feed item's.
    @Suppress("UNCHECKED_CAST")
    override suspend fun loadFeedItem(): Outcome<FeedItem> = feedRepo.getNote(fallbackAccountId) as Outcome<FeedItem>

    override suspend fun removeFeedItem(): Boolean = feedRepo.deleteNote(fallbackAccountId)

    override suspend fun loadReplyPage(skip: Int, take: Int): Outcome<List<Reply>> =
        feedRepo.doGetReplies(fallbackAccountId, FeedItemKind.note, skip, take)
}

/** Builds the note screen's model for the note the screen was opened on. */
interface NoteViewModelFactory {
    fun create(args: NoteDetailFragmentArgs): NoteViewModel
}

/** The note screen's model factory under the name the fragment view model factory takes it by. */
typealias NoteDetailViewModelFactory = NoteViewModelFactory

/** Arguments of the note screen: the note's id, the note itself when the feed already has it, and whether to go to its replies. */
data class NoteDetailFragmentArgs(
    val noteId: Long,
    val note: Note? = null,
    val scrollToReplies: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putLong("note_id", noteId)
        putParcelable("note", note)
        putBoolean("should_scroll_to_replies", scrollToReplies)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoteDetailFragmentArgs {
            bundle.classLoader = NoteDetailFragmentArgs::class.java.classLoader
            require(bundle.containsKey("note_id")) { "Required argument \"note_id\" is missing" }
            return NoteDetailFragmentArgs(
                bundle.getLong("note_id"),
                bundle.getParcelable("note"),
                bundle.getBoolean("should_scroll_to_replies"),
            )
        }
    }
}

/** Builds the note content shown at the top of the note screen, through the app's fragment factory. */
class ContentFragmentFactory(@JvmField val fragmentFactory: FragmentFactory)

/** The content of a sermon note (argument `note_key`): its title, the verse it refers to and its text. */
class ContentFragment(private val usageReporter: UsageReporter) : Fragment(R.layout.fragment_note_content) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val note = requireArguments().getParcelable<Note>("note_key") ?: return
        view.bindNoteView(note, usageReporter, R.id.bottom_navigation)
    }
}
