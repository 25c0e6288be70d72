package unnamed

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/** Runs [onShown] when the snackbar appears and [onDismissed] when it goes, whatever the cause. */
fun Snackbar.addSnackbarCallback(onShown: () -> Unit = {}, onDismissed: () -> Unit = {}): Snackbar =
    addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(transientBottomBar: Snackbar?) = onShown()

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) = onDismissed()
    })
