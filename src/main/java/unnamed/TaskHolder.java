/*
 * Holder for an owner flow, an index, a task and a callback; the fields are typed Object, so
 * readers must cast them back.
 */
package unnamed;

public final class TaskHolder {

    public final Object owner;
    public final int index;
    public final Object task;
    public final Object callback;

    public TaskHolder(Flow2 owner, int index, Task task, Callback callback) {
        this.owner = owner;
        this.index = index;
        this.task = task;
        this.callback = callback;
    }
}
