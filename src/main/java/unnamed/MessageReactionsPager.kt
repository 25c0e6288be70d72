package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lansavio.mobile.R
import com.lansavio.repository.models.accounts.Account

/**
 * The pages of a message's reactions, one list of reacting users per reaction kind, on the
 * reactions' pager adapter.
 */
@Suppress("FunctionName")
fun ReactionsPagerAdapter(pages: List<Any?>, onUserClick: (Account.User) -> Unit): AccountsAdapter =
    AccountsAdapter(object : CallbackSink {
        override fun invoke(user: Any?): Any? = onUserClick(user as Account.User)
    }).apply { submitList(pages) }

/**
 * Lets only the selected page's list scroll with the bottom sheet: a bottom sheet follows the
 * first nested-scrolling child it finds, so the other pages' lists are turned off.
 */
class ReactionsPageCallback(
    private val adapter: AccountsAdapter,
    private val pager: ViewPager2,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        for (holder in adapter.items) {
            val pageHolder = holder as AccountsAdapter.ViewHolder
            pageHolder.listView.isNestedScrollingEnabled = pageHolder.bindingAdapterPosition == position
        }
        pager.requestLayout()
    }
}

/**
 * Names each reaction tab: "all_reactions" is the tab of every reaction, any other key is the
 * reaction itself. Each name is followed by how many users reacted so.
 */
class ReactionTabStrategy(private val reactions: Map<*, *>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val key = reactions.keys.elementAtOrNull(position)
        val users = reactions[key] as? List<*>
        val name = if (key == "all_reactions") tab.view.context.getString(R.string.label_all_reactions) else key.toString()
        tab.text = if (users != null) "$name ${users.size}" else name
    }
}
