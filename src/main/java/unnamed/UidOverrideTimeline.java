/*
 * ExoPlayer timeline wrapper that hides chosen uids from callers. A wrapped period whose uid
 * equals newPeriodUid is reported with PLACEHOLDER_UID. A window whose uid equals newWindowUid is
 * reported with Window.SINGLE_WINDOW_UID. Lookups by PLACEHOLDER_UID are mapped back to
 * newPeriodUid, so a uid read from this timeline resolves to the same period index again. All
 * other uids pass through unchanged.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ForwardingTimeline;
import com.google.android.exoplayer2.util.Util;

/** A timeline that overrides the window and period uids. */
public final class UidOverrideTimeline extends ForwardingTimeline {

  /**
   * A fresh Object, so it equals only itself and cannot collide with a real uid from the wrapped
   * timeline.
   */
  public static final Object PLACEHOLDER_UID = new Object();

  public final Object newWindowUid;
  public final Object newPeriodUid;

  public UidOverrideTimeline(Timeline timeline, Object newWindowUid, Object newPeriodUid) {
    super(timeline);
    this.newWindowUid = newWindowUid;
    this.newPeriodUid = newPeriodUid;
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    // When newPeriodUid is null the placeholder is passed on unchanged, so the wrapped timeline
    // decides its index.
    return timeline.getIndexOfPeriod(PLACEHOLDER_UID.equals(uid) && newPeriodUid != null ? newPeriodUid : uid);
  }

  @Override
  public Period getPeriod(int periodIndex, Period period, boolean setIds) {
    timeline.getPeriod(periodIndex, period, setIds);
    // The uid is replaced only when setIds is true, the case where the caller asked for ids to be
    // filled in.
    if (Util.areEqual(period.uid, newPeriodUid) && setIds) {
      period.uid = PLACEHOLDER_UID;
    }
    return period;
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    Object uid = timeline.getUidOfPeriod(periodIndex);
    return Util.areEqual(uid, newPeriodUid) ? PLACEHOLDER_UID : uid;
  }

  @Override
  public Window getWindow(
      int windowIndex, Window window, long defaultPositionProjectionUs) {
    timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    // Windows have no reverse mapping here; only the uid seen by callers changes.
    if (Util.areEqual(window.uid, newWindowUid)) {
      window.uid = Window.SINGLE_WINDOW_UID;
    }
    return window;
  }
}
