/*
 * Builder for ProtoMessage that starts from its default instance.
 */
package unnamed;

public final class DefaultMessageBuilder2 extends MessageBuilder3 {
    public DefaultMessageBuilder2() {
        super(ProtoMessage.getDefaultInstance());
    }
}
