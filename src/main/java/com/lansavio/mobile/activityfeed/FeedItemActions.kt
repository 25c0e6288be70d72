/*
 * Builds and shows the popup menu of one feed item. show() sets each button's visibility and label
 * from the item's actions, its source and the signed-in user. It wires every click to close the
 * popup and then call the feed fragment, and places the popup under the anchor. The popup and its
 * dismiss callback are created once, so a menu is ready as soon as show() is called.
 */
package com.lansavio.mobile.activityfeed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.ViewCompat
import com.lansavio.mobile.R
import com.lansavio.repository.feed.models.Bulletin
import com.lansavio.repository.feed.models.EventItem
import com.lansavio.repository.feed.models.FeedItem
import com.lansavio.repository.feed.models.Newsletter
import com.lansavio.repository.feed.models.Note
import com.lansavio.repository.feed.models.Post
import com.lansavio.repository.models.accounts.AccountInfo
import com.lansavio.repository.models.post.PostAction
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import unnamed.AnchoredPopup
import unnamed.FeedItemActionHandler
import unnamed.ToEditPostFragment
import unnamed.navController
import unnamed.navigateTo

/**
 * The kebab menu of a feed item: edit, delete, see more or less from its source, mute the source,
 * flag. Edit and delete follow the item's actions; flag shows where delete doesn't; the source
 * buttons are hidden on [authenticatedUser]'s own items. Closing the menu by any means runs [onDismiss].
 */
class FeedItemActions(
    private val anchor: View,
    private val feedItem: FeedItem,
    private val handler: FeedItemActionHandler,
    onDismiss: () -> Unit,
    private val authenticatedUser: AuthenticatedUser,
) {
    /**
     * The popup attaches to the anchor's root view, so it draws above the whole window rather than
     * inside the item's own row.
     */
    val popup = AnchoredPopup(R.layout.layout_feed_item_menu, anchor.rootView as ViewGroup)

    init {
        popup.onDismiss = onDismiss
    }

    /**
     * Sets one button's visibility and click action, and returns the button so callers can also
     * set its label. GONE rather than INVISIBLE means a hidden button leaves no gap in the menu.
     */
    private fun button(id: Int, visible: Boolean, onClick: (ActivityFeedFragment) -> Unit): Button =
        ViewCompat.requireViewById<Button>(popup.contentView, id).apply {
            visibility = if (visible) View.VISIBLE else View.GONE
            setOnClickListener {
                // The menu closes before the chosen action runs.
                popup.dismiss()
                onClick(this@FeedItemActions.handler as ActivityFeedFragment)
            }
        }

    fun show() {
        val fragment = handler as ActivityFeedFragment
        // The item is the user's own when its source id equals the signed-in user's id; the three
        // source buttons are then hidden.
        val isCurrentAccount = authenticatedUser.userId == feedItem.source.id
        val isGroup = feedItem.source is AccountInfo.Group
        val canDelete = feedItem.actions.contains(PostAction.DELETE)
        val res = anchor.resources

        // Edit needs a Post that is not an event announcement and that lists EDIT among its
        // actions.
        button(R.id.button_edit, feedItem is Post && feedItem !is Post.EventAnnouncement && feedItem.actions.contains(PostAction.EDIT)) {
            anchor.navController().navigateTo(ToEditPostFragment(feedItem as Post))
        }
        // The delete prompt names the item's kind, so deleting a Note passes the text of
        // label_feed_item_note.
        button(R.id.button_delete, canDelete) { it.onDeleteClicked(feedItem, res.getString(nameRes(feedItem))) }
        button(R.id.button_more_from_account, !isCurrentAccount) { it.onMoreFromAccountClicked(feedItem) }
            .setText(if (isGroup) R.string.label_more_from_group else R.string.label_more_from_user)
        button(R.id.button_less_from_account, !isCurrentAccount) { it.onLessFromAccountClicked(feedItem) }
            .setText(if (isGroup) R.string.label_less_from_group else R.string.label_less_from_user)
        button(R.id.button_mute_account, !isCurrentAccount) { it.onMuteAccountClicked(feedItem) }
            .setText(if (isGroup) R.string.label_mute_group else R.string.label_mute_user)
        // Flag uses the opposite condition to delete, so exactly one of the two buttons shows.
        button(R.id.button_flag_feed_item, !canDelete) { it.onFlagInappropriateClicked(feedItem) }

        // The popup's top-left corner goes at the anchor's left edge, just below it. For an anchor
        // at (40, 300) in the window with height 48, the popup is shown at (40, 348).
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        popup.show(anchor, location[0], location[1] + anchor.height, Gravity.TOP or Gravity.START)
    }

    /**
     * The item kinds are checked in order, and any other kind is named as a post.
     */
    private fun nameRes(item: FeedItem): Int = when (item) {
        is EventItem -> R.string.label_feed_item_event
        is Newsletter -> R.string.label_feed_item_newsletter
        is Bulletin -> R.string.label_feed_item_bulletin
        is Note -> R.string.label_feed_item_note
        else -> R.string.label_feed_item_post
    }
}
