/*
 * Drives the activity feed list by turning each feed item into a typed row. getItemViewType maps
 * an item's class to a view-type int, onCreateViewHolder turns that int into a holder class with
 * its layout, and onBindViewHolder picks a branch by holder class and casts the item at that
 * position back to the matching model class. The three methods must agree on one mapping, or
 * binding fails with a cast error. The constructor dependencies are handed to every holder when it
 * is created, and the bind code then reads them back from the holder.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import coil.load
import com.lansavio.mobile.R
import com.lansavio.mobile.activityfeed.EventAnnouncementViewHolder
import com.lansavio.mobile.activityfeed.EventViewHolder
import com.lansavio.mobile.activityfeed.FeedItemViewHolder
import com.lansavio.mobile.activityfeed.ForSaleViewHolder
import com.lansavio.mobile.infrastructure.mention.isEllipsized
import com.lansavio.mobile.posts.HashTagger
import com.lansavio.mobile.posts.populateAnnouncementContent as populateAnnouncement
import com.lansavio.mobile.posts.populateAssets
import com.lansavio.mobile.posts.populatePrayer
import com.lansavio.repository.feed.models.Bulletin
import com.lansavio.repository.feed.models.Event
import com.lansavio.repository.feed.models.FeedItem
import com.lansavio.repository.feed.models.Newsletter
import com.lansavio.repository.feed.models.Note
import com.lansavio.repository.feed.models.Post
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import com.google.android.material.button.MaterialButton

/**
 *  Adapter for the activity feed.
 */
class FeedItemAdapter(
    private val usageReporter: UsageReporter,
    private val hashTagger: HashTagger,
    private val linkProcessorFactory: LinkProcessorFactory,
    private val authenticatedUser: AuthenticatedUser,
    private val eventListener: FeedEventListener
) : DiffListAdapter<FeedItem, FeedItemViewHolder>(FeedItemDiffCallbacks) {
    /** Builds the feed's adapters (FeedItemAdapterFactoryImpl). */
    interface Factory

    /**
     * Get the view type for the type of the feed item.
     */
    override fun getItemViewType(position: Int): Int {

        // Placeholders are not supported.
        val item = getItem(position) ?: error("Placeholders aren't supported")

        // Branches are tested top to bottom, and the first match wins. The ints 0 to 9 are each
        // used once and must match the cases in onCreateViewHolder. For example, Post.Prayer gives
        // 4, which creates a PrayerViewHolder, which is then bound by casting the item to
        // Post.Prayer. Any other item class throws IllegalStateException.
        return when (item) {
            is Post.Regular -> 0
            is Post.Announcement -> 1
            is Post.ForSale -> 3
            is Post.Prayer -> 4
            is Post.Article -> 5
            is Event -> 2
            is Newsletter -> 6
            is Bulletin -> 7
            is Note -> 8
            is Post.EventAnnouncement -> 9
            else -> error("Unsupported feed item ($item)")
        }
    }

    /**
     * Bind an instance of the item to an existing view holder.
     */
    override fun onBindViewHolder(holder: FeedItemViewHolder, position: Int) {

        // Dispatch goes by holder class, not by view type, so each branch relies on
        // getItemViewType having paired this holder with the item's class. A holder that matches
        // no branch throws UnsupportedOperationException.
        when (holder) {
            is PostEventAdapter -> {

                // The cast throws ClassCastException if the item at this position is not a
                // Post.Regular. View type 0 is meant to guarantee that it is.
                val feedItem = getItem(position) as Post.Regular
                holder.bind(feedItem)

                // Remove the top margin of the body text.
                val bodyText: TextView = ViewCompat.requireViewById(holder.itemView, R.id.text_body)
                // The layout params are read, changed and assigned back. Assigning them through
                // the setter makes the view request a new layout with the zero top margin.
                val bodyTextParams: ViewGroup.MarginLayoutParams =
                    bodyText.layoutParams as ViewGroup.MarginLayoutParams
                bodyTextParams.topMargin = 0
                bodyText.layoutParams = bodyTextParams
                // The body view is handed to bindPost only after its margin has been changed.
                holder.bindPost(
                    feedItem,
                    bodyText
                )

                // The assets are filled from the usage reporter that the holder received in
                // onCreateViewHolder.
                holder.populateAssets(
                    holder.itemView,
                    feedItem,
                    holder.usageReporter
                )
            }
            is AnnouncementViewHolder -> {

                val feedItem = getItem(position) as Post.Announcement
                holder.bind(feedItem)

                // The title cap is set again on every bind, so it holds whatever the reused view
                // showed before.
                ViewCompat.requireViewById<TextView>(holder.itemView, R.id.label_title).maxLines = 3
                val bodyText = ViewCompat.requireViewById<TextView>(holder.itemView, R.id.text_body)
                holder.bindPost(
                    feedItem,
                    bodyText
                )

                // The announcement content also takes the holder's link processor factory and the
                // R.id.bottom_navigation id as plain arguments.
                holder.populateAnnouncement(
                    holder.itemView,
                    feedItem,
                    holder.linkProcessorFactory,
                    holder.usageReporter,
                    R.id.bottom_navigation
                )
            }
            is EventViewHolder -> holder.bind(getItem(position) as Event)
            is ForSaleViewHolder -> {

                // For-sale items need nothing beyond the holder's own bind.
                holder.bind(getItem(position) as Post.ForSale)
            }
            is PrayerViewHolder -> {

                val feedItem = getItem(position) as Post.Prayer
                holder.bind(feedItem)

                val bodyText: TextView = ViewCompat.requireViewById(holder.itemView, R.id.text_body)
                holder.bindPost(
                    feedItem,
                    bodyText
                )

                holder.populateAssets(
                    holder.itemView,
                    feedItem,
                    holder.usageReporter
                )

                // The last argument is true only when the user has a reaction on this post,
                // meaning myReactionKind is non-null.
                holder.populatePrayer(
                    holder.itemView,
                    feedItem.prayer,
                    feedItem.myReactionKind != null
                )
            }
            is ArticleViewHolder -> {

                // Bind the feed item to the view.
                val feedItem = getItem(position) as Post.Article
                holder.bind(feedItem)

                // Show the cover image, if any, and make it clickable.
                val cover = feedItem.cover
                // The cover view is both shown and loaded only when the article has a cover.
                ViewCompat.requireViewById<ImageView>(holder.itemView, R.id.image_cover).apply {
                    // GONE rather than INVISIBLE, so an article without a cover takes up no space
                    // for the image.
                    visibility = cover?.let { View.VISIBLE } ?: View.GONE
                    cover?.let { image ->
                        load(image.small.uri) {
                            placeholder(R.color.gray5)
                        }
                        // The click listener gets both the image and the holder.
                        setOnClickListener(ClickActionListener(image, holder))
                    }
                }

                // Set the title and its long click listener.
                ViewCompat.requireViewById<TextView>(holder.itemView, R.id.label_title).apply {
                    text = feedItem.title
                    // The long-click listener receives the holder, this title view and the
                    // article.
                    setOnLongClickListener(
                        FeedArticleLongClickListener(
                            holder,
                            this,
                            feedItem
                        )
                    )
                }

                // The read button's listener gets the holder and the article, in the opposite
                // argument order to the cover listener.
                ViewCompat.requireViewById<MaterialButton>(holder.itemView, R.id.button_read_article)
                    .setOnClickListener(ClickActionListener(holder, feedItem))

            }
            is NewsletterViewHolder -> {

                holder.bindNewsletter(getItem(position) as Newsletter)

                // Newsletters (type 6) and bulletins (type 7) inflate the same
                // list_item_newsletter layout. Only this label tells them apart, so it is set on
                // each bind.
                ViewCompat.requireViewById<TextView>(holder.itemView, R.id.button_read).text =
                    holder.itemView.context.getString(R.string.label_read_newsletter)
            }
            is BulletinViewHolder -> {

                holder.bindBulletin(getItem(position) as Bulletin)

                // This gives the same shared button the bulletin label.
                ViewCompat.requireViewById<TextView>(holder.itemView, R.id.button_read).text =
                    holder.itemView.context.getString(R.string.label_read_bulletin)
            }
            is ActivityFeedItemViewHolder -> {

                val feedItem = getItem(position) as Note
                holder.bind(feedItem)

                // The caps of 3, 6 and 9 lines are set before bindNoteView and before the ellipsis
                // checks below, which depend on them.
                ViewCompat.requireViewById<TextView>(holder.itemView, R.id.label_title).apply {
                    maxLines = 3
                }
                val referenceTextView =
                    ViewCompat.requireViewById<TextView>(holder.itemView, R.id.label_reference_body).apply {
                        maxLines = 6
                    }
                val bodyTextView =
                    ViewCompat.requireViewById<TextView>(holder.itemView, R.id.label_body).apply {
                        maxLines = 9
                    }

                // bindNoteView is called on the item view itself, not on the holder.
                holder.itemView.bindNoteView(
                    feedItem,
                    holder.usageReporter,
                    R.id.bottom_navigation
                )

                // The reference button's handler receives the capped reference view that it acts
                // on.
                val moreReferenceButton =
                    ViewCompat.requireViewById<TextView>(holder.itemView, R.id.button_show_more_reference)
                        .apply { setOnClickListener(ClickHandler(referenceTextView)) }

                // The notes button's listener receives the capped body view and the value 1.
                val moreNotesButton =
                    ViewCompat.requireViewById<TextView>(holder.itemView, R.id.button_show_more_notes)
                        .apply { setOnClickListener(ExpandTextListener(bodyTextView, 1)) }

                // Show the "more" buttons only for ellipsized text, once it has been laid out.
                referenceTextView.apply {
                    // A view that has been laid out and has no pending layout request has current
                    // line data, so isEllipsized can be read right away. INVISIBLE keeps the
                    // button's space, so the row height does not change. Otherwise a layout-change
                    // listener makes the decision once layout happens.
                    if (isLaidOut && !isLayoutRequested) {
                        moreReferenceButton.visibility =
                            if (isEllipsized) View.VISIBLE else View.INVISIBLE
                    } else {
                        addOnLayoutChangeListener(
                            MentionVisibilityListener(
                                moreReferenceButton
                            )
                        )
                    }
                }
                bodyTextView.apply {
                    // This is the same immediate-or-deferred check as above, applied to the body
                    // and its notes button.
                    if (isLaidOut && !isLayoutRequested) {
                        moreNotesButton.visibility =
                            if (isEllipsized) View.VISIBLE else View.INVISIBLE
                    } else {
                        // The deferred listener for the body receives the button and the same
                        // value 1 that the expand listener gets.
                        addOnLayoutChangeListener(
                            TextViewLayoutListener(
                                moreNotesButton,
                                1
                            )
                        )
                    }
                }
            }
            is EventAnnouncementViewHolder -> holder.bind(getItem(position) as Post.EventAnnouncement)
            else -> throw UnsupportedOperationException("Unsupported feed item ($holder)")
        }
    }

    /**
     * Each view type gets its own layout, inflated against the parent with attachToRoot false. The
     * parent supplies the layout params, and RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedItemViewHolder {

        val inflater = android.view.LayoutInflater.from(parent.context)
        // Cases match literal ints, so their order here does not matter. They are grouped as posts
        // first, then other types.
        return when (viewType) {

            // Posts:
            0 -> PostEventAdapter(
                eventListener,
                usageReporter,
                hashTagger,
                authenticatedUser,
                inflater.inflate(
                    R.layout.list_item_regular_post,
                    parent,
                    false
                )
            )
            // Only the announcement holder also receives linkProcessorFactory, which
            // onBindViewHolder reads back from it.
            1 -> AnnouncementViewHolder(
                linkProcessorFactory,
                eventListener,
                usageReporter,
                hashTagger,
                authenticatedUser,
                inflater.inflate(
                    R.layout.list_item_announcement_post,
                    parent,
                    false
                )
            )
            // Type 3 is used for for-sale posts.
            3 -> ForSaleViewHolder(
                eventListener,
                usageReporter,
                hashTagger,
                authenticatedUser,
                inflater.inflate(
                    R.layout.list_item_for_sale,
                    parent,
                    false
                )
            )
            // Type 4 is used for prayer posts.
            4 -> PrayerViewHolder(
                eventListener,
                usageReporter,
                hashTagger,
                authenticatedUser,
                inflater.inflate(
                    R.layout.list_item_prayer_post,
                    parent,
                    false
                )
            )
            // Type 5 is used for articles. It receives the same four dependencies as most other
            // holders.
            5 -> ArticleViewHolder(
                eventListener,
                usageReporter,
                hashTagger,
                authenticatedUser,
                inflater.inflate(R.layout.list_item_article, parent, false)
            )
            // Event announcements (type 9) inflate list_item_event, the same layout as plain
            // events (type 2), but they get their own holder class.
            9 -> EventAnnouncementViewHolder(
                eventListener,
                usageReporter,
                hashTagger,
                authenticatedUser,
                inflater.inflate(
                    R.layout.list_item_event,
                    parent,
                    false
                )
            )

            // Other types:
            2 -> EventViewHolder(
                eventListener,
                usageReporter,
                hashTagger,
                authenticatedUser,
                inflater.inflate(
                    R.layout.list_item_event,
                    parent,
                    false
                )
            )
            // Type 6 is used for newsletters.
            6 -> NewsletterViewHolder(
                eventListener,
                usageReporter,
                hashTagger,
                authenticatedUser,
                inflater.inflate(
                    R.layout.list_item_newsletter,
                    parent,
                    false
                )
            )
            // Bulletins reuse the newsletter layout; onBindViewHolder relabels the read button.
            7 -> BulletinViewHolder(
                eventListener,
                usageReporter,
                hashTagger,
                authenticatedUser,
                inflater.inflate(
                    R.layout.list_item_newsletter,
                    parent,
                    false
                )
            )
            // Type 8 is used for notes, whose layout must contain the reference, body and
            // show-more views that the bind step looks up.
            8 -> ActivityFeedItemViewHolder(
                eventListener,
                usageReporter,
                hashTagger,
                authenticatedUser,
                inflater.inflate(
                    R.layout.list_item_note,
                    parent,
                    false
                )
            )
            else -> throw UnsupportedOperationException("Unsupported feed item")
        }
    }
}
