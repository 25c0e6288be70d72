package unnamed

/**
 * Maps Emoji table rows to the emoji the pickers show.
 */
object EmojiMapping {
    @JvmStatic
    fun toEmoji(row: EmojiRow): EmojiData = EmojiData(row.value, row.categoryKind)
}

fun EmojiRow.toEmojiData(): EmojiData = EmojiMapping.toEmoji(this)
