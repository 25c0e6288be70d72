package unnamed

/**
 * The app's version, parsed from its version name. Its text form is the version name, which is
 * what the user agent carries.
 */
class AppVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val versionName: String,
) {
    override fun toString(): String = versionName

    companion object {
        /** Finds the {major}.{minor}.{patch} part of a version name. */
        @JvmField
        val versionRegex = Regex("""\d+\.\d+\.\d+""")
    }
}
