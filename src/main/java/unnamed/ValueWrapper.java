/*
 * ActionContext that carries a fixed value returned by getValue, passing the offset and flag to
 * its superclass with a null third argument.
 */
package unnamed;

public final class ValueWrapper extends ActionContext {

    @Override
    public Object getValue() {
        return (this.value);
    }

    /**
     * The superclass constructor runs before value is set, so getValue returns null if that
     * constructor calls it.
     */
    public ValueWrapper(Object value, int offset, boolean valueSet) {
        super(offset, valueSet, null);
        this.value = value;
    }

    public final Object value;
}
