/*
 * Creates threads in one of three naming modes chosen by kind. The factory field holds whatever
 * that mode needs: a base name string, a wrapped default factory or a counter. newThread casts
 * factory to the matching type for its kind.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    // 1: numbered installation threads, otherwise: a wrapped default factory.
    public final int kind;
    /**
     * Its type depends on kind: a String for 2, an AtomicInteger for 1 and a ThreadFactory for any
     * other kind.
     */
    public final Object factory;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
        if (kind != 1) {
            factory = Executors.defaultThreadFactory();
            return;
        }
        factory = new AtomicInteger(1);
    }

    /**
     * Kind 2: every thread is named baseName.
     */
    public NamedThreadFactory(String baseName) {
        this.kind = 2;
        this.factory = baseName;
    }

    @Override
    public Thread newThread(Runnable r) {
        switch (kind) {
            case 2:
                return new Thread(r, (String) factory);
            // The thread comes from the wrapped default factory and is then renamed.
            case 0: {
                Thread thread = ((ThreadFactory) factory).newThread(r);
                thread.setName("ScionFrontendApi");
                return thread;
            }
            default:
                // The counter starts at 1, so threads are numbered 1, 2, 3 in the order they are
                // created.
                return new Thread(r, String.format("firebase-installations-executor-%d",
                        Integer.valueOf(((AtomicInteger) factory).getAndIncrement())));
        }
    }

}
