@file:JvmName("FeedNavigation")

package unnamed

import android.content.res.Resources
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/** Navigates along [directions] when the current destination knows the action (see navigateSafely). */
fun NavController.navigateWithDirections(directions: NavDirections, navOptions: NavOptions? = null) =
    navigateSafely(directions, navOptions)

/** This length in pixels, in density-independent pixels of the device's screen. */
fun Float.pxToDp(): Float = this / Resources.getSystem().displayMetrics.density

/** [navigateWithDirections] called with the controller as its first argument. */
@JvmName("navigateWithDirectionsOf")
fun navigateWithDirections(navController: NavController, directions: NavDirections, navOptions: NavOptions?) =
    navController.navigateWithDirections(directions, navOptions)
