/*
 * Protobuf-lite style message with name, tag, timestamp, ratio, weight and a repeated list of
 * nested ItemCollection items. Static helpers mutate a given message directly. bitField0_ records
 * presence: 1 is name, 2 is tag, 4 is timestamp, 8 is ratio and 16 is weight. The repeated items
 * start as a shared empty list and are swapped for a mutable copy before the first add.
 * dynamicMethod answers the runtime's requests for initialization state, schema, new instances,
 * builders and the default instance.
 */
package unnamed;

import java.util.List;

public final class ItemCollection extends LiteMessage {
    /**
     * Created and registered once in the static block. clearTag reads this instance's tag_ as the
     * default value.
     */
    private static final ItemCollection DEFAULT_INSTANCE;
    private int bitField0_;
    private double weight_;
    private float ratio_;
    private long timestamp_;
    private String name_ = "";
    private String tag_ = "";
    private IndexedList items_ = ProtoArrayList.EMPTY;

    static {
        ItemCollection instance = new ItemCollection();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(ItemCollection.class, instance);
    }

    public static void clearWeight(ItemCollection message) {
        // -17 is ~16, so only the weight presence bit is cleared.
        message.bitField0_ &= -17;
        message.weight_ = 0.0d;
    }

    public static void addItem(ItemCollection message, ItemCollection item) {
        IndexedList indexedList = message.items_;
        // The current list may be the shared EMPTY list or an immutable one, so it is replaced by
        // a mutable copy before it is changed.
        if (!((ProtoListMutable) indexedList).mutable) {
            message.items_ = LiteMessage.mutableCopy(indexedList);
        }
        message.items_.add(item);
    }

    public static void addAllItems(ItemCollection message, Iterable iterable) {
        IndexedList indexedList = message.items_;
        if (!((ProtoListMutable) indexedList).mutable) {
            message.items_ = LiteMessage.mutableCopy(indexedList);
        }
        ListSupport.addAll(iterable, message.items_);
    }

    public static void clearItems(ItemCollection message) {
        // This reassigns the shared immutable empty list instead of clearing in place, so the next
        // add copies again.
        message.items_ = ProtoArrayList.EMPTY;
    }

    public static ItemCollectionBuilder newBuilder() {
        return (ItemCollectionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemCollection getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(ItemCollection message, String str) {
        // getClass() throws NullPointerException on a null string, so a null name is rejected
        // before any field changes.
        str.getClass();
        message.bitField0_ |= 1;
        message.name_ = str;
    }

    public static void setTag(ItemCollection message, String str) {
        str.getClass();
        message.bitField0_ |= 2;
        message.tag_ = str;
    }

    public static void clearTag(ItemCollection message) {
        // -3 is ~2, so only the tag presence bit is cleared.
        message.bitField0_ &= -3;
        message.tag_ = DEFAULT_INSTANCE.tag_;
    }

    public static void setTimestamp(ItemCollection message, long j) {
        message.bitField0_ |= 4;
        message.timestamp_ = j;
    }

    public static void clearTimestamp(ItemCollection message) {
        // -5 is ~4, so only the timestamp presence bit is cleared.
        message.bitField0_ &= -5;
        message.timestamp_ = 0L;
    }

    public static void setWeight(ItemCollection message, double d) {
        message.bitField0_ |= 16;
        message.weight_ = d;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final double getWeight() {
        return this.weight_;
    }

    public final float getRatio() {
        return this.ratio_;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    public final String getName() {
        return this.name_;
    }

    public final String getTag() {
        return this.tag_;
    }

    public final List getItemsList() {
        return this.items_;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasTag() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasRatio() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean hasWeight() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Runtime codes are offset by one. Code 1 (case 0) reports initialization and returns 1,
        // meaning initialized. Code 2 and any unknown code return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // Pairs the default instance with the message's field descriptor data for the
                // runtime's schema.
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ItemCollection.class});
            case 3:
                return new ItemCollection();
            case 4:
                return new ItemCollectionBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
