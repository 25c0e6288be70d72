package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Keeps the reactions sheet scrolling the list of the page on show: a bottom sheet drags along with
 * the first nested-scrolling list it finds, so only the selected page's list scrolls nested.
 */
class ReactionTabBinder(
    private val adapter: AccountsAdapter,
    private val pager: ViewPager2,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val pages = pager.getChildAt(0) as? RecyclerView ?: return
        for (index in 0 until adapter.itemCount) {
            val holder = pages.findViewHolderForAdapterPosition(index) as? AccountsAdapter.ViewHolder ?: continue
            holder.listView.isNestedScrollingEnabled = index == position
        }
        pager.requestLayout()
    }
}
