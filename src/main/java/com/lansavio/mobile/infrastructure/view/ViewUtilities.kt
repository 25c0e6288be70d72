package com.lansavio.mobile.infrastructure.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import kotlinx.coroutines.delay

/** Converts a value in density-independent pixels to pixels. */
fun dpToPx(context: Context, dp: Float): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context.resources.displayMetrics
    )

/**
 * Returns the window insets controller for this view, or null if no window can be found.
 */
fun View.getWindowInsetsCompat(): WindowInsetsControllerCompat? {
    // From API 30 on, ViewCompat finds the controller. Older versions walk the context wrappers to
    // find the Activity's window.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        ViewCompat.getWindowInsetsController(this)
    } else {
        var context = this.context
        // The walk stops at the first context that is not a wrapper. If no Activity was found, the
        // result is null.
        while (context is ContextWrapper) {
            if (context is Activity) {
                val window = context.window
                return when {
                    window != null -> WindowInsetsControllerCompat(window, this)
                    else -> null
                }
            }
            context = context.baseContext
        }
        null
    }
}

/** Indicates whether the soft keyboard is currently visible. */
val View.isImeVisible: Boolean
    get() = ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false

/** Fades animatable View in. */
fun View.fadeIn() {
    animate()
        .alpha(1f)
        .withStartAction {
            // This runs when the animation starts, so the view always fades from fully
            // transparent.
            alpha = 0f
            isVisible = true
        }
        .start()
}

/** Fades animatable View out. */
fun View.fadeOut() {
    animate()
        .alpha(0f)
        .withEndAction {
            // Alpha is reset after hiding, so a later plain visibility change shows the view fully
            // opaque.
            alpha = 1f
            isVisible = false
        }
        .start()
}

/** Shows the pressed ripple state for 200 ms, then clears it. */
suspend fun RippleDrawable.ripple() {
    state = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
    // If the coroutine is cancelled during the delay, the pressed state is never cleared.
    delay(200)
    state = intArrayOf()
}

/** Hides the system bars. */
fun View.hideSystemBars() {
    // Both calls do nothing when no window is found.
    getWindowInsetsCompat()?.hide(WindowInsetsCompat.Type.systemBars())
    getWindowInsetsCompat()?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

/** Shows the system bars. */
fun View.showSystemBars() {
    getWindowInsetsCompat()?.show(WindowInsetsCompat.Type.systemBars())
    getWindowInsetsCompat()?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_TOUCH
}
