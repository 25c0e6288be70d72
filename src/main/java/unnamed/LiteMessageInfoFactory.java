/*
 * Supplies MessageInfo for message classes that extend GeneratedMessageLite, taken from each
 * class's default instance; any other class is reported as unsupported.
 */
package unnamed;

public final class LiteMessageInfoFactory implements MessageFactory {
   public static final LiteMessageInfoFactory INSTANCE = new LiteMessageInfoFactory();

   @Override
   public final boolean isSupported(Class messageType) {
      return GeneratedMessageLite.class.isAssignableFrom(messageType);
   }

   @Override
   public final MessageInfo messageInfoFor(Class messageType) {
      // Repeats the isSupported check, so a caller that skips it still gets an
      // IllegalArgumentException naming the class.
      if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
         throw new IllegalArgumentException(messageType.getName().length() != 0 ? "Unsupported message type: ".concat(messageType.getName()) : new String("Unsupported message type: "));
      } else {
         try {
            return (MessageInfo)GeneratedMessageLite.getDefaultInstanceFor(messageType.asSubclass(GeneratedMessageLite.class)).invokeMethod(3, null, null);
         } catch (Exception e) {
            throw new RuntimeException(messageType.getName().length() != 0 ? "Unable to get message info for ".concat(messageType.getName()) : new String("Unable to get message info for "), e);
         }
      }
   }
}
