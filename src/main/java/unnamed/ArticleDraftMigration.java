/*
 * Room schema migration whose variant number picks both the version step and the SQL it runs.
 * Variant 0 copies each draft's cover-photo columns out of ArticleDraftPost into DraftPostMedia
 * rows, rebuilds ArticleDraftPost with only draftId and caption, then creates indexes on several
 * tables. Every other variant rebuilds PersonRemoteKey keyed by groupId, then creates and fills
 * GroupToPerson. Each branch's statements run in sequence on one database, and later ones depend
 * on tables the earlier ones create, rename or drop.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleDraftMigration extends Migration {
    /**
     * Read in both the constructor and migrate. 0 selects versions 14 to 15 with the draft-media
     * branch, 1 selects 20 to 21 with the person-key branch, and any other value selects 14 to 15
     * with the person-key branch.
     */
    public final int variant;

    public ArticleDraftMigration(int variant) {
        // variant 1 migrates 20 -> 21, every other variant 14 -> 15
        super(variant != 1 ? 14 : 20, variant != 1 ? 15 : 21);
        this.variant = variant;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(database, "database");
                // Must run before the table rebuild, because the rebuild drops the cover_photo_
                // columns; only drafts whose cover photo has both a local URI and a kind become
                // DraftPostMedia rows, and the others are not copied.
                database.execSQL("\n                INSERT INTO DraftPostMedia (\n                  localUri,\n                  remoteUri,\n                  remoteId,\n                  kind,\n                  uploadState,\n                  progress,\n                  jobId,\n                  assetId,\n                  lastByteReceived,\n                  id,\n                  url,\n                  uploadId,\n                  uploadUri,\n                  draftId\n                ) SELECT\n                  cover_photo_localUri,\n                  cover_photo_remoteUri,\n                  cover_photo_remoteId,\n                  cover_photo_kind,\n                  cover_photo_uploadState,\n                  cover_photo_progress,\n                  cover_photo_jobId,\n                  cover_photo_assetId,\n                  cover_photo_lastByteReceived,\n                  cover_photo_id,\n                  cover_photo_url,\n                  cover_photo_uploadId,\n                  cover_photo_uploadUri,\n                  cover_photo_draftId\n                FROM ArticleDraftPost\n                  WHERE cover_photo_localUri IS NOT NULL AND cover_photo_kind IS NOT NULL;\n            ");
                // SQLite table rebuild: a new table with the reduced column set, a primary key on
                // draftId and a cascading foreign key to DraftPostContent is filled from the old
                // one, then the old table is dropped and the new one renamed into its place.
                database.execSQL("\n                CREATE TABLE ArticleDraftPost_new (\n                    draftId INTEGER NOT NULL,\n                    caption TEXT,\n                    PRIMARY KEY(draftId),\n                    FOREIGN KEY(draftId) REFERENCES DraftPostContent(id) ON UPDATE NO ACTION ON DELETE CASCADE\n                )\n            ");
                database.execSQL("\n                INSERT INTO ArticleDraftPost_new (\n                  draftId,\n                  caption\n                ) SELECT\n                  draftId,\n                  caption\n                FROM ArticleDraftPost;\n            ");
                database.execSQL("DROP TABLE ArticleDraftPost");
                database.execSQL("ALTER TABLE ArticleDraftPost_new RENAME TO ArticleDraftPost");
                database.execSQL("CREATE INDEX IF NOT EXISTS index_Section_id ON Section (id)");
                // Created after the rename because dropping the old ArticleDraftPost also dropped
                // its indexes; IF NOT EXISTS makes each of these statements a no-op when the index
                // already exists.
                database.execSQL("\n                CREATE INDEX IF NOT EXISTS index_ArticleDraftPost_draftId\n                ON ArticleDraftPost (draftId)\n            ");
                // A UNIQUE index cannot be built while DraftPostContent holds duplicate
                // destinationId values.
                database.execSQL("\n                CREATE UNIQUE INDEX IF NOT EXISTS index_DraftPostContent_destinationId\n                ON DraftPostContent (destinationId)\n            ");
                database.execSQL("\n                CREATE INDEX IF NOT EXISTS index_DraftPostMedia_draftId\n                ON DraftPostMedia (draftId)\n            ");
                database.execSQL("\n                CREATE INDEX IF NOT EXISTS index_DraftMessageImage_conversationId\n                ON DraftMessageImage (conversationId)\n            ");
                database.execSQL("\n                CREATE UNIQUE INDEX IF NOT EXISTS index_FeaturedGroup_accountId\n                ON FeaturedGroup (accountId)\n            ");
                database.execSQL("\n                CREATE INDEX IF NOT EXISTS index_EmailAddress_personId\n                ON EmailAddress (personId)\n            ");
                database.execSQL("\n                CREATE INDEX IF NOT EXISTS index_Location_personId\n                ON Location (personId)\n            ");
                database.execSQL("\n                CREATE INDEX IF NOT EXISTS index_Person_accountId_id\n                ON Person (accountId, id)\n            ");
                database.execSQL("\n                CREATE INDEX IF NOT EXISTS index_PhoneNumber_personId\n                ON PhoneNumber (personId)\n            ");
                return;
            default:
                Intrinsics.checkNotNullParameter(database, "database");
                // The old table is renamed rather than dropped so its nextKey can still be read
                // after the new shape is created.
                database.execSQL("ALTER TABLE PersonRemoteKey RENAME TO PersonRemoteKeyTemp");
                database.execSQL("\n                CREATE TABLE PersonRemoteKey(\n                    nextKey TEXT,\n                    groupId INTEGER NOT NULL,\n                    PRIMARY KEY(groupId)\n                )\n            ");
                // The cross join with LIMIT 1 keeps a single row, pairing a nextKey from the old
                // table with an accountId from FeaturedGroup; if either table is empty, nothing is
                // inserted.
                database.execSQL("\n                INSERT INTO PersonRemoteKey(nextKey, groupId)\n                SELECT PersonRemoteKeyTemp.nextKey, FeaturedGroup.accountId\n                FROM PersonRemoteKeyTemp, FeaturedGroup LIMIT 1\n            ");
                database.execSQL("DROP TABLE PersonRemoteKeyTemp");
                database.execSQL("\n            CREATE TABLE GroupToPerson(\n                personId TEXT NOT NULL,\n                groupId INTEGER NOT NULL,\n                PRIMARY KEY(personId, groupId),\n                FOREIGN KEY(personId) REFERENCES Person(id) ON UPDATE NO ACTION ON DELETE CASCADE\n            )\n        ");
                // Every Person id is paired with one FeaturedGroup accountId, so 5 persons with at
                // least one group give 5 rows, and with no groups none are inserted.
                database.execSQL("\n            INSERT INTO GroupToPerson(personId, groupId)\n            SELECT Person.id, FeaturedGroup.accountId\n            FROM Person, (SELECT accountId FROM FeaturedGroup LIMIT 1) FeaturedGroup\n        ");
                return;
        }
    }
}
