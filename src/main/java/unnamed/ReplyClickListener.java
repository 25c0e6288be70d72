/*
 * The click handler for one button of a reply context menu. The constructor fixes which action the
 * button sends. A click builds that action from the stored feed item and reply, passes it to the
 * suspended caller through the continuation, and then closes the menu's popup.
 */
package unnamed;

import android.view.View;

import com.lansavio.mobile.posts.replies.ReplyAction;
import com.lansavio.mobile.posts.replies.ReplyContextMenu;
import com.lansavio.repository.feed.models.FeedItem;
import com.lansavio.repository.feed.models.Reply;

import kotlinx.coroutines.CancellableContinuation;

/**
 * The edit (kind 0), delete (1) and flag (2) buttons of the reply context menu: each resumes the
 * waiting show() with its action, then closes the popup.
 */
public final class ReplyClickListener implements View.OnClickListener {
    public final CancellableContinuation continuation;
    public final FeedItem feedItem;
    public final Reply reply;
    public final ReplyContextMenu menu;
    public final int kind;

    public ReplyClickListener(CancellableContinuation continuation, FeedItem feedItem, Reply reply, ReplyContextMenu menu, int kind) {
        this.continuation = continuation;
        this.feedItem = feedItem;
        this.reply = reply;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ReplyAction action;
        switch (kind) {
            case 0:
                action = new ReplyAction.Edit(feedItem, reply);
                break;
            case 1:
                action = new ReplyAction.Delete(feedItem, reply);
                break;
            // Any kind other than 0 or 1, for example 5, also sends Flag.
            default:
                action = new ReplyAction.Flag(feedItem, reply);
                break;
        }
        continuation.resumeWith(action);
        // The popup is dismissed only after the continuation has been resumed.
        menu.popupMenu.dismiss();
    }
}
