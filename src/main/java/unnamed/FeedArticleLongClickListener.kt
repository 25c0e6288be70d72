/*
 * On long press, shows a ContextMenuPresenter built over the root view with the title view,
 * article title and post; returning true consumes the press.
 */
package unnamed

import unnamed.EmojiHelper as ContextMenuPresenter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lansavio.repository.feed.models.Post

internal class FeedArticleLongClickListener(
    private val holder: ArticleViewHolder,
    private val title: TextView,
    private val feedItem: Post.Article
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val parent = view.rootView as ViewGroup
        ContextMenuPresenter(parent, holder.usageReporter).show(title, feedItem.title, feedItem, 0)
        return true
    }
}
