/*
 * A callback given a NavController, a destination and an arguments Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public interface MediaResultCallback {
   void onMessage(NavController controller, NavDestination hasher, Bundle arguments);
}
