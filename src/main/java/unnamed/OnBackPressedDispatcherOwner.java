/*
 * A lifecycle owner that also exposes an OnBackPressedDispatcher.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwner;

import androidx.activity.OnBackPressedDispatcher;

public interface OnBackPressedDispatcherOwner extends LifecycleOwner {

   OnBackPressedDispatcher getOnBackPressedDispatcher();
}
