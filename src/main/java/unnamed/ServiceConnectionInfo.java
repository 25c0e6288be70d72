/*
 * Holds a ComponentName with an IBinder; both fields are final, and neither is checked for null.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public class ServiceConnectionInfo {
   public final ComponentName component;
   public final IBinder binder;

   public ServiceConnectionInfo(ComponentName component, IBinder binder) {
      this.component = component;
      this.binder = binder;
   }
}
