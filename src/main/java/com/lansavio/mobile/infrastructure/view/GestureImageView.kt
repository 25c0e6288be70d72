/*
 * Zooms the view itself on a pinch. Touches go first to a ScaleGestureDetector, whose callback
 * multiplies a running factor and sets it as scaleX and scaleY.
 */
package com.lansavio.mobile.infrastructure.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/** An image the user can zoom with two fingers, between its fitted size and four times that. */
open class GestureImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Two pinches by 2 and then 3 give 6, which is clamped to 4; pinching in stops at 1.
            scale = (scale * detector.scaleFactor).coerceIn(1f, 4f)
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Claiming ACTION_DOWN keeps the gesture's later events coming to this view.
        return scaleDetector.isInProgress || super.onTouchEvent(event) || event.actionMasked == MotionEvent.ACTION_DOWN
    }
}
