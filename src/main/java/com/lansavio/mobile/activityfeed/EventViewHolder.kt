/*
 * Binds an event feed item into a recycled list row: it shows or hides the cover photo, then fills
 * in the rest of the row through setupEventView, passing callbacks for attendance and guest-count
 * changes. When the row is already laid out, the cover loads at once through Coil and is cropped
 * to the view's current width. Otherwise a layout-change listener is left to handle it. boundEvent
 * records which event the row currently shows, so an attendance update that finishes later rebinds
 * the row only if the row was not reused for another item in the meantime.
 */
package com.lansavio.mobile.activityfeed

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.lansavio.mobile.R
import com.lansavio.mobile.activityfeed.event.populateEvent
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import com.lansavio.mobile.posts.HashTagger
import com.lansavio.repository.feed.models.Event
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import kotlinx.coroutines.launch
import unnamed.AppUtils2
import unnamed.CroppedImageLayoutListener
import unnamed.CroppingTransformation
import unnamed.FeedEventListener
import coil.ImageLoader as ImageLoaderImpl
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import coil.imageLoader
import coil.size.OriginalSize as OriginalImageSize
import unnamed.UsageReporter
import com.lansavio.mobile.activityfeed.event.setupEventView

/**
 * Item view holder for the event view.
 */
internal class EventViewHolder(
    eventListener: FeedEventListener,
    usageReporter: UsageReporter,
    hashTagger: HashTagger,
    authenticatedUser: AuthenticatedUser,
    view: View,
) : FeedItemViewHolder(
    eventListener,
    usageReporter,
    hashTagger,
    authenticatedUser,
    view,
) {
    /**
     * Compared by reference (===) after asynchronous work, so an equal but different Event object
     * counts as a different binding.
     */
    private var boundEvent: Event? = null

    fun bind(feedItem: Event) {
        super.bind(feedItem)
        // Set on every bind before any callback can run, so a pending attendance coroutine always
        // compares against the most recent item.
        boundEvent = feedItem

        val cover = feedItem.calendarItem.coverPhoto
        val coverView = ViewCompat.requireViewById<ImageView>(itemView, R.id.image_cover_photo)
        // GONE instead of INVISIBLE, so a row with no cover gives up the photo's space.
        coverView.visibility = if (cover != null) View.VISIBLE else View.GONE

        if (cover != null) {
            // The cropping needs the view's width, so load only once the view has been laid out.
            if (ViewCompat.isAttachedToWindow(coverView) && !coverView.isLayoutRequested) {
                val url = cover.image.uri
                val imageLoader = coverView.context.imageLoader
                val builder = ImageRequestBuilder(coverView.context)
                builder.data(url)
                builder.target(coverView)
                builder.placeholder(R.color.gray5)
                // Coil decodes the image at full size and CroppingTransformation then crops it
                // using coverView.width. That width is only meaningful because of the layout check
                // above.
                builder.size(OriginalImageSize)
                builder.transformations(CroppingTransformation(cover.croppingDimensions, coverView.width))
                val request = builder.build()
                (imageLoader as ImageLoaderImpl).enqueue(request)
            } else {
                // Before layout, coverView.width can still be 0, so cropping is deferred to a
                // listener that receives the cover and the view.
                coverView.addOnLayoutChangeListener(CroppedImageLayoutListener(cover, coverView))
            }
        }

        setupEventView(
            feedItemViewHolder = this,
            itemView = itemView,
            event = feedItem,
            usageReporter = usageReporter,
            bottomNavigationViewId = R.id.bottom_navigation,
            updateAttendance = { eventAttendance ->
                AppUtils2.findLifecycleOwner(itemView)?.let {
                    // If no lifecycle owner is found, ?.let skips the block and the attendance
                    // change is dropped without any log.
                    MentionHelpers.getLifecycleCoroutineScope(it).launch {
                        (activityFeedFragment as ActivityFeedFragment).viewModel.updateEventAttendance(feedItem, eventAttendance)
                        // Runs only after updateAttendance returns, so the rebind shows the state
                        // after the update, and only while this row still holds the same event.
                        if (boundEvent === feedItem) {
                            bind(feedItem)
                        }
                    }
                }
            },
            updateEventGuestCount = { back ->
                (activityFeedFragment as ActivityFeedFragment).updateEventGuestCount(feedItem, back)
            },
        )
    }
}
