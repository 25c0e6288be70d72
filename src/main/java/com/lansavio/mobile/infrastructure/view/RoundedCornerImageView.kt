/*
 * Clips an image view to a rounded rectangle. An outline provider reports the view's current
 * bounds with a radius read once from resources, and outline clipping applies it.
 */
package com.lansavio.mobile.infrastructure.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import com.lansavio.mobile.R

/** An image view whose picture is clipped to rounded corners. */
open class RoundedCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        val radius = resources.getDimension(R.dimen.rounded_corner_radius)
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        // Without this the outline only shapes shadows, and the picture keeps its square corners.
        clipToOutline = true
    }
}
