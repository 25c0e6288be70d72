package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * The smooth scroller SmoothScrollLinearLayoutManager starts for each smoothScrollToPosition call;
 * it scrolls with LinearSmoothScroller's defaults.
 */
public class PositionScroller extends LinearSmoothScroller {
    public final LinearLayoutManager layoutManager;

    public PositionScroller(LinearLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }
}
