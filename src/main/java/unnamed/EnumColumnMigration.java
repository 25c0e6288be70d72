/*
 * Room migration whose work depends on the variant passed in: variant 0 creates the
 * DraftMessageMention table, and every other variant rewrites enum columns stored as names into
 * integer codes across six tables. For each table, a cursor walks every row, maps each non-null
 * name through the matching type's valueOf or fromName, and writes the code back to that row by
 * its primary key. The table is then rebuilt with INTEGER columns by creating a copy, copying the
 * rows, dropping the old table and renaming the copy. The six conversions run one after another in
 * a fixed order inside a single migrate call.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lansavio.repository.database.entities.featuredgroup.ForegroundKind;
import com.lansavio.repository.database.entities.featuredgroup.Mode;
import com.lansavio.repository.database.entities.mention.MentionKind;
import com.lansavio.repository.database.entities.post.PrayerKind;
import com.lansavio.repository.models.accounts.AccountKind;
import com.lansavio.repository.models.accounts.GroupPrivacyLevel;
import com.lansavio.repository.models.featuredgroup.settings.Layout;
import com.lansavio.repository.models.featuredgroup.settings.RowStyle;
import com.lansavio.repository.models.featuredgroup.settings.section.IconRelativePosition;
import com.lansavio.repository.models.featuredgroup.settings.section.SectionAlignment;
import com.lansavio.repository.models.featuredgroup.settings.section.SectionKind;
import com.lansavio.repository.models.mention.AliasKind;
import com.lansavio.repository.models.post.prayer.PrayerContent;
import com.lansavio.repository.models.post.prayer.PrayerRecipient;

public final class EnumColumnMigration extends Migration {
    /**
     * Chooses both the version pair given to Migration and the branch migrate takes, so a given
     * value always means the same upgrade.
     */
    public final int variant;

    public EnumColumnMigration(int variant) {
        // Variant 1 registers as the step from version 6 to 7, and any other value registers as 3
        // to 4. For example, variant 0 gives 3 to 4 and creates a table, while variant 2 also
        // gives 3 to 4 but falls into the default branch of migrate.
        super(variant != 1 ? 3 : 6, variant != 1 ? 4 : 7);
        this.variant = variant;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        switch (variant) {
            // Variant 0 only adds the mention table, with kind and alias_kind as TEXT; the default
            // branch later turns those two columns into INTEGER.
            case 0: 
                // The columns, primary key and foreign key here match DraftMessageMention_new in
                // convertDraftMessageMentionTable, except that kind and alias_kind are TEXT.
                database.execSQL("\n                CREATE TABLE `DraftMessageMention` (\n                    kind TEXT NOT NULL,\n                    textOffset INTEGER NOT NULL,\n                    textLength INTEGER NOT NULL,\n                    accountId INTEGER,\n                    accountAlias TEXT,\n                    alias_kind TEXT,\n                    conversationId INTEGER NOT NULL,\n                    PRIMARY KEY(conversationId, textOffset),\n                    FOREIGN KEY(conversationId) REFERENCES DraftMessageContent(conversationId) ON UPDATE NO ACTION ON DELETE CASCADE\n                );\n            ");
                return;
            default: 
                // Each step stores enum names as integer codes, then rebuilds the table with INTEGER columns.
                convertFeaturedGroupTable(database);
                // This runs after convertFeaturedGroupTable, so the FeaturedGroup table that
                // Section_new's foreign key names is already the rebuilt one when Section is
                // recreated.
                convertSectionTable(database);
                convertDraftMessageMentionTable(database);
                convertDraftPostMentionTable(database);
                convertAccountTable(database);
                convertPrayerDraftPostTable(database);
                return;
        }
    }

    /**
     * Converts kind and group_privacyLevel from names to numbers in place, then rebuilds Account
     * so those two columns are INTEGER; group_kind is copied unchanged and stays TEXT.
     */
    public void convertAccountTable(SupportSQLiteDatabase supportSQLiteDatabase) {
        String kind;
        String privacyLevel;
        // try-with-resources closes the cursor before the table is rebuilt and dropped below, so
        // no open read is left on the old Account table.
        try (Cursor query = supportSQLiteDatabase.query("SELECT id, kind, group_privacyLevel FROM Account")) {
            while (query.moveToNext()) {
                ContentValues contentValues = new ContentValues();
                // id is the primary key and becomes the only key in the WHERE clause of the
                // update, so each pass rewrites exactly the row it read.
                int id = query.getInt(query.getColumnIndexOrThrow("id"));
                int columnIndexOrThrow = query.getColumnIndexOrThrow("kind");
                // A NULL kind is left out of contentValues, so the update does not touch that
                // column and it keeps its NULL.
                if (query.isNull(columnIndexOrThrow)) {
                    kind = null;
                } else {
                    kind = query.getString(columnIndexOrThrow);
                }
                if (kind != null) {
                    // The code comes from AccountKind's value field; a row whose name maps to
                    // value 2 gets 2 written into the still-TEXT kind column.
                    contentValues.put("kind", Integer.valueOf(AccountKind.valueOf(kind).value));
                }
                int columnIndexOrThrow2 = query.getColumnIndexOrThrow("group_privacyLevel");
                if (query.isNull(columnIndexOrThrow2)) {
                    privacyLevel = null;
                } else {
                    privacyLevel = query.getString(columnIndexOrThrow2);
                }
                if (privacyLevel != null) {
                    // group_privacyLevel goes through GroupPrivacyLevel.fromName and its code
                    // field, unlike kind, which uses valueOf and value.
                    contentValues.put("group_privacyLevel", Integer.valueOf(GroupPrivacyLevel.fromName(privacyLevel).code));
                }
                // 5 is SQLiteDatabase's CONFLICT_REPLACE conflict algorithm. Because the column
                // still has TEXT affinity, SQLite stores the number in its text form, for example
                // '2'.
                supportSQLiteDatabase.update("Account", 5, contentValues, "id=?", new Integer[]{Integer.valueOf(id)});
            }
        }
        // SQLite's ALTER TABLE cannot change a column's type, so a new table is declared with kind
        // and group_privacyLevel as INTEGER and every other column kept as before.
        supportSQLiteDatabase.execSQL("\n                CREATE TABLE Account_new (\n                    id INTEGER NOT NULL,\n                    kind INTEGER NOT NULL,\n                    alias TEXT NOT NULL,\n                    avatarUrl TEXT,\n                    token TEXT,\n                    group_memberCount INTEGER,\n                    group_followerCount INTEGER,\n                    group_kind TEXT,\n                    group_organizationUrl TEXT,\n                    group_city TEXT,\n                    group_stateAbbreviation TEXT,\n                    group_isPinned INTEGER,\n                    group_privacyLevel INTEGER,\n                    group_createPost INTEGER,\n                    group_sendGroupMessage INTEGER,\n                    group_invite_id INTEGER,\n                    email TEXT,\n                    title TEXT,\n                    coverUrl TEXT,\n                    PRIMARY KEY(id)\n                )\n            ");
        // The INTEGER affinity of Account_new turns each numeric text such as '2' back into the
        // integer 2 as rows are copied. The column lists on both sides must stay in the same
        // order, because values are matched by position.
        supportSQLiteDatabase.execSQL("\n                INSERT INTO Account_new (\n                    id,\n                    kind,\n                    alias,\n                    avatarUrl,\n                    token,\n                    group_memberCount,\n                    group_followerCount,\n                    group_kind,\n                    group_organizationUrl,\n                    group_city,\n                    group_stateAbbreviation,\n                    group_isPinned,\n                    group_privacyLevel,\n                    group_createPost,\n                    group_sendGroupMessage,\n                    group_invite_id,\n                    email,\n                    title,\n                    coverUrl\n                ) SELECT\n                    id,\n                    kind,\n                    alias,\n                    avatarUrl,\n                    token,\n                    group_memberCount,\n                    group_followerCount,\n                    group_kind,\n                    group_organizationUrl,\n                    group_city,\n                    group_stateAbbreviation,\n                    group_isPinned,\n                    group_privacyLevel,\n                    group_createPost,\n                    group_sendGroupMessage,\n                    group_invite_id,\n                    email,\n                    title,\n                    coverUrl\n                FROM Account\n            ");
        // The old table is dropped only after every row has been copied, and the rename then gives
        // the new table the name that the rest of the schema uses.
        supportSQLiteDatabase.execSQL("DROP TABLE Account");
        supportSQLiteDatabase.execSQL("ALTER TABLE Account_new RENAME TO Account");
    }

    /**
     * Does the same name-to-code pass for DraftMessageMention: kind is always converted, and
     * alias_kind only when it is non-null. The table is then rebuilt with both columns as INTEGER.
     */
    public void convertDraftMessageMentionTable(SupportSQLiteDatabase supportSQLiteDatabase) {
        String aliasKind;
        // conversationId and textOffset are selected because together they form the composite
        // primary key used to address each row in the update.
        try (Cursor query = supportSQLiteDatabase.query("SELECT conversationId, textOffset, kind, alias_kind FROM DraftMessageMention")) {
            while (query.moveToNext()) {
                ContentValues contentValues = new ContentValues();
                // conversationId is read as a long, while textOffset is read as an int, matching
                // how each is bound back in the WHERE clause.
                long conversationId = query.getLong(query.getColumnIndexOrThrow("conversationId"));
                int textOffset = query.getInt(query.getColumnIndexOrThrow("textOffset"));
                // kind is read without an isNull check because both the old and the new table
                // declare it NOT NULL.
                String mentionKind = query.getString(query.getColumnIndexOrThrow("kind"));
                contentValues.put("kind", Integer.valueOf(MentionKind.valueOf(mentionKind).code));
                int columnIndexOrThrow = query.getColumnIndexOrThrow("alias_kind");
                if (query.isNull(columnIndexOrThrow)) {
                    aliasKind = null;
                } else {
                    aliasKind = query.getString(columnIndexOrThrow);
                }
                if (aliasKind != null) {
                    // alias_kind uses AliasKind.fromName and its value field, while kind uses
                    // MentionKind.valueOf and its code field.
                    contentValues.put("alias_kind", Integer.valueOf(AliasKind.fromName(aliasKind).value));
                }
                // Both parts of the composite key are bound in the same order as the two
                // placeholders, conversationId first and textOffset second.
                supportSQLiteDatabase.update("DraftMessageMention", 5, contentValues, "conversationId=? AND textOffset=?", new Object[]{conversationId, textOffset});
            }
        }
        // The rebuilt table keeps ON DELETE CASCADE on conversationId, so removing a
        // DraftMessageContent row also removes its mentions when foreign keys are enforced.
        supportSQLiteDatabase.execSQL("\n                CREATE TABLE DraftMessageMention_new (\n                    kind INTEGER NOT NULL,\n                    textOffset INTEGER NOT NULL,\n                    textLength INTEGER NOT NULL,\n                    accountId INTEGER,\n                    accountAlias TEXT,\n                    alias_kind INTEGER,\n                    conversationId INTEGER NOT NULL,\n                    PRIMARY KEY(conversationId, textOffset),\n                    FOREIGN KEY(conversationId) REFERENCES DraftMessageContent(conversationId) ON UPDATE NO ACTION ON DELETE CASCADE\n                )\n            ");
        // Rows are copied by matching column order, and INTEGER affinity turns the numeric text in
        // kind and alias_kind back into integers.
        supportSQLiteDatabase.execSQL("\n            INSERT INTO DraftMessageMention_new (\n                    kind,\n                    textOffset,\n                    textLength,\n                    accountId,\n                    accountAlias,\n                    alias_kind,\n                    conversationId\n                ) SELECT\n                    kind,\n                    textOffset,\n                    textLength,\n                    accountId,\n                    accountAlias,\n                    alias_kind,\n                    conversationId\n                FROM DraftMessageMention\n            ");
        supportSQLiteDatabase.execSQL("DROP TABLE DraftMessageMention");
        supportSQLiteDatabase.execSQL("ALTER TABLE DraftMessageMention_new RENAME TO DraftMessageMention");
    }

    /**
     * Mirrors convertDraftMessageMentionTable for post drafts, keyed by draftId and textOffset
     * instead of conversationId and textOffset.
     */
    public void convertDraftPostMentionTable(SupportSQLiteDatabase supportSQLiteDatabase) {
        String aliasKind;
        try (Cursor query = supportSQLiteDatabase.query("SELECT draftId, textOffset, kind, alias_kind FROM DraftPostMention")) {
            while (query.moveToNext()) {
                ContentValues contentValues = new ContentValues();
                // draftId together with textOffset forms the primary key, so the pair picks out
                // one mention per update.
                long draftId = query.getLong(query.getColumnIndexOrThrow("draftId"));
                int textOffset = query.getInt(query.getColumnIndexOrThrow("textOffset"));
                String mentionKind = query.getString(query.getColumnIndexOrThrow("kind"));
                contentValues.put("kind", Integer.valueOf(MentionKind.valueOf(mentionKind).code));
                int columnIndexOrThrow = query.getColumnIndexOrThrow("alias_kind");
                if (query.isNull(columnIndexOrThrow)) {
                    aliasKind = null;
                } else {
                    aliasKind = query.getString(columnIndexOrThrow);
                }
                if (aliasKind != null) {
                    contentValues.put("alias_kind", Integer.valueOf(AliasKind.fromName(aliasKind).value));
                }
                // Conflict algorithm 5, REPLACE, is used, as in every conversion here, and the
                // composite key is bound in placeholder order.
                supportSQLiteDatabase.update("DraftPostMention", 5, contentValues, "draftId=? AND textOffset=?", new Object[]{draftId, textOffset});
            }
        }
        // Here the foreign key points at DraftPostContent(id) rather than at a conversation, and
        // it keeps ON DELETE CASCADE.
        supportSQLiteDatabase.execSQL("\n                CREATE TABLE DraftPostMention_new (\n                    kind INTEGER NOT NULL,\n                    textOffset INTEGER NOT NULL,\n                    textLength INTEGER NOT NULL,\n                    accountId INTEGER,\n                    accountAlias TEXT,\n                    alias_kind INTEGER,\n                    draftId INTEGER NOT NULL,\n                    PRIMARY KEY(draftId, textOffset),\n                    FOREIGN KEY(draftId) REFERENCES DraftPostContent(id) ON UPDATE NO ACTION ON DELETE CASCADE\n                )\n            ");
        supportSQLiteDatabase.execSQL("\n            INSERT INTO DraftPostMention_new (\n                    kind,\n                    textOffset,\n                    textLength,\n                    accountId,\n                    accountAlias,\n                    alias_kind,\n                    draftId\n                ) SELECT\n                    kind,\n                    textOffset,\n                    textLength,\n                    accountId,\n                    accountAlias,\n                    alias_kind,\n                    draftId\n                FROM DraftPostMention\n            ");
        supportSQLiteDatabase.execSQL("DROP TABLE DraftPostMention");
        supportSQLiteDatabase.execSQL("ALTER TABLE DraftPostMention_new RENAME TO DraftPostMention");
    }

    /**
     * Converts mode, layout and rowStyle from names to numbers, each only when non-null, then
     * rebuilds FeaturedGroup with those columns as nullable INTEGER.
     */
    public void convertFeaturedGroupTable(SupportSQLiteDatabase supportSQLiteDatabase) {
        String mode;
        String layout;
        String rowStyle;
        // Only the key and the three enum columns are read, because accountId and logoSize pass
        // through unchanged during the rebuild.
        try (Cursor query = supportSQLiteDatabase.query("SELECT id, mode, layout, rowStyle FROM FeaturedGroup")) {
            while (query.moveToNext()) {
                ContentValues contentValues = new ContentValues();
                int id = query.getInt(query.getColumnIndexOrThrow("id"));
                int columnIndexOrThrow = query.getColumnIndexOrThrow("mode");
                if (query.isNull(columnIndexOrThrow)) {
                    mode = null;
                } else {
                    mode = query.getString(columnIndexOrThrow);
                }
                if (mode != null) {
                    // mode takes Mode's code field, while layout and rowStyle below take their
                    // types' value field.
                    contentValues.put("mode", Integer.valueOf(Mode.valueOf(mode).code));
                }
                int columnIndexOrThrow2 = query.getColumnIndexOrThrow("layout");
                if (query.isNull(columnIndexOrThrow2)) {
                    layout = null;
                } else {
                    layout = query.getString(columnIndexOrThrow2);
                }
                if (layout != null) {
                    contentValues.put("layout", Integer.valueOf(Layout.valueOf(layout).value));
                }
                int columnIndexOrThrow3 = query.getColumnIndexOrThrow("rowStyle");
                if (query.isNull(columnIndexOrThrow3)) {
                    rowStyle = null;
                } else {
                    rowStyle = query.getString(columnIndexOrThrow3);
                }
                if (rowStyle != null) {
                    contentValues.put("rowStyle", Integer.valueOf(RowStyle.valueOf(rowStyle).value));
                }
                // Each row is rewritten by its id; a column that was NULL is missing from
                // contentValues and stays NULL.
                supportSQLiteDatabase.update("FeaturedGroup", 5, contentValues, "id=?", new Integer[]{Integer.valueOf(id)});
            }
        }
        // The foreign key to Account(id) keeps ON DELETE CASCADE. This method runs before
        // convertAccountTable, so at this point the key refers to the Account table that has not
        // yet been rebuilt.
        supportSQLiteDatabase.execSQL("\n                CREATE TABLE FeaturedGroup_new (\n                    id INTEGER NOT NULL,\n                    accountId INTEGER NOT NULL,\n                    mode INTEGER,\n                    logoSize REAL,\n                    layout INTEGER,\n                    rowStyle INTEGER,\n                    PRIMARY KEY(id),\n                    FOREIGN KEY(accountId) REFERENCES Account(id) ON UPDATE NO ACTION ON DELETE CASCADE\n                )\n            ");
        // The column lists on both sides must keep the same order, because INSERT ... SELECT
        // matches values by position and not by name.
        supportSQLiteDatabase.execSQL("\n            INSERT INTO FeaturedGroup_new (\n                    id,\n                    accountId,\n                    mode,\n                    logoSize,\n                    layout,\n                    rowStyle\n                ) SELECT id, accountId, mode, logoSize, layout, rowStyle FROM FeaturedGroup\n            ");
        supportSQLiteDatabase.execSQL("DROP TABLE FeaturedGroup");
        supportSQLiteDatabase.execSQL("ALTER TABLE FeaturedGroup_new RENAME TO FeaturedGroup");
    }

    /**
     * Converts Section's kind and foreground_kind, which are always present, and its two optional
     * foreground columns, then rebuilds Section with INTEGER columns for all four.
     */
    public void convertSectionTable(SupportSQLiteDatabase supportSQLiteDatabase) {
        String iconRelativePosition;
        String alignment;
        // order is a reserved SQL word, so it is quoted with backticks both here and in the
        // update's WHERE clause.
        try (Cursor query = supportSQLiteDatabase.query("SELECT\n    `order`,\n    kind,\n    foreground_kind,\n    foreground_iconRelativePosition,\n    foreground_alignment\nFROM Section")) {
            while (query.moveToNext()) {
                ContentValues contentValues = new ContentValues();
                // order is the primary key of Section, so it identifies the row to update; the id
                // column is the foreign key to FeaturedGroup, not the key.
                int order = query.getInt(query.getColumnIndexOrThrow("order"));
                // kind and foreground_kind are read without null checks because the rebuilt table
                // declares both NOT NULL.
                String kind = query.getString(query.getColumnIndexOrThrow("kind"));
                contentValues.put("kind", Integer.valueOf(SectionKind.valueOf(kind).value));
                String foreground = query.getString(query.getColumnIndexOrThrow("foreground_kind"));
                contentValues.put("foreground_kind", Integer.valueOf(ForegroundKind.valueOf(foreground).code));
                int columnIndexOrThrow = query.getColumnIndexOrThrow("foreground_iconRelativePosition");
                if (query.isNull(columnIndexOrThrow)) {
                    iconRelativePosition = null;
                } else {
                    iconRelativePosition = query.getString(columnIndexOrThrow);
                }
                if (iconRelativePosition != null) {
                    // The NULL checks on foreground_iconRelativePosition and foreground_alignment
                    // leave those columns NULL where no foreground setting was stored.
                    contentValues.put("foreground_iconRelativePosition", Integer.valueOf(IconRelativePosition.valueOf(iconRelativePosition).value));
                }
                int columnIndexOrThrow2 = query.getColumnIndexOrThrow("foreground_alignment");
                if (query.isNull(columnIndexOrThrow2)) {
                    alignment = null;
                } else {
                    alignment = query.getString(columnIndexOrThrow2);
                }
                if (alignment != null) {
                    contentValues.put("foreground_alignment", Integer.valueOf(SectionAlignment.valueOf(alignment).value));
                }
                // The key is bound as an Integer and matched against the quoted order column.
                supportSQLiteDatabase.update("Section", 5, contentValues, "`order`=?", new Integer[]{Integer.valueOf(order)});
            }
        }
        // PRIMARY KEY(`order`) and the cascading foreign key from id to FeaturedGroup(id) are
        // kept, and the four converted columns change from TEXT to INTEGER.
        supportSQLiteDatabase.execSQL("\n                CREATE TABLE Section_new (\n                    id INTEGER NOT NULL,\n                    `order` INTEGER NOT NULL,\n                    kind INTEGER NOT NULL,\n                    height REAL NOT NULL,\n                    foreground_kind INTEGER NOT NULL,\n                    foreground_alignment INTEGER,\n                    foreground_text_size REAL,\n                    foreground_text_color INTEGER,\n                    foreground_text_customText TEXT,\n                    foreground_text_shadowColor INTEGER,\n                    foreground_icon_color INTEGER,\n                    foreground_iconRelativePosition INTEGER,\n                    destinationUrl TEXT,\n                    backgroundColor INTEGER,\n                    image_id TEXT,\n                    image_url TEXT,\n                    PRIMARY KEY(`order`),\n                    FOREIGN KEY(id) REFERENCES FeaturedGroup(id) ON UPDATE NO ACTION ON DELETE CASCADE\n                )\n            ");
        // All sixteen columns are copied in matching order, so adding a column to Section_new
        // needs the same change in both lists.
        supportSQLiteDatabase.execSQL("\n            INSERT INTO Section_new (\n                    id,\n                    `order`,\n                    kind,\n                    height,\n                    foreground_kind,\n                    foreground_alignment,\n                    foreground_text_size,\n                    foreground_text_color,\n                    foreground_text_customText,\n                    foreground_text_shadowColor,\n                    foreground_icon_color,\n                    foreground_iconRelativePosition,\n                    destinationUrl,\n                    backgroundColor,\n                    image_id,\n                    image_url\n                ) SELECT\n                    id,\n                    `order`,\n                    kind,\n                    height,\n                    foreground_kind,\n                    foreground_alignment,\n                    foreground_text_size,\n                    foreground_text_color,\n                    foreground_text_customText,\n                    foreground_text_shadowColor,\n                    foreground_icon_color,\n                    foreground_iconRelativePosition,\n                    destinationUrl,\n                    backgroundColor,\n                    image_id,\n                    image_url\n                FROM Section\n            ");
        supportSQLiteDatabase.execSQL("DROP TABLE Section");
        supportSQLiteDatabase.execSQL("ALTER TABLE Section_new RENAME TO Section");
    }

    /**
     * Converts the prayer draft's kind, content and recipient to codes, then rebuilds
     * PrayerDraftPost with those three columns as INTEGER.
     */
    public void convertPrayerDraftPostTable(SupportSQLiteDatabase supportSQLiteDatabase) {
        String content;
        String recipient;
        try (Cursor query = supportSQLiteDatabase.query("SELECT draftId, kind, content, recipient FROM PrayerDraftPost")) {
            while (query.moveToNext()) {
                ContentValues contentValues = new ContentValues();
                int draftId = query.getInt(query.getColumnIndexOrThrow("draftId"));
                // kind has no null check and is NOT NULL in the rebuilt table, while content and
                // recipient below may be NULL.
                String kind = query.getString(query.getColumnIndexOrThrow("kind"));
                contentValues.put("kind", Integer.valueOf(PrayerKind.valueOf(kind).code));
                int columnIndexOrThrow = query.getColumnIndexOrThrow("content");
                if (query.isNull(columnIndexOrThrow)) {
                    content = null;
                } else {
                    content = query.getString(columnIndexOrThrow);
                }
                if (content != null) {
                    contentValues.put("content", Integer.valueOf(PrayerContent.valueOf(content).code));
                }
                int columnIndexOrThrow2 = query.getColumnIndexOrThrow("recipient");
                if (query.isNull(columnIndexOrThrow2)) {
                    recipient = null;
                } else {
                    recipient = query.getString(columnIndexOrThrow2);
                }
                if (recipient != null) {
                    // recipient goes through PrayerRecipient.fromName, while kind and content use
                    // their types' valueOf; all three write a code field.
                    contentValues.put("recipient", Integer.valueOf(PrayerRecipient.fromName(recipient).code));
                }
                // draftId is the primary key, so each update touches the single row that was just
                // read.
                supportSQLiteDatabase.update("PrayerDraftPost", 5, contentValues, "draftId=?", new Integer[]{Integer.valueOf(draftId)});
            }
        }
        // Unlike the mention tables, this foreign key to DraftPostContent(id) is declared ON
        // DELETE NO ACTION, so deleting a draft does not cascade to its prayer row.
        supportSQLiteDatabase.execSQL("\n                CREATE TABLE PrayerDraftPost_new (\n                    draftId INTEGER NOT NULL,\n                    kind INTEGER NOT NULL,\n                    content INTEGER,\n                    recipient INTEGER,\n                    PRIMARY KEY(draftId),\n                    FOREIGN KEY(draftId) REFERENCES DraftPostContent(id) ON UPDATE NO ACTION ON DELETE NO ACTION\n                )\n            ");
        // INTEGER affinity turns the numeric text stored in kind, content and recipient back into
        // integers as the rows move to PrayerDraftPost_new.
        supportSQLiteDatabase.execSQL("\n                INSERT INTO PrayerDraftPost_new (\n                    draftId,\n                    kind,\n                    content,\n                    recipient\n                ) SELECT draftId, kind, content, recipient FROM PrayerDraftPost\n            ");
        supportSQLiteDatabase.execSQL("DROP TABLE PrayerDraftPost");
        // After the rename, all six tables keep their old names with the new column types, which
        // is the last step of the default branch of migrate.
        supportSQLiteDatabase.execSQL("ALTER TABLE PrayerDraftPost_new RENAME TO PrayerDraftPost");
    }
}
