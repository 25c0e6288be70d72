package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lansavio.mobile.R
import com.lansavio.repository.feed.models.FeedItem

/** Opens the reactions to a feed item (FeedReactionsFragment), the item under `feed_item`. */
data class ToFeedItemReactionsAction(val feedItem: FeedItem) : NavDirections {
    override fun getActionId(): Int = R.id.to_feed_reactions

    override fun getArguments(): Bundle =
        Bundle().apply { putParcelable("feed_item", feedItem) }
}
