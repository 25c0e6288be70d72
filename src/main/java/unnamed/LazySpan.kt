package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A tappable part of a text, drawn in the text view's link colour without underline; a tap goes to
 * [onClick].
 */
class LazySpan(private val onClick: View.OnClickListener) : ClickableSpan() {

    override fun onClick(widget: View) = onClick.onClick(widget)

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = textPaint.linkColor
        textPaint.isUnderlineText = false
    }
}
