package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lansavio.mobile.R
import com.lansavio.repository.feed.models.Note

/**
 * Opens a note (NoteDetailFragment) with the same argument keys as a post, the id under
 * `note_id`.
 */
data class NoteDirections(
    val noteId: Long,
    val note: Note?,
    val shouldScrollToReplies: Boolean = false,
    val shouldPromptReply: Boolean = false,
) : NavDirections {
    override fun getActionId(): Int = R.id.to_note

    override fun getArguments(): Bundle =
        Bundle().apply {
            putLong("note_id", noteId)
            putParcelable("note", note)
            putBoolean("should_scroll_to_replies", shouldScrollToReplies)
            putBoolean("should_prompt_reply", shouldPromptReply)
        }
}
