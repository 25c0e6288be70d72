/*
 * SettingState holding one boolean, passing null to the superclass constructor.
 */
package unnamed;

public final class FlagState extends SettingState {
   public final boolean enabled;

   public FlagState(boolean enabled) {
      super(null);
      this.enabled = enabled;
   }
}
