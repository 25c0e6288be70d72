/*
 * Binds an event announcement post into a feed card. It shows a 16:9 cover image that opens the
 * post, and passes two callbacks to the shared event view setup. The attendance callback updates
 * the feed's view model in the lifecycle scope of the view. It binds again only if this holder
 * still shows the same post object, so a recycled holder keeps its new content. The guest count
 * callback forwards to the feed fragment.
 */
package com.lansavio.mobile.activityfeed

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import coil.load

import com.lansavio.mobile.R
import unnamed.navController
import com.lansavio.repository.models.assets.largestImage
import com.lansavio.mobile.activityfeed.event.setupEventView
import com.lansavio.mobile.posts.HashTagger
import com.lansavio.repository.feed.models.Post
import com.lansavio.repository.models.calendar.EventAttendance
import com.lansavio.repository.network.authapi.models.AuthenticatedUser

import kotlinx.coroutines.launch

import unnamed.FeedEventListener
import unnamed.UsageReporter

internal class EventAnnouncementViewHolder(
    eventListener: FeedEventListener,
    usageReporter: UsageReporter,
    hashTagger: HashTagger,
    authenticatedUser: AuthenticatedUser,
    itemView: View
) : FeedItemViewHolder(
    eventListener,
    usageReporter,
    hashTagger,
    authenticatedUser,
    itemView,
) {

    /**
     * Holds the post bound most recently. Async attendance updates compare against it by identity
     * to find out whether the holder has since been rebound.
     */
    private var boundEventAnnouncement: Post.EventAnnouncement? = null

    fun bind(feedItem: Post.EventAnnouncement) {
        // The base bind runs first, so its shared setup is done before the event-specific views
        // are changed.
        super.bind(feedItem)
        boundEventAnnouncement = feedItem
        val coverPhotoImageView = ViewCompat.requireViewById<ImageView>(itemView, R.id.image_cover_photo)

        coverPhotoImageView.setOnClickListener {
            navigateToItem(itemView.navController(), feedItem)
        }
        // Set the dimension ratio of the cover photo.
        coverPhotoImageView.apply {
            // The cast needs the cover image to sit in a ConstraintLayout and throws
            // ClassCastException otherwise. Assigning layoutParams again makes the view lay itself
            // out with the new ratio.
            val params = coverPhotoImageView.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = "16:9"
            layoutParams = params
            visibility = View.VISIBLE
        }
        // load image.
        coverPhotoImageView.load(feedItem.banner.largestImage.uri) {
            placeholder(R.color.gray5)
        }

        // When the view is not attached to a lifecycle owner, the update is dropped. After the
        // update, bind runs again to show the new attendance if this holder still shows the same
        // post. The trailing Unit fixes the lambda's return type.
        val eventAttendanceCallback = { attendance: EventAttendance ->
            itemView.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                lifecycleOwner.lifecycleScope.launch {
                    (activityFeedFragment as ActivityFeedFragment).viewModel.updateEventAttendance(feedItem, attendance)
                    // Identity, not equality, is checked, so an equal post in a new instance does
                    // not count as the same binding.
                    if (boundEventAnnouncement === feedItem) {
                        bind(feedItem)
                    }
                }
            }
            Unit
        }

        // This is suspend so setupEventView can call it from a coroutine. Like the attendance
        // path, it needs activityFeedFragment to be an ActivityFeedFragment.
        val updateGuestCount: suspend (Int) -> Unit = { count: Int ->
            (this.activityFeedFragment as ActivityFeedFragment).updateEventGuestCount(feedItem, count)
        }
        setupEventView(
            this@EventAnnouncementViewHolder,
            itemView,
            feedItem,
            usageReporter,
            R.id.bottom_navigation,
            eventAttendanceCallback,
            updateGuestCount,
        )
    }

    companion object {
        /**
         * The view type id the feed adapter uses to choose this holder.
         */
        const val viewType: Int = 0
    }
}
