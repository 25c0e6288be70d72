package com.lansavio.mobile.infrastructure.mention

import unnamed.EncodedValue

/**
 * An account offered in a mention suggestion list; its encoded form is the "@alias" text that is
 * inserted into the composer.
 */
sealed class MentionSuggestion : EncodedValue() {
    data class Account(@JvmField val account: com.lansavio.repository.models.accounts.Account) : MentionSuggestion() {
        override fun encode(): String = "@" + account.alias
    }
}

fun com.lansavio.repository.models.accounts.Account.toMentionSuggestion(): MentionSuggestion.Account =
    MentionSuggestion.Account(this)

/** The accounts a mention search found, as the rows of a suggestion list. */
fun toMentionSuggestions(accounts: List<com.lansavio.repository.models.accounts.Account>): List<MentionSuggestion.Account> =
    accounts.map { it.toMentionSuggestion() }
