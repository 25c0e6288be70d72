/*
 * A message builder starting from the ItemListMessage3 default instance.
 */
package unnamed;

public final class MainScope extends MessageBuilder3 {
    public MainScope() {
        super(ItemListMessage3.getDefaultInstance());
    }
}
