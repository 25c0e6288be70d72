/*
 * Holds two InterceptorArray references with an int type tag. isSameType records whether both
 * slots hold the identical object, compared by reference rather than equals.
 */
package unnamed;

public final class DualTypeRef {
    public final InterceptorArray first, second;
    public final int type;
    public final boolean isSameType;

    /**
     * Stores the one object in both slots, so isSameType is always true here.
     */
    public DualTypeRef(InterceptorArray object1, int n) {
        this.first = object1;
        this.second = object1;
        this.type = n;
        this.isSameType = true;
    }

    public DualTypeRef(InterceptorArray object1, InterceptorArray object2, int n) {
        this.first = object1;
        this.second = object2;
        this.type = n;
        this.isSameType = object1 == object2;
    }
}
