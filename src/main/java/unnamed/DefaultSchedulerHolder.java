/*
 * Message builder seeded with DefaultMessage's default instance.
 */
package unnamed;

public final class DefaultSchedulerHolder extends MessageBuilder3 {

    public DefaultSchedulerHolder() {
        super(DefaultMessage.getDefaultInstance());
    }
}
