package unnamed

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.whenStarted
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import android.os.Bundle
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.lansavio.mobile.R
import com.lansavio.mobile.featuredgroup.FeaturedGroupFragment

/** Runs [block] once the snackbar is dismissed, however it went away. */
fun Snackbar.onDismissed(block: () -> Unit): Snackbar = addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        block()
    }
})

/** Runs [block] once this fragment is at least started (at once when it already is). */
suspend fun <T> Fragment.withLifecycleReady(block: () -> T): T = lifecycle.whenStarted { block() }

/** Builds the church tab's website screen (FeaturedGroupWebFragment) through the app's fragment factory. */
class FeaturedGroupWebViewLinkExperiment(@JvmField val loader: androidx.fragment.app.FragmentFactory)

/**
 * Keeps the bottom navigation shown while the church tab is the current destination, after a
 * section's page hid it.
 */
class NavigationDestinationChangedListener(private val fragment: FeaturedGroupFragment) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (destination.id == R.id.dest_featured_group) {
            fragment.activity?.findViewById<View>(R.id.group_bottom_navigation)?.isVisible = true
        }
    }
}

/** Opens a section of the featured group as a web page inside the app. */
data class SectionLink(val url: String, val title: String, val groupName: String?) : NavDirections {
    override fun getActionId(): Int = R.id.action_featured_group_to_section

    override fun getArguments(): Bundle =
        Bundle().apply {
            putString("url", url)
            putString("title", title)
            putString("subtitle", groupName)
        }
}
