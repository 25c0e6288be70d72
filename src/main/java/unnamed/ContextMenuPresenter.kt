package unnamed

import com.lansavio.repository.feed.models.FeedItem

/**
 * The share/copy popup of a feed item (ClickActionListener kinds 3 and 4): both actions close
 * [popover]; a copy is reported to [usageReporter], a share goes to the owner's onShared.
 */
class ContextMenuPresenter(
    @JvmField val popover: AnchoredPopup,
    @JvmField val usageReporter: UsageReporter,
    private val onShared: (FeedItem) -> Unit,
) {
    fun onItemShared(feedItem: FeedItem) = onShared(feedItem)
}
