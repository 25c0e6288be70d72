/*
 * Long-click handler that builds an EmojiHelper over the clicked view's root and calls show, in
 * one of three variants chosen by the public constructor used. Each public constructor stores its
 * arguments in shared untyped fields through the private one. onLongClick then casts those fields
 * back according to variant.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lansavio.mobile.R
import com.lansavio.repository.feed.models.EventItem
import com.lansavio.repository.feed.models.Note

class ReportLongClickListener : View.OnLongClickListener {

    private val usageReporter : UsageReporter
    private val view : Any?
    private val subtitle : String?
    private val note : Any?
    private val extra : Any?

    // 0: event location view, 1: note title view, 2: note background
    private val variant : Int

    constructor(usageReporter : UsageReporter, view : TextView?, subtitle : String?, itemSource : String?, event : EventItem?) : this(0, usageReporter, view, subtitle, itemSource, event)

    constructor(usageReporter : UsageReporter, view : TextView?, subtitle : String?, note : Note?, resources : Resources?) : this(1, usageReporter, view, subtitle, note, resources)

    constructor(usageReporter : UsageReporter, view : View?, subtitle : String?, note : Note?, resources : Resources?) : this(2, usageReporter, view, subtitle, note, resources)

    private constructor(variant : Int, usageReporter : UsageReporter, view : Any?, subtitle : String?, note : Any?, extra : Any?) {
        this.variant = variant
        this.usageReporter = usageReporter
        this.view = view
        this.subtitle = subtitle
        this.note = note
        this.extra = extra
    }

    /**
     * Always returns true, which consumes the long press. v must be non-null, because v!! throws
     * otherwise.
     */
    override fun onLongClick(v : View?) : Boolean {
        when(this.variant) {
            0 -> {
                // When subtitle is null, variant 0 falls back to itemSource, which is stored in
                // note. It passes 0 as the last argument, where the other variants pass the
                // screen_margin dimension.
                EmojiHelper(v!!.rootView as ViewGroup, usageReporter).show(view as TextView, subtitle ?: (note as String), extra as EventItem, 0)
                return true
            }
            1 -> {
                // getDimension returns pixels as a float, and toInt truncates it, so 16.5 becomes
                // 16.
                EmojiHelper(v!!.rootView as ViewGroup, usageReporter).show(view as TextView, subtitle, note as Note, (extra as Resources).getDimension(R.dimen.screen_margin).toInt())
                return true
            }
            else -> {
                EmojiHelper(v!!.rootView as ViewGroup, usageReporter).show(view as View, subtitle, note as Note, (extra as Resources).getDimension(R.dimen.screen_margin).toInt())
                return true
            }
        }
    }
}
