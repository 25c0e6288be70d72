/*
 * A long-click listener that opens an EmojiHelper popup, built on the clicked view's root, for one
 * of five content kinds. Each public constructor fixes a type code from 0 to 4 and stores its
 * reporter or view holder, text source and item in shared untyped fields. onLongClick casts those
 * fields back according to that code. It always reports the event as consumed.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lansavio.repository.feed.models.EventItem
import com.lansavio.repository.feed.models.NewsletterItem
import com.lansavio.repository.feed.models.Post
import com.lansavio.repository.models.calendar.CalendarItem

// type selects which of the constructors built this listener
class ContentLongClickListener private constructor(@JvmField val type: Int, @JvmField val target: Any, @JvmField val textView: TextView, @JvmField val content: Any?, @JvmField val item: Any) : View.OnLongClickListener {
    /**
     * For type 0 the usage reporter is not stored here; onLongClick reads it from the view holder
     * at click time.
     */
    constructor(feedItemViewHolder: NewsletterItemViewHolder, textView: TextView, str: String?, newsletterItem: NewsletterItem) : this(0, feedItemViewHolder, textView, str, newsletterItem)

    /**
     * Type 1 stores the calendar item in content rather than a string, and its title becomes the
     * popup text.
     */
    constructor(usageReporter: UsageReporter, textView: TextView, calendarItem: CalendarItem, eventItem: EventItem) : this(1, usageReporter, textView, calendarItem, eventItem)

    constructor(usageReporter: UsageReporter, textView: TextView, str: String?, post: Post) : this(2, usageReporter, textView, str, post)

    constructor(usageReporter: UsageReporter, textView: TextView, str: String?, announcement: Post.Announcement) : this(3, usageReporter, textView, str, announcement)

    constructor(usageReporter: UsageReporter, textView: TextView, str: String?, forSale: Post.ForSale) : this(4, usageReporter, textView, str, forSale)

    override fun onLongClick(view: View): Boolean {
        // Each branch's casts depend on the constructor that set the type having stored the
        // matching argument types. A mismatch would throw ClassCastException.
        when (type) {
            0 -> {
                val feedItemViewHolder = target as NewsletterItemViewHolder
                val newsletterItem = item as NewsletterItem
                val viewGroup = view.rootView as ViewGroup
                val usageReporter = feedItemViewHolder.usageReporter
                EmojiHelper(viewGroup, usageReporter).show(textView, content as String?, newsletterItem, 0)
            }

            // The EventItem is what the popup receives, while the text comes from the separate
            // CalendarItem.
            1 -> {
                val usageReporter = target as UsageReporter
                val calendarItem = content as CalendarItem
                val eventItem = item as EventItem
                val viewGroup = view.rootView as ViewGroup
                EmojiHelper(viewGroup, usageReporter).show(textView, calendarItem.title, eventItem, 0)
            }

            2 -> {
                val usageReporter = target as UsageReporter
                val text = content as String?
                val post = item as Post
                val viewGroup = view.rootView as ViewGroup
                EmojiHelper(viewGroup, usageReporter).show(textView, text, post, 0)
            }

            3 -> {
                val usageReporter = target as UsageReporter
                val text = content as String?
                val announcement = item as Post.Announcement
                val viewGroup = view.rootView as ViewGroup
                EmojiHelper(viewGroup, usageReporter).show(textView, text, announcement, 0)
            }

            else -> {
                val usageReporter = target as UsageReporter
                val text = content as String?
                val forSale = item as Post.ForSale
                val viewGroup = view.rootView as ViewGroup
                EmojiHelper(viewGroup, usageReporter).show(textView, text, forSale, 0)
            }
        }
        // Returning true marks the long click as consumed, so Android does no further long-click
        // handling for this view.
        return true
    }
}
