/*
 * Abstract base whose subclasses share one mutable HeldValue field.
 */
package unnamed;

public abstract class DcHolder {
    public HeldValue value;
}
