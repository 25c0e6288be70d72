/*
 * Builds the SQLite schema behind AppDatabase and hands out its data-access objects.
 * createOpenHelper wraps a RoomOpenHelper whose delegate creates the 22 entity tables and their
 * indexes, drops them, turns on foreign-key enforcement when a connection opens, and checks an
 * existing file against the expected columns, keys and indexes table by table. The invalidation
 * tracker watches the same 22 tables, and clearAllTables empties them in one transaction. Each DAO
 * accessor builds its implementation on first call, passes this database to it, and caches it in a
 * volatile field that all threads read.
 */
package com.lansavio.repository.database;

import android.content.Context;

import com.lansavio.repository.database.dao.AccountDao;
import com.lansavio.repository.database.dao.AssetDao;
import com.lansavio.repository.database.dao.FeaturedGroupDao;
import com.lansavio.repository.database.dao.MemberDirectoryDao;
import com.lansavio.repository.database.dao.PinnedGroupsDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.lansavio.repository.database.dao.AssetDao_Impl;
import com.lansavio.repository.database.dao.AccountDao_Impl;
import com.lansavio.repository.database.dao.PinnedGroupsDao_Impl;
import com.lansavio.repository.database.dao.DraftDao;
import com.lansavio.repository.database.dao.FeaturedGroupDao_Impl;
import com.lansavio.repository.database.dao.MemberDirectoryDao_Impl;
import com.lansavio.repository.database.dao.PostDraftDao;
import com.lansavio.repository.database.dao.DraftDao_Impl;
import com.lansavio.repository.database.dao.PostDraftDao_Impl;

/**
 * Concrete database used at runtime. It supplies the open helper, the invalidation tracker and the
 * table clearing, and it overrides seven DAO accessors, each backed by a cached instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instances, one per accessor below. They start null and are filled on first use.
  // Because the fields are volatile, an instance built under the lock is fully visible to threads
  // that read the field without taking the lock, and each accessor's unsynchronized fast path
  // depends on that.
  public volatile DraftDao _draftDao;

  public volatile PostDraftDao _postDraftDao;

  public volatile AccountDao _accountDao;

  public volatile AssetDao _assetDao;

  public volatile FeaturedGroupDao _featuredGroupDao;

  public volatile MemberDirectoryDao _memberDirectoryDao;

  public volatile PinnedGroupsDao _pinnedGroupsDao;

  // Builds the helper that Room opens the file through. The delegate's version and the two hash
  // strings go to RoomOpenHelper, which uses them to decide whether to create, migrate or validate
  // the schema when the file opens. The helper itself comes from the factory in the configuration,
  // so the caller chooses the SQLite implementation.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 21 is the schema version given to the delegate. The first string after the delegate must
    // stay equal to the hash that createAllTables writes into room_master_table, because
    // RoomOpenHelper compares the stored value with it when it opens an existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(21) {
      // Runs the DDL for a new file. Every statement uses IF NOT EXISTS, so running it over tables
      // that already exist changes nothing. Several tables are created before the tables they
      // reference, for example AnnouncementDraftPost before DraftPostContent. SQLite accepts this
      // because it resolves foreign-key targets only when rows are written, not at CREATE time.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // AmberAsset's TEXT id is required but is not a key; rowId is its auto-assigned primary
        // key. All four of its foreign keys cascade, so deleting a referenced LocalAsset, Section,
        // AmberImageSet or AmberVideoAsset row also deletes the AmberAsset row that points at it.
        // sectionIndex points at Section.order, which is Section's primary key, and not at
        // Section.id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`id` INTEGER NOT NULL, `kind` INTEGER NOT NULL, `membership` INTEGER, `alias` TEXT NOT NULL, `avatarUrl` TEXT, `token` TEXT, `group_memberCount` INTEGER, `group_followerCount` INTEGER, `group_kind` TEXT, `group_organizationUrl` TEXT, `group_city` TEXT, `group_stateAbbreviation` TEXT, `group_isPinned` INTEGER, `group_privacyLevel` INTEGER, `group_createPost` INTEGER, `group_manageMembers` INTEGER, `group_sendGroupMessage` INTEGER, `group_seeMembers` INTEGER, `group_invite_id` INTEGER, `email` TEXT, `title` TEXT, `coverUrl` TEXT, PRIMARY KEY(`id`))"); db.execSQL("CREATE TABLE IF NOT EXISTS `AnnouncementDraftPost` (`draftId` INTEGER NOT NULL, `url` TEXT, `endDate` TEXT NOT NULL, PRIMARY KEY(`draftId`), FOREIGN KEY(`draftId`) REFERENCES `DraftPostContent`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )"); db.execSQL("CREATE TABLE IF NOT EXISTS `AmberAsset` (`id` TEXT NOT NULL, `imageSetId` INTEGER, `videoId` INTEGER, `localAssetId` INTEGER, `sectionIndex` INTEGER, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`localAssetId`) REFERENCES `LocalAsset`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sectionIndex`) REFERENCES `Section`(`order`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`imageSetId`) REFERENCES `AmberImageSet`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`videoId`) REFERENCES `AmberVideoAsset`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_AmberAsset_imageSetId` ON `AmberAsset` (`imageSetId`)");
        // The two unique indexes allow at most one AmberAsset to point at a given LocalAsset and
        // at most one at a given Section order. SQLite treats NULLs as distinct in a unique index,
        // so any number of rows may leave either column null. The imageSetId and videoId indexes
        // are not unique, so several assets may share one image set or one video.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_AmberAsset_videoId` ON `AmberAsset` (`videoId`)"); db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AmberAsset_localAssetId` ON `AmberAsset` (`localAssetId`)"); db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AmberAsset_sectionIndex` ON `AmberAsset` (`sectionIndex`)"); db.execSQL("CREATE TABLE IF NOT EXISTS `AmberImageAsset` (`uri` TEXT NOT NULL, `width` INTEGER, `height` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // An AmberImageSet row references two AmberImageAsset rows. sourceId is required and
        // largeId may be null, and the set is deleted when either referenced image is deleted.
        // That delete cascades again to any AmberAsset that uses the set, so removing one image
        // row can remove rows two tables away.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AmberImageSet` (`sourceId` INTEGER NOT NULL, `largeId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`sourceId`) REFERENCES `AmberImageAsset`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`largeId`) REFERENCES `AmberImageAsset`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_AmberImageSet_sourceId` ON `AmberImageSet` (`sourceId`)"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_AmberImageSet_largeId` ON `AmberImageSet` (`largeId`)"); db.execSQL("CREATE TABLE IF NOT EXISTS `AmberVideoAsset` (`uri` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // ArticleDraftPost rows are deleted along with their DraftPostContent row.
        // ForSaleDraftPost uses NO ACTION instead: while foreign keys are on, deleting a
        // DraftPostContent row that still has a ForSaleDraftPost row fails with a constraint
        // error. The same holds for AnnouncementDraftPost and PrayerDraftPost, so their rows must
        // be deleted first. DraftMessageContent has no foreign key; its conversationId is a plain
        // primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ArticleDraftPost` (`draftId` INTEGER NOT NULL, `caption` TEXT, PRIMARY KEY(`draftId`), FOREIGN KEY(`draftId`) REFERENCES `DraftPostContent`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_ArticleDraftPost_draftId` ON `ArticleDraftPost` (`draftId`)"); db.execSQL("CREATE TABLE IF NOT EXISTS `ForSaleDraftPost` (`draftId` INTEGER NOT NULL, `location` TEXT, `price` REAL, `isOrBestOffer` INTEGER, PRIMARY KEY(`draftId`), FOREIGN KEY(`draftId`) REFERENCES `DraftPostContent`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )"); db.execSQL("CREATE TABLE IF NOT EXISTS `DraftMessageContent` (`conversationId` INTEGER NOT NULL, `text` TEXT, PRIMARY KEY(`conversationId`))");
        // The unique index on destinationId allows at most one draft per non-null destination. For
        // example, a plain insert with destinationId 7 fails when a row with 7 already exists. The
        // Account reference is NO ACTION, so while foreign keys are enforced, an Account that a
        // draft still targets cannot be deleted. EmailAddress rows are deleted with their Person.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DraftPostContent` (`id` INTEGER NOT NULL, `destinationId` INTEGER, `author` INTEGER, `body` TEXT, `title` TEXT, `audience` INTEGER, `membership` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`destinationId`) REFERENCES `Account`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )"); db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DraftPostContent_destinationId` ON `DraftPostContent` (`destinationId`)"); db.execSQL("CREATE TABLE IF NOT EXISTS `EmailAddress` (`personId` TEXT NOT NULL, `address` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`personId`) REFERENCES `Person`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_EmailAddress_personId` ON `EmailAddress` (`personId`)");
        // FeaturedGroup has a unique accountId, so an account has at most one featured group.
        // Deleting the Account deletes that group, which cascades to its Section rows and from
        // there to AmberAsset rows through sectionIndex. GroupToPerson has a two-column key, so a
        // person can be linked to many groups but only once to each; only personId is tied to
        // Person. LocalAsset can hang off a post draft, an article draft (coverImageId references
        // ArticleDraftPost.draftId) or a message draft, and it cascades from each of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FeaturedGroup` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `mode` INTEGER, `logoSize` REAL, `layout` INTEGER, `rowStyle` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`accountId`) REFERENCES `Account`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"); db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FeaturedGroup_accountId` ON `FeaturedGroup` (`accountId`)"); db.execSQL("CREATE TABLE IF NOT EXISTS `GroupToPerson` (`personId` TEXT NOT NULL, `groupId` INTEGER NOT NULL, PRIMARY KEY(`personId`, `groupId`), FOREIGN KEY(`personId`) REFERENCES `Person`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"); db.execSQL("CREATE TABLE IF NOT EXISTS `LocalAsset` (`localUri` TEXT NOT NULL, `kind` INTEGER NOT NULL, `draftPostId` INTEGER, `coverImageId` INTEGER, `draftConversationId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uploadState` INTEGER, `progress` REAL, `lastByteReceived` INTEGER, `amber_upload_jobId` TEXT, `amber_upload_assetId` TEXT, `direct_upload_id` TEXT, `direct_upload_uri` TEXT, FOREIGN KEY(`draftPostId`) REFERENCES `DraftPostContent`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`coverImageId`) REFERENCES `ArticleDraftPost`(`draftId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`draftConversationId`) REFERENCES `DraftMessageContent`(`conversationId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // These indexes cover LocalAsset's three foreign-key columns, so a cascade from a parent
        // table can find the child rows through an index. Mention rows likewise belong to a post
        // draft or a message draft through nullable columns and are deleted with either parent;
        // textOffset and textLength are required integers.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_LocalAsset_draftPostId` ON `LocalAsset` (`draftPostId`)"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_LocalAsset_coverImageId` ON `LocalAsset` (`coverImageId`)"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_LocalAsset_draftConversationId` ON `LocalAsset` (`draftConversationId`)"); db.execSQL("CREATE TABLE IF NOT EXISTS `Mention` (`kind` INTEGER NOT NULL, `textOffset` INTEGER NOT NULL, `textLength` INTEGER NOT NULL, `draftPostId` INTEGER, `draftConversationId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountId` INTEGER, `accountAlias` TEXT, `alias_kind` INTEGER, FOREIGN KEY(`draftPostId`) REFERENCES `DraftPostContent`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`draftConversationId`) REFERENCES `DraftMessageContent`(`conversationId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // PinnedGroup is keyed on the pair (accountId, order), so only the pair must be unique.
        // The same account could be stored at orders 0 and 1, and two accounts could share one
        // order. Pinned rows are removed with their Account. PrayerDraftPost, like
        // ForSaleDraftPost, blocks deletion of its DraftPostContent row instead of following it.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Mention_draftPostId` ON `Mention` (`draftPostId`)"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_Mention_draftConversationId` ON `Mention` (`draftConversationId`)"); db.execSQL("CREATE TABLE IF NOT EXISTS `PinnedGroup` (`accountId` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`accountId`, `order`), FOREIGN KEY(`accountId`) REFERENCES `Account`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"); db.execSQL("CREATE TABLE IF NOT EXISTS `PrayerDraftPost` (`draftId` INTEGER NOT NULL, `kind` INTEGER NOT NULL, `content` INTEGER, `recipient` INTEGER, PRIMARY KEY(`draftId`), FOREIGN KEY(`draftId`) REFERENCES `DraftPostContent`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Location, like EmailAddress and PhoneNumber, cascades from Person. A Person row survives
        // deletion of its Account, because ON DELETE SET NULL clears accountId instead. A query
        // that filters on accountId can use the (accountId, id) index, and id is then available
        // from the index itself.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`personId` TEXT NOT NULL, `address` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL, `longitude` REAL, FOREIGN KEY(`personId`) REFERENCES `Person`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_Location_personId` ON `Location` (`personId`)"); db.execSQL("CREATE TABLE IF NOT EXISTS `Person` (`id` TEXT NOT NULL, `firstName` TEXT, `displayName` TEXT, `gender` TEXT, `age` TEXT, `photoUrl` TEXT, `accountId` INTEGER, `birthday` TEXT, `weddingDate` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`accountId`) REFERENCES `Account`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_Person_accountId_id` ON `Person` (`accountId`, `id`)");
        // PersonRemoteKey is keyed by groupId alone and references nothing, so it holds one
        // nextKey per group. Section's primary key is order, not id. id is the FeaturedGroup
        // reference, so many Section rows can share one featured group, but every order value must
        // be unique across the whole table and not just within one group.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PersonRemoteKey` (`nextKey` TEXT, `groupId` INTEGER NOT NULL, PRIMARY KEY(`groupId`))"); db.execSQL("CREATE TABLE IF NOT EXISTS `PhoneNumber` (`personId` TEXT NOT NULL, `number` TEXT NOT NULL, `canCall` INTEGER NOT NULL, `canText` INTEGER NOT NULL, `line` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`personId`) REFERENCES `Person`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_PhoneNumber_personId` ON `PhoneNumber` (`personId`)"); db.execSQL("CREATE TABLE IF NOT EXISTS `Section` (`id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `kind` INTEGER NOT NULL, `height` REAL NOT NULL, `destinationUrl` TEXT, `backgroundColor` INTEGER, `bibleApp` INTEGER, `foreground_kind` INTEGER NOT NULL, `foreground_alignment` INTEGER, `foreground_iconRelativePosition` INTEGER, `foreground_text_size` REAL, `foreground_text_color` INTEGER, `foreground_text_customText` TEXT, `foreground_text_shadowColor` INTEGER, `foreground_icon_color` INTEGER, PRIMARY KEY(`order`), FOREIGN KEY(`id`) REFERENCES `FeaturedGroup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Non-unique index on Section.id, the FeaturedGroup reference, so deleting a featured
        // group can find its sections through the index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Section_id` ON `Section` (`id`)");
        // Bookkeeping table, not an entity. It holds the schema hash, and it is neither watched by
        // the invalidation tracker nor dropped or cleared with the entity tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row, so running creation again
        // overwrites the stored hash instead of adding a row. This hash must equal the first
        // string passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34cf82922014680726972a660c90aaf3')");
      }

      // Drops the 22 entity tables in the order they were created, for example when the schema is
      // rebuilt without a migration. IF EXISTS lets it run against a file where some tables are
      // already gone. room_master_table is kept, and each table's indexes are dropped with it.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Account`");
        db.execSQL("DROP TABLE IF EXISTS `AnnouncementDraftPost`");
        db.execSQL("DROP TABLE IF EXISTS `AmberAsset`");
        db.execSQL("DROP TABLE IF EXISTS `AmberImageAsset`");
        db.execSQL("DROP TABLE IF EXISTS `AmberImageSet`");
        db.execSQL("DROP TABLE IF EXISTS `AmberVideoAsset`");
        db.execSQL("DROP TABLE IF EXISTS `ArticleDraftPost`");
        db.execSQL("DROP TABLE IF EXISTS `ForSaleDraftPost`");
        db.execSQL("DROP TABLE IF EXISTS `DraftMessageContent`");
        db.execSQL("DROP TABLE IF EXISTS `DraftPostContent`");
        db.execSQL("DROP TABLE IF EXISTS `EmailAddress`");
        db.execSQL("DROP TABLE IF EXISTS `FeaturedGroup`");
        db.execSQL("DROP TABLE IF EXISTS `GroupToPerson`");
        db.execSQL("DROP TABLE IF EXISTS `LocalAsset`");
        db.execSQL("DROP TABLE IF EXISTS `Mention`");
        db.execSQL("DROP TABLE IF EXISTS `PinnedGroup`");
        db.execSQL("DROP TABLE IF EXISTS `PrayerDraftPost`");
        db.execSQL("DROP TABLE IF EXISTS `Location`");
        db.execSQL("DROP TABLE IF EXISTS `Person`");
        db.execSQL("DROP TABLE IF EXISTS `PersonRemoteKey`");
        db.execSQL("DROP TABLE IF EXISTS `PhoneNumber`");
        db.execSQL("DROP TABLE IF EXISTS `Section`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          if (_callbacks.size() > 0) {
            Objects.requireNonNull(mCallbacks.get(0));
            throw null;
          }
        }
      }

      // Runs every time the file is opened, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the tables listed in
        // createInvalidationTracker, so that observers are told about writes made from here on.
        internalInitInvalidationTracker(db);
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          if (_callbacks.size() > 0) {
            Objects.requireNonNull(mCallbacks.get(0));
            throw null;
          }
        }
      }

      // Before any migration, drops the sync triggers Room keeps for full-text tables. This schema
      // declares no full-text tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing has to be restored after a migration, since onPreMigrate only touches full-text
      // triggers and this schema defines none.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Checks an existing file against the expected schema, one table at a time in creation
      // order. For each table it builds the expected TableInfo (columns, foreign keys, indexes),
      // reads the actual one with TableInfo.read, and at the first mismatch returns a failed
      // result that names the entity class and prints both descriptions; later tables are not
      // checked. It reports success only when all 22 tables match. Any change to a CREATE
      // statement must be mirrored here, or the file will fail validation on open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The initial capacity equals the table's column count. For Account that is 21 put calls
        // plus coverUrl, put on the line that makes the foreign-key set, which makes 22.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(22);
        // The fourth TableInfo.Column argument is the column's 1-based position in the primary key, and
        // 0 for a column outside the key. The third argument is the NOT NULL flag and must match
        // the CREATE statement.
        _columnsAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // The fifth argument is the default value. null matches the CREATE statements, which have
        // no DEFAULT clause, so adding a default to the DDL means changing it here as well.
        _columnsAccount.put("kind", new TableInfo.Column("kind", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("membership", new TableInfo.Column("membership", "INTEGER", false, 0, null, 1));
        _columnsAccount.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, 1));
        _columnsAccount.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, 1));
        _columnsAccount.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        _columnsAccount.put("group_memberCount", new TableInfo.Column("group_memberCount", "INTEGER", false, 0, null, 1));
        _columnsAccount.put("group_followerCount", new TableInfo.Column("group_followerCount", "INTEGER", false, 0, null, 1));
        _columnsAccount.put("group_kind", new TableInfo.Column("group_kind", "TEXT", false, 0, null, 1));
        _columnsAccount.put("group_organizationUrl", new TableInfo.Column("group_organizationUrl", "TEXT", false, 0, null, 1));
        _columnsAccount.put("group_city", new TableInfo.Column("group_city", "TEXT", false, 0, null, 1));
        _columnsAccount.put("group_stateAbbreviation", new TableInfo.Column("group_stateAbbreviation", "TEXT", false, 0, null, 1));
        _columnsAccount.put("group_isPinned", new TableInfo.Column("group_isPinned", "INTEGER", false, 0, null, 1));
        _columnsAccount.put("group_privacyLevel", new TableInfo.Column("group_privacyLevel", "INTEGER", false, 0, null, 1));
        _columnsAccount.put("group_createPost", new TableInfo.Column("group_createPost", "INTEGER", false, 0, null, 1));
        _columnsAccount.put("group_manageMembers", new TableInfo.Column("group_manageMembers", "INTEGER", false, 0, null, 1));
        _columnsAccount.put("group_sendGroupMessage", new TableInfo.Column("group_sendGroupMessage", "INTEGER", false, 0, null, 1));
        _columnsAccount.put("group_seeMembers", new TableInfo.Column("group_seeMembers", "INTEGER", false, 0, null, 1));
        _columnsAccount.put("group_invite_id", new TableInfo.Column("group_invite_id", "INTEGER", false, 0, null, 1));
        _columnsAccount.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsAccount.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        // The foreign-key set is sized to the number of foreign keys added to it
        // afterwards. Here it is 0, for AmberAsset it is 4, and for LocalAsset it is 3.
        _columnsAccount.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, 1)); final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        // Account has no explicit index, so the expected index set is empty.
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("Account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        // Reads the columns, foreign keys and indexes that the file actually has for Account, to
        // compare them with the expected description.
        final TableInfo _existingAccount = TableInfo.read(db, "Account");
        // The columns are held in a map keyed by name, so their order in the CREATE statement does
        // not enter the comparison.
        if (!_infoAccount.equals(_existingAccount)) {
          // The failure text gives the Java entity class and then both descriptions. This is the
          // text a mismatch produces when an existing file does not fit this schema.
          return new RoomOpenHelper.ValidationResult(false, "Account(com.lansavio.repository.database.entities.accounts.Account).\n Expected:\n"
                  + _infoAccount + "\n Found:\n" + _existingAccount);
        }
        // AnnouncementDraftPost shares its key with DraftPostContent: draftId is both its primary
        // key and its foreign key, so there is at most one announcement row per draft.
        final HashMap<String, TableInfo.Column> _columnsAnnouncementDraftPost = new HashMap<String, TableInfo.Column>(3);
        _columnsAnnouncementDraftPost.put("draftId", new TableInfo.Column("draftId", "INTEGER", true, 1, null, 1));
        _columnsAnnouncementDraftPost.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsAnnouncementDraftPost.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, 1)); final HashSet<TableInfo.ForeignKey> _foreignKeysAnnouncementDraftPost = new HashSet<TableInfo.ForeignKey>(1);
        // TableInfo.ForeignKey takes the referenced table, then the on-delete action, then the on-update
        // action, then the local and referenced columns. This follows the SQL "ON UPDATE NO ACTION
        // ON DELETE NO ACTION" on the referencing table.
        _foreignKeysAnnouncementDraftPost.add(new TableInfo.ForeignKey("DraftPostContent", "NO ACTION", "NO ACTION", Arrays.asList("draftId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAnnouncementDraftPost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnnouncementDraftPost = new TableInfo("AnnouncementDraftPost", _columnsAnnouncementDraftPost, _foreignKeysAnnouncementDraftPost, _indicesAnnouncementDraftPost);
        final TableInfo _existingAnnouncementDraftPost = TableInfo.read(db, "AnnouncementDraftPost");
        if (!_infoAnnouncementDraftPost.equals(_existingAnnouncementDraftPost)) {
          return new RoomOpenHelper.ValidationResult(false, "AnnouncementDraftPost(com.lansavio.repository.database.entities.post.AnnouncementDraftPost).\n Expected:\n"
                  + _infoAnnouncementDraftPost + "\n Found:\n" + _existingAnnouncementDraftPost);
        }
        // AmberAsset's id column is NOT NULL but has key position 0, while rowId holds key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsAmberAsset = new HashMap<String, TableInfo.Column>(6);
        _columnsAmberAsset.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        _columnsAmberAsset.put("imageSetId", new TableInfo.Column("imageSetId", "INTEGER", false, 0, null, 1));
        _columnsAmberAsset.put("videoId", new TableInfo.Column("videoId", "INTEGER", false, 0, null, 1));
        _columnsAmberAsset.put("localAssetId", new TableInfo.Column("localAssetId", "INTEGER", false, 0, null, 1));
        _columnsAmberAsset.put("sectionIndex", new TableInfo.Column("sectionIndex", "INTEGER", false, 0, null, 1));
        _columnsAmberAsset.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, 1)); final HashSet<TableInfo.ForeignKey> _foreignKeysAmberAsset = new HashSet<TableInfo.ForeignKey>(4);
        // Each reference here cascades on delete and takes no action on update, matching the four
        // FOREIGN KEY clauses of the CREATE statement. The order of the add calls does not matter,
        // because the entries go into a set.
        _foreignKeysAmberAsset.add(new TableInfo.ForeignKey("LocalAsset", "CASCADE", "NO ACTION", Arrays.asList("localAssetId"), Arrays.asList("id")));
        _foreignKeysAmberAsset.add(new TableInfo.ForeignKey("Section", "CASCADE", "NO ACTION", Arrays.asList("sectionIndex"), Arrays.asList("order")));
        _foreignKeysAmberAsset.add(new TableInfo.ForeignKey("AmberImageSet", "CASCADE", "NO ACTION", Arrays.asList("imageSetId"), Arrays.asList("id")));
        _foreignKeysAmberAsset.add(new TableInfo.ForeignKey("AmberVideoAsset", "CASCADE", "NO ACTION", Arrays.asList("videoId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAmberAsset = new HashSet<TableInfo.Index>(4);
        // Each index entry gives the name, the unique flag, the columns and one sort order per
        // column, and the name must equal the one in the CREATE INDEX statement. The two entries
        // flagged unique match the CREATE UNIQUE INDEX statements on localAssetId and
        // sectionIndex.
        _indicesAmberAsset.add(new TableInfo.Index("index_AmberAsset_imageSetId", false, Arrays.asList("imageSetId"), Arrays.asList("ASC")));
        _indicesAmberAsset.add(new TableInfo.Index("index_AmberAsset_videoId", false, Arrays.asList("videoId"), Arrays.asList("ASC")));
        _indicesAmberAsset.add(new TableInfo.Index("index_AmberAsset_localAssetId", true, Arrays.asList("localAssetId"), Arrays.asList("ASC")));
        _indicesAmberAsset.add(new TableInfo.Index("index_AmberAsset_sectionIndex", true, Arrays.asList("sectionIndex"), Arrays.asList("ASC")));
        final TableInfo _infoAmberAsset = new TableInfo("AmberAsset", _columnsAmberAsset, _foreignKeysAmberAsset, _indicesAmberAsset);
        final TableInfo _existingAmberAsset = TableInfo.read(db, "AmberAsset");
        if (!_infoAmberAsset.equals(_existingAmberAsset)) {
          return new RoomOpenHelper.ValidationResult(false, "AmberAsset(com.lansavio.repository.database.entities.assets.AmberAsset).\n Expected:\n"
                  + _infoAmberAsset + "\n Found:\n" + _existingAmberAsset);
        }
        // AmberImageAsset, like AmberVideoAsset, has no foreign keys or indexes of its own. Other
        // tables reference its rows, but it references none.
        final HashMap<String, TableInfo.Column> _columnsAmberImageAsset = new HashMap<String, TableInfo.Column>(4);
        _columnsAmberImageAsset.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
        _columnsAmberImageAsset.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, 1));
        _columnsAmberImageAsset.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, 1));
        _columnsAmberImageAsset.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1)); final HashSet<TableInfo.ForeignKey> _foreignKeysAmberImageAsset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAmberImageAsset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAmberImageAsset = new TableInfo("AmberImageAsset", _columnsAmberImageAsset, _foreignKeysAmberImageAsset, _indicesAmberImageAsset);
        final TableInfo _existingAmberImageAsset = TableInfo.read(db, "AmberImageAsset");
        if (!_infoAmberImageAsset.equals(_existingAmberImageAsset)) {
          return new RoomOpenHelper.ValidationResult(false, "AmberImageAsset(com.lansavio.repository.database.entities.assets.AmberImageAsset).\n Expected:\n"
                  + _infoAmberImageAsset + "\n Found:\n" + _existingAmberImageAsset);
        }
        final HashMap<String, TableInfo.Column> _columnsAmberImageSet = new HashMap<String, TableInfo.Column>(3);
        _columnsAmberImageSet.put("sourceId", new TableInfo.Column("sourceId", "INTEGER", true, 0, null, 1));
        _columnsAmberImageSet.put("largeId", new TableInfo.Column("largeId", "INTEGER", false, 0, null, 1));
        _columnsAmberImageSet.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1)); final HashSet<TableInfo.ForeignKey> _foreignKeysAmberImageSet = new HashSet<TableInfo.ForeignKey>(2);
        // Both references target AmberImageAsset.id but come from different columns, so they are
        // two distinct entries in the set. The cascade fires when either of the two image rows is
        // deleted.
        _foreignKeysAmberImageSet.add(new TableInfo.ForeignKey("AmberImageAsset", "CASCADE", "NO ACTION", Arrays.asList("sourceId"), Arrays.asList("id")));
        _foreignKeysAmberImageSet.add(new TableInfo.ForeignKey("AmberImageAsset", "CASCADE", "NO ACTION", Arrays.asList("largeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAmberImageSet = new HashSet<TableInfo.Index>(2);
        _indicesAmberImageSet.add(new TableInfo.Index("index_AmberImageSet_sourceId", false, Arrays.asList("sourceId"), Arrays.asList("ASC")));
        _indicesAmberImageSet.add(new TableInfo.Index("index_AmberImageSet_largeId", false, Arrays.asList("largeId"), Arrays.asList("ASC")));
        final TableInfo _infoAmberImageSet = new TableInfo("AmberImageSet", _columnsAmberImageSet, _foreignKeysAmberImageSet, _indicesAmberImageSet);
        final TableInfo _existingAmberImageSet = TableInfo.read(db, "AmberImageSet");
        if (!_infoAmberImageSet.equals(_existingAmberImageSet)) {
          return new RoomOpenHelper.ValidationResult(false, "AmberImageSet(com.lansavio.repository.database.entities.assets.AmberImageSet).\n Expected:\n"
                  + _infoAmberImageSet + "\n Found:\n" + _existingAmberImageSet);
        }
        final HashMap<String, TableInfo.Column> _columnsAmberVideoAsset = new HashMap<String, TableInfo.Column>(2);
        _columnsAmberVideoAsset.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
        _columnsAmberVideoAsset.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1)); final HashSet<TableInfo.ForeignKey> _foreignKeysAmberVideoAsset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAmberVideoAsset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAmberVideoAsset = new TableInfo("AmberVideoAsset", _columnsAmberVideoAsset, _foreignKeysAmberVideoAsset, _indicesAmberVideoAsset);
        final TableInfo _existingAmberVideoAsset = TableInfo.read(db, "AmberVideoAsset");
        if (!_infoAmberVideoAsset.equals(_existingAmberVideoAsset)) {
          return new RoomOpenHelper.ValidationResult(false, "AmberVideoAsset(com.lansavio.repository.database.entities.assets.AmberVideoAsset).\n Expected:\n"
                  + _infoAmberVideoAsset + "\n Found:\n" + _existingAmberVideoAsset);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleDraftPost = new HashMap<String, TableInfo.Column>(2);
        _columnsArticleDraftPost.put("draftId", new TableInfo.Column("draftId", "INTEGER", true, 1, null, 1));
        _columnsArticleDraftPost.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, 1)); final HashSet<TableInfo.ForeignKey> _foreignKeysArticleDraftPost = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleDraftPost.add(new TableInfo.ForeignKey("DraftPostContent", "CASCADE", "NO ACTION", Arrays.asList("draftId"), Arrays.asList("id")));
        // ArticleDraftPost expects an index on draftId even though draftId is already the primary
        // key, because the CREATE INDEX statement defines one. Removing either the index or this
        // entry without the other makes validation fail.
        final HashSet<TableInfo.Index> _indicesArticleDraftPost = new HashSet<TableInfo.Index>(1);
        _indicesArticleDraftPost.add(new TableInfo.Index("index_ArticleDraftPost_draftId", false, Arrays.asList("draftId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleDraftPost = new TableInfo("ArticleDraftPost", _columnsArticleDraftPost, _foreignKeysArticleDraftPost, _indicesArticleDraftPost);
        final TableInfo _existingArticleDraftPost = TableInfo.read(db, "ArticleDraftPost");
        if (!_infoArticleDraftPost.equals(_existingArticleDraftPost)) {
          return new RoomOpenHelper.ValidationResult(false, "ArticleDraftPost(com.lansavio.repository.database.entities.post.ArticleDraftPost).\n Expected:\n"
                  + _infoArticleDraftPost + "\n Found:\n" + _existingArticleDraftPost);
        }
        final HashMap<String, TableInfo.Column> _columnsForSaleDraftPost = new HashMap<String, TableInfo.Column>(4);
        _columnsForSaleDraftPost.put("draftId", new TableInfo.Column("draftId", "INTEGER", true, 1, null, 1));
        _columnsForSaleDraftPost.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsForSaleDraftPost.put("price", new TableInfo.Column("price", "REAL", false, 0, null, 1));
        _columnsForSaleDraftPost.put("isOrBestOffer", new TableInfo.Column("isOrBestOffer", "INTEGER", false, 0, null, 1)); final HashSet<TableInfo.ForeignKey> _foreignKeysForSaleDraftPost = new HashSet<TableInfo.ForeignKey>(1);
        // ForSaleDraftPost's draft reference is NO ACTION, unlike ArticleDraftPost's cascade.
        // price is stored as REAL and isOrBestOffer as a nullable INTEGER.
        _foreignKeysForSaleDraftPost.add(new TableInfo.ForeignKey("DraftPostContent", "NO ACTION", "NO ACTION", Arrays.asList("draftId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesForSaleDraftPost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForSaleDraftPost = new TableInfo("ForSaleDraftPost", _columnsForSaleDraftPost, _foreignKeysForSaleDraftPost, _indicesForSaleDraftPost);
        final TableInfo _existingForSaleDraftPost = TableInfo.read(db, "ForSaleDraftPost");
        if (!_infoForSaleDraftPost.equals(_existingForSaleDraftPost)) {
          return new RoomOpenHelper.ValidationResult(false, "ForSaleDraftPost(com.lansavio.repository.database.entities.post.ForSaleDraftPost).\n Expected:\n"
                  + _infoForSaleDraftPost + "\n Found:\n" + _existingForSaleDraftPost);
        }
        // DraftMessageContent expects no foreign keys, so a conversationId does not have to match
        // a row anywhere else. LocalAsset and Mention reference it, not the other way round.
        final HashMap<String, TableInfo.Column> _columnsDraftMessageContent = new HashMap<String, TableInfo.Column>(2);
        _columnsDraftMessageContent.put("conversationId", new TableInfo.Column("conversationId", "INTEGER", true, 1, null, 1));
        _columnsDraftMessageContent.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1)); final HashSet<TableInfo.ForeignKey> _foreignKeysDraftMessageContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraftMessageContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftMessageContent = new TableInfo("DraftMessageContent", _columnsDraftMessageContent, _foreignKeysDraftMessageContent, _indicesDraftMessageContent);
        final TableInfo _existingDraftMessageContent = TableInfo.read(db, "DraftMessageContent");
        if (!_infoDraftMessageContent.equals(_existingDraftMessageContent)) {
          return new RoomOpenHelper.ValidationResult(false, "DraftMessageContent(com.lansavio.repository.database.entities.messages.DraftMessageContent).\n Expected:\n"
                  + _infoDraftMessageContent + "\n Found:\n" + _existingDraftMessageContent);
        }
        final HashMap<String, TableInfo.Column> _columnsDraftPostContent = new HashMap<String, TableInfo.Column>(7);
        _columnsDraftPostContent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDraftPostContent.put("destinationId", new TableInfo.Column("destinationId", "INTEGER", false, 0, null, 1));
        _columnsDraftPostContent.put("author", new TableInfo.Column("author", "INTEGER", false, 0, null, 1));
        _columnsDraftPostContent.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        _columnsDraftPostContent.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsDraftPostContent.put("audience", new TableInfo.Column("audience", "INTEGER", false, 0, null, 1));
        _columnsDraftPostContent.put("membership", new TableInfo.Column("membership", "INTEGER", false, 0, null, 1)); final HashSet<TableInfo.ForeignKey> _foreignKeysDraftPostContent = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDraftPostContent.add(new TableInfo.ForeignKey("Account", "NO ACTION", "NO ACTION", Arrays.asList("destinationId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDraftPostContent = new HashSet<TableInfo.Index>(1);
        // The unique flag here corresponds to CREATE UNIQUE INDEX on destinationId. A false flag
        // would describe a plain index and would not match the file.
        _indicesDraftPostContent.add(new TableInfo.Index("index_DraftPostContent_destinationId", true, Arrays.asList("destinationId"), Arrays.asList("ASC")));
        final TableInfo _infoDraftPostContent = new TableInfo("DraftPostContent", _columnsDraftPostContent, _foreignKeysDraftPostContent, _indicesDraftPostContent);
        final TableInfo _existingDraftPostContent = TableInfo.read(db, "DraftPostContent");
        if (!_infoDraftPostContent.equals(_existingDraftPostContent)) {
          return new RoomOpenHelper.ValidationResult(false, "DraftPostContent(com.lansavio.repository.database.entities.post.DraftPostContent).\n Expected:\n"
                  + _infoDraftPostContent + "\n Found:\n" + _existingDraftPostContent);
        }
        final HashMap<String, TableInfo.Column> _columnsEmailAddress = new HashMap<String, TableInfo.Column>(3);
        // personId is TEXT, the same type as the Person.id it references, while the row's own key
        // is the auto-assigned INTEGER id.
        _columnsEmailAddress.put("personId", new TableInfo.Column("personId", "TEXT", true, 0, null, 1));
        _columnsEmailAddress.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsEmailAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1)); final HashSet<TableInfo.ForeignKey> _foreignKeysEmailAddress = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEmailAddress.add(new TableInfo.ForeignKey("Person", "CASCADE", "NO ACTION", Arrays.asList("personId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesEmailAddress = new HashSet<TableInfo.Index>(1);
        _indicesEmailAddress.add(new TableInfo.Index("index_EmailAddress_personId", false, Arrays.asList("personId"), Arrays.asList("ASC")));
        final TableInfo _infoEmailAddress = new TableInfo("EmailAddress", _columnsEmailAddress, _foreignKeysEmailAddress, _indicesEmailAddress);
        final TableInfo _existingEmailAddress = TableInfo.read(db, "EmailAddress");
        if (!_infoEmailAddress.equals(_existingEmailAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "EmailAddress(com.lansavio.repository.database.entities.memberdirectory.EmailAddress).\n Expected:\n"
                  + _infoEmailAddress + "\n Found:\n" + _existingEmailAddress);
        }
        final HashMap<String, TableInfo.Column> _columnsFeaturedGroup = new HashMap<String, TableInfo.Column>(6);
        _columnsFeaturedGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFeaturedGroup.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, 1));
        _columnsFeaturedGroup.put("mode", new TableInfo.Column("mode", "INTEGER", false, 0, null, 1));
        _columnsFeaturedGroup.put("logoSize", new TableInfo.Column("logoSize", "REAL", false, 0, null, 1));
        _columnsFeaturedGroup.put("layout", new TableInfo.Column("layout", "INTEGER", false, 0, null, 1));
        _columnsFeaturedGroup.put("rowStyle", new TableInfo.Column("rowStyle", "INTEGER", false, 0, null, 1)); final HashSet<TableInfo.ForeignKey> _foreignKeysFeaturedGroup = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFeaturedGroup.add(new TableInfo.ForeignKey("Account", "CASCADE", "NO ACTION", Arrays.asList("accountId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFeaturedGroup = new HashSet<TableInfo.Index>(1);
        // accountId is required and uniquely indexed, so every featured group names exactly one
        // account and no account has two featured groups.
        _indicesFeaturedGroup.add(new TableInfo.Index("index_FeaturedGroup_accountId", true, Arrays.asList("accountId"), Arrays.asList("ASC")));
        final TableInfo _infoFeaturedGroup = new TableInfo("FeaturedGroup", _columnsFeaturedGroup, _foreignKeysFeaturedGroup, _indicesFeaturedGroup);
        final TableInfo _existingFeaturedGroup = TableInfo.read(db, "FeaturedGroup");
        if (!_infoFeaturedGroup.equals(_existingFeaturedGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "FeaturedGroup(com.lansavio.repository.database.entities.featuredgroup.FeaturedGroup).\n Expected:\n"
                  + _infoFeaturedGroup + "\n Found:\n" + _existingFeaturedGroup);
        }
        final HashMap<String, TableInfo.Column> _columnsGroupToPerson = new HashMap<String, TableInfo.Column>(2);
        _columnsGroupToPerson.put("personId", new TableInfo.Column("personId", "TEXT", true, 1, null, 1));
        // personId has key position 1 and groupId position 2, following PRIMARY KEY(personId,
        // groupId); swapping the positions would not match the file. Only personId has a foreign
        // key, so groupId is not checked against any table.
        _columnsGroupToPerson.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 2, null, 1)); final HashSet<TableInfo.ForeignKey> _foreignKeysGroupToPerson = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGroupToPerson.add(new TableInfo.ForeignKey("Person", "CASCADE", "NO ACTION", Arrays.asList("personId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGroupToPerson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupToPerson = new TableInfo("GroupToPerson", _columnsGroupToPerson, _foreignKeysGroupToPerson, _indicesGroupToPerson);
        final TableInfo _existingGroupToPerson = TableInfo.read(db, "GroupToPerson");
        if (!_infoGroupToPerson.equals(_existingGroupToPerson)) {
          return new RoomOpenHelper.ValidationResult(false, "GroupToPerson(com.lansavio.repository.database.entities.memberdirectory.GroupToPerson).\n Expected:\n"
                  + _infoGroupToPerson + "\n Found:\n" + _existingGroupToPerson);
        }
        // In LocalAsset, localUri and kind are required, while the upload columns (uploadState,
        // progress, lastByteReceived and the amber_upload and direct_upload fields) are all
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsLocalAsset = new HashMap<String, TableInfo.Column>(13);
        _columnsLocalAsset.put("localUri", new TableInfo.Column("localUri", "TEXT", true, 0, null, 1));
        _columnsLocalAsset.put("kind", new TableInfo.Column("kind", "INTEGER", true, 0, null, 1));
        _columnsLocalAsset.put("draftPostId", new TableInfo.Column("draftPostId", "INTEGER", false, 0, null, 1));
        _columnsLocalAsset.put("coverImageId", new TableInfo.Column("coverImageId", "INTEGER", false, 0, null, 1));
        _columnsLocalAsset.put("draftConversationId", new TableInfo.Column("draftConversationId", "INTEGER", false, 0, null, 1));
        _columnsLocalAsset.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLocalAsset.put("uploadState", new TableInfo.Column("uploadState", "INTEGER", false, 0, null, 1));
        _columnsLocalAsset.put("progress", new TableInfo.Column("progress", "REAL", false, 0, null, 1));
        _columnsLocalAsset.put("lastByteReceived", new TableInfo.Column("lastByteReceived", "INTEGER", false, 0, null, 1));
        _columnsLocalAsset.put("amber_upload_jobId", new TableInfo.Column("amber_upload_jobId", "TEXT", false, 0, null, 1));
        _columnsLocalAsset.put("amber_upload_assetId", new TableInfo.Column("amber_upload_assetId", "TEXT", false, 0, null, 1));
        _columnsLocalAsset.put("direct_upload_id", new TableInfo.Column("direct_upload_id", "TEXT", false, 0, null, 1));
        _columnsLocalAsset.put("direct_upload_uri", new TableInfo.Column("direct_upload_uri", "TEXT", false, 0, null, 1)); final HashSet<TableInfo.ForeignKey> _foreignKeysLocalAsset = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysLocalAsset.add(new TableInfo.ForeignKey("DraftPostContent", "CASCADE", "NO ACTION", Arrays.asList("draftPostId"), Arrays.asList("id")));
        // coverImageId refers to ArticleDraftPost.draftId rather than to a column called id, so
        // the list of referenced columns names draftId.
        _foreignKeysLocalAsset.add(new TableInfo.ForeignKey("ArticleDraftPost", "CASCADE", "NO ACTION", Arrays.asList("coverImageId"), Arrays.asList("draftId")));
        _foreignKeysLocalAsset.add(new TableInfo.ForeignKey("DraftMessageContent", "CASCADE", "NO ACTION", Arrays.asList("draftConversationId"), Arrays.asList("conversationId")));
        final HashSet<TableInfo.Index> _indicesLocalAsset = new HashSet<TableInfo.Index>(3);
        _indicesLocalAsset.add(new TableInfo.Index("index_LocalAsset_draftPostId", false, Arrays.asList("draftPostId"), Arrays.asList("ASC")));
        _indicesLocalAsset.add(new TableInfo.Index("index_LocalAsset_coverImageId", false, Arrays.asList("coverImageId"), Arrays.asList("ASC")));
        _indicesLocalAsset.add(new TableInfo.Index("index_LocalAsset_draftConversationId", false, Arrays.asList("draftConversationId"), Arrays.asList("ASC")));
        final TableInfo _infoLocalAsset = new TableInfo("LocalAsset", _columnsLocalAsset, _foreignKeysLocalAsset, _indicesLocalAsset);
        final TableInfo _existingLocalAsset = TableInfo.read(db, "LocalAsset");
        if (!_infoLocalAsset.equals(_existingLocalAsset)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalAsset(com.lansavio.repository.database.entities.assets.LocalAsset).\n Expected:\n"
                  + _infoLocalAsset + "\n Found:\n" + _existingLocalAsset);
        }
        // Mention's accountId, accountAlias and alias_kind carry no foreign key, so a mentioned
        // account does not have to exist in Account.
        final HashMap<String, TableInfo.Column> _columnsMention = new HashMap<String, TableInfo.Column>(9);
        _columnsMention.put("kind", new TableInfo.Column("kind", "INTEGER", true, 0, null, 1));
        _columnsMention.put("textOffset", new TableInfo.Column("textOffset", "INTEGER", true, 0, null, 1));
        _columnsMention.put("textLength", new TableInfo.Column("textLength", "INTEGER", true, 0, null, 1));
        _columnsMention.put("draftPostId", new TableInfo.Column("draftPostId", "INTEGER", false, 0, null, 1));
        _columnsMention.put("draftConversationId", new TableInfo.Column("draftConversationId", "INTEGER", false, 0, null, 1));
        _columnsMention.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMention.put("accountId", new TableInfo.Column("accountId", "INTEGER", false, 0, null, 1));
        _columnsMention.put("accountAlias", new TableInfo.Column("accountAlias", "TEXT", false, 0, null, 1));
        _columnsMention.put("alias_kind", new TableInfo.Column("alias_kind", "INTEGER", false, 0, null, 1)); final HashSet<TableInfo.ForeignKey> _foreignKeysMention = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysMention.add(new TableInfo.ForeignKey("DraftPostContent", "CASCADE", "NO ACTION", Arrays.asList("draftPostId"), Arrays.asList("id")));
        _foreignKeysMention.add(new TableInfo.ForeignKey("DraftMessageContent", "CASCADE", "NO ACTION", Arrays.asList("draftConversationId"), Arrays.asList("conversationId")));
        final HashSet<TableInfo.Index> _indicesMention = new HashSet<TableInfo.Index>(2);
        _indicesMention.add(new TableInfo.Index("index_Mention_draftPostId", false, Arrays.asList("draftPostId"), Arrays.asList("ASC")));
        _indicesMention.add(new TableInfo.Index("index_Mention_draftConversationId", false, Arrays.asList("draftConversationId"), Arrays.asList("ASC")));
        final TableInfo _infoMention = new TableInfo("Mention", _columnsMention, _foreignKeysMention, _indicesMention);
        final TableInfo _existingMention = TableInfo.read(db, "Mention");
        if (!_infoMention.equals(_existingMention)) {
          return new RoomOpenHelper.ValidationResult(false, "Mention(com.lansavio.repository.database.entities.mention.Mention).\n Expected:\n"
                  + _infoMention + "\n Found:\n" + _existingMention);
        }
        final HashMap<String, TableInfo.Column> _columnsPinnedGroup = new HashMap<String, TableInfo.Column>(2);
        _columnsPinnedGroup.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 1, null, 1));
        // order gets key position 2 after accountId, as in PRIMARY KEY(accountId, order).
        _columnsPinnedGroup.put("order", new TableInfo.Column("order", "INTEGER", true, 2, null, 1)); final HashSet<TableInfo.ForeignKey> _foreignKeysPinnedGroup = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPinnedGroup.add(new TableInfo.ForeignKey("Account", "CASCADE", "NO ACTION", Arrays.asList("accountId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPinnedGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPinnedGroup = new TableInfo("PinnedGroup", _columnsPinnedGroup, _foreignKeysPinnedGroup, _indicesPinnedGroup);
        final TableInfo _existingPinnedGroup = TableInfo.read(db, "PinnedGroup");
        if (!_infoPinnedGroup.equals(_existingPinnedGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "PinnedGroup(com.lansavio.repository.database.entities.accounts.PinnedGroup).\n Expected:\n"
                  + _infoPinnedGroup + "\n Found:\n" + _existingPinnedGroup);
        }
        final HashMap<String, TableInfo.Column> _columnsPrayerDraftPost = new HashMap<String, TableInfo.Column>(4);
        _columnsPrayerDraftPost.put("draftId", new TableInfo.Column("draftId", "INTEGER", true, 1, null, 1));
        _columnsPrayerDraftPost.put("kind", new TableInfo.Column("kind", "INTEGER", true, 0, null, 1));
        _columnsPrayerDraftPost.put("content", new TableInfo.Column("content", "INTEGER", false, 0, null, 1));
        _columnsPrayerDraftPost.put("recipient", new TableInfo.Column("recipient", "INTEGER", false, 0, null, 1)); final HashSet<TableInfo.ForeignKey> _foreignKeysPrayerDraftPost = new HashSet<TableInfo.ForeignKey>(1);
        // PrayerDraftPost's draft reference is NO ACTION, like ForSaleDraftPost's. Its kind is
        // required, while content and recipient may be null.
        _foreignKeysPrayerDraftPost.add(new TableInfo.ForeignKey("DraftPostContent", "NO ACTION", "NO ACTION", Arrays.asList("draftId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPrayerDraftPost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrayerDraftPost = new TableInfo("PrayerDraftPost", _columnsPrayerDraftPost, _foreignKeysPrayerDraftPost, _indicesPrayerDraftPost);
        final TableInfo _existingPrayerDraftPost = TableInfo.read(db, "PrayerDraftPost");
        if (!_infoPrayerDraftPost.equals(_existingPrayerDraftPost)) {
          return new RoomOpenHelper.ValidationResult(false, "PrayerDraftPost(com.lansavio.repository.database.entities.post.PrayerDraftPost).\n Expected:\n"
                  + _infoPrayerDraftPost + "\n Found:\n" + _existingPrayerDraftPost);
        }
        // latitude and longitude are nullable REAL columns, so a Location row can exist with only
        // an address, or with neither.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(5);
        _columnsLocation.put("personId", new TableInfo.Column("personId", "TEXT", true, 0, null, 1));
        _columnsLocation.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLocation.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsLocation.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1)); final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLocation.add(new TableInfo.ForeignKey("Person", "CASCADE", "NO ACTION", Arrays.asList("personId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(1);
        _indicesLocation.add(new TableInfo.Index("index_Location_personId", false, Arrays.asList("personId"), Arrays.asList("ASC")));
        final TableInfo _infoLocation = new TableInfo("Location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(db, "Location");
        if (!_infoLocation.equals(_existingLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "Location(com.lansavio.repository.database.entities.memberdirectory.Location).\n Expected:\n"
                  + _infoLocation + "\n Found:\n" + _existingLocation);
        }
        final HashMap<String, TableInfo.Column> _columnsPerson = new HashMap<String, TableInfo.Column>(9);
        _columnsPerson.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPerson.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsPerson.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, 1));
        _columnsPerson.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsPerson.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, 1));
        _columnsPerson.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0, null, 1));
        _columnsPerson.put("accountId", new TableInfo.Column("accountId", "INTEGER", false, 0, null, 1));
        _columnsPerson.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, 1));
        _columnsPerson.put("weddingDate", new TableInfo.Column("weddingDate", "TEXT", false, 0, null, 1)); final HashSet<TableInfo.ForeignKey> _foreignKeysPerson = new HashSet<TableInfo.ForeignKey>(1);
        // The delete action is SET NULL: deleting an Account keeps its Person rows and clears
        // their accountId, which only works because accountId is nullable.
        _foreignKeysPerson.add(new TableInfo.ForeignKey("Account", "SET NULL", "NO ACTION", Arrays.asList("accountId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPerson = new HashSet<TableInfo.Index>(1);
        // A two-column index. Both columns and both ASC orders are listed in CREATE INDEX order,
        // with accountId first.
        _indicesPerson.add(new TableInfo.Index("index_Person_accountId_id", false, Arrays.asList("accountId", "id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPerson = new TableInfo("Person", _columnsPerson, _foreignKeysPerson, _indicesPerson);
        final TableInfo _existingPerson = TableInfo.read(db, "Person");
        if (!_infoPerson.equals(_existingPerson)) {
          return new RoomOpenHelper.ValidationResult(false, "Person(com.lansavio.repository.database.entities.memberdirectory.Person).\n Expected:\n"
                  + _infoPerson + "\n Found:\n" + _existingPerson);
        }
        final HashMap<String, TableInfo.Column> _columnsPersonRemoteKey = new HashMap<String, TableInfo.Column>(2);
        _columnsPersonRemoteKey.put("nextKey", new TableInfo.Column("nextKey", "TEXT", false, 0, null, 1));
        // groupId is the whole primary key and has no foreign key, so a key row can exist for a
        // group that has no GroupToPerson rows; nextKey may be null.
        _columnsPersonRemoteKey.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1, null, 1)); final HashSet<TableInfo.ForeignKey> _foreignKeysPersonRemoteKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonRemoteKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonRemoteKey = new TableInfo("PersonRemoteKey", _columnsPersonRemoteKey, _foreignKeysPersonRemoteKey, _indicesPersonRemoteKey);
        final TableInfo _existingPersonRemoteKey = TableInfo.read(db, "PersonRemoteKey");
        if (!_infoPersonRemoteKey.equals(_existingPersonRemoteKey)) {
          return new RoomOpenHelper.ValidationResult(false, "PersonRemoteKey(com.lansavio.repository.database.entities.memberdirectory.PersonRemoteKey).\n Expected:\n"
                  + _infoPersonRemoteKey + "\n Found:\n" + _existingPersonRemoteKey);
        }
        final HashMap<String, TableInfo.Column> _columnsPhoneNumber = new HashMap<String, TableInfo.Column>(6);
        _columnsPhoneNumber.put("personId", new TableInfo.Column("personId", "TEXT", true, 0, null, 1));
        _columnsPhoneNumber.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, 1));
        // canCall and canText are required INTEGER columns while line is optional; the row's key
        // is the auto-assigned id at key position 1.
        _columnsPhoneNumber.put("canCall", new TableInfo.Column("canCall", "INTEGER", true, 0, null, 1));
        _columnsPhoneNumber.put("canText", new TableInfo.Column("canText", "INTEGER", true, 0, null, 1));
        _columnsPhoneNumber.put("line", new TableInfo.Column("line", "TEXT", false, 0, null, 1));
        _columnsPhoneNumber.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1)); final HashSet<TableInfo.ForeignKey> _foreignKeysPhoneNumber = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPhoneNumber.add(new TableInfo.ForeignKey("Person", "CASCADE", "NO ACTION", Arrays.asList("personId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPhoneNumber = new HashSet<TableInfo.Index>(1);
        _indicesPhoneNumber.add(new TableInfo.Index("index_PhoneNumber_personId", false, Arrays.asList("personId"), Arrays.asList("ASC")));
        final TableInfo _infoPhoneNumber = new TableInfo("PhoneNumber", _columnsPhoneNumber, _foreignKeysPhoneNumber, _indicesPhoneNumber);
        final TableInfo _existingPhoneNumber = TableInfo.read(db, "PhoneNumber");
        if (!_infoPhoneNumber.equals(_existingPhoneNumber)) {
          return new RoomOpenHelper.ValidationResult(false, "PhoneNumber(com.lansavio.repository.database.entities.memberdirectory.PhoneNumber).\n Expected:\n"
                  + _infoPhoneNumber + "\n Found:\n" + _existingPhoneNumber);
        }
        final HashMap<String, TableInfo.Column> _columnsSection = new HashMap<String, TableInfo.Column>(15);
        _columnsSection.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        // Section expects order, not id, as its primary key. id has key position 0 and serves as
        // the FeaturedGroup reference below.
        _columnsSection.put("order", new TableInfo.Column("order", "INTEGER", true, 1, null, 1));
        _columnsSection.put("kind", new TableInfo.Column("kind", "INTEGER", true, 0, null, 1));
        _columnsSection.put("height", new TableInfo.Column("height", "REAL", true, 0, null, 1));
        _columnsSection.put("destinationUrl", new TableInfo.Column("destinationUrl", "TEXT", false, 0, null, 1));
        _columnsSection.put("backgroundColor", new TableInfo.Column("backgroundColor", "INTEGER", false, 0, null, 1));
        _columnsSection.put("bibleApp", new TableInfo.Column("bibleApp", "INTEGER", false, 0, null, 1));
        _columnsSection.put("foreground_kind", new TableInfo.Column("foreground_kind", "INTEGER", true, 0, null, 1));
        _columnsSection.put("foreground_alignment", new TableInfo.Column("foreground_alignment", "INTEGER", false, 0, null, 1));
        _columnsSection.put("foreground_iconRelativePosition", new TableInfo.Column("foreground_iconRelativePosition", "INTEGER", false, 0, null, 1));
        _columnsSection.put("foreground_text_size", new TableInfo.Column("foreground_text_size", "REAL", false, 0, null, 1));
        _columnsSection.put("foreground_text_color", new TableInfo.Column("foreground_text_color", "INTEGER", false, 0, null, 1));
        _columnsSection.put("foreground_text_customText", new TableInfo.Column("foreground_text_customText", "TEXT", false, 0, null, 1));
        _columnsSection.put("foreground_text_shadowColor", new TableInfo.Column("foreground_text_shadowColor", "INTEGER", false, 0, null, 1));
        _columnsSection.put("foreground_icon_color", new TableInfo.Column("foreground_icon_color", "INTEGER", false, 0, null, 1)); final HashSet<TableInfo.ForeignKey> _foreignKeysSection = new HashSet<TableInfo.ForeignKey>(1);
        // The reference uses id on both sides, Section.id to FeaturedGroup.id, and cascades when
        // the featured group is deleted.
        _foreignKeysSection.add(new TableInfo.ForeignKey("FeaturedGroup", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSection = new HashSet<TableInfo.Index>(1);
        _indicesSection.add(new TableInfo.Index("index_Section_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoSection = new TableInfo("Section", _columnsSection, _foreignKeysSection, _indicesSection);
        final TableInfo _existingSection = TableInfo.read(db, "Section");
        if (!_infoSection.equals(_existingSection)) {
          return new RoomOpenHelper.ValidationResult(false, "Section(com.lansavio.repository.database.entities.featuredgroup.Section).\n Expected:\n"
                  + _infoSection + "\n Found:\n" + _existingSection);
        }
        // Reached only after all 22 tables have matched; a successful result lets the open
        // continue on to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "34cf82922014680726972a660c90aaf3", "93dc4f6f640f0be1967083ef2dd0390f");
    final Context _context = config.context;
    // The name is taken straight from the configuration. A null name asks SupportSQLiteOpenHelper
    // for an in-memory database.
    final String _name = config.name;
    // A null context is rejected here, before the helper factory is called.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The callback is the RoomOpenHelper built above, so create, upgrade and open events from the
    // underlying helper reach the delegate methods. Both boolean flags are passed as false.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The factory in the configuration decides which SupportSQLiteOpenHelper implementation is
    // returned.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The maps are empty because the schema has no full-text shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must be exactly the 22 entity tables so that a write to any of them reaches
    // observers. A table added to createAllTables must also be added here, or writes to it will
    // not notify anyone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Account","AnnouncementDraftPost","AmberAsset","AmberImageAsset","AmberImageSet","AmberVideoAsset","ArticleDraftPost","ForSaleDraftPost","DraftMessageContent","DraftPostContent","EmailAddress","FeaturedGroup","GroupToPerson","LocalAsset","Mention","PinnedGroup","PrayerDraftPost","Location","Person","PersonRemoteKey","PhoneNumber","Section");
  }

  // Empties every entity table in one transaction and then compacts the file. It refuses to run on
  // the main thread because it does blocking disk work, and the data cannot be recovered once the
  // transaction commits.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database here may itself create or migrate the file before any delete
    // runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.assertNotMainThread();
      super.beginTransaction();
      // Defers foreign-key checks until commit, so the deletes can run in any order. Under NO
      // ACTION, deleting Account while DraftPostContent still points at it would otherwise fail at
      // once; by commit time DraftPostContent has been emptied as well. SQLite switches this
      // setting off again at commit or rollback.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // The tables are emptied in creation order, which puts Account ahead of the tables that
      // reference it; the deferral above is what makes this order acceptable.
      _db.execSQL("DELETE FROM `Account`");
      _db.execSQL("DELETE FROM `AnnouncementDraftPost`");
      _db.execSQL("DELETE FROM `AmberAsset`");
      _db.execSQL("DELETE FROM `AmberImageAsset`");
      _db.execSQL("DELETE FROM `AmberImageSet`");
      _db.execSQL("DELETE FROM `AmberVideoAsset`");
      _db.execSQL("DELETE FROM `ArticleDraftPost`");
      _db.execSQL("DELETE FROM `ForSaleDraftPost`");
      _db.execSQL("DELETE FROM `DraftMessageContent`");
      _db.execSQL("DELETE FROM `DraftPostContent`");
      _db.execSQL("DELETE FROM `EmailAddress`");
      _db.execSQL("DELETE FROM `FeaturedGroup`");
      _db.execSQL("DELETE FROM `GroupToPerson`");
      _db.execSQL("DELETE FROM `LocalAsset`");
      _db.execSQL("DELETE FROM `Mention`");
      _db.execSQL("DELETE FROM `PinnedGroup`");
      _db.execSQL("DELETE FROM `PrayerDraftPost`");
      _db.execSQL("DELETE FROM `Location`");
      _db.execSQL("DELETE FROM `Person`");
      _db.execSQL("DELETE FROM `PersonRemoteKey`");
      _db.execSQL("DELETE FROM `PhoneNumber`");
      _db.execSQL("DELETE FROM `Section`");
      // The transaction is marked successful only after every delete has run. If any statement
      // throws, endTransaction in the finally block rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the deletes succeeded.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // endTransaction above leaves it open and the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // No automatic migrations are declared, so the list is empty whatever specs are passed in.
  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  // No auto-migration spec classes are required, which matches the empty migration list.
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet<Class<?>> _autoMigrationSpecs = new HashSet<Class<?>>();
    return _autoMigrationSpecs;
  }

  // Maps each of the seven DAO interfaces to the type-converter classes it requires. Every list is
  // empty, so no converter class is required for any DAO.
  @Override
  public Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _daoImplementationsMap = new HashMap<Class<?>, List<Class<?>>>();
    _daoImplementationsMap.put(AccountDao.class, Collections.<Class<?>>emptyList());
    _daoImplementationsMap.put(DraftDao.class, Collections.<Class<?>>emptyList());
    _daoImplementationsMap.put(PostDraftDao.class, Collections.<Class<?>>emptyList());
    _daoImplementationsMap.put(PinnedGroupsDao.class, Collections.<Class<?>>emptyList());
    _daoImplementationsMap.put(FeaturedGroupDao.class, Collections.<Class<?>>emptyList());
    _daoImplementationsMap.put(AssetDao.class, Collections.<Class<?>>emptyList());
    _daoImplementationsMap.put(MemberDirectoryDao.class, Collections.<Class<?>>emptyList());
    return _daoImplementationsMap;
  }

  // Double-checked lazy creation. The unlocked read returns the cached instance once it exists.
  // Callers that see null lock this database object, check again, and build AccountDao_Impl with
  // this database; the second check stops two threads that both saw null from building two
  // instances.
  @Override
  public AccountDao accountDao() {
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }

  // Same once-only creation as accountDao, here for DraftDao. All accessors lock the same object,
  // so a first call for one DAO briefly blocks a first call for another; later calls take the
  // unlocked path.
  @Override
  public DraftDao draftDao() {
    if (_draftDao != null) {
      return _draftDao;
    } else {
      synchronized(this) {
        if(_draftDao == null) {
          _draftDao = new DraftDao_Impl(this);
        }
        return _draftDao;
      }
    }
  }

  // Builds PostDraftDao_Impl on first call and returns the cached instance after that, under the
  // same lock as the other accessors.
  @Override
  public PostDraftDao postDraftDao() {
    if (_postDraftDao != null) {
      return _postDraftDao;
    } else {
      synchronized(this) {
        if(_postDraftDao == null) {
          _postDraftDao = new PostDraftDao_Impl(this);
        }
        return _postDraftDao;
      }
    }
  }

  // Builds FeaturedGroupDao_Impl once. The unlocked read relies on the volatile field to see a
  // fully constructed instance.
  @Override
  public FeaturedGroupDao featuredGroupDao() {
    if (_featuredGroupDao != null) {
      return _featuredGroupDao;
    } else {
      synchronized(this) {
        if(_featuredGroupDao == null) {
          _featuredGroupDao = new FeaturedGroupDao_Impl(this);
        }
        return _featuredGroupDao;
      }
    }
  }

  // Builds AssetDao_Impl once; concurrent first calls serialize on this database object and share
  // the single result.
  @Override
  public AssetDao assetDao() {
    if (_assetDao != null) {
      return _assetDao;
    } else {
      synchronized(this) {
        if(_assetDao == null) {
          _assetDao = new AssetDao_Impl(this);
        }
        return _assetDao;
      }
    }
  }

  // Builds MemberDirectoryDao_Impl once with this database and caches it for every later caller.
  @Override
  public MemberDirectoryDao memberDirectoryDao() {
    if (_memberDirectoryDao != null) {
      return _memberDirectoryDao;
    } else {
      synchronized(this) {
        if(_memberDirectoryDao == null) {
          _memberDirectoryDao = new MemberDirectoryDao_Impl(this);
        }
        return _memberDirectoryDao;
      }
    }
  }

  // Builds PinnedGroupsDao_Impl once. Like the other accessors, it never replaces an instance once
  // one is stored.
  @Override
  public PinnedGroupsDao pinnedGroupsDao() {
    if (_pinnedGroupsDao != null) {
      return _pinnedGroupsDao;
    } else {
      synchronized(this) {
        if(_pinnedGroupsDao == null) {
          _pinnedGroupsDao = new PinnedGroupsDao_Impl(this);
        }
        return _pinnedGroupsDao;
      }
    }
  }
}
