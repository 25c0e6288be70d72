/*
 * BaseNode subclass whose constructor always passes null to its parent.
 */
package unnamed;

public class DefaultNode extends BaseNode {
    public DefaultNode() {
        super(null);
    }
}
