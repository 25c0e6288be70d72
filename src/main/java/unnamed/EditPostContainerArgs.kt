/*
 * Writes the post into a Bundle under `post` and reads it back in fromBundle, the round trip the
 * navigation argument needs.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lansavio.repository.feed.models.Post

/** The argument of the post editor (EditPostContainerFragment): the post to edit, under `post`. */
data class EditPostContainerArgs(val post: Post) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("post", post) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditPostContainerArgs {
            // The class loader must be set before getParcelable so the Post class can be found
            // while unmarshalling.
            bundle.classLoader = EditPostContainerArgs::class.java.classLoader
            val post = requireNotNull(bundle.getParcelable<Post>("post")) { "Argument \"post\" is missing" }
            return EditPostContainerArgs(post)
        }
    }
}
