/*
 * Holds two Room schema migrations, chosen by the constructor argument. Passing 0 gives a
 * migration from version 1 to 2 that creates the DraftMessage table. Passing 1 gives a migration
 * from 7 to 8 that rebuilds the Section table with a new primary key and a foreign key. Room calls
 * migrate when it upgrades across the registered range.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseMigration2 extends Migration {
    public final int version;

    public DatabaseMigration2(int version) {
        // The ternaries map the argument to Room's start and end versions: 1 gives (7, 8) and any
        // other value gives (1, 2).
        super(version != 1 ? 1 : 7, version != 1 ? 2 : 8);
        this.version = version;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        switch (this.version) {
            case 0:
                Intrinsics.checkNotNullParameter(database, "database");
                // DraftMessage is keyed by conversationId, so each conversation holds at most one
                // draft row, and its text may be NULL.
                database.execSQL("\n                CREATE TABLE DraftMessage (\n                    conversationId INTEGER NOT NULL,\n                    text TEXT, PRIMARY KEY(conversationId)\n                )\n            ");
                break;
            default:
                Intrinsics.checkNotNullParameter(database, "database");
                // SQLite's ALTER TABLE cannot change a primary key or add a foreign key, so
                // Section is rebuilt in four steps: create a copy with the new keys, copy the
                // rows, drop the old table and rename the copy. The new table keys rows by
                // `order`, which is quoted because ORDER is an SQL keyword. Deleting a
                // FeaturedGroup row cascades to its sections.
                database.execSQL("\n                CREATE TABLE Section_new (\n                    id INTEGER NOT NULL,\n                    `order` INTEGER NOT NULL,\n                    kind INTEGER NOT NULL,\n                    height REAL NOT NULL,\n                    foreground_kind INTEGER NOT NULL,\n                    foreground_alignment INTEGER,\n                    foreground_text_size REAL,\n                    foreground_text_color INTEGER,\n                    foreground_text_customText TEXT,\n                    foreground_text_shadowColor INTEGER,\n                    foreground_icon_color INTEGER,\n                    foreground_iconRelativePosition INTEGER,\n                    destinationUrl TEXT,\n                    backgroundColor INTEGER,\n                    image_id TEXT,\n                    image_url TEXT,\n                    PRIMARY KEY(`order`),\n                    FOREIGN KEY(id) REFERENCES FeaturedGroup(id) ON UPDATE NO ACTION ON DELETE CASCADE\n                )\n            ");
                // Rows are copied column by column before the drop. If two old rows share an
                // `order` value, this INSERT fails on the new primary key and the migration
                // throws.
                database.execSQL("\n            INSERT INTO Section_new (\n                    id,\n                    `order`,\n                    kind,\n                    height,\n                    foreground_kind,\n                    foreground_alignment,\n                    foreground_text_size,\n                    foreground_text_color,\n                    foreground_text_customText,\n                    foreground_text_shadowColor,\n                    foreground_icon_color,\n                    foreground_iconRelativePosition,\n                    destinationUrl,\n                    backgroundColor,\n                    image_id,\n                    image_url\n                ) SELECT\n                    id,\n                    `order`,\n                    kind,\n                    height,\n                    foreground_kind,\n                    foreground_alignment,\n                    foreground_text_size,\n                    foreground_text_color,\n                    foreground_text_customText,\n                    foreground_text_shadowColor,\n                    foreground_icon_color,\n                    foreground_iconRelativePosition,\n                    destinationUrl,\n                    backgroundColor,\n                    image_id,\n                    image_url\n                FROM Section\n            ");
                database.execSQL("DROP TABLE Section");
                // The rename comes last, after the old Section is dropped, because two tables
                // cannot share a name. It leaves the rebuilt table under the name the schema
                // expects.
                database.execSQL("ALTER TABLE Section_new RENAME TO Section");
                break;
        }
    }
}
