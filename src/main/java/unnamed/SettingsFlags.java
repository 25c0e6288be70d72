/*
 * Immutable holder of a single enabled flag, set by the constructor.
 */
package unnamed;

public final class SettingsFlags {
   public final boolean enabled;

   public SettingsFlags(boolean enabled, int first, int second, int third) {
      this.enabled = enabled;
   }
}
