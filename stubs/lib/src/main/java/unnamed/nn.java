package unnamed;

import com.google.firebase.components.Component;

import java.util.HashSet;
import java.util.Set;

/**
 * Stands for Firebase's package-private CycleDetector.ComponentNode: one component with the nodes
 * it depends on (a) and the nodes depending on it (b). AppUtils.validateComponents uses it.
 */
public final class nn {
    public final Component<?> a_3;
    public final Set<nn> a = new HashSet<>();
    public final Set<nn> b = new HashSet<>();

    public nn(Component<?> component) {
        this.a_3 = component;
    }

    /** True when no other node depends on this one any more. */
    public boolean a() {
        return b.isEmpty();
    }
}
