package unnamed

import com.lansavio.repository.models.emoji.EmojiCategoryKind
import java.time.ZonedDateTime

/**
 * One row of the Emoji table (entity com.lansavio.repository.database.entities.emoji.Emoji).
 */
data class EmojiRow(
    @JvmField val value: String,
    @JvmField val keywords: String,
    @JvmField val categoryKind: EmojiCategoryKind,
    @JvmField val lastUsed: ZonedDateTime?,
)
