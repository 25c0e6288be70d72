/*
 * Message kinds that each carry the number getNumber reports for protobuf encoding.
 */
package unnamed;
import com.google.firebase.encoders.proto.ProtoEnum;

public enum MessageType implements ProtoEnum {
   UNKNOWN(0),
   DATA_MESSAGE(1),
   TOPIC(2),
   DISPLAY_NOTIFICATION(3);

   public final int value;

   private MessageType(int value) {
      this.value = value;
   }

   @Override
   public int getNumber() {
      return this.value;
   }
}
