/*
 * Moves draft texts held in pendingConversationTexts into the repository as DraftMessage records,
 * dropping each preference entry once it is saved. AppMigrationManager calls isSelected, then
 * fetchData.
 */
package com.lansavio.mobile.infrastructure.migration

import com.lansavio.repository.Repo
import unnamed.AppPreferences
import unnamed.AppPreferences as AppPreferencesImpl
import unnamed.Repository as DataRepository
import unnamed.DraftMessage
import unnamed.ItemSource

class DraftMessageMigration(private val preferences: AppPreferences, private val repository: DataRepository) : ItemSource {

    /**
     * AppMigrationManager also uses this as the preference key for this migration's outcome.
     */
    override val title: String = DraftMessageMigration::class.simpleName!!

    /**
     * Selected only below 104060863 and with drafts pending, so a fresh install, which passes
     * 104060969, skips it.
     */
    override fun isSelected(currentVersion: Int) =
        currentVersion < 104060863 && (preferences as AppPreferencesImpl).pendingConversationTexts.isNotEmpty()

    @Suppress("RedundantModalityModifier")
    override suspend final fun fetchData(): Boolean {
        // Migrate draft messages into the repository
        val draftMessages =
            (preferences as AppPreferencesImpl).pendingConversationTexts.map { (conversationId, text) ->
                DraftMessage(conversationId, text, null, null)
            }

        // Each key is removed only after saveDraftMessage returns, so a throw leaves the unsaved
        // drafts in preferences.
        for (draftMessage in draftMessages) {
            // Save the draft message
            (repository as Repo).saveDraftMessage(draftMessage)

            // Remove from preferences
            val preferenceKey = "CONVERSATION_PENDING_TEXT." + draftMessage.conversationId
            val editor = (preferences as AppPreferencesImpl).sharedPreferences.edit()
            editor.remove(preferenceKey)
            editor.apply()
        }

        // We're done!
        return true
    }
}
