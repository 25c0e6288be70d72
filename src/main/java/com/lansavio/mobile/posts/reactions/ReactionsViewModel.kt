/*
 * Loads a post's reactions and exposes them grouped by kind, along with loading and failure flags
 * for the fragment to observe. fetchReactions sets loading and clears the failure flag, then calls
 * the subclass's loadReactions. On success it turns each repository kind and its users into
 * Reaction rows keyed by the UI's ReactionKind, and adds an ALL entry in front when there is more
 * than one kind. On failure it only sets loadFailed, and loading is turned off in both cases.
 */
package com.lansavio.mobile.posts.reactions

import com.lansavio.repository.models.accounts.AccountInfo
import unnamed.Reaction
import unnamed.Outcome as AsyncNode
import unnamed.Failure
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.Success
import androidx.lifecycle.ViewModel as TagCache
import com.lansavio.repository.feed.models.reaction.ReactionKind as RepoReactionKind

abstract class ReactionsViewModel : TagCache() {

    val reactions = ObservableValue<Map<ReactionKind, List<Reaction>>>()
    /**
     * Starts as true so the loading state shows before the first fetch completes.
     */
    val loading = ObservableValue(true)
    val loadFailed = ObservableValue(false)
    abstract suspend fun loadReactions(): AsyncNode<Map<RepoReactionKind, List<AccountInfo.User>>>

    suspend fun fetchReactions() {

        // Both flags are reset before every fetch, so a retry clears the failure state left by the
        // previous attempt.
        loading.value = true
        loadFailed.value = false

        when (val result = loadReactions()) {
            is Success -> {

                // The mapping is one-to-one, so no keys collide and the entry order is kept.
                // Each row carries the kind its user reacted with, which the ALL page shows.
                val rows = result.value.mapValues { (kind, users) -> users.map { Reaction(kind, it) } }
                val sorted = rows.mapKeys { (kind, _) ->
                    when (kind) {
                        RepoReactionKind.LIKE -> ReactionKind.LIKE
                        RepoReactionKind.AMEN -> ReactionKind.AMEN
                        RepoReactionKind.PRAYING -> ReactionKind.PRAYING
                        RepoReactionKind.AGREE -> ReactionKind.AGREE
                        RepoReactionKind.PRAISE_THE_LORD -> ReactionKind.PRAISE_THE_LORD
                        RepoReactionKind.STAND_FIRM -> ReactionKind.STAND_FIRM
                    }
                }
                // With more than one kind, put an ALL entry holding every user first
                if (result.value.size > 1) {
                    val all = sorted.values.flatten()
                    // LinkedHashMap keeps ALL as the first entry, and putAll adds the other kinds
                    // after it in their existing order.
                    val total = LinkedHashMap(mapOf(ReactionKind.ALL to all))
                    total.putAll(sorted)
                    reactions.value = total
                } else {
                    reactions.value = sorted
                }
            }
            is Failure -> {
                loadFailed.value = true
            }
        }
        // This runs after both the success and the failure branch.
        loading.value = false
    }

}
