@file:JvmName("UtilityExtensions")

package unnamed

import com.lansavio.repository.feed.models.FeedItem

/** The web address shared for a feed item, the same form the activity feed shares for posts. */
fun getShareText(feedItem: FeedItem): String = "https://app.example/posts/${feedItem.id}"
