package unnamed

import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.memberdirectory.Person
import com.lansavio.repository.models.sermon.Sermon

/** The signed-in user as the navigation header shows it. */
data class NavHeaderState(
    val alias: String,
    val email: String,
    val avatarUrl: String?,
    val avatarUrlSmall: String?,
    val serializedToken: String?,
    val isBanned: Boolean,
)

/** The group joined, and whether joining changed the membership kind. */
data class MembershipChange(val group: Account.Group?, val membershipKindHasChanged: Boolean)

/** One page of sermons and the cursor of the next page. */
data class SermonPage(val sermons: List<Sermon>, val next: String?)

/** One page of person records and the cursor of the next page. */
data class PersonRecordPage(val people: List<Person>, val next: String?)

/** The ids a first message created. */
data class FirstMessageIds(val conversationId: Long, val messageId: Long)

/** A conversation recipient with their presence. */
data class RecipientWithPresence(val user: Account.User, val presence: UserPresence)
