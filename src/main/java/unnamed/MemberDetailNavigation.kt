package unnamed

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.lansavio.mobile.R

/** Fragment helpers of the member screens. */
object FragmentExtensions {
    /** The hosting activity when it has an action bar, else null. */
    fun findHostActivity(fragment: Fragment): AppCompatActivity? = fragment.activity as? AppCompatActivity
}

object NavControllerExtensions {
    /**
     * Navigates unless the current destination has no such action, as after a double tap that
     * already left the screen: that case is logged and ignored.
     */
    fun navigateSafely(navController: NavController, directions: NavDirections, navOptions: NavOptions?) {
        try {
            navController.navigate(directions, navOptions)
        } catch (e: IllegalArgumentException) {
            Logger3.logger.logError(e, "Navigation action not found from the current destination")
        }
    }
}

/**
 * The member detail screen's "more details" action: the person's record page in the group whose
 * token is [orgName], under the names MemberDetailArgs reads.
 */
data class ToMemberMoreDetailsDirections(val orgName: String, val personId: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_member_more_details

    override fun getArguments(): Bundle = Bundle().apply {
        putString("orgName", orgName)
        putString("personId", personId)
    }
}

/**
 * Shows R.id.progress while loading. Afterwards it is hidden with [hiddenVisibility]: View.INVISIBLE
 * keeps its space, any other value (0 among them) removes it.
 */
class ViewStateObserver(private val view: View, private val hiddenVisibility: Int) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        val progress = view.findViewById<View>(R.id.progress) ?: return
        if (value == true) {
            progress.isVisible = true
        } else {
            progress.visibility = if (hiddenVisibility == View.INVISIBLE) View.INVISIBLE else View.GONE
        }
    }
}
