/*
 * Delayed task ordered by nanoTime. Its state field holds its owning heap, the shared disposed
 * marker, or null before attach. attach stores the owner and getOwner reads it back. dispose
 * removes the task from a DelayedTaskQueue owner at the task's recorded index, then marks it
 * disposed. index starts at -1.
 */
package unnamed;

public abstract class ScheduledTask implements Runnable, Comparable, Disposable {
    public long nanoTime;
    public Object state;
    public int index = -1;

    public ScheduledTask(long nanoTime) {
        this.nanoTime = nanoTime;
    }

    public TaskHeap getOwner() {
        Object obj = this.state;
        if (obj instanceof TaskHeap) {
            return (TaskHeap) obj;
        }
        return null;
    }

    @Override
    public final synchronized void dispose() {
        Object obj = this.state;
        Marker disposed = Markers.DISPOSED;
        // Disposing twice is a no-op.
        if (obj == disposed) {
            return;
        }
        TaskHeap owner;
        if (obj instanceof DelayedTaskQueue) {
            owner = (DelayedTaskQueue) obj;
        } else {
            owner = null;
        }
        if (owner != null) {
            // The task's own lock is already held, and the queue's lock is taken as well before
            // the removal.
            synchronized (owner) {
                if (getOwner() != null) {
                    owner.removeAt(this.index);
                }
                DelayedTaskQueue queue = (DelayedTaskQueue) owner;
            }
        }
        this.state = disposed;
    }

    public void attach(TaskHeap owner) {
        // Attaching a disposed task throws IllegalArgumentException.
        if (!(this.state != Markers.DISPOSED)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        this.state = owner;
    }

    @Override
    public int compareTo(Object obj) {
        // Comparing the difference rather than the raw values keeps the order right across
        // wraparound when times are within Long.MAX_VALUE of each other; 5 against 3 gives 1.
        long j = this.nanoTime - ((ScheduledTask) obj).nanoTime;
        return j > 0 ? 1 : j < 0 ? -1 : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("Delayed[nanos=").append(this.nanoTime).append(']').toString();
    }
}
