package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lansavio.mobile.R
import com.lansavio.repository.models.accounts.Account

/**
 * The pages of a message's reactions: one list of rows (MessageReactionRow) per page, shown by a
 * ReactionRowAdapter; a click on a user's row goes to [onUserClick].
 */
class ReactionsPagerAdapter(
    private val pages: List<Any?>,
    private val onUserClick: (Account.User) -> Unit,
) : RecyclerView.Adapter<ReactionsPagerAdapter.PageHolder>() {
    /** The pages' holders now bound, so the selected one can be told apart. */
    val items = mutableListOf<PageHolder>()

    inner class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val listView: RecyclerView = view.requireViewById(R.id.list_accounts)
    }

    override fun getItemCount() = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.fragment_accounts_list, parent, false))
            .also { items += it }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        if (holder !in items) items += holder
        holder.itemView.requireViewById<View>(R.id.progress).visibility = View.GONE
        holder.listView.visibility = View.VISIBLE
        holder.listView.layoutManager = LinearLayoutManager(holder.listView.context)
        val rows = ReactionRowAdapter(object : CallbackSink {
            override fun invoke(user: Any?): Any? = onUserClick(user as Account.User)
        })
        holder.listView.adapter = rows
        @Suppress("UNCHECKED_CAST")
        rows.submitList(pages[position] as List<MessageReactionRow>)
    }

    override fun onViewRecycled(holder: PageHolder) {
        items.remove(holder)
    }
}

/**
 * Lets only the selected page's list scroll with the bottom sheet: a bottom sheet follows the
 * first nested-scrolling child it finds, so the other pages' lists are turned off.
 */
class ReactionsPageCallback(
    private val adapter: ReactionsPagerAdapter,
    private val pager: ViewPager2,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        for (holder in adapter.items) {
            holder.listView.isNestedScrollingEnabled = holder.bindingAdapterPosition == position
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
        tab.text = if (users != null) "$name ${users.count { it is MessageReactionRow.Item }}" else name
    }
}
