package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs an action once its view is detached from the window, then unregisters itself. Kind 0 takes
 * a list's item touch listener off the list (a feed detail screen's reply list).
 */
public final class DeferredAttachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final RecyclerView list;
    public final RecyclerView.OnItemTouchListener touchListener;
    public final int kind;

    public DeferredAttachListener(View view, RecyclerView list, RecyclerView.OnItemTouchListener touchListener, int kind) {
        this.view = view;
        this.list = list;
        this.touchListener = touchListener;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        this.view.removeOnAttachStateChangeListener(this);
        this.list.removeOnItemTouchListener(this.touchListener);
    }
}
