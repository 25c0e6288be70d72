/*
 * Room database that gives access to the repository's stored data through seven DAO accessors
 * covering accounts, drafts, groups, assets and the member directory. Each accessor is abstract,
 * so a concrete subclass must supply it, as EmojiDatabase_Impl does for EmojiDatabase.
 */
package com.lansavio.repository.database;

import com.lansavio.repository.database.dao.AccountDao;
import com.lansavio.repository.database.dao.AssetDao;
import com.lansavio.repository.database.dao.FeaturedGroupDao;
import com.lansavio.repository.database.dao.MemberDirectoryDao;
import com.lansavio.repository.database.dao.PinnedGroupsDao;

import com.lansavio.repository.database.dao.DraftDao;
import com.lansavio.repository.database.dao.PostDraftDao;
import androidx.room.RoomDatabase;

/**
 * Main database description.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract AccountDao accountDao();

    public abstract PostDraftDao postDraftDao();

    public abstract DraftDao draftDao();

    public abstract FeaturedGroupDao featuredGroupDao();

    public abstract AssetDao assetDao();

    public abstract MemberDirectoryDao memberDirectoryDao();

    public abstract PinnedGroupsDao pinnedGroupsDao();
}
