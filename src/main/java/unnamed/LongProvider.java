/*
 * Stateless singleton whose a() returns the Long in dD0.C, after throwing NullPointerException if
 * bD0.a.a() is null.
 */
package unnamed;

import java.util.Objects;

public final class LongProvider implements jx0 {
   public static final LongProvider INSTANCE = new LongProvider();

   @Override
   public final Object a() {
      mx0 config = ox0.a_3;
      Objects.requireNonNull((dD0) bD0.a.a());
      return ((Long) dD0.C.b()).longValue();
   }
}
