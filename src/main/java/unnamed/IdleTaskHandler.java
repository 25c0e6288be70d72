/*
 * Runs the owner's listener each time the message queue becomes idle.
 */
package unnamed;

import android.os.MessageQueue;

public final class IdleTaskHandler implements MessageQueue.IdleHandler {
    public final TaskOwner owner;

    public IdleTaskHandler(TaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean queueIdle() {
        ((Listener) this.owner.listener).invoke();
        // Returning true keeps this handler registered, so it runs again at every later idle.
        return true;
    }
}
