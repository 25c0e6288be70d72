package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Stands for RecyclerView's package-private FastScroller: the thumbs' geometry and visibility state of a list. */
public class ScrollBar {
    public final RecyclerView recyclerView;
    public final int minimumRange;
    public int viewWidth;
    public int viewHeight;
    public boolean verticalVisible;
    public boolean horizontalVisible;
    public int verticalThumbOffset;
    public int verticalThumbLength;
    public int horizontalThumbOffset;
    public int horizontalThumbLength;
    public int state;

    public ScrollBar(RecyclerView recyclerView, int minimumRange) {
        this.recyclerView = recyclerView;
        this.minimumRange = minimumRange;
        this.viewWidth = recyclerView.getWidth();
        this.viewHeight = recyclerView.getHeight();
    }

    /** Moves to the given state (0 hidden, 1 visible) and redraws the list. */
    public void setState(int state) {
        this.state = state;
        recyclerView.invalidate();
    }
}
