package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Stands for the R8-repackaged class `androidx.fragment.app.a` that CompositeCallback kind 12 hands
 * a finished task to (`h(task)`); its origin is not identified and no jar has it.
 */
public interface TaskHandler {
    Object h(Task task);
}
