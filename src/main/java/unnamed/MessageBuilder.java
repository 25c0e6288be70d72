/*
 * Builds a message by adding values from suppliers one at a time. addValue returns the builder so
 * calls can be chained, and build2 produces the final value.
 */
package unnamed;

public final class MessageBuilder extends MessageBuilder3 {

    public MessageBuilder() {
        super(MessageType.newBuilder());
    }

    public final MessageBuilder addValue(ValueSupplier supplier) {
        // A built message is copied before it is modified again.
        if (isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }

        // The supplier is called once per add, and its result is cast to MessageValue.
        MessageType.addMessage((MessageType) this.message, (MessageValue) supplier.get());
        return this;
    }

    public final MessageValue build2() {
        return ((MessageType) this.message).build();
    }
}
