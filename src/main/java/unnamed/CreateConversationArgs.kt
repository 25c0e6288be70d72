package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lansavio.mobile.messages.models.PendingMessage

/** The arguments of the create-conversation screen: a message to send once it is created. */
data class CreateConversationArgs(@JvmField val pendingMessage: PendingMessage? = null) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("pending_message", pendingMessage) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateConversationArgs {
            bundle.classLoader = CreateConversationArgs::class.java.classLoader
            return CreateConversationArgs(bundle.getParcelable("pending_message"))
        }
    }
}
