package unnamed

/**
 * The app's feature switches, each found by its [key]: on when overridden on or on by default. This
 * build declares none.
 */
enum class Feature(val key: String, private val enabledDefault: Boolean) {
    ;

    fun isEnabledOverride(): Boolean = false

    fun isEnabledDefault(): Boolean = enabledDefault
}
