/*
 * Creates NamedThread instances. Name and priority are mutable fields read at each newThread call,
 * so changes affect only threads made afterwards.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory2 implements ThreadFactory
{
    public String name;
    public int priority;

    public NamedThreadFactory2(final String name, final int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        return new NamedThread(runnable, this.name, this.priority);
    }
}
