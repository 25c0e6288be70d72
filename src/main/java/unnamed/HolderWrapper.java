/*
 * Presents one Holder through the HolderContainer interface by keeping it in a field.
 */
package unnamed;

public final class HolderWrapper implements HolderContainer {
    public final Holder holder;

    public HolderWrapper(Holder holder) {
        this.holder = holder;
    }
}
