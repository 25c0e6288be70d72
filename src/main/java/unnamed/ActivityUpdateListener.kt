package unnamed

import android.view.View
import android.view.ViewGroup
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.lansavio.mobile.infrastructure.activities.AuthenticatedActivity

/**
 * Follows the in-app update of [activity]: once the update is downloaded, the restart chip is
 * shown and animated in (ChipEntranceListener) after the next layout of the content view.
 */
class ActivityUpdateListener(private val activity: AuthenticatedActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() != InstallStatus.DOWNLOADED) return
        val chip = activity.updateChip ?: return
        val container = activity.requireViewById<ViewGroup>(android.R.id.content)
        chip.visibility = View.VISIBLE
        container.viewTreeObserver.addOnGlobalLayoutListener(ChipEntranceListener(container, activity, chip))
    }
}
