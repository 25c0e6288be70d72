/*
 * Calls the handler's onScrollEnded when a RecyclerView returns to idle, but only if it actually
 * moved since the last call.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollStateListener extends RecyclerView.OnScrollListener {

    public final ScrollHandler callback;
    public boolean hasScrolled = false;

    public ScrollStateListener(ScrollHandler callback) {
        this.callback = callback;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && hasScrolled) {
            hasScrolled = false;
            callback.onScrollEnded();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Zero-delta callbacks, such as those after a layout pass, do not count as movement.
        if (dx != 0 || dy != 0) {
            hasScrolled = true;
        }
    }
}
