package unnamed

import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.accounts.Invite

/** This group with the given invite and pin state. */
fun Account.Group.copy(invite: Invite? = this.invite, isPinned: Boolean? = this.isPinned) =
    Account.Group(
        kind, id, alias, avatarUrl, token, memberCount, followerCount, organizationUrl, city,
        stateAbbreviation, isPinned, availableActions, invite, privacyLevel, membership,
    )
