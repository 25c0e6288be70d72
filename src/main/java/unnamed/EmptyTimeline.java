package unnamed;

/** A timeline without any windows or periods. */
public class EmptyTimeline extends TimelineBase {

  @Override
  public int getWindowCount() {
    return 0;
  }

  @Override
  public WindowHolder getWindow(
          int windowIndex, WindowHolder window, long defaultPositionProjectionUs) {
    // No windows exist, so every index is out of range.
    throw new IndexOutOfBoundsException();
  }

  @Override
  public int getPeriodCount() {
    return 0;
  }

  @Override
  public int indexOfPeriod(Object uid) {
    // -1 because no uid matches a period in an empty timeline.
    return -1;
  }

  @Override
  public ConfigHolder getPeriod(
          int periodIndex, ConfigHolder period, boolean setIdentifiers) {
    throw new IndexOutOfBoundsException();
  }

  @Override
  public Object getPeriodUid(int periodIndex) {
    throw new IndexOutOfBoundsException();
  }
}
