/*
 * Schedules tasks from many named queues onto a thread executor, with at most one active task per
 * queue. Queues with pending tasks sit in readyQueues; nextTask, which calls wait and notify and
 * so must run with the runner's monitor held, takes the first due task, moves its queue to
 * runningQueues, and waits until the earliest delay when nothing is due yet. runTask runs a task
 * under its own thread name, then afterRun reschedules it if it returned a delay and returns the
 * queue to readyQueues while work remains. kickCoordinator wakes a waiting coordinator or starts a
 * new one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public final class TaskRunner {
    public static final IntMarker intMarker = new IntMarker(0);
    public static final Logger logger;
    public static final TaskRunner INSTANCE;
    public final TaskExecutor backend;
    public int queueCounter;
    public final List runningQueues;
    public final List readyQueues;
    public final Runnable coordinatorRunnable;
    public boolean awaiting;
    public long awaitingUntil;

    public TaskRunner(TaskExecutor backend) {
        this.backend = backend;
        this.queueCounter = 10000;
        this.runningQueues = new ArrayList();
        this.readyQueues = new ArrayList();
        this.coordinatorRunnable = new CoordinatorRunnable(this);
    }

    /**
     * The thread is renamed to the task's name for the run and restored afterwards, also when the
     * task throws.
     */
    public static final void runTask(TaskRunner taskRunner, Task task) {
        byte[] bytes = Timeouts.bytes;
        Thread currentThread = Thread.currentThread();
        Intrinsics.i(currentThread, "currentThread");
        String oldName = currentThread.getName();
        currentThread.setName(task.name);

        long delayNanos;
        try {
            delayNanos = task.runOnce();
        } catch (Throwable e) {
            synchronized (taskRunner) {
                taskRunner.afterRun(task, -1L);
            }
            currentThread.setName(oldName);
            throw e;
        }

        synchronized (taskRunner) {
            taskRunner.afterRun(task, delayNanos);
        }
        currentThread.setName(oldName);
    }

    /**
     * Must be called with the monitor held, and only for the queue's active task; any other task
     * fails the check.
     */
    public final void afterRun(Task task, long delayNanos) {
        byte[] bytes = Timeouts.bytes;
        TaskQueue queue = task.queue;
        Intrinsics.h(queue);
        if (queue.activeTask != task) {
            throw new IllegalStateException("Check failed.".toString());
        } else {
            // A cancel requested while the task ran is consumed here and stops the rescheduling.
            boolean cancelActiveTask = queue.cancelActiveTask;
            queue.cancelActiveTask = false;
            queue.activeTask = null;
            this.runningQueues.remove(queue);
            // For example, a run returning 5000000 on a live, uncancelled queue hands the task
            // back to scheduleAndDecide with a 5 ms delay.
            if (delayNanos != -1L && !cancelActiveTask && !queue.shutdown) {
                queue.scheduleAndDecide(task, delayNanos, true);
            }

            if (!queue.futureTasks.isEmpty()) {
                this.readyQueues.add(queue);
            }
        }
    }

    public final Task nextTask() {
        byte[] bytes = Timeouts.bytes;

        while (!this.readyQueues.isEmpty()) {
            this.backend.getClass();
            long now = System.nanoTime();
            long minDelayNanos = Long.MAX_VALUE;
            Iterator iterator = this.readyQueues.iterator();
            Task readyTask = null;

            boolean multipleReadyTasks;
            while (true) {
                if (!iterator.hasNext()) {
                    multipleReadyTasks = false;
                    break;
                }

                TaskQueue queue = (TaskQueue) iterator.next();
                Task candidate = (Task) queue.futureTasks.get(0);
                // Only the first entry of each queue is examined; a start time 3 ms ahead gives a
                // delay of 3000000, while a time already past clamps to 0 and counts as due.
                long delayNanos = Math.max(0L, candidate.nextExecuteNanoTime - now);
                if (delayNanos > 0L) {
                    minDelayNanos = Math.min(delayNanos, minDelayNanos);
                } else {
                    // A second due task ends the scan early; the first one is taken, and the flag
                    // starts another coordinator for the rest.
                    if (readyTask != null) {
                        multipleReadyTasks = true;
                        break;
                    }

                    readyTask = candidate;
                }
            }

            if (readyTask != null) {
                bytes = Timeouts.bytes;
                readyTask.nextExecuteNanoTime = -1L;
                TaskQueue queue = readyTask.queue;
                Intrinsics.h(queue);
                queue.futureTasks.remove(readyTask);
                this.readyQueues.remove(queue);
                queue.activeTask = readyTask;
                this.runningQueues.add(queue);
                // Start another coordinator when more work is ready than this thread can take
                if (multipleReadyTasks || !this.awaiting && !this.readyQueues.isEmpty()) {
                    this.backend.execute(this.coordinatorRunnable);
                }

                return readyTask;
            }

            // Another thread is already waiting: it is woken only if this delay ends before its
            // own wait does, and this thread returns null.
            if (this.awaiting) {
                if (minDelayNanos < this.awaitingUntil - now) {
                    this.backend.getClass();
                    notify();
                }
                break;
            }

            this.awaiting = true;
            this.awaitingUntil = now + minDelayNanos;

            try {
                this.backend.getClass();
                // Splits the delay for Object.wait; 1500000 ns becomes 1 ms plus 500000 ns.
                long ms = minDelayNanos / 1000000L;
                long nanos = minDelayNanos - 1000000L * ms;
                if (ms > 0L || minDelayNanos > 0L) {
                    this.wait(ms, (int) nanos);
                }
            } catch (InterruptedException e) {
                // An interrupt while waiting cancels the tasks of every queue; the loop then scans
                // again.
                this.cancelAll();
            } finally {
                this.awaiting = false;
            }
        }

        return null;
    }

    /**
     * Walks both lists backwards so that removing ready queues by index does not skip entries;
     * ready queues left with no tasks are dropped.
     */
    public final void cancelAll() {
        for (int i = this.runningQueues.size() - 1; i >= 0; --i) {
            ((TaskQueue) this.runningQueues.get(i)).cancelAll();
        }

        for (int i = this.readyQueues.size() - 1; i >= 0; --i) {
            TaskQueue queue = (TaskQueue) this.readyQueues.get(i);
            queue.cancelAll();
            if (queue.futureTasks.isEmpty()) {
                this.readyQueues.remove(i);
            }
        }
    }

    /**
     * An idle queue is added to readyQueues once, or removed when it has no tasks; a queue with an
     * active task is left for afterRun to handle.
     */
    public final void kickCoordinator(TaskQueue queue) {
        byte[] bytes = Timeouts.bytes;

        if (queue.activeTask == null) {
            if (!queue.futureTasks.isEmpty()) {
                List readyQueues = this.readyQueues;
                Intrinsics.j(readyQueues, "$this$addIfAbsent");
                if (!readyQueues.contains(queue)) {
                    readyQueues.add(queue);
                }
            } else {
                this.readyQueues.remove(queue);
            }
        }

        // A waiting coordinator is woken to rescan; otherwise a new coordinator run is handed to
        // the executor.
        if (this.awaiting) {
            this.backend.getClass();
            notify();
        } else {
            this.backend.execute(this.coordinatorRunnable);
        }
    }

    /**
     * Queue names are Q plus a counter starting at 10000, so the first two are Q10000 and Q10001.
     */
    public final TaskQueue newQueue() {
        int queueNumber;
        synchronized (this) {
            queueNumber = this.queueCounter++;
        }

        return new TaskQueue(this, "Q" + queueNumber);
    }

    static {
        // Builds the shared INSTANCE on an executor whose thread backend is named from
        // Timeouts.namePrefix followed by " TaskRunner".
        String name = Timeouts.namePrefix + " TaskRunner";
        Intrinsics.j(name, "name");
        ThreadBackend factory = new ThreadBackend(name, true);
        TaskExecutor executor = new TaskExecutor(factory);
        INSTANCE = new TaskRunner(executor);
        Logger taskLogger = Logger.getLogger(TaskRunner.class.getName());
        Intrinsics.i(taskLogger, "Logger.getLogger(TaskRunner::class.java.name)");
        logger = taskLogger;
    }
}
