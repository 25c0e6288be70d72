/*
 * Room schema migrations chosen by a selector passed to the constructor. Selector 1 registers the
 * step from 15 to 16, which adds nullable author and membership columns, and selector 0 registers
 * the step from 10 to 11, which rebuilds the Account table by copying into a new table and
 * renaming it. The version field holds that selector, not a schema version, and migrate switches
 * on it.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class AccountMigration extends Migration {
    public final int version;

    public AccountMigration(int i2) {
        // Example: new AccountMigration(1) covers 15 to 16, while new AccountMigration(0) covers
        // 10 to 11.
        super(i2 != 1 ? 10 : 15, i2 != 1 ? 11 : 16);
        this.version = i2;
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportDatabase) {
        switch (this.version) {
            case 0:
                Intrinsics.checkNotNullParameter(supportDatabase, "database");
                // The new table declares id as primary key and kind and alias as NOT NULL, so any
                // existing row with NULL in those columns makes the copy below fail.
                supportDatabase.execSQL("\n                CREATE TABLE Account_new (\n                    id INTEGER NOT NULL,\n                    kind INTEGER NOT NULL,\n                    alias TEXT NOT NULL,\n                    avatarUrl TEXT,\n                    token TEXT,\n                    group_memberCount INTEGER,\n                    group_followerCount INTEGER,\n                    group_kind TEXT,\n                    group_organizationUrl TEXT,\n                    group_city TEXT,\n                    group_stateAbbreviation TEXT,\n                    group_isPinned INTEGER,\n                    group_privacyLevel INTEGER,\n                    group_createPost INTEGER,\n                    group_manageMembers INTEGER,\n                    group_seeMembers INTEGER,\n                    group_sendGroupMessage INTEGER,\n                    group_invite_id INTEGER,\n                    email TEXT,\n                    title TEXT,\n                    coverUrl TEXT,\n                    PRIMARY KEY(id)\n                )\n            ");
                // group_manageMembers and group_seeMembers are absent from both column lists, so
                // every copied row holds NULL in them.
                supportDatabase.execSQL("\n                INSERT INTO Account_new (\n                    id,\n                    kind,\n                    alias,\n                    avatarUrl,\n                    token,\n                    group_memberCount,\n                    group_followerCount,\n                    group_kind,\n                    group_organizationUrl,\n                    group_city,\n                    group_stateAbbreviation,\n                    group_isPinned,\n                    group_privacyLevel,\n                    group_createPost,\n                    group_sendGroupMessage,\n                    group_invite_id,\n                    email,\n                    title,\n                    coverUrl\n                ) SELECT\n                    id,\n                    kind,\n                    alias,\n                    avatarUrl,\n                    token,\n                    group_memberCount,\n                    group_followerCount,\n                    group_kind,\n                    group_organizationUrl,\n                    group_city,\n                    group_stateAbbreviation,\n                    group_isPinned,\n                    group_privacyLevel,\n                    group_createPost,\n                    group_sendGroupMessage,\n                    group_invite_id,\n                    email,\n                    title,\n                    coverUrl\n                FROM Account\n            ");
                // The old table must be dropped before the rename, since Account_new cannot take a
                // name that still exists.
                supportDatabase.execSQL("DROP TABLE Account");
                supportDatabase.execSQL("ALTER TABLE Account_new RENAME TO Account");
                return;
            default:
                Intrinsics.checkNotNullParameter(supportDatabase, "database");
                // Both columns are nullable and have no default, so existing rows read NULL until
                // they are written.
                supportDatabase.execSQL("ALTER TABLE DraftPostContent ADD COLUMN author INTEGER;");
                supportDatabase.execSQL("ALTER TABLE Account ADD COLUMN membership INTEGER;");
                return;
        }
    }
}
