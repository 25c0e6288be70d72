/*
 * Fixes the parent constructor's flag to false and adds no behaviour of its own.
 */
package unnamed;

public final class DisabledConfig extends LockFreeQueue {
    public DisabledConfig() {
        super(false);
    }
}
