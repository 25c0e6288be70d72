package com.lansavio.repository.database.converters

import androidx.room.TypeConverter
import com.lansavio.repository.models.emoji.EmojiCategoryKind

/**
 * Stores EmojiCategoryKind as its IntCoded id; an id no constant has throws.
 */
class EmojiCategoryKindConverter {
    @TypeConverter
    fun toCategoryKind(id: Int): EmojiCategoryKind = EmojiCategoryKind.values().first { it.value == id }

    @TypeConverter
    fun fromCategoryKind(kind: EmojiCategoryKind): Int = kind.value
}
