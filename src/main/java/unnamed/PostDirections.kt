/*
 * Navigates to a post through the to_post action, packing the post id, the optional post and the
 * two reply flags into the argument bundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lansavio.mobile.R
import com.lansavio.repository.feed.models.Post

/**
 * Opens a post (PostFragment); the keys are the ones PostFragmentArgs reads.
 */
data class PostDirections(
    val postId: Long,
    val post: Post?,
    val shouldScrollToReplies: Boolean = false,
    val shouldPromptReply: Boolean = false,
) : NavDirections {
    override fun getActionId(): Int = R.id.to_post

    override fun getArguments(): Bundle =
        Bundle().apply {
            putLong("post_id", postId)
            // A null post is stored as a null value, so the "post" key is present either way.
            putParcelable("post", post)
            putBoolean("should_scroll_to_replies", shouldScrollToReplies)
            putBoolean("should_prompt_reply", shouldPromptReply)
        }
}
