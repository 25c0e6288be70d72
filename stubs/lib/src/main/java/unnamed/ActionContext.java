package unnamed;

/** Stands for the unidentified base of ConstantHolder, ValueHolder4 and ValueWrapper: an order, an enabled flag and the value a subclass supplies (the third constructor argument is a constructor marker, always null). */
public abstract class ActionContext {
    public final int order;
    public final boolean enabled;

    protected ActionContext(int order, boolean enabled, Object marker) {
        this.order = order;
        this.enabled = enabled;
    }

    public abstract Object getValue();
}
