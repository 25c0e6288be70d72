package unnamed

import android.content.res.Resources
import com.lansavio.mobile.R
import com.lansavio.repository.models.accounts.Account

/** Texts describing a group in lists. */
object GroupFormatting {
    /** The group's member count ("12 members"), or empty when it is not known. */
    @JvmStatic
    fun getInfoText(group: Account.Group, resources: Resources): String {
        val count = group.memberCount ?: return ""
        return resources.getQuantityString(R.plurals.label_member_count, count.toInt(), count.toInt())
    }
}
