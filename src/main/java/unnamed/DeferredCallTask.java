/*
 * Task for an executor that, when run, writes the id and value through the owner's log store
 * writer, skipping the write if the owner reports busy; it always returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public class DeferredCallTask implements Callable {

    public final SessionController owner;
    public final long id;
    public final String value;

    public DeferredCallTask(SessionController owner, long id, String value) {
        this.owner = owner;
        this.id = id;
        this.value = value;
    }


    @Override
    public Object call() {
        if (!owner.isBusy()) {
            owner.logStore
                    .writer.write(id, value);
        }
        return null;
    }
}
