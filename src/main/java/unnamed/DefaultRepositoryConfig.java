/*
 * Message builder preset to start from GroupSettings' default instance.
 */
package unnamed;

public final class DefaultRepositoryConfig extends MessageBuilder3 {
   public DefaultRepositoryConfig() {
      super(GroupSettings.getDefaultInstance());
   }
}
