/*
 * Room schema migration whose step chooses both the version pair given to Migration and the SQL
 * run in migrate, so the two must stay in step. Step 1 moves 11 to 12 by creating a remote-key
 * table, step 2 moves 12 to 13 by replacing the draft image table with a general media table, and
 * step 0 moves 19 to 20 by adding one column to Section. Any other step also maps to 19 to 20 and
 * runs the step 2 statements.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseMigration extends Migration {
   public final int step;

   public DatabaseMigration(int step) {
      // Nested conditionals pick the start and end versions: step 1 gives (11, 12), step 2 gives
      // (12, 13), and every other step, including 0, gives (19, 20).
      super(step != 1 ? (step != 2 ? 19 : 12) : 11, step != 1 ? (step != 2 ? 20 : 13) : 12);
      this.step = step;
   }

   @Override
   public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      String sql;
      switch(this.step) {
         case 0:
            database.execSQL("ALTER TABLE Section ADD COLUMN bibleApp INTEGER;");
            return;
         case 1:
            // Table with a NOT NULL integer primary key and a nullable text key; the statement
            // itself runs after the switch.
            sql = "\n                CREATE TABLE PersonRemoteKey (\n                    id INTEGER NOT NULL,\n                    nextKey TEXT,\n                    PRIMARY KEY(id)\n                )\n            ";
            break;
         default:
            // Adds eleven nullable cover_photo columns one statement at a time, since SQLite's
            // ALTER TABLE adds a single column per statement; existing rows get NULL in each.
            database.execSQL("ALTER TABLE ArticleDraftPost ADD COLUMN cover_photo_kind INTEGER;");
            database.execSQL("ALTER TABLE ArticleDraftPost ADD COLUMN cover_photo_draftId INTEGER;");
            database.execSQL("ALTER TABLE ArticleDraftPost ADD COLUMN cover_photo_uploadState INTEGER;");
            database.execSQL("ALTER TABLE ArticleDraftPost ADD COLUMN cover_photo_progress REAL;");
            database.execSQL("\n            ALTER TABLE ArticleDraftPost ADD COLUMN cover_photo_lastByteReceived INTEGER;\n        ");
            database.execSQL("ALTER TABLE ArticleDraftPost ADD COLUMN cover_photo_jobId TEXT;");
            database.execSQL("ALTER TABLE ArticleDraftPost ADD COLUMN cover_photo_assetId TEXT;");
            database.execSQL("ALTER TABLE ArticleDraftPost ADD COLUMN cover_photo_id TEXT;");
            database.execSQL("ALTER TABLE ArticleDraftPost ADD COLUMN cover_photo_url TEXT;");
            database.execSQL("ALTER TABLE ArticleDraftPost ADD COLUMN cover_photo_uploadId TEXT;");
            database.execSQL("ALTER TABLE ArticleDraftPost ADD COLUMN cover_photo_uploadUri TEXT;");
            // New media table keyed by localUri; its draftId foreign key cascades deletes of
            // DraftPostContent rows to their media rows.
            sql = "\n            CREATE TABLE DraftPostMedia(\n                localUri TEXT NOT NULL,\n                remoteUri TEXT,\n                remoteId TEXT,\n                kind INTEGER NOT NULL,\n                draftId INTEGER NOT NULL,\n                uploadState INTEGER,\n                progress REAL,\n                lastByteReceived INTEGER,\n                jobId TEXT,\n                assetId TEXT,\n                id TEXT,\n                url TEXT,\n                uploadId TEXT,\n                uploadUri TEXT,\n                PRIMARY KEY(localUri),\n                FOREIGN KEY(draftId) REFERENCES DraftPostContent(id)\n                    ON UPDATE NO ACTION ON DELETE CASCADE\n            )\n        ";
            database.execSQL(sql);
            // Copies every DraftPostImage row with kind fixed at 0 and the upload fields left
            // NULL; it must run after the create and before the drop below, or the image rows are
            // lost.
            sql = "\n            INSERT INTO DraftPostMedia(\n                localUri,\n                remoteUri,\n                remoteId,\n                kind,\n                draftId\n            ) SELECT\n                localUri,\n                remoteUri,\n                remoteId,\n                0,\n                draftId\n            FROM DraftPostImage\n        ";
            database.execSQL(sql);
            // Dropped last, once its rows are in DraftPostMedia.
            database.execSQL("DROP TABLE DraftPostImage");
            // Returns here, so the shared execSQL after the switch runs only for step 1.
            return;
      }

      database.execSQL(sql);
   }
}
