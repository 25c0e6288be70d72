/*
 * Room implementation of EmojiDatabase for a single Emoji table at schema version 1.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates that table
 * and records the identity hash, then builds the SQLite helper through the configuration's
 * factory. onOpen stores the opened database and starts invalidation tracking, which watches only
 * Emoji. clearAllTables empties the table inside a transaction, and emojiDao lazily builds one DAO
 * that all callers share.
 */
package com.lansavio.repository.database;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Objects;

import unnamed.EmojiDao;

@SuppressWarnings(value = "unchecked")
public final class EmojiDatabase_Impl extends EmojiDatabase {
    /**
     * Null until the first emojiDao call; volatile, so the unlocked read there sees a fully built
     * DAO that another thread wrote.
     */
    public volatile EmojiDao _emojiDao;

    @Override
    public @NonNull
    SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
        final RoomOpenHelper openHelperCallback = new RoomOpenHelper(
                        configuration,
                        new RoomOpenHelper.Delegate(1) {
                            @Override
                            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                                // This DDL must agree column for column with onValidateSchema
                                // below, or opening the database reports a schema mismatch.
                                db.execSQL(
                                        "CREATE TABLE IF NOT EXISTS `Emoji` (`value` TEXT NOT NULL, `keywords` TEXT NOT NULL, `categoryKind` INTEGER NOT NULL, `lastUsed` TEXT, PRIMARY KEY(`value`))");
                                // Unique, so no two rows may hold the same keywords text.
                                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Emoji_keywords` ON `Emoji` (`keywords`)");
                                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Emoji_lastUsed` ON `Emoji` (`lastUsed`)");
                                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                                );
                                // The fixed row id 42 together with INSERT OR REPLACE keeps a
                                // single row, and the stored hash must equal the identity hash
                                // passed to RoomOpenHelper.
                                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5149897bfe6c333552d176fdd693441b')");
                            }

                            @Override
                            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                                // Only Emoji is dropped; room_master_table stays.
                                db.execSQL("DROP TABLE IF EXISTS `Emoji`");
                            }

                            @Override
                            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                                final List callbacks = EmojiDatabase_Impl.this.mCallbacks;
                                // Fails if any callback was registered.
                                if (callbacks != null && callbacks.size() > 0) {
                                    Objects.requireNonNull(EmojiDatabase_Impl.this.mCallbacks.get(0));
                                    throw null;
                                }
                            }

                            @Override
                            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                                // Keeps the opened connection on the database object, then starts
                                // invalidation tracking on that same connection.
                                EmojiDatabase_Impl.this.mDatabase = db;
                                EmojiDatabase_Impl.this.internalInitInvalidationTracker(db);
                                final List callbacks = EmojiDatabase_Impl.this.mCallbacks;
                                // Fails if any callback was registered.
                                if (callbacks != null && callbacks.size() > 0) {
                                    Objects.requireNonNull(EmojiDatabase_Impl.this.mCallbacks.get(0));
                                    throw null;
                                }
                            }

                            @Override
                            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                                // Called before any migration runs; this schema has no full-text
                                // tables, so there are no such triggers to remove.
                                DBUtil.dropFtsSyncTriggers(db);
                            }

                            @Override
                            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
                            }

                            @Override
                            public @NonNull RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                                // The expected schema is built by hand. Each Column gives name,
                                // SQL type, not-null flag, primary key position, default value and
                                // a source flag, so value has position 1 and the other columns 0.
                                final HashMap columns = new HashMap(4);
                                columns.put("value", new TableInfo.Column("value", "TEXT", true, 1, (String) null, 1));
                                columns.put("keywords", new TableInfo.Column("keywords", "TEXT", true, 0, (String) null, 1));
                                columns.put("categoryKind", new TableInfo.Column("categoryKind", "INTEGER", true, 0, (String) null, 1));
                                columns.put("lastUsed", new TableInfo.Column("lastUsed", "TEXT", false, 0, (String) null, 1));
                                final HashSet foreignKeys = new HashSet(0);
                                final HashSet indices = new HashSet(2);
                                // Both indices must cover one column in ascending order, matching
                                // the CREATE INDEX statements above; only keywords is unique.
                                indices.add(new TableInfo.Index("index_Emoji_keywords", true, Arrays.asList("keywords"), Arrays.asList("ASC")));
                                indices.add(new TableInfo.Index("index_Emoji_lastUsed", false, Arrays.asList("lastUsed"), Arrays.asList("ASC")));
                                final TableInfo tableInfo = new TableInfo("Emoji", columns, foreignKeys, indices);
                                final TableInfo existing = TableInfo.read(db, "Emoji");
                                // Any difference in columns, indices or foreign keys fails
                                // validation, and the message shows both the expected and the
                                // found table.
                                if (!tableInfo.equals(existing)) {
                                    return new RoomOpenHelper.ValidationResult(false, "Emoji(com.lansavio.repository.database.entities.emoji.Emoji).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
                                }
                                return new RoomOpenHelper.ValidationResult(true, (String) null);
                            }
                        },
                        "5149897bfe6c333552d176fdd693441b",
                        "70d349c68439adae8b9aa647933c7395"
                );
        final Context context = configuration.context;
        final String name = configuration.name;
        // A null context throws before any SQLite helper is created.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration helperConfiguration =
                new SupportSQLiteOpenHelper.Configuration(context, name, openHelperCallback, false, false);
        // The factory from the configuration builds the actual helper, with the RoomOpenHelper as
        // its callback.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public @NonNull
    InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so the tracker observes only Emoji.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Emoji");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the delete back.
            _db.execSQL("DELETE FROM `Emoji`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint sits in the finally block, so it runs even after a failed delete and
            // flushes the write-ahead log into the main file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it runs only when no outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public @NonNull
    Map getRequiredTypeConverters() {
        final HashMap converters = new HashMap();
        // The DAO needs no type converters, so its list is empty.
        converters.put(EmojiDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public @NonNull
    List getAutoMigrations(@NonNull final Map map) {
        // There are no auto-migrations, and below there are no specs for them.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public @NonNull Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public EmojiDao emojiDao() {
        EmojiDao emojiDao;
        // Fast path that skips locking once the DAO exists.
        if (this._emojiDao != null) {
            return this._emojiDao;
        }
        synchronized (this) {
            // Re-checked under the lock, so two threads racing on the first call still create only
            // one DAO.
            if (this._emojiDao == null) {
                this._emojiDao = new EmojiDao(EmojiDatabase_Impl.this);
            }
            emojiDao = this._emojiDao;
        }
        return emojiDao;
    }
}
