/*
 * Holds the four navigation arguments for the message reactions screen and rebuilds them from a
 * Bundle. fromBundle checks the keys in order and throws IllegalArgumentException at the first one
 * that is missing, or, for the string and the array, at the first one that is null. equals,
 * hashCode and toString treat participants by array content rather than identity, so two instances
 * built from equal bundles compare equal.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lansavio.repository.models.accounts.Account

class MessageReactionsFragmentArgs(
    val conversationId : Long,
    val messageId : Long,
    val initialReaction : String,
    val participants : Array<Account.User>
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle : Bundle) : MessageReactionsFragmentArgs {
            // The loader is set before reading the parcelable array so that Account.User entries
            // can be unparcelled with this class's loader.
            bundle.classLoader = MessageReactionsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("conversationId")) {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            // The key is checked first because getLong alone returns 0 for an absent key, which
            // could not be told apart from a real 0.
            val conversationId = bundle.getLong("conversationId")
            if (!bundle.containsKey("messageId")) {
                throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
            }
            val messageId = bundle.getLong("messageId")
            if (!bundle.containsKey("initialReaction")) {
                throw IllegalArgumentException("Required argument \"initialReaction\" is missing and does not have an android:defaultValue")
            }
            val initialReaction = bundle.getString("initialReaction") ?: throw IllegalArgumentException("Argument \"initialReaction\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("participants")) {
                throw IllegalArgumentException("Required argument \"participants\" is missing and does not have an android:defaultValue")
            }
            // getParcelableArray yields Parcelable[], so each element is cast to Account.User and
            // copied into a typed array. An element of another type throws ClassCastException.
            val participants = (bundle.getParcelableArray("participants") ?: throw IllegalArgumentException("Argument \"participants\" is marked as non-null but was passed a null value.")).toList().map { it as Account.User }.toTypedArray()
            return MessageReactionsFragmentArgs(conversationId, messageId, initialReaction, participants)
        }
    }

    override fun equals(other : Any?) : Boolean {
        if (this === other) return true
        // The classes must match exactly, so a subclass instance never equals this one.
        if (other == null || other::class.java != this::class.java) return false

        other as MessageReactionsFragmentArgs

        if (conversationId != other.conversationId) return false
        if (messageId != other.messageId) return false
        if (initialReaction != other.initialReaction) return false
        if (!participants.contentEquals(other.participants)) return false

        return true
    }

    override fun hashCode() : Int {
        // The fields are folded with a multiplier of 31, and contentHashCode keeps the hash
        // consistent with contentEquals in equals.
        var result = conversationId.hashCode()
        result = 31 * result + messageId.hashCode()
        result = 31 * result + initialReaction.hashCode()
        result = 31 * result + participants.contentHashCode()
        return result
    }

    override fun toString() : String {
        return "MessageReactionsFragmentArgs(conversationId=$conversationId, messageId=$messageId, initialReaction=$initialReaction, participants=${participants.contentToString()})"
    }
}
