package unnamed;

public final class DefaultMessageBuilder extends MessageBuilder3 {
    public DefaultMessageBuilder() {
        // Starts from ProtoMessage's default instance, with every field at its default.
        super(ProtoMessage.getDefaultInstance());
    }
}
