@file:JvmName("NavigationExtensions")

package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller of the graph this fragment is shown in. */
fun Fragment.navController(): NavController = NavHostFragment.findNavController(this)

/**
 * Navigates along [directions] when the current destination (or the graph) knows the action.
 * A second tap that arrives after the first navigation has already left the screen is ignored
 * instead of throwing.
 */
fun NavController.navigateSafely(directions: NavDirections, navOptions: NavOptions? = null) {
    val current = currentDestination ?: graph
    if (current.getAction(directions.actionId) != null || graph.getAction(directions.actionId) != null) {
        navigate(directions, navOptions)
    }
}

/** Navigates along [directions]; navigator extras are not used. */
fun NavController.navigateIgnoringExtras(directions: NavDirections) {
    navigate(directions)
}

/** Navigates along [directions] with [navOptions]; navigator extras are not used. */
fun NavController.navigateIgnoringExtras(directions: NavDirections, navOptions: NavOptions?) {
    navigate(directions, navOptions)
}
