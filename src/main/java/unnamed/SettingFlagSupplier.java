/*
 * Stateless singleton whose a() returns the Boolean in RC0.c, after throwing NullPointerException
 * if PC0.a.a() is null.
 */
package unnamed;

import java.util.Objects;

public final class SettingFlagSupplier implements jx0 {
   public static final SettingFlagSupplier INSTANCE = new SettingFlagSupplier();

   @Override
   public final Object a() {
      mx0 config = ox0.a_3;
      Objects.requireNonNull((RC0) PC0.a.a());
      return ((Boolean) RC0.c.b()).booleanValue();
   }
}
