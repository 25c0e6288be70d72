package unnamed

import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.memberdirectory.Person

/** A member as the detail screen shows them: the person record and the group it was read in. */
data class MemberDetailResult(@JvmField val person: Person, @JvmField val group: Account.Group)

/** The view model's name for the same pair. */
typealias PersonGroupDetail = MemberDetailResult
