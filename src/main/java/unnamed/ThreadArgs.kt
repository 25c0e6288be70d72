/*
 * Packs the thread screen's four arguments into a Bundle under fixed keys and reads them back.
 * Reading demands no key, so a missing id reads as -1 and a missing string as null.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the thread screen (dest_thread). */
data class ThreadArgs(
    val threadId: Long,
    val conversationId: Long,
    val conversationIdOrToken: String?,
    val title: String?,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putLong("thread_id", threadId)
        putLong("conversation_id", conversationId)
        putString("conversation_id_or_token", conversationIdOrToken)
        putString("title", title)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThreadArgs {
            // The bundle gets this class's loader before any value is read.
            bundle.classLoader = ThreadArgs::class.java.classLoader
            return ThreadArgs(
                bundle.getLong("thread_id", -1L),
                bundle.getLong("conversation_id", -1L),
                bundle.getString("conversation_id_or_token"),
                bundle.getString("title"),
            )
        }
    }
}
