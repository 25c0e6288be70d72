package unnamed

/** An emoji row of the emoji picker's list. */
data class EmojiPickerModel(@JvmField val emoji: EmojiData) : EmojiPickerItem()
