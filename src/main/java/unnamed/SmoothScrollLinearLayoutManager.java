/*
 * LinearLayoutManager whose smooth scrolls are carried out by a PositionScroller instead of the
 * default scroller.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SmoothScrollLinearLayoutManager extends LinearLayoutManager {

    public SmoothScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each request from the RecyclerView's context, aimed at the
        // requested position, and handed to startSmoothScroll.
        PositionScroller positionScroller = new PositionScroller(this, recyclerView.getContext());
        positionScroller.setTargetPosition(position);
        startSmoothScroll(positionScroller);
    }
}
