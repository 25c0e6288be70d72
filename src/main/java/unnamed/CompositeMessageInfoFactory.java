package unnamed;

/**
 * Delegates message-info lookups to the first of its factories that reports support for the class.
 */
public final class CompositeMessageInfoFactory implements MessageInfoFactory {
    public final MessageInfoFactory[] factories;

    public CompositeMessageInfoFactory(MessageInfoFactory... factories) {
        this.factories = factories;
    }

    @Override
    public final boolean isSupported(Class cls) {
        // Only indexes 0 and 1 are scanned, so the array needs at least two factories and any
        // later ones are never asked.
        for (int i = 0; i < 2; i++) {
            if (this.factories[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageInfo messageInfoFor(Class cls) {
        for (int i = 0; i < 2; i++) {
            MessageInfoFactory factory = this.factories[i];
            if (factory.isSupported(cls)) {
                return factory.messageInfoFor(cls);
            }
        }
        String name = cls.getName();
        // Reached when neither factory supports the class; the message ends with the class name.
        throw new UnsupportedOperationException(name.length() != 0 ? "No factory is available for message type: ".concat(name) : new String("No factory is available for message type: "));
    }
}
