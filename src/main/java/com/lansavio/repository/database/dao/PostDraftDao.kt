package com.lansavio.repository.database.dao

import androidx.room.Dao

/**
 * The draft post (DraftPostContent and its announcement, article, for-sale and prayer parts).
 */
@Dao
abstract class PostDraftDao
