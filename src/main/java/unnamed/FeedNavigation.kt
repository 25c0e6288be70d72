@file:JvmName("FeedNavigation")

package unnamed

import android.content.res.Resources
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.lansavio.mobile.R

/** Navigates along [directions] when the current destination knows the action (see navigateSafely). */
fun NavController.navigateWithDirections(directions: NavDirections, navOptions: NavOptions? = null) =
    navigateSafely(directions, navOptions)

/** This length in pixels, in density-independent pixels of the device's screen. */
fun Float.pxToDp(): Float = this / Resources.getSystem().displayMetrics.density

/**
 * Shows the container view [containerId] of this fragment's view (over the content it stands
 * for); [hideContainer] hides it again.
 */
fun Fragment.showContainer(@IdRes containerId: Int) {
    val root = view ?: return
    root.setTag(R.id.tag_shown_container, containerId)
    root.findViewById<View>(containerId)?.visibility = View.VISIBLE
}

/** Hides the container that [showContainer] showed, if any. */
fun Fragment.hideContainer() {
    val root = view ?: return
    val containerId = root.getTag(R.id.tag_shown_container) as? Int ?: return
    root.findViewById<View>(containerId)?.visibility = View.GONE
}
