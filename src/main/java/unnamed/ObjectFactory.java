/*
 * Defines Room schema migrations, with one class serving three version steps chosen by an int. The
 * constructor maps that int to the start and end versions given to Migration, and migrate runs the
 * matching SQL. Type 1 adds the PinnedGroup table, type 0 adds two text columns to Person, and
 * type 2 moves draft media, sections and mentions into new tables. Each helper copies rows into
 * its new table before dropping the old one, and builds indexes only after that.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectFactory extends Migration {
    /**
     * Selects both the version pair given to Migration and the branch migrate runs, so the two
     * mappings must stay in step.
     */
    public final int type;

    public ObjectFactory(int i) {
        // Version mapping: 1 gives 4 to 5, 2 gives 16 to 17, and every other value, 0 included,
        // gives 18 to 19. So new ObjectFactory(0) is the 18 to 19 step that adds the Person
        // columns.
        super(i == 1 ? 4 : i == 2 ? 16 : 18, i == 1 ? 5 : i == 2 ? 17 : 19);
        this.type = i;
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportDatabase) {
        switch (this.type) {
            case 0:
                // The new columns are nullable TEXT, so existing Person rows get null for both,
                // with no default needed.
                Intrinsics.checkNotNullParameter(supportDatabase, "database");
                supportDatabase.execSQL("ALTER TABLE Person ADD COLUMN birthday TEXT;");
                supportDatabase.execSQL("ALTER TABLE Person ADD COLUMN weddingDate TEXT;");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(supportDatabase, "database");
                // The composite primary key lets an account hold each order value only once.
                // Deleting an Account row cascades to its pinned entries when SQLite enforces
                // foreign keys.
                supportDatabase.execSQL("\n                CREATE TABLE PinnedGroup (\n                    accountId INTEGER NOT NULL,\n                    `order` INTEGER NOT NULL,\n                    PRIMARY KEY(accountId, `order`),\n                    FOREIGN KEY(accountId) REFERENCES Account(id) ON UPDATE NO ACTION ON DELETE CASCADE\n                );\n            ");
                return;
            default:
                Intrinsics.checkNotNullParameter(supportDatabase, "database");
                // Runs the media, section and mention rebuilds in turn. Any SQL error thrown by
                // execSQL propagates out of migrate and stops the remaining steps.
                migrateMedia(supportDatabase);
                migrateSection(supportDatabase);
                migrateMention(supportDatabase);
                return;
        }
    }

    /**
     * Merges DraftPostMedia and DraftMessageImage into one Media table keyed by a fresh
     * autoincrement id. Each copied row links to a post draft, an article cover or a message draft
     * through its own nullable foreign key.
     */
    public void migrateMedia(SupportSQLiteDatabase supportDatabase) {
        // The copies run before the drops below, which would otherwise lose the data. Old columns
        // are renamed on the way: remoteUri and remoteId fill the uri and id columns, jobId and
        // assetId fill the upload job and asset columns, and id and url fill the direct upload
        // columns. Rows from DraftMessageImage get kind 0 and leave the upload-state columns null.
        // For each draft listed in ArticleDraftPost, the last insert picks the DraftPostMedia row
        // with the highest ROWID. So a draft with rows at ROWID 3 and 9 gets row 9 copied again,
        // with coverImageId set to that draft's id.
        for (String sql : new String[] {"\n                CREATE TABLE Media (\n                    localUri TEXT NOT NULL,\n                    amber_uri TEXT,\n                    amber_id TEXT,\n                    kind INTEGER NOT NULL,\n                    uploadState INTEGER,\n                    progress REAL,\n                    lastByteReceived INTEGER,\n                    amber_upload_jobId TEXT,\n                    amber_upload_assetId TEXT,\n                    direct_upload_id TEXT,\n                    direct_upload_uri TEXT,\n                    draftPostId INTEGER,\n                    coverImageId INTEGER,\n                    draftConversationId INTEGER,\n                    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                    FOREIGN KEY(draftPostId)\n                        REFERENCES DraftPostContent(id) ON UPDATE NO ACTION ON DELETE CASCADE,\n                    FOREIGN KEY(coverImageId)\n                        REFERENCES ArticleDraftPost(draftId) ON UPDATE NO ACTION ON DELETE CASCADE,\n                    FOREIGN KEY(draftConversationId)\n                        REFERENCES DraftMessageContent(conversationId) ON UPDATE NO ACTION ON DELETE CASCADE\n                )\n            ",
                "\n                INSERT INTO Media (\n                    localUri,\n                    amber_uri,\n                    amber_id,\n                    kind,\n                    uploadState,\n                    progress,\n                    lastByteReceived,\n                    amber_upload_jobId,\n                    amber_upload_assetId,\n                    direct_upload_id,\n                    direct_upload_uri,\n                    draftPostId\n                ) SELECT\n                    localUri,\n                    remoteUri,\n                    remoteId,\n                    kind,\n                    uploadState,\n                    progress,\n                    lastByteReceived,\n                    jobId,\n                    assetId,\n                    id,\n                    url,\n                    draftId\n                FROM DraftPostMedia;\n            ",
                "\n                INSERT INTO Media (\n                    localUri,\n                    amber_uri,\n                    amber_id,\n                    kind,\n                    draftConversationId\n                ) SELECT\n                    localUri,\n                    remoteUri,\n                    remoteId,\n                    0,\n                    conversationId\n                FROM DraftMessageImage;\n            ",
                "\n                INSERT INTO Media (\n                    localUri,\n                    amber_uri,\n                    amber_id,\n                    kind,\n                    uploadState,\n                    progress,\n                    amber_upload_jobId,\n                    amber_upload_assetId,\n                    lastByteReceived,\n                    direct_upload_id,\n                    direct_upload_uri,\n                    coverImageId\n                ) SELECT\n                    localUri,\n                    remoteUri,\n                    remoteId,\n                    kind,\n                    uploadState,\n                    progress,\n                    jobId,\n                    assetId,\n                    lastByteReceived,\n                    id,\n                    url,\n                    draftId\n                FROM DraftPostMedia WHERE ROWID IN (SELECT MAX(ROWID) FROM DraftPostMedia WHERE draftId IN (SELECT draftId FROM ArticleDraftPost) GROUP BY draftId);\n            "}) supportDatabase.execSQL(sql);
        // Indexes are built after the copies, one per foreign key column; IF NOT EXISTS skips any
        // index that is already there.
        for (String sql : new String[] {"DROP TABLE DraftPostMedia", "DROP TABLE DraftMessageImage",
                "\n                CREATE INDEX IF NOT EXISTS index_Media_draftPostId\n                ON Media(draftPostId)\n            ",
                "\n                CREATE INDEX IF NOT EXISTS index_Media_coverImageId\n                ON Media(coverImageId)\n            "}) supportDatabase.execSQL(sql);
        supportDatabase.execSQL("\n                CREATE INDEX IF NOT EXISTS index_Media_draftConversationId\n                ON Media(draftConversationId)\n            ");
    }

    /**
     * Moves post and message draft mentions into one Mention table, using the same fresh id and
     * two nullable foreign keys as Media.
     */
    public void migrateMention(SupportSQLiteDatabase supportDatabase) {
        // Each copied row gets exactly one owner. DraftPostMention rows set draftPostId from
        // draftId, DraftMessageMention rows set draftConversationId from conversationId, and the
        // other link stays null. The post source is dropped here once both copies are done.
        for (String sql : new String[] {"\n                CREATE TABLE Mention (\n                        kind INTEGER NOT NULL,\n                        textOffset INTEGER NOT NULL,\n                        textLength INTEGER NOT NULL,\n                        accountId INTEGER,\n                        accountAlias TEXT,\n                        alias_kind INTEGER,\n                        draftPostId INTEGER,\n                        draftConversationId INTEGER,\n                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        FOREIGN KEY(draftPostId)\n                            REFERENCES DraftPostContent(id) ON UPDATE NO ACTION ON DELETE CASCADE,\n                        FOREIGN KEY(draftConversationId)\n                            REFERENCES DraftMessageContent(conversationId) ON UPDATE NO ACTION ON DELETE CASCADE\n                    )\n            ",
                "\n               INSERT INTO Mention (\n                   kind,\n                   textOffset,\n                   textLength,\n                   accountId,\n                   accountAlias,\n                   alias_kind,\n                   draftPostId\n               ) SELECT\n                   kind,\n                   textOffset,\n                   textLength,\n                   accountId,\n                   accountAlias,\n                   alias_kind,\n                   draftId\n               FROM DraftPostMention;\n            ",
                "\n               INSERT INTO Mention (\n                   kind,\n                   textOffset,\n                   textLength,\n                   accountId,\n                   accountAlias,\n                   alias_kind,\n                   draftConversationId\n               ) SELECT\n                   kind,\n                   textOffset,\n                   textLength,\n                   accountId,\n                   accountAlias,\n                   alias_kind,\n                   conversationId\n               FROM DraftMessageMention;\n            ",
                "DROP TABLE DraftPostMention"}) supportDatabase.execSQL(sql);
        // Dropped only after its rows were copied above.
        supportDatabase.execSQL("DROP TABLE DraftMessageMention");
        supportDatabase.execSQL("\n                CREATE INDEX IF NOT EXISTS index_Mention_draftConversationId\n                ON Mention(draftConversationId)\n            ");
        supportDatabase.execSQL("\n                CREATE INDEX IF NOT EXISTS index_Mention_draftPostId\n                ON Mention(draftPostId)\n            ");
    }

    /**
     * Rebuilds Section in four steps: create a new table, copy the rows, drop the old table,
     * rename the new one. This moves image_url values into a column named image_uri and declares
     * order as the sole primary key.
     */
    public void migrateSection(SupportSQLiteDatabase supportDatabase) {
        // Because order alone is the primary key, two old rows sharing an order value make the
        // insert fail with a constraint error. That aborts the migration before Section is
        // dropped.
        for (String sql : new String[] {"\n                CREATE TABLE Section_new (\n                    id INTEGER NOT NULL,\n                    `order` INTEGER NOT NULL,\n                    kind INTEGER NOT NULL,\n                    height REAL NOT NULL,\n                    foreground_kind INTEGER NOT NULL,\n                    foreground_alignment INTEGER,\n                    foreground_text_size REAL,\n                    foreground_text_color INTEGER,\n                    foreground_text_customText TEXT,\n                    foreground_text_shadowColor INTEGER,\n                    foreground_icon_color INTEGER,\n                    foreground_iconRelativePosition INTEGER,\n                    destinationUrl TEXT,\n                    backgroundColor INTEGER,\n                    image_id TEXT,\n                    image_uri TEXT,\n                    PRIMARY KEY(`order`),\n                    FOREIGN KEY(id) REFERENCES FeaturedGroup(id) ON UPDATE NO ACTION ON DELETE CASCADE\n                );\n            ",
                "\n                INSERT INTO Section_new (\n                    id,\n                    `order`,\n                    kind,\n                    height,\n                    foreground_kind,\n                    foreground_alignment,\n                    foreground_text_size,\n                    foreground_text_color,\n                    foreground_text_customText,\n                    foreground_text_shadowColor,\n                    foreground_icon_color,\n                    foreground_iconRelativePosition,\n                    destinationUrl,\n                    backgroundColor,\n                    image_id,\n                    image_uri\n                ) SELECT\n                    id,\n                    `order`,\n                    kind,\n                    height,\n                    foreground_kind,\n                    foreground_alignment,\n                    foreground_text_size,\n                    foreground_text_color,\n                    foreground_text_customText,\n                    foreground_text_shadowColor,\n                    foreground_icon_color,\n                    foreground_iconRelativePosition,\n                    destinationUrl,\n                    backgroundColor,\n                    image_id,\n                    image_url\n                FROM Section;\n            ",
                "DROP TABLE Section", "ALTER TABLE Section_new RENAME TO Section"}) supportDatabase.execSQL(sql);
        // Created after the rename, so the index attaches to the final Section table; the old
        // table's indexes go away with its drop.
        supportDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_Section_id ON Section(id)");
    }
}
