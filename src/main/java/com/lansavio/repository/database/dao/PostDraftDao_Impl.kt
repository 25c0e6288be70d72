package com.lansavio.repository.database.dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [PostDraftDao]; the decompiled unnamed.PostDraftDao does not build, and
 * nothing that builds calls the draft post yet.
 */
class PostDraftDao_Impl(@Suppress("unused") private val db: RoomDatabase) : PostDraftDao()
