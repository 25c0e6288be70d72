/*
 * Timeline whose window and period counts are zero, so every index-based lookup throws
 * IndexOutOfBoundsException whatever the index.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

/** A timeline without any windows or periods. */
public class EmptyTimeline extends Timeline {

  @Override
  public int getWindowCount() {
    return 0;
  }

  @Override
  public Window getWindow(
          int windowIndex, Window window, long defaultPositionProjectionUs) {
    throw new IndexOutOfBoundsException();
  }

  @Override
  public int getPeriodCount() {
    return 0;
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    // -1 signals that no period has the given uid, which holds for any argument including null.
    return -1;
  }

  @Override
  public Period getPeriod(
          int periodIndex, Period period, boolean setIdentifiers) {
    throw new IndexOutOfBoundsException();
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    throw new IndexOutOfBoundsException();
  }
}
