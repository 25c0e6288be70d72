package unnamed

import android.net.Uri
import com.lansavio.repository.models.post.PostKind

/**
 * The post composer graph's start arguments: the kind of post, whether it was opened from a
 * share, and the shared text and image, if any.
 */
data class PostComposerArgs(
    val postKind: PostKind,
    val fromShare: Boolean = false,
    val sharedText: String? = null,
    val sharedImage: Uri? = null,
)
