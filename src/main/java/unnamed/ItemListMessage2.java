/*
 * Message type holding a label, a kind number, an item list, an enabled flag and a bit field read
 * by three has-methods. A shared default instance is registered with MessageBase when the class
 * loads, and dynamicMethod answers the base class's numbered requests.
 */
package unnamed;

import java.util.List;

public final class ItemListMessage2 extends MessageBase {
    private int bitField;
    private int kindValue;
    private String label = "";
    /**
     * Starts as the shared EMPTY list, so getItemCount returns 0 for a new message.
     */
    private IndexedList items = GrowableObjectArray.EMPTY;
    private boolean enabled;
    private static final ItemListMessage2 DEFAULT_INSTANCE = new ItemListMessage2();

    static {
        MessageBase.registerDefaultInstance(ItemListMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The request number is shifted down by one. Request 1 returns byte 1, 3 the info table, 4
        // a new instance, 5 a DefaultConfigBinding and 6 the default instance. Request 2 and any
        // other number return null.
        int i2 = i - 1;
        switch (i2) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", NonZeroIntPredicate.INSTANCE, "", "", ""};
                ItemListMessage2 itemListMessage2 = DEFAULT_INSTANCE;
                return new MessageInfoTable(itemListMessage2, "", objArr);
            case 3:
                return new ItemListMessage2();
            case 4:
                return new DefaultConfigBinding(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public static ItemListMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemListMessage2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getLabel() {
        return this.label;
    }

    public final List getItems() {
        return this.items;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasFlag4() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasFlag2() {
        return (this.bitField & 2) != 0;
    }

    public final boolean hasFlag1() {
        return (this.bitField & 1) != 0;
    }

    /**
     * When KindMapper maps the stored value to 0, the method reports 1 instead, so it never
     * returns 0.
     */
    public final int getKind() {
        int numberForKind = KindMapper.forNumber(this.kindValue);
        return numberForKind == 0 ? 1 : numberForKind;
    }
}
