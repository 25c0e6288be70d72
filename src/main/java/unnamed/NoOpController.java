/*
 * Shared controller whose reset does nothing and that always reports itself enabled.
 */
package unnamed;

public final class NoOpController implements ToggleController {

   public static final NoOpController INSTANCE = new NoOpController();

   @Override
   public void reset() {
   }

   @Override
   public boolean isEnabled() {
      return true;
   }
}
