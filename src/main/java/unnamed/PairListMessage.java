/*
 * A message holding two indexed lists, GroupSettings items on the left and SettingsMessage items
 * on the right, plus a version number and a presence bit. One default instance is built and
 * registered with LiteMessage when the class loads. dynamicMethod returns that instance, a new
 * message, a builder or the field schema, depending on a code. Both lists start as the shared
 * empty GrowableObjectArray and are replaced by a mutable copy only when a static setter first
 * writes.
 */
package unnamed;

import java.util.List;

public final class PairListMessage extends LiteMessage {
   private static final PairListMessage DEFAULT_INSTANCE;
   private int bitField;
   private int version;
   private boolean initialized;
   private boolean memoizedFlag;
   private IndexedList leftItems;
   private IndexedList rightItems;

   public PairListMessage() {
      IndexedList emptyList = GrowableObjectArray.EMPTY;
      this.rightItems = emptyList;
      this.leftItems = emptyList;
   }

   /**
    * Copy-on-write: a list not marked mutable is first replaced by a mutable copy, so the shared
    * empty list is never written through. The index must refer to an existing element.
    */
   public static void setLeft(PairListMessage message, int index, GroupSettings value) {
      IndexedList list = message.leftItems;
      if (!((ProtoListMutable) list).mutable) {
         message.leftItems = LiteMessage.mutableCopy(list);
      }

      message.leftItems.set(index, value);
   }

   public static void setRight(PairListMessage message, int index, SettingsMessage value) {
      IndexedList list = message.rightItems;
      if (!((ProtoListMutable) list).mutable) {
         message.rightItems = LiteMessage.mutableCopy(list);
      }

      message.rightItems.set(index, value);
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // The code is shifted down by one. Code 1 gives byte 1, 2 gives null, 3 the schema, 4 a new
      // message, 5 a new builder and 6 the default instance; anything else gives null.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            // The schema's object table names the two element classes alongside the other entries.
            Object[] objects = new Object[]{"", "", "", GroupSettings.class, "", SettingsMessage.class, "", ""};
            return
               new RawMessageSchema(
                  DEFAULT_INSTANCE,
                  "",
                  objects
               );
         case 3:
            return new PairListMessage();
         case 4:
            return new MessageBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }

   public final int getRightCount() {
      return rightItems.size();
   }

   public final int getLeftCount() {
      return leftItems.size();
   }

   public final SettingsMessage getRight(int index) {
      return (SettingsMessage) rightItems.get(index);
   }

   public final GroupSettings getLeft(int index) {
      return (GroupSettings) leftItems.get(index);
   }

   public static PairListMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final int getVersion() {
      return version;
   }

   public final List getRightList() {
      return rightItems;
   }

   public final List getLeftList() {
      return leftItems;
   }

   public final boolean hasBitField() {
      // Only the lowest bit is tested.
      return (bitField & 1) != 0;
   }

   static {
      PairListMessage defaultInstance = new PairListMessage();
      // The instance is assigned before it is registered, so it is already set whenever codes 3 or
      // 6 read it.
      DEFAULT_INSTANCE = defaultInstance;
      LiteMessage.registerDefaultInstance(PairListMessage.class, defaultInstance);
   }
}
