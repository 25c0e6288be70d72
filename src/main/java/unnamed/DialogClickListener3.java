/*
 * Provides two shared dialog click listeners that differ only in caseIndex, 0 and 1. onClick
 * switches on that index, but both branches just break, so a click does nothing for either
 * listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansavio.mobile.activityfeed.ActivityFeedFragment;
import com.lansavio.mobile.activityfeed.note.NoteDetailFragment;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {

  public final int caseIndex;
  public static final DialogClickListener3 ACTIVITY_FEED_LISTENER = new DialogClickListener3(0);
  public static final DialogClickListener3 NOTE_DETAIL_LISTENER = new DialogClickListener3(1);


  @Override
  public final void onClick(final DialogInterface dialog, final int i) {
    switch (caseIndex) {
      case 0:
        break;
      default:
        break;
    }
  }

  public DialogClickListener3(final int i) {
    this.caseIndex = i;
  }
}
