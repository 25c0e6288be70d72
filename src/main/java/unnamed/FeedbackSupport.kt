package unnamed

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.ActivityNavigator
import androidx.navigation.ActivityNavigatorExtras

/** A shared element of an activity transition: the view and its transition name. */
typealias TransitionPair = androidx.core.util.Pair<View, String>

/** The picker of images and files that a screen registers for. */
typealias MediaChooser = ImagePickerLauncher

/** Opens the system picker for the chooser's media type. */
fun ImagePickerLauncher.launch() = launchChooser()

/** Options of a scene transition from this activity that shares [sharedElements]. */
fun Activity.makeSceneTransition(vararg sharedElements: TransitionPair): ActivityOptionsCompat =
    ActivityOptionsCompat.makeSceneTransitionAnimation(this, *sharedElements)

/** Navigation extras that start the destination activity with these options. */
fun ActivityOptionsCompat.createRequest(): ActivityNavigator.Extras = ActivityNavigatorExtras(this)

/** The outcome of sending feedback; a failure names the message to show. */
sealed class ResultStatus {
    object Success : ResultStatus()

    class Failure(@StringRes val failureMessageResId: Int) : ResultStatus()
}

object ResourcesUtil {
    /** A short toast of [messageResId], when the fragment still has a context. */
    fun showToast(@StringRes messageResId: Int, fragment: Fragment) {
        val context = fragment.context ?: return
        Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show()
    }
}
