/*
 * Lock-free linked list head that also carries an object, which toString shows as
 * LockedQueue[object].
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListHead;

public final class LockedQueue extends LockFreeLinkedListHead {
    /**
     * Public and non-final, so holders may replace it after construction.
     */
    public Object locked;

    public LockedQueue(Object locked) {
        this.locked = locked;
    }

    @Override
    public String toString() {
        StringBuilder acquisitionEventLabelOrDefault = new StringBuilder("LockedQueue[");
        acquisitionEventLabelOrDefault.append(this.locked);
        acquisitionEventLabelOrDefault.append(']');
        return acquisitionEventLabelOrDefault.toString();
    }
}
