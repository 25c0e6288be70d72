/*
 * A Room migration whose schema step is chosen by the constructor argument. Version 1 registers
 * the step from 8 to 9, and any other value the step from 5 to 6. In migrate, version 0 creates
 * the FeaturedGroup and Section tables, while any other version, including 1, runs a data update
 * on Section. The Section table depends on FeaturedGroup through a foreign key, so the two
 * statements must run in this order.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;

public final class FeaturedGroupSchemaMigration extends Migration {
    public final int version;

    public FeaturedGroupSchemaMigration(int version) {
        // Start and end versions: 1 → (8, 9); any other value, such as 0 or 2 → (5, 6).
        super(version != 1 ? 5 : 8, version != 1 ? 6 : 9);
        this.version = version;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        switch (this.version) {
            case 0: {
                Intrinsics.checkNotNullParameter(database, "database");
                // Deleting an Account removes its FeaturedGroup rows through ON DELETE CASCADE.
                database.execSQL("\n                CREATE TABLE FeaturedGroup (\n                    id INTEGER NOT NULL,\n                    accountId INTEGER NOT NULL,\n                    mode TEXT,\n                    logoSize REAL,\n                    layout TEXT,\n                    rowStyle TEXT,\n                    PRIMARY KEY(id),\n                    FOREIGN KEY(accountId) REFERENCES Account(id) ON UPDATE NO ACTION ON DELETE CASCADE\n                );\n            ");
                // `order` is quoted because ORDER is an SQL keyword. It is the primary key, so two
                // sections cannot share an order value. Each row's id must match an existing
                // FeaturedGroup, and deleting that group deletes its sections.
                database.execSQL("\n                CREATE TABLE Section (\n                    id INTEGER NOT NULL,\n                    `order` INTEGER NOT NULL,\n                    kind TEXT NOT NULL,\n                    height REAL NOT NULL,\n                    foreground_kind TEXT NOT NULL,\n                    foreground_alignment TEXT,\n                    foreground_text_size REAL,\n                    foreground_text_color INTEGER,\n                    foreground_text_customText TEXT,\n                    foreground_text_shadowColor INTEGER,\n                    foreground_icon_color INTEGER,\n                    foreground_iconRelativePosition TEXT,\n                    destinationUrl TEXT,\n                    backgroundColor INTEGER,\n                    image_id TEXT,\n                    image_url TEXT,\n                    PRIMARY KEY(`order`),\n                    FOREIGN KEY(id) REFERENCES FeaturedGroup(id) ON UPDATE NO ACTION ON DELETE CASCADE\n                );\n            ");
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(database, "database");
                // Rows whose foreground_kind matches the bound argument have foreground_icon_color
                // set to 0; other rows and columns are left unchanged.
                ContentValues values = new ContentValues();
                values.put("foreground_icon_color", 0);
                database.update("Section", 5, values, "foreground_kind = ?", new Integer[]{2});
                break;
            }
        }
    }
}
