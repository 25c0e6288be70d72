package com.lansavio.repository.database.converters

import androidx.room.TypeConverter
import java.time.ZonedDateTime

/**
 * Stores ZonedDateTime columns as ISO-8601 text, so text order is time order for one offset.
 */
class DateTimeConverter {
    @TypeConverter
    fun toZonedDateTime(value: String?): ZonedDateTime? = value?.let { ZonedDateTime.parse(it) }

    @TypeConverter
    fun fromZonedDateTime(value: ZonedDateTime?): String? = value?.toString()
}
