/*
 * When a task finishes canceled, this schedules a gC built from this object on the stored
 * executor, unless the listener has already been cleared.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class Pz0 implements BE0 {
    /**
     * Lock object; the listener slot is checked while holding it.
     */
    public final Object a = new Object();
    public final Executor a_3;
    @Nullable
    @GuardedBy("mLock")
    public OnCanceledListener a_4;

    public Pz0(Executor executor, OnCanceledListener listener) {
        this.a_3 = executor;
        this.a_4 = listener;
    }

    @Override
    public final void d(Task task) {
        // Tasks that completed normally or failed are ignored, and nothing is scheduled for them.
        if (task.isCanceled()) {
            synchronized (this.a) {
                // A cleared listener means the cancellation is dropped without touching the
                // executor.
                if (this.a_4 == null) {
                    return;
                }
            }
            // Dispatch outside the lock so the listener runs on the executor.
            this.a_3.execute(new gC(this));
        }
    }
}
