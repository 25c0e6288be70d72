/*
 * Click handler for a reply context menu that a coroutine is waiting on. A click resumes that
 * suspended continuation with a Copy action carrying the stored text, then dismisses the menu's
 * popup window. The continuation is resumed before the popup closes, so the coroutine already has
 * its result when the window goes away.
 */
package unnamed;

import android.view.View;

import com.lansavio.mobile.posts.replies.ReplyAction;
import com.lansavio.mobile.posts.replies.ReplyContextMenu;

import kotlinx.coroutines.CancellableContinuation;

public final class CopyClickListener implements View.OnClickListener {
    public final CancellableContinuation continuation;
    public final String text;
    public final ReplyContextMenu menu;

    public CopyClickListener(final CancellableContinuation continuation, final String text, final ReplyContextMenu menu) {
        this.continuation = continuation;
        this.text = text;
        this.menu = menu;
    }

    /**
     * Resumes the waiting coroutine with a Copy action for this text, then closes the popup.
     */
    @Override
    public final void onClick(final View view) {
        final ReplyAction.Copy copy = new ReplyAction.Copy(this.text);
        this.continuation.resumeWith(copy);
        this.menu.popupMenu.popupWindow.dismiss();
    }
}
