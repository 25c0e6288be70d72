package unnamed;

import android.view.View;

import com.lansavio.mobile.R;

/**
 * Observer of a feed detail screen's root view, chosen by kind. Kind 1 takes whether the screen
 * is still empty (FeedDetailViewModel.isEmptyState) and hides the item's content until it is not.
 */
public final class ViewBindingObserver implements ResultCallback2 {
    public final View view;
    public final int kind;

    public ViewBindingObserver(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onResult(Object value) {
        Boolean isEmpty = (Boolean) value;
        View content = this.view.findViewById(R.id.container_feed_content);
        if (content != null) {
            content.setVisibility(Boolean.TRUE.equals(isEmpty) ? View.GONE : View.VISIBLE);
        }
    }
}
