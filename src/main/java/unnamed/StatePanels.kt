@file:JvmName("StatePanels")

package unnamed

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

private const val STATE_PANEL_TAG = "state_panel"

/** Shows [panel] (an empty, error or forbidden state) in the container [containerId] of [fragment]'s view. */
fun showStatePanel(fragment: Fragment, @IdRes containerId: Int, panel: Fragment) {
    fragment.childFragmentManager.beginTransaction()
        .replace(containerId, panel, STATE_PANEL_TAG)
        .commitAllowingStateLoss()
}

/** Removes the panel that [showStatePanel] put up in [fragment], if any. */
fun dismissStatePanel(fragment: Fragment) {
    val panel = fragment.childFragmentManager.findFragmentByTag(STATE_PANEL_TAG) ?: return
    fragment.childFragmentManager.beginTransaction().remove(panel).commitAllowingStateLoss()
}

/** The activity hosting [fragment], when it is an AppCompatActivity (the main activity); else null. */
fun getOptionalMainActivity(fragment: Fragment): AppCompatActivity? = fragment.activity as? AppCompatActivity
