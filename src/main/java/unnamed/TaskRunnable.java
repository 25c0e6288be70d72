/*
 * One Runnable class covering twelve small deferred actions. Each constructor sets a type matching
 * its argument's class, and run casts the target back to that class. The actions include showing
 * views, focusing an input field, invoking listeners and callbacks, and handing an uncancelled
 * task to its scheduler.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.lansavio.mobile.infrastructure.view.SegmentedLayout;
import com.google.android.material.chip.Chip;

import java.util.Objects;

public final class TaskRunnable implements Runnable {
    /**
     * Set only by the constructors. Type 11 has no case of its own and falls to the default
     * branch.
     */
    public final int type;
    public final Object target;

    @Override
    public final void run() {
        switch (type) {
            // Type 11: marks the shared instance inactive.
            default: {
                final SharedInstance sharedInstance =
                        (SharedInstance)target;
                sharedInstance.setActive(false);
                break;
            }
            case 10: {
                ((RefreshController)target).refresh();
                break;
            }
            case 9: {
                ((ToggleController)target).setEnabled(false);
                break;
            }
            case 8: {
                final QueuedTask task = (QueuedTask)target;
                // A task cancelled before this runs is dropped instead of being scheduled.
                if (!task.cancelled) {
                    final TaskScheduler scheduler = task.scheduler;
                    // A null scheduler fails here with NullPointerException rather than inside
                    // schedule.
                    Objects.requireNonNull(scheduler);
                    scheduler.schedule(task);
                }
                break;
            }
            case 7: {
                ((ResultHolder)target).complete(null);
                break;
            }
            case 6: {
                ((DeferredAction)target).execute();
                break;
            }
            case 5: {
                final EditText inputField = (EditText)target;
                Intrinsics.checkNotNullParameter(inputField, "$inputField");
                inputField.requestFocus();
                // After focusing, moves the cursor to the end of the text; for example, 5
                // characters put it at index 5.
                inputField.setSelection(inputField.getText().length());
                break;
            }
            case 4: {
                final ProgressBar progressBar = (ProgressBar)target;
                // The bar is shown fully transparent, so its alpha can be raised from 0
                // afterwards.
                progressBar.setAlpha(0.0F);
                progressBar.setVisibility(0);
                break;
            }
            case 3: {
                final View view =
                        (View)target;
                Intrinsics.checkNotNullParameter(view, "$this_fadeIn");
                view.setVisibility(0);
                break;
            }
            case 2: {
                final SegmentedLayout layout = (SegmentedLayout)target;
                Intrinsics.checkNotNullParameter(layout, "this$0");
                final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> listener = layout.getListener();
                // With no listener set, the call is skipped; otherwise the listener receives 1.
                if (listener != null) {
                    listener.invoke(1);
                }
                break;
            }
            case 1: {
                final View chip = (Chip)target;
                chip.setVisibility(0);
                break;
            }
            case 0: {
                final PendingCallback callback = (PendingCallback)target;
                // Delivers the stored key and value to the callback's listener.
                callback.listener.accept(callback.key, callback.value);
                break;
            }
        }
    }

    public TaskRunnable(final ResultHolder target) {
        super();
        this.type = 7;
        this.target = target;
    }

    public TaskRunnable(final PendingCallback target) {
        super();
        this.type = 0;
        this.target = target;
    }

    public TaskRunnable(final ToggleController target) {
        super();
        this.type = 9;
        this.target = target;
    }

    public TaskRunnable(final SharedInstance target) {
        super();
        this.type = 11;
        this.target = target;
    }

    public TaskRunnable(final RefreshController target) {
        super();
        this.type = 10;
        this.target = target;
    }

    /**
     * EditText, ProgressBar and Chip are also Views, so the static type at the call site decides
     * which constructor, and therefore which branch, applies.
     */
    public TaskRunnable(final View target) {
        super();
        this.type = 3;
        this.target = target;
    }

    public TaskRunnable(final EditText target) {
        super();
        this.type = 5;
        this.target = target;
    }

    public TaskRunnable(final ProgressBar target) {
        super();
        this.type = 4;
        this.target = target;
    }

    public TaskRunnable(final SegmentedLayout target) {
        super();
        this.type = 2;
        this.target = target;
    }

    public TaskRunnable(final Chip target) {
        super();
        this.type = 1;
        this.target = target;
    }

    public TaskRunnable(final QueuedTask target) {
        super();
        this.type = 8;
        this.target = target;
    }

    public TaskRunnable(final DeferredAction target) {
        super();
        this.type = 6;
        this.target = target;
    }
}
