package unnamed

import android.os.Bundle

/**
 * The member names of the Kotlin NavType (name, get, put) as the NavType copies of this package
 * spell them (typeName, readValue, writeValue), over the project's NavType copy BundleValueType.
 */
abstract class KotlinNavType(isNullableAllowed: Boolean) : BundleValueType(isNullableAllowed) {
    abstract val typeName: String

    abstract fun readValue(bundle: Bundle, key: String): Any?

    abstract fun writeValue(bundle: Bundle, key: String, value: Any?)

    override fun getName(): String = typeName

    override fun get(bundle: Bundle, key: String): Any? = readValue(bundle, key)

    override fun put(bundle: Bundle, key: String, value: Any?) = writeValue(bundle, key, value)
}
