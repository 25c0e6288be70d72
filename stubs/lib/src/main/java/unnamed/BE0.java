package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Stands for play-services-tasks' package-private contract of a listener registered on a Task:
 * the task calls d once it completes (Pz0, the canceled-listener entry, implements it).
 */
public interface BE0 {
    void d(Task task);
}
