/*
 * Lite message that holds two strings, four lists, a timestamp, a flag and a mode, with one shared
 * default instance registered when the class loads. All lists start as one shared empty list, and
 * each is replaced by a mutable copy before its first in-place write. dispatch answers the
 * runtime's numbered requests: initialization status, message layout, a new instance, a new
 * builder and the default instance. Bits in bitField record whether the timestamp and the name are
 * set.
 */
package unnamed;

import java.util.List;

public final class ItemListMessage3 extends LiteMessage {
   private static final ItemListMessage3 defaultInstance = new ItemListMessage3();
   private int bitField;
   private boolean enabled;
   private IndexedList entries;
   private IndexedList extras;
   private IndexedList items;
   private String label;
   private String name;
   private IndexedList secondaryItems;
   private long timestamp;
   private int mode;

   static {
      // Registering in the static block, after defaultInstance is built, lets the runtime find the
      // default by class.
      LiteMessage.registerDefault(ItemListMessage3.class, defaultInstance);
   }

   public ItemListMessage3() {
      this.name = "";
      // All four list fields share this one empty list, so none may be written to until it is
      // copied.
      IndexedList items = GrowableObjectArray.EMPTY;
      this.items = items;
      this.entries = items;
      this.extras = items;
      this.label = "";
      this.secondaryItems = items;
   }

   public static ItemListBuilder newBuilder() {
      return (ItemListBuilder)defaultInstance.createBuilder();
   }

   public static void setEntry(ItemListMessage3 message, int index, TextSettings entry) {
      IndexedList current = message.entries;
      // Copy-on-write step: a list that is not mutable is replaced by a mutable copy, so set never
      // writes into the shared empty list.
      if (!((MutableListBase)current).isMutable) {
         message.entries = LiteMessage.mutableCopy(current);
      }

      message.entries.set(index, entry);
   }

   public static void clearExtras(ItemListMessage3 message) {
      message.extras = GrowableObjectArray.EMPTY;
   }

   @Override
   public final Object dispatch(int method, Object arg, Object arg2) {
      // Request codes start at 1. For example, code 3 becomes case 2 and returns the layout, and
      // code 6 becomes case 5 and returns the default instance.
      switch (method - 1) {
         case 0:
            // Reports the message as initialized (1).
            return (byte)1;
         case 1:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", "", TextPairMessage.class, "", TextSettings.class, "", PairListMessage.class, "", "", "", SerializedMessage.class};
            return new MessageLayout(defaultInstance, "", objects);
         case 3:
            return new ItemListMessage3();
         case 4:
            return new ItemListBuilder();
         case 5:
            return defaultInstance;
         default:
            return null;
      }
   }

   public final int getSecondaryItemsCount() {
      return secondaryItems.size();
   }

   public final int getEntriesCount() {
      return entries.size();
   }

   public final TextSettings getEntry(int index) {
      return (TextSettings)entries.get(index);
   }

   public static ItemListMessage3 getDefaultInstance() {
      return defaultInstance;
   }

   public static ItemListMessage3 getEmptyInstance() {
      return defaultInstance;
   }

   public final boolean hasTimestamp() {
      // Bit value 1 marks a set timestamp and bit value 2 marks a set name, as hasName below
      // shows.
      return (bitField & 1) != 0;
   }

   public final long getTimestamp() {
      return timestamp;
   }

   public final String getName() {
      return name;
   }

   public final List getExtras() {
      return extras;
   }

   public final List getSecondaryItems() {
      return secondaryItems;
   }

   public final List getItems() {
      return items;
   }

   public final boolean isEnabled() {
      return enabled;
   }

   public final boolean hasName() {
      return (bitField & 2) != 0;
   }

}
