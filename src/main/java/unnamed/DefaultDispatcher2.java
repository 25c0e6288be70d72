/*
 * Builder whose base is DispatcherMessage's shared default instance.
 */
package unnamed;

public final class DefaultDispatcher2 extends ServiceDispatcherBuilder {
    public DefaultDispatcher2() {
        super(DispatcherMessage.getDefaultInstance());
    }
}
