package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands for the unidentified registry that ComponentBase2 extends and that Defaults2 registers its
 * main-looper handler provider with: it keeps every object registered with it.
 */
public abstract class ResourceRegistry {
    public static final List<Object> REGISTERED = new CopyOnWriteArrayList<>();

    public static void register(Object resource) {
        REGISTERED.add(resource);
    }
}
