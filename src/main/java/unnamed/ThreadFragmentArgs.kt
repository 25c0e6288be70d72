/*
 * Writes the thread screen's arguments to a Bundle and rebuilds them from one, with the
 * conversation title stored under the key title.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the thread screen: the thread (its root message) in a conversation. */
data class ThreadFragmentArgs(
    val threadId: Long,
    val conversationId: Long,
    val conversationTitle: String? = null,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putLong("thread_id", threadId)
        putLong("conversation_id", conversationId)
        putString("title", conversationTitle)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThreadFragmentArgs {
            bundle.classLoader = ThreadFragmentArgs::class.java.classLoader
            // Both ids must be present, else fromBundle throws IllegalArgumentException; a missing
            // title is allowed and reads as null, since getString returns null for an absent key.
            require(bundle.containsKey("thread_id")) { "Required argument \"thread_id\" is missing and does not have an android:defaultValue" }
            require(bundle.containsKey("conversation_id")) { "Required argument \"conversation_id\" is missing and does not have an android:defaultValue" }
            return ThreadFragmentArgs(
                bundle.getLong("thread_id"),
                bundle.getLong("conversation_id"),
                bundle.getString("title"),
            )
        }
    }
}
