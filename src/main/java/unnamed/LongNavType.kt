/*
 * Navigation argument type for Long values stored under the "long" type name.
 */
package unnamed

import android.os.Bundle
import unnamed.KotlinNavType as BundleValueType

internal class LongNavType : BundleValueType(false) {
    override val typeName: String
        get() = "long"

    override fun readValue(bundle: Bundle, key: String): Any = bundle.get(key) as Long

    override fun parseValue(value: String): Any {
        // A trailing "L" is dropped before parsing, then an "0x" prefix selects hex: "0x10L" gives
        // 16, "42L" gives 42. Any other format makes toLong throw NumberFormatException.
        val parsableString = if (value.endsWith("L")) {
            value.substring(0, value.lastIndex)
        } else value
        return if (parsableString.startsWith("0x")) {
            parsableString.substring(2).toLong(16)
        } else {
            parsableString.toLong()
        }
    }

    override fun writeValue(bundle: Bundle, key: String, value: Any?) {
        bundle.putLong(key, (value as Number).toLong())
    }
}
