/*
 * Binds a default message: 1 picks ListedStringMessage, any other value ItemListMessage2.
 */
package unnamed;

public final class DefaultConfigBinding extends MessageBuilder3 {

    public DefaultConfigBinding(int i) {
        super(i != 1 ? ItemListMessage2.getDefaultInstance() : ListedStringMessage.getDefaultInstance());
    }
}
