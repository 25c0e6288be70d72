/*
 * Reads, parses and writes non-nullable Int values in a Bundle; strings that start with 0x parse
 * as hexadecimal.
 */
package unnamed

import android.os.Bundle
import unnamed.KotlinNavType as BundleValueType

/** Bundle value type for Int parameters. */
class IntNavType : BundleValueType(isNullableAllowed = false) {

    override val typeName: String
        get() = "integer"

    override fun readValue(bundle: Bundle, key: String): Int = bundle[key] as Int

    override fun parseValue(value: String): Any =
        if (value.startsWith(prefix = "0x")) {
            // "0x1F" becomes "1F", which parses to 31; "0X1F" takes the decimal branch and throws.
            value.substring(startIndex = 2).toInt(radix = 16)
        } else {
            value.toInt()
        }

    override fun writeValue(bundle: Bundle, key: String, value: Any?) {
        bundle.putInt(key, (value as Number).toInt())
    }
}
