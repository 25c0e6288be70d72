/*
 * Protobuf-lite message holding two timestamps, a label, a URL and a score, with presence bits in
 * presenceBits_ for the fields set here. Static setters store a value and raise its bit, clear
 * methods drop the bit and restore the default, and the has methods test the bit, so a field set
 * to 0 still reads as present. One default instance, built and registered in the static block,
 * backs getDefaultInstance, newBuilder and the k dispatch.
 */
package unnamed;

import java.util.Objects;

public final class AmberSettings extends GeneratedMessageLite {
   private static final AmberSettings DEFAULT_INSTANCE;
   /**
    * Bit values: 1 startTime, 2 label, 4 url, 8 endTime, 32 score.
    */
   private int presenceBits_;
   private long startTime_;
   private long endTime_;
   private float ratio_;
   private String label_;
   private String url_;

   private double score_;

   /**
    * String fields start as empty strings, not null, and the string setters keep that rule by
    * rejecting null with Objects.requireNonNull.
    */
   public AmberSettings() {
      this.label_ = "";
      this.url_ = "";
   }

   public static CreateEventBuilder newBuilder() {
      return (CreateEventBuilder) DEFAULT_INSTANCE.g();
   }

   public final boolean hasUrl() {
      return (this.presenceBits_ & 4) != 0;
   }

   public final long getStartTime() {
      return this.startTime_;
   }

   public final long getEndTime() {
      return this.endTime_;
   }

   public final double getScore() {
      return this.score_;
   }

   public static void setStartTime(AmberSettings message, long value) {
      message.presenceBits_ |= 1;
      message.startTime_ = value;
   }

   public static AmberSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setLabel(AmberSettings message, String value) {
      Objects.requireNonNull(value);
      message.presenceBits_ |= 2;
      message.label_ = value;
   }

   public static void setUrl(AmberSettings message, String value) {
      Objects.requireNonNull(value);
      message.presenceBits_ |= 4;
      message.url_ = value;
   }

   public static void setEndTime(AmberSettings message, long value) {
      message.presenceBits_ |= 8;
      message.endTime_ = value;
   }

   public static void setScore(AmberSettings message, double value) {
      message.presenceBits_ |= 32;
      message.score_ = value;
   }

   public final String getLabel() {
      return this.label_;
   }

   public final String getUrl() {
      return this.url_;
   }

   public static void clearUrl(AmberSettings message) {
      // -5 is ~4, so only the url bit is cleared; url_ goes back to the default instance's value,
      // which its constructor set to the empty string.
      message.presenceBits_ &= -5;
      message.url_ = DEFAULT_INSTANCE.url_;
   }

   public static void clearEndTime(AmberSettings message) {
      // -9 is ~8: clears only the endTime bit, then resets the value to 0.
      message.presenceBits_ &= -9;
      message.endTime_ = 0L;
   }

   public static void clearScore(AmberSettings message) {
      // -33 is ~32, clearing only the score bit before zeroing the value.
      message.presenceBits_ &= -33;
      message.score_ = 0.0D;
   }

   public final boolean hasScore() {
      return (this.presenceBits_ & 32) != 0;
   }

   public final boolean hasEndTime() {
      return (this.presenceBits_ & 8) != 0;
   }

   public final boolean hasStartTime() {
      return (this.presenceBits_ & 1) != 0;
   }

   static {
      // Must run before any static accessor hands out DEFAULT_INSTANCE; registration ties the
      // instance to this class in GeneratedMessageLite.
      DEFAULT_INSTANCE = new AmberSettings();
      GeneratedMessageLite.registerDefaultInstance(AmberSettings.class, DEFAULT_INSTANCE);
   }

   // Protobuf-lite dispatch: initialization flag, message info, new instances or the default instance.
   @Override
   public final Object k(int methodId, Object argument, Object extra) {
      // methodId is shifted down by one, so id 1 returns the initialized flag 1, id 3 the message
      // info, id 4 a fresh message, id 5 a new builder and id 6 the default instance; id 2 and any
      // other id return null.
      switch(methodId - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", "", "", ""};
            AmberSettings defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
         case 3:
            return new AmberSettings();
         case 4:
            return new CreateEventBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
