/*
 * Wraps a fixed value as an ActionContext: getValue returns the stored value unchanged, and the
 * constructor passes null as the third superclass argument.
 */
package unnamed;

public final class ConstantHolder extends ActionContext {

    public final Object value;

    @Override
    public Object getValue() {
        return value;
    }

    public ConstantHolder(Object value, int order, boolean enabled) {
        super(order, enabled, null);
        this.value = value;
    }
}
