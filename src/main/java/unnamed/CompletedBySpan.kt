package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.core.content.ContextCompat
import com.lansavio.mobile.R

/**
 * Marks a person chosen as "completed by" in the interaction form: the text it covers is drawn
 * bold in the accent colour. [label] is the person's display name; [name] is how the API names
 * the person record, its id, which is what the form sends.
 */
class CompletedBySpan(context: Context, val label: String, val name: String) : MetricAffectingSpan() {
    private val color = ContextCompat.getColor(context, R.color.lansavioBlue)

    override fun updateDrawState(paint: TextPaint) {
        updateMeasureState(paint)
        paint.color = color
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = Typeface.create(paint.typeface, Typeface.BOLD)
    }
}
