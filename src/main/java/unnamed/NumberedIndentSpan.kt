package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import com.lansavio.mobile.R

/**
 * A numbered-list paragraph of rich text: indented by the indent width, with "index." drawn in the
 * margin on the first line of the paragraph. The list formatter renumbers the spans.
 */
class NumberedIndentSpan(context: Context) : LeadingMarginSpan {
    private val indentWidth = context.resources.getDimensionPixelSize(R.dimen.indent_width)
    private val gapWidth = context.resources.getDimensionPixelSize(R.dimen.bullet_gap_width)

    var index: Int = 1

    override fun getLeadingMargin(first: Boolean): Int = indentWidth

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        if ((text as? Spanned)?.getSpanStart(this) != start) return
        val label = "$index."
        val width = paint.measureText(label)
        val labelX = if (dir > 0) x + indentWidth - gapWidth - width else x - indentWidth + gapWidth.toFloat()
        canvas.drawText(label, labelX, baseline.toFloat(), paint)
    }
}
