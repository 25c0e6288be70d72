package unnamed

import com.lansavio.repository.models.mention.Mention
import androidx.lifecycle.ViewModel as TagCache

/**
 * Base implementation for models that hold draft text together with its account mentions.
 */
internal abstract class MentionTextModel : TagCache() {
    /**
     * The draft text.
     */
    abstract var text: String

    /**
     * The current text, trimmed of whitespace.
     */
    val trimmedText: String
        get() = text.trim()

    /**
     * The mentions in the current draft text.
     */
    abstract var mentions: List<Mention.Account>

    /**
     * The mentions with offsets relative to the text without its leading whitespace.
     */
    val adjustedMentions: List<Mention.Account>
        get() {
            // Only leading whitespace shifts offsets; in "  @Ann" a mention at offset 2 becomes 0.
            // Length, account id and alias are kept.
            val leadingWhitespace = text.takeWhile { it.isWhitespace() }
            val prefixLength = leadingWhitespace.length

            return mentions.map { Mention.Account(it.textOffset - prefixLength, it.textLength, it.accountId, it.accountAlias) }
        }
}
