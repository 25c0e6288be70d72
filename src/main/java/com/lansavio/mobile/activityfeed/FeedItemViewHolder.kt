/*
 * Binds one activity-feed card: the header, the details link, the overflow menu, the
 * reaction/reply/share bar and a preview of the first reply. bind is the entry point, and it calls
 * populatePostBar and populateRecentReply once the header and listeners are set. The details
 * label, the reply button and the earlier-replies label all route through navigateToItem, which
 * picks a destination by item type and then records a visit event. Reaction changes and reply
 * menus run as coroutines in the scope of the view tree's lifecycle owner, and each one rebinds
 * its own section of the card when it finishes.
 */
package com.lansavio.mobile.activityfeed

import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.lansavio.mobile.R
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.lansavio.mobile.infrastructure.copyToClipboard
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.infrastructure.view.LongClickConstraintLayout
import com.lansavio.mobile.infrastructure.view.pressRipple
import com.lansavio.mobile.posts.HashTagger
import com.lansavio.mobile.posts.buildReactionsLabel
import com.lansavio.mobile.posts.populateFeedItemHeader
import com.lansavio.mobile.posts.replies.ReplyAction
import com.lansavio.mobile.posts.replies.ReplyContextMenu
import com.lansavio.mobile.posts.replies.ReplySetupUtilitiesKt
import com.lansavio.repository.feed.models.Bulletin
import com.lansavio.repository.feed.models.EventItem
import com.lansavio.repository.feed.models.FeedItem
import com.lansavio.repository.feed.models.Newsletter
import com.lansavio.repository.feed.models.Note
import com.lansavio.repository.feed.models.Post
import com.lansavio.repository.feed.models.reaction.ReactionKind
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import unnamed.Logger as AppLogger
import androidx.navigation.NavController as AppNavController
import unnamed.FeedItemActionHandler
import unnamed.GalleryNavigation
import unnamed.NoteDirections
import unnamed.OpenUriAction
import unnamed.PostDirections
import unnamed.PreviewProvider
import unnamed.ReactionPopover
import unnamed.ReplyContainer
import unnamed.ReplyEventListener
import unnamed.ReplyHolder
import unnamed.ToReplyReactionsDirections as ReplyReactionsDirections
import unnamed.ToEditReplyAction
import unnamed.UsageReporter
import unnamed.ViewCreatedListener
import unnamed.canReact
import unnamed.canReply
import unnamed.hostNavController
import unnamed.linkUrl
import unnamed.navController
import unnamed.navigateTo
import unnamed.reactionCount
import unnamed.toGalleryModel
import unnamed.ModelMappers

/**
 * Abstract base for feed card holders; subclasses may extend bind and updateSpacePostBar.
 * activityFeedFragment is cast to ActivityFeedFragment for reaction and reply work, so those paths
 * need that concrete type.
 */
abstract class FeedItemViewHolder(
    val activityFeedFragment: FeedItemActionHandler,
    val usageReporter: UsageReporter,
    val hashTagger: HashTagger,
    val authenticatedUser: AuthenticatedUser,
    itemView: View,
) : RecyclerView.ViewHolder(itemView), ViewCreatedListener, ReplyHolder {

    /**
     * Listeners are reassigned on every call, so a recycled holder never keeps callbacks captured
     * for a previously bound item.
     */
    open fun bind(feedItem: FeedItem) {
        populateFeedItemHeader(itemView, feedItem, null, null, usageReporter)

        val labelDetails = ViewCompat.requireViewById<TextView>(itemView, R.id.label_details)
        labelDetails.setOnClickListener {
            navigateToItem(itemView.navController(), feedItem)
        }

        val menuButton = ViewCompat.requireViewById<AppCompatImageButton>(itemView, R.id.button_kebab_menu)
        menuButton.setOnClickListener {
            // the button is enabled again once the menu goes away
            menuButton.setEnabled(false)
            // A fresh menu is built per tap with the current feedItem, so it always acts on the
            // item bound at tap time.
            val menu = FeedItemActions(menuButton, feedItem, activityFeedFragment, ReEnableButton(menuButton), authenticatedUser)
            menu.show()
        }

        populatePostBar(feedItem)
        populateRecentReply(feedItem, authenticatedUser)
    }

    /**
     * Events, bulletins and newsletters open their linkUrl as a URI, while posts and notes open
     * their own destinations with the reply flags passed through. The two flags default to false,
     * so a plain tap only opens the item.
     */
    fun navigateToItem(
        v: AppNavController,
        feedItem: FeedItem,
        navigateToReply: Boolean = false,
        editReplyDraft: Boolean = false,
    ) {
        when (feedItem) {
            is EventItem, is Bulletin, is Newsletter -> {
                v.navigateTo(OpenUriAction(feedItem.linkUrl.toUri(), null), null)
            }

            is Post -> {
                val action = PostDirections(feedItem.id, feedItem, navigateToReply, editReplyDraft)
                v.navigateTo(action, null)
            }

            is Note -> {
                val action = NoteDirections(feedItem.id, feedItem, navigateToReply, editReplyDraft)
                v.navigateTo(action, null)
            }
        }
        // The first when has no branch for other FeedItem types, so such an item navigates nowhere
        // and this second when then throws IllegalArgumentException.
        val visit = when (feedItem) {
            is EventItem -> UsageEvent.NAVIGATION_VISIT_EVENT
            is Bulletin -> UsageEvent.NAVIGATION_VISIT_BULLETIN
            is Newsletter -> UsageEvent.NAVIGATION_VISIT_NEWSLETTER
            is Post -> UsageEvent.NAVIGATION_VISIT_SINGLE_POST
            is Note -> UsageEvent.NAVIGATION_VISIT_COMMUNITY_NOTE
            else -> throw IllegalArgumentException("Unsupported feed item ($feedItem)")
        }
        // Every successful navigation from this holder is tagged as arriving from the activity
        // feed.
        usageReporter.trackWithProperties(visit, mapOf("arrivedBy" to "activity-feed"))
    }

    /**
     * Can be called again on its own, as the reaction popover does, to refresh only the bar after
     * a reaction changes.
     */
    fun populatePostBar(feedItem: FeedItem) {
        updateSpacePostBar(feedItem)

        val labelReactionCount = ViewCompat.requireViewById<TextView>(itemView, R.id.label_reaction_count)
        // The count is hidden when it is zero or when the user cannot react. The label text is
        // rewritten only for a positive count.
        labelReactionCount.setVisibility(if (feedItem.reactionCount != 0 && feedItem.canReact()) View.VISIBLE else View.GONE)
        if (feedItem.reactionCount > 0) {
            labelReactionCount.setText(
                buildReactionsLabel(
                    itemView,
                    feedItem.myReactionKind,
                    feedItem.reactionCount,
                    feedItem.recentReactionName,
                ),
            )
        }
        labelReactionCount.setOnClickListener {
            activityFeedFragment.showReactions(feedItem)
        }

        // Requires itemView to be a ViewGroup, because the popover is attached to it.
        val reactionPopover = ReactionPopover(itemView as ViewGroup) { reactionKind ->
            val lifecycleOwner = itemView.findViewTreeLifecycleOwner()
            if (lifecycleOwner != null) {
                MentionHelpers.scopeOf(lifecycleOwner).launch {
                    // The count label stays disabled while the reaction update is suspended, so it
                    // cannot be tapped mid-update. After the update returns, the bar is rebuilt
                    // from feedItem and the label is enabled again.
                    labelReactionCount.setEnabled(false)
                    (activityFeedFragment as ActivityFeedFragment).updateFeedItemReaction(feedItem, reactionKind)
                    populatePostBar(feedItem)
                    labelReactionCount.setEnabled(true)
                }
            } else {
                // Without a lifecycle owner there is no scope to run the update in, so the
                // selection is only logged and dropped.
                AppLogger.log("Unable to find view tree lifecycle owner for reaction popover")
            }
        }
        reactionPopover.setReaction(feedItem.myReactionKind)

        val buttonReact = ViewCompat.requireViewById<MaterialButton>(itemView, R.id.button_reaction)
        buttonReact.setVisibility(if (feedItem.canReact()) View.VISIBLE else View.GONE)
        // With no current reaction the button falls back to the affirm label, the like icon and
        // gray; with a reaction it shows that kind's label and icon in blue.
        val reactionLabelRes = feedItem.myReactionKind?.let { ModelMappers.getReactionLabelRes(it, true) } ?: R.string.label_affirm
        buttonReact.setText(itemView.context.getString(reactionLabelRes))
        val iconRes = feedItem.myReactionKind?.let(ModelMappers::getReactionIconRes) ?: R.drawable.ic_like
        val icon = ContextCompat.getDrawable(itemView.context, iconRes)
        buttonReact.setIcon(icon)
        val color = itemView.context.getColor(if (feedItem.myReactionKind != null) R.color.lansavioBlue else R.color.gray6)
        buttonReact.setTextColor(color)
        buttonReact.setIconTint(ColorStateList.valueOf(color))

        buttonReact.setOnClickListener { reactionPopover.show(buttonReact) }

        val buttonReply = ViewCompat.requireViewById<MaterialButton>(itemView, R.id.button_reply)
        buttonReply.setVisibility(if (feedItem.canReply()) View.VISIBLE else View.GONE)
        buttonReply.setOnClickListener {
            // Opens the item with both flags set, so the destination is asked to focus a reply and
            // edit a draft.
            navigateToItem(itemView.navController(), feedItem, navigateToReply = true, editReplyDraft = true)
        }

        val buttonShare = ViewCompat.requireViewById<MaterialButton>(itemView, R.id.button_share_item)
        buttonShare.setOnClickListener { activityFeedFragment.share(feedItem) }
    }

    fun populateRecentReply(
        feedItem: FeedItem,
        authenticatedUser: AuthenticatedUser,
    ) {
        // The first reply is previewed inline, so only the rest count as earlier: a replyCount of
        // 5 gives a label for 4 earlier replies, and a replyCount of 1 hides the label.
        val hasEarlierReplies = feedItem.canReply() && feedItem.replyCount > 1
        val labelShowMoreReplies = ViewCompat.requireViewById<TextView>(itemView, R.id.label_show_more_replies)
        labelShowMoreReplies.setVisibility(if (hasEarlierReplies) View.VISIBLE else View.GONE)
        if (hasEarlierReplies) {
            val earlierReplyCount = feedItem.replyCount - 1
            labelShowMoreReplies.setText(
                itemView.resources.getQuantityString(R.plurals.label_show_earlier_replies, earlierReplyCount, earlierReplyCount),
            )
            labelShowMoreReplies.setOnClickListener {
                navigateToItem(itemView.navController(), feedItem, navigateToReply = true)
            }
        }

        // Both the divider and the reply container depend on there being at least one reply and
        // the item allowing replies.
        val hasRecentReply = feedItem.canReply() && feedItem.replies.isNotEmpty()
        ViewCompat.requireViewById<View>(itemView, R.id.divider_feed_bar).setVisibility(if (hasRecentReply) View.VISIBLE else View.GONE)
        val container = ViewCompat.requireViewById<LongClickConstraintLayout>(itemView, R.id.container_reply)
        container.setVisibility(if (hasRecentReply) View.VISIBLE else View.GONE)
        val reply = feedItem.replies.firstOrNull()
        if (reply != null) {
            // A long press runs the ripple and the menu as sibling coroutines, so the press
            // feedback plays while the menu waits for a choice.
            container.longPressListener = {
                val lifecycleOwner = itemView.findViewTreeLifecycleOwner()!!
                MentionHelpers.scopeOf(lifecycleOwner).launch {
                    launch {
                        (container.background as? RippleDrawable)?.pressRipple()
                    }
                    launch {
                        // menu.show receives the continuation directly. Its return value is either
                        // the chosen action or the suspension marker, and for the marker the
                        // coroutine waits until the menu resumes it.
                        val action = ReplyContextMenu(itemView.rootView as ViewGroup, authenticatedUser)
                            .let { menu -> suspendCoroutineUninterceptedOrReturn<Any?> { menu.show(container, reply, feedItem, it) } }
                        val fragment = activityFeedFragment as ActivityFeedFragment
                        // Actions of any other type fall through with no effect.
                        when (action) {
                            is ReplyAction.Edit -> {
                                fragment.usageReporter.track(UsageEvent.NAVIGATION_VISIT_EDIT_REPLY)
                                fragment.hostNavController().navigateTo(ToEditReplyAction(action.feedItem, action.reply), null)
                            }

                            is ReplyAction.Delete -> fragment.deleteReply(action.feedItem, action.reply)

                            is ReplyAction.Flag -> fragment.flagReply(action.feedItem, action.reply)

                            is ReplyAction.Copy -> {
                                fragment.usageReporter.track(UsageEvent.ACTIVITY_FEED_COPY_REPLY)
                                fragment.context.copyToClipboard(action.text)
                            }

                            else -> {}
                        }
                    }
                }
            }
            val replyEventListener =
                object : ReplyEventListener {
                    // After the reply reaction is updated through the view model, the whole reply
                    // section is rebuilt for this item.
                    override fun reactionClicked(kind: ReactionKind) {
                        val lifecycleOwner = itemView.findViewTreeLifecycleOwner()
                        if (lifecycleOwner != null) {
                            MentionHelpers.scopeOf(lifecycleOwner).launch {
                                (activityFeedFragment as ActivityFeedFragment).viewModel.updateReplyReaction(feedItem, reply.replyId, kind)
                                populateRecentReply(feedItem, authenticatedUser)
                            }
                        } else {
                            AppLogger.log("Unable to find view tree lifecycle owner for reaction popover")
                        }
                    }

                    override fun onGalleryClicked(
                        startingIndex: Int,
                        assets: List<AmberAsset>,
                    ) {
                        // Assets are mapped in order, so startingIndex keeps pointing at the same
                        // asset in the gallery.
                        val models = assets.map(AmberAsset::toGalleryModel).toTypedArray()
                        itemView.navController().navigateTo(
                            GalleryNavigation.galleryDirections(models, startingIndex),
                            null,
                        )
                        // isStaged is always false here because these assets belong to a published
                        // reply.
                        usageReporter.trackWithProperties(
                            UsageEvent.NAVIGATION_VISIT_ASSET_GALLERY,
                            mapOf(
                                "isStaged" to false,
                                "count" to models.size,
                            ),
                        )
                    }

                    override fun onReactionsClicked() {
                        itemView.navController().navigateTo(
                            ReplyReactionsDirections(feedItem.id, reply.replyId),
                        )
                        usageReporter.trackWithProperties(
                            UsageEvent.NAVIGATION_VISIT_REACTIONS,
                            mapOf("arrivedBy" to "reply"),
                        )
                    }
                }
            // Fills the reply views using the listener above. Reactions on the reply are allowed
            // only when the parent item allows them.
            ReplySetupUtilitiesKt.populateReply(this,
                itemView,
                reply,
                feedItem.canReact(),
                usageReporter,
                hashTagger,
                replyEventListener,
                R.id.bottom_navigation,
            )
            val button = ViewCompat.requireViewById<TextView>(itemView, R.id.button_show_more_reply)
            val labelReply = ViewCompat.requireViewById<TextView>(itemView, R.id.label_reply)
            // The preview is capped at 6 lines, and the show-more button decides visibility
            // against that cap.
            labelReply.setMaxLines(6)
            // the "show more" button is only shown once the reply text is truncated
            if (labelReply.visibility == View.VISIBLE) {
                // lineCount is only reliable after layout. When the label is laid out with no
                // pending request it is checked now; otherwise the check waits for the next layout
                // pass.
                if (ViewCompat.isLaidOut(labelReply) && !labelReply.isLayoutRequested()) {
                    button.setVisibility(if (labelReply.lineCount > labelReply.maxLines) View.VISIBLE else View.INVISIBLE)
                } else {
                    labelReply.addOnLayoutChangeListener(
                        object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int,
                            ) {
                                // Removing itself first makes the check run once per bind, so
                                // repeated layouts don't keep toggling the button. For example, 9
                                // lines against a cap of 6 makes it visible.
                                view.removeOnLayoutChangeListener(this)
                                val label = view as TextView
                                button.setVisibility(if (label.lineCount > label.maxLines) View.VISIBLE else View.INVISIBLE)
                            }
                        },
                    )
                }
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the layout whether or not
                // it applies.
                button.setVisibility(View.INVISIBLE)
            }
            button.setOnClickListener {
                // Lifting the cap shows the full reply. Hiding the button stops a second expand
                // until the next bind resets maxLines to 6.
                labelReply.setMaxLines(Int.MAX_VALUE)
                it.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * Shows the spacer only for a bare item. For example, no replies, no preview video URL and a
     * reaction count of 0 make it VISIBLE, while a single reply hides it. Items that are not
     * ReplyContainer or PreviewProvider count as empty on that side.
     */
    open fun updateSpacePostBar(feedItem: FeedItem) {
        val replies = (feedItem as? ReplyContainer)?.replies
        val videoUrl = (feedItem as? PreviewProvider)?.preview?.videoUrl
        val areRepliesEmpty = replies.isNullOrEmpty()
        val isVideoUrlEmpty = videoUrl.isNullOrEmpty()
        ViewCompat.requireViewById<View>(itemView, R.id.space_post_bar)
            .setVisibility(if (areRepliesEmpty && isVideoUrlEmpty && feedItem.reactionCount <= 0) View.VISIBLE else View.GONE)
    }
}
