/*
 * Binds a for-sale post into a recycled list row: base post binding, body text, attached assets,
 * and the for-sale section. Its mark-as-sold callback starts a coroutine in the view tree's
 * lifecycle scope and calls markAsSold on the view model. Once that returns, the row is rebound,
 * but only if boundItem still references the same post, because the row may have been recycled in
 * the meantime.
 */
package com.lansavio.mobile.activityfeed

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import com.lansavio.mobile.posts.HashTagger
import com.lansavio.mobile.posts.populateAssets
import com.lansavio.mobile.posts.populateForSale
import com.lansavio.repository.feed.models.Post
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import kotlinx.coroutines.launch
import unnamed.AppUtils2
import unnamed.FeedEventListener
import unnamed.Logger3
import unnamed.PostViewHolder
import unnamed.UsageReporter

/**
 * Item view holder for the for-sale view.
 */
internal class ForSaleViewHolder(
    eventListener: FeedEventListener,
    usageReporter: UsageReporter,
    hashTagger: HashTagger,
    authenticatedUser: AuthenticatedUser,
    view: View,
) : PostViewHolder(
    eventListener,
    usageReporter,
    hashTagger,
    authenticatedUser,
    view,
) {
    /**
     * Tracks the post currently shown; compared by identity once markAsSold completes.
     */
    private var boundItem: Post.ForSale? = null

    fun bind(feedItem: Post.ForSale) {
        super.bind(feedItem)
        boundItem = feedItem

        // requireViewById throws if the layout has no text_body view.
        bindPost(feedItem, ViewCompat.requireViewById<TextView>(itemView, R.id.text_body))
        populateAssets(itemView, feedItem, usageReporter)
        populateForSale(itemView, feedItem, usageReporter) {
            // The lambda runs only when the user marks the item as sold, not during binding.
            AppUtils2.findLifecycleOwner(itemView)?.let {
                MentionHelpers.getLifecycleCoroutineScope(it).launch {
                    (activityFeedFragment as ActivityFeedFragment).viewModel.markAsSold(feedItem)
                    // Rebinds only after markAsSold returns, so the view shows the sold state,
                    // and only while this row still holds the same post.
                    if (boundItem === feedItem) {
                        // Rebinding re-runs every populate step, so all sold-dependent views
                        // refresh together.
                        bind(feedItem)
                    }
                }
            } ?: Logger3.warning("Unable to find view tree lifecycle owner for mark as sold button")
        }
    }
}
