/*
 * Stateless singleton whose a() returns the Boolean in RD0.b, after throwing NullPointerException
 * if PD0.a.a() is null.
 */
package unnamed;

import java.util.Objects;

public final class FeatureFlagSupplier2 implements jx0 {
   public static final FeatureFlagSupplier2 INSTANCE = new FeatureFlagSupplier2();

   @Override
   public final Object a() {
      mx0 config = ox0.a_3;
      Objects.requireNonNull((RD0) PD0.a.a());
      return ((Boolean) RD0.b.b()).booleanValue();
   }
}
