package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lansavio.mobile.R
import com.lansavio.repository.feed.models.Post

/** Opens the editor of a post (EditPostContainerFragment), the post under `post`. */
data class ToEditPostFragment(val post: Post) : NavDirections {
    override fun getActionId(): Int = R.id.to_edit_post

    override fun getArguments(): Bundle =
        Bundle().apply { putParcelable("post", post) }
}
