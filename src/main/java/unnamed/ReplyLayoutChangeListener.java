package unnamed;

import android.view.View;

/**
 * Scrolls a feed detail screen to its newest reply once the reply list has been laid out again
 * after a reply was added, then unregisters itself (see ReplyListLayoutObserver).
 */
public final class ReplyLayoutChangeListener implements View.OnLayoutChangeListener {
    public final FeedDetailFragmentBase fragment;

    public ReplyLayoutChangeListener(FeedDetailFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        FeedDetailFragmentBase.scrollToLatestReply(this.fragment);
    }
}
