package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.copyToClipboard
import com.lansavio.mobile.infrastructure.usage.UsageEvent

/**
 * The copy popup of a long-clicked text of a feed item: shown over [root] below the text, offset
 * by yOffset; copying puts the text on the clipboard and reports it.
 */
class EmojiHelper(private val root: ViewGroup, private val usageReporter: UsageReporter) {
    fun show(anchor: TextView, text: String?, item: Any, yOffset: Int) {
        val popup = AnchoredPopup(R.layout.layout_copy_popup, root)
        popup.contentView.setOnClickListener {
            popup.dismiss()
            anchor.context.copyToClipboard(text ?: anchor.text.toString())
            usageReporter.trackWithProperties(UsageEvent.ACTIVITY_FEED_COPY_TEXT, mapOf("kind" to item.javaClass.simpleName))
        }
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        popup.show(anchor, location[0], location[1] + anchor.height + yOffset)
    }

    /** The same popup below a view that is not a text (a note's background); it copies [text]. */
    fun show(anchor: View, text: String?, item: Any, yOffset: Int) {
        val popup = AnchoredPopup(R.layout.layout_copy_popup, root)
        popup.contentView.setOnClickListener {
            popup.dismiss()
            anchor.context.copyToClipboard(text.orEmpty())
            usageReporter.trackWithProperties(UsageEvent.ACTIVITY_FEED_COPY_TEXT, mapOf("kind" to item.javaClass.simpleName))
        }
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        popup.show(anchor, location[0], location[1] + anchor.height + yOffset)
    }
}
