package com.lansavio.mobile.infrastructure.emojipicker

/** The position in the emoji grid the picker is asked to scroll to. */
typealias EmojiSelection = Int
