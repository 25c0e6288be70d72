/*
 * Supports editing a message. prepareMentions fills mentionSuggestions with a group conversation's
 * recipients and alias suggestions. updateMessage trims the text, shifts mention offsets to match,
 * saves the edit through the repository and publishes the result on messageUpdated. getSuggestions
 * returns this class's own suggestionsLiveData, while the other MentionViewModel members go to
 * mentionViewModel.
 */
package com.lansavio.mobile.messages.conversation.editmessage

import androidx.lifecycle.LiveData
import com.lansavio.mobile.infrastructure.mention.toMentionSuggestion
import com.lansavio.repository.Repo
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.mention.AliasKind
import com.lansavio.repository.models.mention.Mention
import kotlinx.coroutines.withContext
import unnamed.EncodedValue
import kotlinx.coroutines.Dispatchers
import unnamed.AliasSuggestion as MentionAlias
import com.lansavio.mobile.infrastructure.mention.MentionViewModel
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.Repository
import androidx.lifecycle.ViewModel as TagCache
import unnamed.editMessage
import unnamed.getAliasKinds
import unnamed.isMultiParty

class MessageEditorViewModel(
    private val repository: Repository,
    private val mentionViewModel: MentionViewModel
) : TagCache(), MentionViewModel by mentionViewModel {
    /**
     * Stays as it was until prepareMentions reaches a multi-party conversation. Being a lazy
     * Sequence, its mapping runs again on each iteration.
     */
    var mentionSuggestions: Sequence<EncodedValue> = emptySequence()
    val messageUpdated = ObservableValue<Boolean>()
    val suggestionsLiveData: ObservableValue<Any?> = ObservableValue<Any?>()
    override fun getSuggestions(): LiveData<*>? {
        return suggestionsLiveData
    }

    /** Whether the mention suggestions show. */
    @get:JvmName("suggestionsVisibleValue")
    val suggestionsVisible: ObservableValue<Boolean> get() = getSuggestionsVisible()

    suspend fun prepareMentions(conversationId: Long, aliases: Map<AliasKind, String>) {
        val conversation = withContext(Dispatchers.IO) {
            (repository as Repo).getConversation(conversationId.toString())
        }
        // A missing or single-party conversation leaves the earlier suggestions unchanged.
        if (conversation == null || !conversation.isMultiParty()) {
            return
        }
        val recipients = (repository as Repo).getConversationRecipients(conversationId, null, null)
        // getValue throws if aliases has no entry for an alias kind that the conversation reports.
        mentionSuggestions = recipients.asSequence()
            .map(Account::toMentionSuggestion) +
                conversation.getAliasKinds().map { MentionAlias(aliases.getValue(it), it) }
    }

    suspend fun updateMessage(conversationId: Long, messageId: Long, messageText: String, mentions: List<Mention>?) {
        val success = withContext(Dispatchers.IO) {
            // Counts leading whitespace. For example, "  hi @bo" gives 2, so a mention at offset 5
            // moves to 3 in the trimmed "hi @bo".
            var leadingWhitespaceLength = 0
            for (i in 0 until messageText.length) {
                if (!messageText[i].isWhitespace()) {
                    break
                }
                ++leadingWhitespaceLength
            }
            // Mention offsets shift by the whitespace trimmed from the start of the text.
            repository.editMessage(
                conversationId, messageId,
                messageText.trim(),
                null,
                mentions?.map { it.copy(it.textOffset - leadingWhitespaceLength) }
            )
        }
        // Set after withContext returns to the caller's dispatcher, since LiveData.setValue must
        // run on the main thread.
        messageUpdated.value = success
    }
}
