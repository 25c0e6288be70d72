package unnamed

import com.lansavio.repository.models.accounts.Account

/** A row of the message reactions list: a reaction's header or one reacting user. */
sealed class MessageReactionRow {
    data class Header(val emoji: String, val count: Int) : MessageReactionRow()
    data class Item(val account: Account.User) : MessageReactionRow()
}
