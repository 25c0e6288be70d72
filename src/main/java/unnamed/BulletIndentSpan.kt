package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import com.lansavio.mobile.R

/**
 * A bullet-list paragraph of rich text: indented by the indent width, with a round bullet drawn in
 * the margin on the first line of the paragraph.
 */
class BulletIndentSpan(context: Context) : LeadingMarginSpan {
    private val indentWidth = context.resources.getDimensionPixelSize(R.dimen.indent_width)
    private val bulletRadius = context.resources.getDimension(R.dimen.bullet_radius)
    private val gapWidth = context.resources.getDimensionPixelSize(R.dimen.bullet_gap_width)

    override fun getLeadingMargin(first: Boolean): Int = indentWidth

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        if ((text as? Spanned)?.getSpanStart(this) != start) return
        val style = paint.style
        paint.style = Paint.Style.FILL
        val centerX = x + dir * (indentWidth - gapWidth - bulletRadius)
        val centerY = (top + bottom) / 2f
        canvas.drawCircle(centerX, centerY, bulletRadius, paint)
        paint.style = style
    }
}
