/*
 * Schema migration step that adds a nullable payload_encoding TEXT column to the events table,
 * exposed as one shared INSTANCE.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class AddPayloadEncodingMigration implements DatabaseOperation {
    public static final AddPayloadEncodingMigration INSTANCE = new AddPayloadEncodingMigration();

    @Override
    public void execute(SQLiteDatabase database) {
        List<DatabaseOperation> list = EventStoreSchema.MIGRATIONS;
        // Existing rows get NULL in the new column, and SQLite rejects a second run because the
        // column already exists.
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
