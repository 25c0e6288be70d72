/*
 * Abstract base item that passes null to its parent constructor.
 */
package unnamed;

public abstract class DefaultBaseItem extends BaseItem implements ItemMarker {
    public static final int DEFAULT_VALUE = 0;

    protected DefaultBaseItem() {
        super(null);
    }
}
