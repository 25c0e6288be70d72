package unnamed

import com.lansavio.repository.feed.models.reaction.ReactionKind
import com.lansavio.repository.models.accounts.AccountInfo

/** One account's reaction to a feed item. */
data class Reaction(@JvmField val kind: ReactionKind, @JvmField val account: AccountInfo)
