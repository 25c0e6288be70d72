package unnamed;

/** A timeline that overrides the window and period uids. */
public final class UidOverrideTimeline extends ForwardingTimeline {

  public static final Object PLACEHOLDER_UID = new Object();

  public final Object newWindowUid;
  public final Object newPeriodUid;

  public UidOverrideTimeline(TimelineBase timeline, Object newWindowUid, Object newPeriodUid) {
    super(timeline);
    this.newWindowUid = newWindowUid;
    this.newPeriodUid = newPeriodUid;
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    // A PLACEHOLDER_UID lookup maps back to the real period uid; with a null newPeriodUid the uid
    // passes through unchanged.
    return timeline.getIndexOfPeriod(PLACEHOLDER_UID.equals(uid) && newPeriodUid != null ? newPeriodUid : uid);
  }

  @Override
  public ConfigHolder getPeriod(int periodIndex, ConfigHolder period, boolean setIds) {
    timeline.getPeriod(periodIndex, period, setIds);
    // The uid is swapped only when setIds is true.
    if (BuildConfig.areEqual(period.uid, newPeriodUid) && setIds) {
      period.uid = PLACEHOLDER_UID;
    }
    return period;
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    Object uid = timeline.getUidOfPeriod(periodIndex);
    return BuildConfig.areEqual(uid, newPeriodUid) ? PLACEHOLDER_UID : uid;
  }

  @Override
  public WindowHolder getWindow(
      int windowIndex, WindowHolder window, long defaultPositionProjectionUs) {
    timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    // Windows use WindowHolder's placeholder uid, not this class's.
    if (BuildConfig.areEqual(window.uid, newWindowUid)) {
      window.uid = WindowHolder.PLACEHOLDER_UID;
    }
    return window;
  }
}
