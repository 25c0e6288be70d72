package unnamed

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** Builds a snackbar on this view with the given message; the caller shows it. */
fun View.makeSnackbar(@StringRes message: Int, duration: Int = Snackbar.LENGTH_LONG): Snackbar =
    Snackbar.make(this, message, duration)

/** Builds a snackbar on this view with the given text; the caller shows it. */
fun View.makeSnackbar(message: CharSequence, duration: Int = Snackbar.LENGTH_LONG): Snackbar =
    Snackbar.make(this, message, duration)

/** Builds a snackbar on this view (above [anchorViewId] when given), lets [action] adjust it, and shows it. */
fun View.showSnackbar(@StringRes message: Int, duration: Int = Snackbar.LENGTH_LONG, @IdRes anchorViewId: Int? = null, action: Snackbar.() -> Unit = {}) {
    makeSnackbar(message, duration).apply { if (anchorViewId != null) setAnchorView(anchorViewId) }.apply(action).show()
}

/** Builds a snackbar on this view with the given text, lets [action] adjust it, and shows it. */
fun View.showSnackbar(message: CharSequence, duration: Int = Snackbar.LENGTH_LONG, action: Snackbar.() -> Unit = {}) {
    makeSnackbar(message, duration).apply(action).show()
}
