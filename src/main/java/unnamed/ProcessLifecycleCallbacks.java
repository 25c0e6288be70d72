/*
 * Activity lifecycle callbacks that update a shared ProcessOwner's counts of resumed and started
 * activities. When the last resumed activity pauses, the pause runnable is posted with a 700 ms
 * delay rather than run at once. When the last started activity stops while dispatchPending is
 * set, the owner's registry receives ON_STOP. Below API 29 the callbacks also pass the owner's
 * listener to the report fragment.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

public class ProcessLifecycleCallbacks extends EmptyActivityLifecycleCallbacks {
    public final ProcessOwner owner;

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        // Adds a further callbacks object for each activity; onActivityPreCreated itself is only
        // called on API 29 and later.
        activity.registerActivityLifecycleCallbacks(new PostActivityLifecycleCallbacks(this));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Below API 29, relies on the fragment having been added under this tag before
        // onActivityCreated runs.
        if (Build.VERSION.SDK_INT < 29) {
            int mode = ReportFragment.mode;
            ((ReportFragment) activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")).processListener = this.owner.lifecycleListener;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ProcessOwner processOwner = this.owner;
        // Decrements first, so the check sees the count after this activity has left.
        processOwner.resumedCount--;
        if (processOwner.resumedCount == 0) {
            // The 700 ms delay gives another activity time to resume before delayedPauseRunnable
            // runs.
            processOwner.handler.postDelayed(processOwner.delayedPauseRunnable, 700);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ProcessOwner processOwner = this.owner;
        processOwner.startedCount--;
        if (processOwner.startedCount == 0 && processOwner.dispatchPending) {
            processOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            // Records that ON_STOP has been sent.
            processOwner.dispatchPendingStop = true;
        }
    }

    public ProcessLifecycleCallbacks(ProcessOwner processOwner) {
        this.owner = processOwner;
    }
}
