/*
 * Handles results for three screens, chosen by the public constructor used. Variant 0 refreshes
 * the feedback list, variant 1 resizes the emoji list when search toggles, and variant 2 builds
 * reaction pages and tabs from a map. Each constructor funnels into the private one, which stores
 * untyped fields that onResult casts back by variant.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lansavio.mobile.R
import com.lansavio.mobile.feedback.FeedbackFragment
import com.lansavio.mobile.infrastructure.emojipicker.EmojiPickerBottomSheet
import com.lansavio.mobile.messages.conversation.reactions.MessageReactionsFragment
import com.lansavio.mobile.messages.conversation.reactions.`MessageReactionsFragment$onViewCreated$2$reactionsAdapter$1`
import unnamed.AnyDiffingAdapter as DiffingAdapter
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import unnamed.ReactionTabStrategy as DispatchingCallback
import com.google.android.material.tabs.TabLayout

class UiUpdateObserver : ResultCallback2 {

    private val variant : Int
    private val target : Any
    private val owner : Any
    private val host : Any

    constructor(owner : FeedbackFragment, target : RecyclerView, host : DiffingAdapter) : this(0, owner, target, host)

    constructor(target : RecyclerView, owner : Group, host : EmojiPickerBottomSheet) : this(1, owner, target, host)

    constructor(owner : ViewPager2, target : TabLayout, host : MessageReactionsFragment) : this(2, owner, target, host)

    private constructor(variant : Int, owner : Any, target : Any, host : Any) {
        this.variant = variant
        this.target = target
        this.owner = owner
        this.host = host
    }

    override fun onResult(o : Any?) {
        when(this.variant) {
            0 -> {
                // An empty list hides the RecyclerView and is still submitted. The result must be
                // non-null because of the !! further down.
                val collection = o as List<*>?
                (owner as FeedbackFragment).updateSendButton()
                (target as RecyclerView).visibility = if (!collection.isNullOrEmpty()) View.VISIBLE else View.GONE
                (host as DiffingAdapter).submitList(ListUtils.toList(collection!!))
            }
            1 -> {
                val emojiList = target as RecyclerView
                val isSearchVisible = o as Boolean?
                val layoutParams = emojiList.layoutParams
                // True selects the search height and hides the Group. False restores the picker
                // height and shows the Group.
                val dimension = if (isSearchVisible!!) R.dimen.emoji_search_height else R.dimen.emoji_picker_height
                layoutParams.height = (host as EmojiPickerBottomSheet).resources.getDimension(dimension).toInt()
                emojiList.layoutParams = layoutParams
                (owner as Group).visibility = if (!isSearchVisible) View.VISIBLE else View.GONE
            }
            else -> {
                val viewPager = owner as ViewPager2
                val tabs = target as TabLayout
                val map = o as Map<Int, String>
                // One off-screen page is kept per map entry, so three reactions keep all three
                // pages built. An empty map uses the default limit, since ViewPager2 rejects 0.
                viewPager.offscreenPageLimit = if (map.isEmpty()) ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT else map.size
                val adapter = ReactionsPagerAdapter(ListUtils.toList(map.values), `MessageReactionsFragment$onViewCreated$2$reactionsAdapter$1`(host as MessageReactionsFragment))
                viewPager.adapter = adapter
                // registers the page change callback on the pager
                viewPager.registerOnPageChangeCallback(ReactionsPageCallback(adapter, viewPager))
                // The adapter is set before attach, which TabLayoutMediator requires. The map is
                // handed to ReactionTabStrategy.
                TabMediator(tabs, viewPager, DispatchingCallback(map)).attach()
                viewPager.visibility = View.VISIBLE
                // A single reaction hides the tab strip. A map of size 1 hides it, while a size of
                // 0 or 2 shows it.
                tabs.visibility = if (map.size != 1) View.VISIBLE else View.GONE
            }
        }
    }
}
