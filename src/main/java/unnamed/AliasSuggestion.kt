package unnamed

import com.lansavio.repository.models.mention.AliasKind

/**
 * An alias (everyone, a group's members, ...) offered in a mention suggestion list: text is the
 * alias as shown, and the encoded form the "@text" inserted into the composer.
 */
data class AliasSuggestion(@JvmField val text: String, @JvmField val alias: AliasKind) : EncodedValue() {
    override fun encode(): String = "@$text"
}
