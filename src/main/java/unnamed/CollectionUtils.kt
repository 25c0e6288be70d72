package unnamed

import android.content.res.Resources
import com.lansavio.mobile.R
import com.lansavio.repository.models.accounts.Account

/** Texts shown under accounts in lists. */
object CollectionUtils {
    /** "City, ST" for a group with both, else empty. */
    @JvmStatic
    fun subtitleFor(account: Account, resources: Resources): String {
        val group = account as? Account.Group
        return if (group?.city != null && group.stateAbbreviation != null) {
            resources.getString(R.string.city_state_format, group.city, group.stateAbbreviation)
        } else {
            ""
        }
    }
}
