/*
 * Base view over a ProxyContainer. get(i) reads the container's values array directly, and indexes
 * outside it throw ArrayIndexOutOfBoundsException.
 */
package unnamed;

public class ProxyBuilder extends ProxyContainer.Base {

    public final ProxyContainer parent;

    public ProxyBuilder(ProxyContainer parentContainer) {
        parentContainer.super(null);
        this.parent = parentContainer;
    }

    @Override
    public Object get(int i) {
        return parent.values[i];
    }
}
