/*
 * Pairs a ValueSource with a Dispatcher2; the constructor sets both and this class only stores
 * them.
 */
package unnamed;

public class DispatcherBinding extends BindingBase {
    public final ValueSource source;
    public final Dispatcher2 dispatcher;

    public DispatcherBinding(ValueSource valueSource, Dispatcher2 dispatcher2) {
        this.source = valueSource;
        this.dispatcher = dispatcher2;
    }
}
