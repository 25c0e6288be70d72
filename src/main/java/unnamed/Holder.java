/*
 * Immutable wrapper around a single HeldItem reference.
 */
package unnamed;

public final class Holder {
    public final HeldItem item;

    public Holder(HeldItem item) {
        this.item = item;
    }
}
