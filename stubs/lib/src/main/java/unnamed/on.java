package unnamed;

import java.util.Objects;

/**
 * Stands for Firebase's private CycleDetector.Dep: the key of a provided interface together with
 * whether it is provided into a set. AppUtils.validateComponents uses it as a map key.
 */
public final class on {
    public final Object anInterface;
    public final boolean set;

    public on(Object anInterface, boolean set, Object unused) {
        this.anInterface = anInterface;
        this.set = set;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof on)) {
            return false;
        }
        on dep = (on) other;
        return dep.anInterface.equals(this.anInterface) && dep.set == this.set;
    }

    @Override
    public int hashCode() {
        return Objects.hash(anInterface, set);
    }
}
