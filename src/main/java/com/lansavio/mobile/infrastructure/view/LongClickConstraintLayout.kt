package com.lansavio.mobile.infrastructure.view

import android.content.Context
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.delay

/**
 * A ConstraintLayout that reports a long press of itself or of any child that does not handle it
 * to [longPressListener].
 */
class LongClickConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** Runs on a long press; with none set, a long press is not consumed. */
    var longPressListener: (() -> Unit)? = null
        set(value) {
            field = value
            isLongClickable = value != null
        }

    init {
        setOnLongClickListener {
            val listener = longPressListener ?: return@setOnLongClickListener false
            listener()
            true
        }
    }
}

/** Plays the ripple's press animation: pressed for a moment, then released. */
suspend fun RippleDrawable.pressRipple() {
    state = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
    delay(PRESS_DURATION_MS)
    state = intArrayOf(android.R.attr.state_enabled)
}

private const val PRESS_DURATION_MS = 250L
