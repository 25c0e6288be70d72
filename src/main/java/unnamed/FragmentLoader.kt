package unnamed

/** The fragment factory the screens install in their fragment manager (Kotlin callers' name). */
typealias FragmentLoader = androidx.fragment.app.FragmentFactory
