/*
 * Holds a message with a label, start and end times in milliseconds, a status code and a list of
 * ItemCollection entries, plus a bit field recording which scalar fields were set. Changes go
 * through static setters that take the instance, set a presence bit and store the value. List
 * edits first make the list writable through ensureItemsMutable. One default instance is built and
 * registered with the base class when the class loads, and k and newBuilder hand out new
 * instances, builders or that default on request.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ItemListMessage extends pB0 {
    /**
     * Created and registered in the static block; getDefaultInstance and k both return this same
     * object.
     */
    private static final ItemListMessage DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 label, 2 startMillis, 4 endMillis, 8 status. For example, setting the label
     * and end time leaves the value 5.
     */
    private int bitField0;
    private long endMillis;
    private DB0 items = qC0.a;
    private String label = "";
    private long startMillis;
    private int status;

    static {
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        pB0.f(ItemListMessage.class, itemListMessage);
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) DEFAULT_INSTANCE.g();
    }

    public static void setItem(ItemListMessage itemListMessage, int i, ItemCollection itemCollection) {
        // A null entry is rejected with NullPointerException before the list is touched.
        Objects.requireNonNull(itemCollection);
        itemListMessage.ensureItemsMutable();
        itemListMessage.items.set(i, itemCollection);
    }

    public static void addItem(ItemListMessage itemListMessage, ItemCollection itemCollection) {
        Objects.requireNonNull(itemCollection);
        itemListMessage.ensureItemsMutable();
        itemListMessage.items.add(itemCollection);
    }

    public static void addAllItems(ItemListMessage itemListMessage, Iterable iterable) {
        itemListMessage.ensureItemsMutable();
        FA0.a(iterable, itemListMessage.items);
    }

    public static void clearItems(ItemListMessage itemListMessage) {
        // Clearing only reassigns the initial qC0.a value and skips ensureItemsMutable, so the
        // next add, set or remove goes through the conversion again.
        itemListMessage.items = qC0.a;
    }

    public static void removeItem(ItemListMessage itemListMessage, int i) {
        itemListMessage.ensureItemsMutable();
        itemListMessage.items.remove(i);
    }

    public static void setLabel(ItemListMessage itemListMessage, String str) {
        Objects.requireNonNull(str);
        itemListMessage.bitField0 |= 1;
        itemListMessage.label = str;
    }

    public final void ensureItemsMutable() {
        DB0 indexedList = this.items;
        // When the current list's b flag is false, the list is swapped for the one pB0.d returns
        // from it; otherwise the list is kept and edited in place.
        if (!((GA0) indexedList).b) {
            this.items = pB0.d(indexedList);
        }
    }

    @Override
    public final Object k(int i, Object obj, Object obj2) {
        // Request codes are shifted down by one: code 1 returns the byte 1, 3 the field table, 4 a
        // new message, 5 a new builder and 6 the default instance. Any other code returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new rC0(DEFAULT_INSTANCE, "", new Object[]{"", "", ItemCollection.class, "", "", "", ""});
        } else if (i2 == 3) {
            return new ItemListMessage();
        } else {
            if (i2 == 4) {
                return new ItemListBuilder();
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public static void setStartMillis(ItemListMessage itemListMessage, long j) {
        itemListMessage.bitField0 |= 2;
        itemListMessage.startMillis = j;
    }

    public static void setEndMillis(ItemListMessage itemListMessage, long j) {
        itemListMessage.bitField0 |= 4;
        itemListMessage.endMillis = j;
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final long getEndMillis() {
        return this.endMillis;
    }

    public final long getStartMillis() {
        return this.startMillis;
    }

    public final ItemCollection getItem(int i) {
        return (ItemCollection) this.items.get(i);
    }

    public final String getLabel() {
        return this.label;
    }

    public final List getItemList() {
        return this.items;
    }

    public final boolean hasStatus() {
        // Bit 8 marks status as present.
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasEndMillis() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean hasStartMillis() {
        return (this.bitField0 & 2) != 0;
    }

    public final int getStatus() {
        return this.status;
    }
}
