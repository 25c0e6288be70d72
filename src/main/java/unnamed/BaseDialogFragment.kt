package unnamed

/** AndroidX DialogFragment, as the dialogs name their base. */
typealias BaseDialogFragment = androidx.fragment.app.DialogFragment
