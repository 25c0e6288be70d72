package unnamed

import android.view.MenuItem
import android.widget.PopupMenu
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.copyToClipboard
import com.lansavio.mobile.memberdirectory.memberdetail.MemberDetailFragment

/** The phone number menu of a member's details: call, text or copy [number]; [groupId] is the directory's group. */
class PhoneMenuItemClickListener(
    private val fragment: MemberDetailFragment,
    private val number: String,
    private val groupId: Long,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_call -> {
            fragment.callMember(number, groupId)
            true
        }
        R.id.action_text -> {
            fragment.sendTextToMember(number, groupId)
            true
        }
        R.id.action_copy -> {
            fragment.context.copyToClipboard(number)
            true
        }
        else -> false
    }
}
