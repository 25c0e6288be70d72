/*
 * Exposes the Account toMentionSuggestion extension as a plain function value that can be passed
 * wherever an Account-to-suggestion mapper is expected.
 */
package com.lansavio.mobile.messages.conversation

import com.lansavio.mobile.infrastructure.mention.MentionSuggestion
import com.lansavio.mobile.infrastructure.mention.toMentionSuggestion
import com.lansavio.repository.models.accounts.Account

internal val AccountMentionMapper: (Account) -> MentionSuggestion.Account = Account::toMentionSuggestion
