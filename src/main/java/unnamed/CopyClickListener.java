package unnamed;

import android.view.View;

import com.lansavio.mobile.posts.replies.ReplyAction;
import com.lansavio.mobile.posts.replies.ReplyContextMenu;

public final class CopyClickListener implements View.OnClickListener {
    public final PendingResult continuation;
    public final String text;
    public final ReplyContextMenu menu;

    public CopyClickListener(final PendingResult continuation, final String text, final ReplyContextMenu menu) {
        this.continuation = continuation;
        this.text = text;
        this.menu = menu;
    }

    /**
     * Resumes the waiting coroutine with a Copy action for this text, then closes the popup. The
     * continuation must be a SuspendCoroutine, or the cast throws.
     */
    @Override
    public final void onClick(final View view) {
        final PendingResult result = this.continuation;
        final ReplyAction.Copy copy = new ReplyAction.Copy(this.text);
        final SuspendCoroutine suspendCoroutine = (SuspendCoroutine)result;
        suspendCoroutine.resumeWith(copy);
        this.menu.popupMenu.popupWindow.dismiss();
    }
}
