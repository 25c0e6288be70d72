/*
 * On each scroll, decides for each axis whether its scroll range exceeds the view and the view is
 * at least minimumRange. It updates the thumb offset and length for each visible axis. The bar
 * then moves to state 1 from state 0 or 1, or to state 0 when neither axis shows.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Updates the scroll bar's visibility and thumb positions as the list scrolls.
 */
public class ScrollBarListener extends RecyclerView.OnScrollListener {

  public final ScrollBar scrollBar;

  public ScrollBarListener(ScrollBar scrollBar) {
    this.scrollBar = scrollBar;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    ScrollBar bar = this.scrollBar;
    int offsetX = recyclerView.computeHorizontalScrollOffset();
    int offsetY = recyclerView.computeVerticalScrollOffset();
    int extentY = bar.recyclerView.computeVerticalScrollRange();
    int viewHeight = bar.viewHeight;
    // For example, a range of 1000 with a height of 400 shows a vertical bar, provided 400 is at
    // least minimumRange.
    bar.verticalVisible = extentY - viewHeight > 0 && viewHeight >= bar.minimumRange;
    int extentX = bar.recyclerView.computeHorizontalScrollRange();
    int viewWidth = bar.viewWidth;
    bar.horizontalVisible = extentX - viewWidth > 0 && viewWidth >= bar.minimumRange;
    if (!bar.verticalVisible && !bar.horizontalVisible) {
      // setState is skipped when the bar is already in state 0.
      if (bar.state != 0) {
        bar.setState(0);
      }
    } else {
      if (bar.verticalVisible) {
        float height = viewHeight;
        bar.verticalThumbOffset = (int) ((height / 2.0F + offsetY) * height / extentY);
        // With height 400, range 1000 and offset 300, the offset is (200 + 300) * 400 / 1000 = 200
        // and the length is 400 * 400 / 1000 = 160; min keeps the length within the view.
        bar.verticalThumbLength = Math.min(viewHeight, viewHeight * viewHeight / extentY);
      }

      if (bar.horizontalVisible) {
        float width = viewWidth;
        bar.horizontalThumbOffset = (int) ((width / 2.0F + offsetX) * width / extentX);
        bar.horizontalThumbLength = Math.min(viewWidth, viewWidth * viewWidth / extentX);
      }

      int state = bar.state;
      // States other than 0 and 1 are left unchanged by scrolling.
      if (state == 0 || state == 1) {
        bar.setState(1);
      }
    }

  }
}
