/*
 * Navigation argument type for Int values under the "reference" type name; parseValue takes
 * decimal or "0x" hex, e.g. "0x1F" gives 31.
 */
package unnamed

import android.os.Bundle
import unnamed.KotlinNavType as BundleValueType

internal class IntNavType2 : BundleValueType(false) {
    override val typeName: String
        get() = "reference"

    override fun readValue(bundle: Bundle, key: String): Any? = bundle.get(key) as Int


    override fun parseValue(value: String): Any = if (value.startsWith("0x")) {
        value.substring(2).toInt(16)
    } else {
        value.toInt()
    }

    override fun writeValue(bundle: Bundle, key: String, value: Any?) {
        bundle.putInt(key, (value as Number).toInt())
    }
}
