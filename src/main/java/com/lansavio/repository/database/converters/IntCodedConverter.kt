package com.lansavio.repository.database.converters

import unnamed.IntCoded

/**
 * Stores IntCoded enums as their int code; a code no constant has throws.
 */
object IntCodedConverter {
    @JvmStatic
    fun toCode(value: IntCoded?): Int? = value?.code

    inline fun <reified T> fromCode(code: Int): T where T : Enum<T>, T : IntCoded =
        enumValues<T>().first { it.code == code }

    inline fun <reified T> fromNullableCode(code: Int?): T? where T : Enum<T>, T : IntCoded =
        code?.let { fromCode<T>(it) }
}
