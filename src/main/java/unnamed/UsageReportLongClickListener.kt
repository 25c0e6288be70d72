/*
 * Opens the context menu presenter on a long press, built on the root view and shown for the
 * TextView given at construction.
 */
package unnamed

import unnamed.EmojiHelper as ContextMenuPresenter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lansavio.repository.feed.models.EventItem

class UsageReportLongClickListener(
    private val usageReporter: UsageReporter,
    private val view: TextView,
    private val source: String?,
    private val event: EventItem
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        view.rootView.run {
            // The qualified view is the constructor's TextView, not the pressed view; returning
            // true consumes the long press.
            ContextMenuPresenter(this as ViewGroup, usageReporter)
                .show(this@UsageReportLongClickListener.view, source, event, 0)
            return true
        }
    }
}
