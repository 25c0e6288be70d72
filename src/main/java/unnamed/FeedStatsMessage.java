/*
 * Message with two optional fields, an int rank and a long timestamp, plus a presence mask. The
 * static setters store a value and set its bit, and hasRank/hasTimestamp test that bit, so an
 * explicitly set zero differs from an unset field. newBuilder and dynamicMethod serve the message
 * runtime from the shared default instance registered at class load.
 */
package unnamed;

public final class FeedStatsMessage extends GeneratedMessageLite {
   private static final FeedStatsMessage DEFAULT_INSTANCE = new FeedStatsMessage();
   /**
    * Bit 1 marks rank and bit 2 marks timestamp, so setting both gives 3.
    */
   private int bitField0;
   private int rank;
   private long timestamp;

   static {
      GeneratedMessageLite.registerDefaultInstance(FeedStatsMessage.class, DEFAULT_INSTANCE);
   }

   public static FeedStatsMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static FeedStatsMessageBuilder newBuilder() {
      return (FeedStatsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   /**
    * Code 1 returns byte 1, code 3 the message info, code 4 a new message, code 5 a new builder
    * and code 6 the default instance; any other code, including 2, returns null.
    */
   @Override
   public final Object dynamicMethod(int method, Object argument, Object secondArgument) {
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  return index != 5 ? null : DEFAULT_INSTANCE;
               } else {
                  return new FeedStatsMessageBuilder();
               }
            } else {
               return new FeedStatsMessage();
            }
         } else {
            Object[] fields = new Object[]{"", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
         }
      } else {
         return (byte) 1;
      }
   }

   public static void setRank(FeedStatsMessage message, int rank) {
      message.bitField0 |= 1;
      message.rank = rank;
   }

   public static void setTimestamp(FeedStatsMessage message, long timestamp) {
      message.bitField0 |= 2;
      message.timestamp = timestamp;
   }

   public final int getRank() {
      return this.rank;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final boolean hasTimestamp() {
      return (this.bitField0 & 2) != 0;
   }

   public final boolean hasRank() {
      return (this.bitField0 & 1) != 0;
   }
}
