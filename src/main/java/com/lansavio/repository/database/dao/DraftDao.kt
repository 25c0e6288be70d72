package com.lansavio.repository.database.dao

import androidx.room.Dao
import unnamed.DraftMessage

/**
 * The draft message of each conversation, with its mentions.
 */
@Dao
abstract class DraftDao {
    /**
     * Stores the draft text and then its mentions. Replacing the DraftMessageContent row removes the
     * mentions and images of the conversation's earlier draft.
     */
    abstract fun saveDraft(draftMessage: DraftMessage)
}
