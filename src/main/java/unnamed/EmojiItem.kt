package unnamed

/** An emoji row of the emoji picker's list, as the picker names it. */
typealias EmojiItem = EmojiPickerModel
