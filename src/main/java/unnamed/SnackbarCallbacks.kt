package unnamed

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/** Runs [onShown] when the snackbar appears and [onDismissed] when it goes, whatever the cause. */
fun Snackbar.addSnackbarCallback(onShown: () -> Unit = {}, onDismissed: () -> Unit = {}): Snackbar =
    addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(transientBottomBar: Snackbar?) = onShown()

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) = onDismissed()
    })

/** Runs [onDismissed] when the snackbar goes without its action having been chosen. */
fun Snackbar.setOnDismissedNotActioned(onDismissed: () -> Unit): Snackbar =
    addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            if (event != DISMISS_EVENT_ACTION) {
                onDismissed()
            }
        }
    })
