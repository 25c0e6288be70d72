/*
 * Abstract Binder that is also an IInterface, with NO_TRANSACTION fixed at zero.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements IInterface {
   public static final int NO_TRANSACTION;

   static {
      NO_TRANSACTION = 0;
   }
}
