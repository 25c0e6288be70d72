/*
 * Shows an EmojiHelper popup on long click for a newsletter item, note or announcement. The popup
 * text is taken from the item itself rather than passed in separately. The private kind code
 * stored by each constructor decides which casts onLongClick applies.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lansavio.repository.feed.models.NewsletterItem
import com.lansavio.repository.feed.models.Note
import com.lansavio.repository.feed.models.Post

// kind selects which of the constructors built this listener
class FeedItemLongClickListener private constructor(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val textView: TextView, @JvmField val item: Any) : View.OnLongClickListener {
    constructor(feedItemViewHolder: NewsletterItemViewHolder, textView: TextView, newsletterItem: NewsletterItem) : this(0, feedItemViewHolder, textView, newsletterItem)

    constructor(usageReporter: UsageReporter, textView: TextView, note: Note) : this(1, usageReporter, textView, note)

    constructor(usageReporter: UsageReporter, anchorView: TextView, feedItem: Post.Announcement) : this(2, usageReporter, anchorView, feedItem)

    override fun onLongClick(view: View): Boolean {
        // Every branch returns true, so the long click is always reported as consumed.
        return when (kind) {
            0 -> {
                val feedItemViewHolder = target as NewsletterItemViewHolder
                val viewGroup = view.rootView as ViewGroup
                // This reporter comes from the view holder when the click happens, not when the
                // listener is constructed.
                val usageReporter = feedItemViewHolder.usageReporter
                val newsletterItem = item as NewsletterItem
                EmojiHelper(viewGroup, usageReporter).show(textView, newsletterItem.title, newsletterItem, 0)
                true
            }

            1 -> {
                val usageReporter = target as UsageReporter
                val viewGroup = view.rootView as ViewGroup
                val note = item as Note
                EmojiHelper(viewGroup, usageReporter).show(textView, note.text, note, 0)
                true
            }

            else -> {
                val usageReporter = target as UsageReporter
                val viewGroup = view.rootView as ViewGroup
                val announcement = item as Post.Announcement
                EmojiHelper(viewGroup, usageReporter).show(textView, announcement.title, announcement, 0)
                true
            }
        }
    }
}
