/*
 * Handles clicks on a feed item row, with the action chosen by the kind code fixed at
 * construction. Kinds 0 and 2, and any value outside 0 to 3, open the item with different flags.
 * Kind 1 navigates with a PostClickAction and records a reactions visit. Kind 3 shares the item's
 * text and records a share event chosen by the item's type. Every branch finds the navigation
 * controller or context from the clicked view, and analytics go through the holder's usage
 * reporter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lansavio.mobile.R;
import com.lansavio.mobile.activityfeed.FeedItemViewHolder;
import com.lansavio.mobile.infrastructure.ShareUtilitiesKt;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.repository.feed.models.Bulletin;
import com.lansavio.repository.feed.models.EventItem;
import com.lansavio.repository.feed.models.FeedItem;
import com.lansavio.repository.feed.models.Newsletter;
import com.lansavio.repository.feed.models.Note;
import com.lansavio.repository.feed.models.Post;

import java.util.Map;

public final class FeedItemClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedItemViewHolder holder;
    public final FeedItem item;

    public FeedItemClickListener(FeedItem feedItem, FeedItemViewHolder feedItemViewHolder, int n) {
        this.kind = n;
        this.item = feedItem;
        this.holder = feedItemViewHolder;
    }

    /**
     * This constructor differs from the first only in parameter order; both fill the same three
     * fields.
     */
    public FeedItemClickListener(FeedItemViewHolder feedItemViewHolder, FeedItem feedItem, int n) {
        this.kind = n;
        this.holder = feedItemViewHolder;
        this.item = feedItem;
    }

    @Override
    public final void onClick(View view) {
        switch(kind){
            case 0:
                FeedItem feedItem = this.item;
                FeedItemViewHolder holder = this.holder;
                // Opens the item through the holder's defaults helper with both flags false,
                // passing the remaining arguments through as-is.
                FeedItemViewHolder.navigateToItemWithDefaults(holder, CalendarUIKt.findNavController(view), feedItem, false, false, 6, null);
                break;
            case 1:
                    feedItem = this.item;
                    holder = this.holder;
                    CompatUtils.navigateWithDirections(CalendarUIKt.findNavController(view), new PostClickAction(feedItem), null);
                    // The visit is recorded after navigation is requested, tagged with arrivedBy
                    // set to post.
                    UsageReporter usageReporter2 = holder.usageReporter;
                    UsageEvent event = UsageEvent.NAVIGATION_VISIT_REACTIONS;
                    Map properties = KotlinRuntime.mapOf(new KeyValuePair("arrivedBy", "post"));
                    ((AnalyticsTracker)usageReporter2).trackWithProperties(event, properties);
                break;
            case 2:
                feedItem = this.item;
                holder = this.holder;
                // Opens the item directly with both flags true.
                holder.navigateToItem(CalendarUIKt.findNavController(view), feedItem, true, true);
                break;
            case 3:
                feedItem = this.item;
                holder = this.holder;
                String shareText = CalendarUIKt.getShareText(feedItem);
                String shareLabel = view.getContext().getString(R.string.label_share);
                Intent intent = ShareUtilitiesKt.createTextShareIntent(shareText, shareLabel);
                // The share activity is started before the item's type is examined, so the type
                // checks below affect only which event is recorded.
                view.getContext().startActivity(intent);
                UsageReporter usageReporter;
                UsageEvent usageEvent;
                // The types are checked in a fixed order. Each match records its own share event
                // and returns, so the later checks and the final throw are skipped.
                if (feedItem instanceof EventItem) {
                    usageReporter = holder.usageReporter;
                    usageEvent = UsageEvent.SHARING_SHARE_EVENT;
                    ((AnalyticsTracker)usageReporter).track(usageEvent);
                    return;
                }

                if (feedItem instanceof Bulletin) {
                    usageReporter = holder.usageReporter;
                    usageEvent = UsageEvent.SHARING_SHARE_BULLETIN;
                    ((AnalyticsTracker)usageReporter).track(usageEvent);
                    return;
                }

                if (feedItem instanceof Newsletter) {
                    usageReporter = holder.usageReporter;
                    usageEvent = UsageEvent.SHARING_SHARE_NEWSLETTER;
                    ((AnalyticsTracker)usageReporter).track(usageEvent);
                    return;
                }

                if (feedItem instanceof Post) {
                    usageReporter = holder.usageReporter;
                    usageEvent = UsageEvent.SHARING_SHARE_POST_CONTENT;
                    ((AnalyticsTracker)usageReporter).track(usageEvent);
                    return;
                }

                // Note is the last accepted type. Any other FeedItem subtype throws
                // IllegalStateError after the share activity has already been started.
                if (!(feedItem instanceof Note)) {
                    throw new IllegalStateError();
                }

                usageReporter = holder.usageReporter;
                usageEvent = UsageEvent.SHARING_SHARE_COMMUNITY_NOTE;
                ((AnalyticsTracker)usageReporter).track(usageEvent);
                break;
            default:
                feedItem = this.item;
                holder = this.holder;
                // Any kind other than 0 to 3 opens the item through the defaults helper, with the
                // first flag true and the second false.
                FeedItemViewHolder.navigateToItemWithDefaults(holder, CalendarUIKt.findNavController(view), feedItem, true, false, 4, null);
        }

    }
}
