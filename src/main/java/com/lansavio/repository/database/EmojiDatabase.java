package com.lansavio.repository.database;

import unnamed.EmojiDao;
import androidx.room.RoomDatabase;

/**
 * Class for accessing the Emoji DB.
 */
public abstract class EmojiDatabase extends RoomDatabase {
    /**
     * EmojiDatabase_Impl creates this DAO once and reuses it.
     */
    public abstract EmojiDao emojiDao();
}
