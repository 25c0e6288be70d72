package com.lansavio.repository.database.dao

import androidx.room.Dao
import unnamed.DraftPost

/**
 * The draft post (DraftPostContent and its announcement, article, for-sale and prayer parts).
 */
@Dao
abstract class PostDraftDao {
    /**
     * Stores the draft under [id]: its destination account, its text and target, its announcement,
     * article, for-sale and prayer parts, and its mentions. Staged media are stored by AssetDao.
     */
    abstract fun save(post: DraftPost, id: Long)

    /** The stored draft post, with its picked images and videos; null when there is none. */
    abstract suspend fun loadDraft(): DraftPost?

    /** Drops the draft stored under [id] with its parts, staged media and mentions. */
    abstract fun clear(id: Long)
}
