package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * Draws the text it covers followed by [drawable] tinted with [color], sized to the text height and
 * centred on it, such as the arrow that marks a choice in a sentence.
 */
class SpanDrawable(private val drawable: Drawable, private val color: Int) : ReplacementSpan() {

    private fun iconSize(paint: Paint): Int {
        val metrics = paint.fontMetricsInt
        return metrics.descent - metrics.ascent
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            paint.getFontMetricsInt(fm)
        }
        return paint.measureText(text, start, end).toInt() + iconSize(paint)
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        val size = iconSize(paint)
        val left = (x + paint.measureText(text, start, end)).toInt()
        val iconTop = y + paint.fontMetricsInt.ascent
        val icon = drawable.mutate()
        icon.setTint(color)
        icon.setBounds(left, iconTop, left + size, iconTop + size)
        icon.draw(canvas)
    }
}
