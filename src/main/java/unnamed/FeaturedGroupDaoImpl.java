/*
 * Room data-access code that reads featured groups and fills lookup maps for related rows. Each
 * load method takes a map whose keys are the ids wanted, binds those keys into one IN query, and
 * writes the built objects back into the same map under each key. The loaders nest: loadSections
 * calls loadAmberAssets with each section's order, loadAmberAssets calls loadImageSets and
 * loadVideoAssets, and loadImageSets calls loadImageAssets twice. So one section request reaches
 * down to image and video rows with one query per table level rather than one per row. Every
 * loader splits key sets above 999 into batches by calling itself, and all of them share one
 * converter for stored enum codes.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.lansavio.repository.database.dao.FeaturedGroupDao;
import com.lansavio.repository.database.entities.featuredgroup.ForegroundKind;
import com.lansavio.repository.models.accounts.AccountKind;
import com.lansavio.repository.models.accounts.AvailableActions;
import com.lansavio.repository.models.accounts.GroupPrivacyLevel;
import com.lansavio.repository.models.accounts.Invite;
import com.lansavio.repository.models.accounts.MembershipKind;
import com.lansavio.repository.models.featuredgroup.settings.section.BibleApp;
import com.lansavio.repository.models.featuredgroup.settings.section.IconRelativePosition;
import com.lansavio.repository.models.featuredgroup.settings.section.SectionAlignment;
import com.lansavio.repository.models.featuredgroup.settings.section.SectionKind;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

public final class FeaturedGroupDaoImpl extends FeaturedGroupDao {
    /**
     * Shared by every loader to turn stored integer codes into AccountKind, MembershipKind,
     * GroupPrivacyLevel, SectionKind, BibleApp, ForegroundKind, SectionAlignment and
     * IconRelativePosition values. Nullable codes are passed to it as Integer.
     */
    public final TextEnumConverter featuredGroupCache = new TextEnumConverter(18);
    /**
     * Every query below runs against this database, and the adapters and statement are built
     * against it too.
     */
    public final AppDatabase2 database;
    public final EntityInsertAdapter accountInserter;
    public final EntityInsertAdapter amberAssetInserter;
    public final EntityInsertAdapter imageSetInserter;
    public final EntityUpdateAdapter sectionAdapter;
    public final SharedStatement featuredGroupStatement;

    /**
     * Each adapter and the shared statement receive both this DAO and the given database.
     */
    public FeaturedGroupDaoImpl(AppDatabase2 database) {
        this.database = database;
        accountInserter = new AccountInserter(this, database);
        amberAssetInserter = new AmberAssetInserter(this, database);
        imageSetInserter = new ImageSetInserter(this, database);
        sectionAdapter = new SectionAdapter(this, database);
        new AtomicBoolean(false);
        featuredGroupStatement = new FeaturedGroupStatement(this, database);
    }

    /**
     * Runs an unbound select of all FeaturedGroup rows through the coroutine executor, with a
     * fresh CancellationSignal handed to it. The Object return follows the Kotlin suspend
     * convention: it is either the result or a suspension marker that is resolved through the
     * continuation.
     */
    @Override
    public Object getFeaturedGroups(Continuation continuation) {
        // Zero arguments, since this query has no placeholders.
        RoomQuery acquire = RoomQuery.acquire("SELECT * FROM FeaturedGroup", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return DatabaseCoroutines.execute(this.database, true, cancellationSignal, new FeaturedGroupQueryCallable(this, acquire, 0), continuation);
    }

    /**
     * Fills each requested id key with the Account row that has that id. Keys with no matching row
     * keep the value they already had, and an empty map returns at once without running any query.
     */
    public final void loadAccounts(LongSparseMap longSparseMap) {
        if (longSparseMap.isEmpty()) {
            return;
        }
        if (longSparseMap.size() > 999) {
            // Room limits bound variables, so larger key sets are loaded in chunks
            LongSparseMap longSparseMap2 = new LongSparseMap(999);
            int size = longSparseMap.size();
            int i = 0;
            int i2 = 0;
            while (i < size) {
                i = ChunkWriter.writeAndAdvance(longSparseMap, i, longSparseMap2, null, i, 1);
                i2++;
                if (i2 == 999) {
                    loadAccounts(longSparseMap2);
                    longSparseMap.putAll(longSparseMap2);
                    longSparseMap2 = new LongSparseMap(999);
                    i2 = 0;
                }
            }
            // Flushes the last, partial batch. When the key count is an exact multiple of 999,
            // nothing is left over and the method returns here.
            if (i2 > 0) {
                loadAccounts(longSparseMap2);
                longSparseMap.putAll(longSparseMap2);
                return;
            }
            return;
        }
        // The count returned by appendWithLength is passed to acquire as the number of arguments
        // this query takes.
        StringBuilder newStringBuilder = StringBuilders.newStringBuilder("SELECT `id`,`kind`,`membership`,`alias`,`avatarUrl`,`token`,`group_memberCount`,`group_followerCount`,`group_kind`,`group_organizationUrl`,`group_city`,`group_stateAbbreviation`,`group_isPinned`,`group_privacyLevel`,`group_createPost`,`group_manageMembers`,`group_sendGroupMessage`,`group_seeMembers`,`group_invite_id`,`email`,`title`,`coverUrl` FROM `Account` WHERE `id` IN (");
        int appendWithLength = LengthPrefixWriter.appendWithLength(longSparseMap, newStringBuilder, ")");
        RoomQuery acquire = RoomQuery.acquire(newStringBuilder.toString(), appendWithLength + 0);
        // Bind positions start at 1, as SQLite parameters are 1-based. Each bind call returns the
        // position to use next, and the loop feeds that back in.
        int i4 = 1;
        for (int i5 = 0; i5 < longSparseMap.size(); i5++) {
            i4 = ArgBinder.bind(longSparseMap, i5, acquire, i4, i4, 1);
        }
        Cursor cursor = QueryUtils.query(this.database, acquire, false, null);
        try {
            // Index of the column that rows are matched by. A value of -1 means the cursor lacks
            // that column, so the method returns without filling any key, while the finally block
            // still closes the cursor.
            int columnIndex = AppUtils2.getColumnIndex(cursor, "");
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long j = cursor.getLong(columnIndex);
                // Rows whose key was not requested are skipped.
                if (longSparseMap.containsKey(j)) {
                    long j2 = cursor.getLong(0);
                    // Kind is read as a plain int. Membership may be NULL, so it reaches the
                    // converter as a nullable Integer.
                    AccountKind accountKindOf = this.featuredGroupCache.accountKindOf(cursor.getInt(1));
                    Integer valueOf = cursor.isNull(2) ? null : Integer.valueOf(cursor.getInt(2));
                    MembershipKind membershipKindOf = this.featuredGroupCache.membershipKindOf(valueOf);
                    String alias = cursor.isNull(3) ? null : cursor.getString(3);
                    String avatarUrl = cursor.isNull(4) ? null : cursor.getString(4);
                    String token = cursor.isNull(5) ? null : cursor.getString(5);
                    Group2 group2;
                    // The embedded group is null only when all thirteen group columns, 6 to 18,
                    // are NULL. A single non-null column, such as the member count, still creates
                    // a Group2 whose other fields stay null.
                    if (cursor.isNull(6) && cursor.isNull(7) && cursor.isNull(8) && cursor.isNull(9)
                            && cursor.isNull(10) && cursor.isNull(11) && cursor.isNull(12) && cursor.isNull(13)
                            && cursor.isNull(14) && cursor.isNull(15) && cursor.isNull(16) && cursor.isNull(17)
                            && cursor.isNull(18)) {
                        group2 = null;
                    } else {
                        Long memberCount = cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6));
                        Long followerCount = cursor.isNull(7) ? null : Long.valueOf(cursor.getLong(7));
                        String kind = cursor.isNull(8) ? null : cursor.getString(8);
                        String organizationUrl = cursor.isNull(9) ? null : cursor.getString(9);
                        String city = cursor.isNull(10) ? null : cursor.getString(10);
                        String stateAbbreviation = cursor.isNull(11) ? null : cursor.getString(11);
                        Boolean isPinned = cursor.isNull(12) ? null : Boolean.valueOf(cursor.getInt(12) != 0);
                        Integer privacyLevel = cursor.isNull(13) ? null : Integer.valueOf(cursor.getInt(13));
                        GroupPrivacyLevel groupPrivacyLevelOf = this.featuredGroupCache.groupPrivacyLevelOf(privacyLevel);
                        AvailableActions availableActions;
                        // Available actions form their own nested object, which is null only when
                        // columns 14 to 17 are all NULL.
                        if (cursor.isNull(14) && cursor.isNull(15) && cursor.isNull(16) && cursor.isNull(17)) {
                            availableActions = null;
                        } else {
                            Boolean createPost = cursor.isNull(14) ? null : Boolean.valueOf(cursor.getInt(14) != 0);
                            Boolean manageMembers = cursor.isNull(15) ? null : Boolean.valueOf(cursor.getInt(15) != 0);
                            Boolean sendGroupMessage = cursor.isNull(16) ? null : Boolean.valueOf(cursor.getInt(16) != 0);
                            Boolean seeMembers = cursor.isNull(17) ? null : Boolean.valueOf(cursor.getInt(17) != 0);
                            availableActions = new AvailableActions(createPost, manageMembers, sendGroupMessage, seeMembers);
                        }
                        Invite invite;
                        // An invite is built only when its id column is set.
                        if (!cursor.isNull(18)) {
                            Long inviteId = cursor.isNull(18) ? null : Long.valueOf(cursor.getLong(18));
                            invite = new Invite(inviteId);
                        } else {
                            invite = null;
                        }
                        group2 = new Group2(memberCount, followerCount, kind, organizationUrl, city, stateAbbreviation, isPinned, groupPrivacyLevelOf, availableActions, invite);
                    }
                    ContactInfo contactInfo;
                    // Contact info is null only when email, title and cover url are all NULL.
                    if (cursor.isNull(19) && cursor.isNull(20) && cursor.isNull(21)) {
                        contactInfo = null;
                    } else {
                        String email = cursor.isNull(19) ? null : cursor.getString(19);
                        String title = cursor.isNull(20) ? null : cursor.getString(20);
                        String coverUrl = cursor.isNull(21) ? null : cursor.getString(21);
                        contactInfo = new ContactInfo(email, title, coverUrl);
                    }
                    // Replaces the value stored under the requested key with the built account.
                    longSparseMap.put(j, new Account2(j2, accountKindOf, membershipKindOf, alias, avatarUrl, token, group2, contactInfo));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Fills each key with a DraftPostRecord that joins an AmberAsset row to the image set and
     * video asset it references. Unlike the other loaders, keys here are matched against the
     * sectionIndex column rather than a row id.
     */
    public final void loadAmberAssets(LongSparseMap longSparseMap) {
        if (longSparseMap.isEmpty()) {
            return;
        }
        // Batching works as in loadAccounts: up to 999 keys go into each recursive call, and the
        // results are merged back with putAll.
        if (longSparseMap.size() > 999) {
            LongSparseMap longSparseMap2 = new LongSparseMap(999);
            int size = longSparseMap.size();
            int i2 = 0;
            int i3 = 0;
            while (i2 < size) {
                i2 = ChunkWriter.writeAndAdvance(longSparseMap, i2, longSparseMap2, null, i2, 1);
                i3++;
                if (i3 == 999) {
                    loadAmberAssets(longSparseMap2);
                    longSparseMap.putAll(longSparseMap2);
                    longSparseMap2 = new LongSparseMap(999);
                    i3 = 0;
                }
            }
            if (i3 > 0) {
                loadAmberAssets(longSparseMap2);
                longSparseMap.putAll(longSparseMap2);
                return;
            }
            return;
        }
        StringBuilder newStringBuilder = StringBuilders.newStringBuilder("SELECT `id`,`imageSetId`,`videoId`,`localAssetId`,`sectionIndex`,`rowId` FROM `AmberAsset` WHERE `sectionIndex` IN (");
        int appendWithLength = LengthPrefixWriter.appendWithLength(longSparseMap, newStringBuilder, ")");
        RoomQuery acquire = RoomQuery.acquire(newStringBuilder.toString(), appendWithLength + 0);
        int i5 = 1;
        for (int i6 = 0; i6 < longSparseMap.size(); i6++) {
            i5 = ArgBinder.bind(longSparseMap, i6, acquire, i5, i5, 1);
        }
        Cursor cursor = QueryUtils.query(this.database, acquire, true, null);
        try {
            int columnIndex = AppUtils2.getColumnIndex(cursor, "sectionIndex");
            if (columnIndex == -1) {
                return;
            }
            // The first of two passes over one cursor collects the image-set ids and video ids the
            // rows reference. Each id is added as a key with a null value, for the nested loaders
            // to fill.
            LongSparseMap longSparseMap3 = new LongSparseMap(10);
            LongSparseMap longSparseMap4 = new LongSparseMap(10);
            while (cursor.moveToNext()) {
                if (!cursor.isNull(1)) {
                    longSparseMap3.put(cursor.getLong(1), null);
                }
                if (!cursor.isNull(2)) {
                    longSparseMap4.put(cursor.getLong(2), null);
                }
            }
            // Rewinds to before the first row so the second moveToNext loop starts again at row
            // one. Without this, the second pass would see no rows.
            cursor.moveToPosition(-1);
            // The nested loads run once for the whole batch, after every referenced id has been
            // gathered, not once per row.
            loadImageSets(longSparseMap3);
            loadVideoAssets(longSparseMap4);
            while (cursor.moveToNext()) {
                long j = cursor.getLong(columnIndex);
                if (longSparseMap.containsKey(j)) {
                    // The asset record is null only when all six columns are NULL. rowId is read
                    // with getLong, so the record always carries a primitive value for it.
                    AmberAsset2 amberAsset2 = (!cursor.isNull(0) || !cursor.isNull(1) || !cursor.isNull(2) || !cursor.isNull(3) || !cursor.isNull(4) || !cursor.isNull(5)) ? new AmberAsset2(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1)), cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2)), cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3)), cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4)), cursor.getLong(5)) : null;
                    // Image set and video are looked up in the maps filled above. A NULL reference
                    // column yields null without any lookup.
                    ImageSetWrapper imageSetWrapper = !cursor.isNull(1) ? (ImageSetWrapper) longSparseMap3.get(cursor.getLong(1)) : null;
                    AccountSettingsInsert accountSettingsInsert = !cursor.isNull(2) ? (AccountSettingsInsert) longSparseMap4.get(cursor.getLong(2)) : null;
                    // Stored under the section index, where loadSections later looks it up.
                    longSparseMap.put(j, new DraftPostRecord(amberAsset2, imageSetWrapper, accountSettingsInsert));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Fills each id key with a record built from the AmberImageAsset row's uri, width and height,
     * any of which may be null. This is the innermost loader and calls no other loader.
     */
    public final void loadImageAssets(LongSparseMap longSparseMap) {
        if (longSparseMap.isEmpty()) {
            return;
        }
        // Same batching as the other loaders: 999 keys per recursive call, with results merged
        // back through putAll.
        if (longSparseMap.size() > 999) {
            LongSparseMap longSparseMap2 = new LongSparseMap(999);
            int size = longSparseMap.size();
            int i = 0;
            int i2 = 0;
            while (i < size) {
                i = ChunkWriter.writeAndAdvance(longSparseMap, i, longSparseMap2, null, i, 1);
                i2++;
                if (i2 == 999) {
                    loadImageAssets(longSparseMap2);
                    longSparseMap.putAll(longSparseMap2);
                    longSparseMap2 = new LongSparseMap(999);
                    i2 = 0;
                }
            }
            if (i2 > 0) {
                loadImageAssets(longSparseMap2);
                longSparseMap.putAll(longSparseMap2);
                return;
            }
            return;
        }
        StringBuilder newStringBuilder = StringBuilders.newStringBuilder("SELECT `uri`,`width`,`height`,`id` FROM `AmberImageAsset` WHERE `id` IN (");
        int appendWithLength = LengthPrefixWriter.appendWithLength(longSparseMap, newStringBuilder, ")");
        RoomQuery acquire = RoomQuery.acquire(newStringBuilder.toString(), appendWithLength + 0);
        int i4 = 1;
        for (int i5 = 0; i5 < longSparseMap.size(); i5++) {
            i4 = ArgBinder.bind(longSparseMap, i5, acquire, i4, i4, 1);
        }
        Cursor cursor = QueryUtils.query(this.database, acquire, false, null);
        try {
            int columnIndex = AppUtils2.getColumnIndex(cursor, "");
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long j = cursor.getLong(columnIndex);
                if (longSparseMap.containsKey(j)) {
                    String string = cursor.isNull(0) ? null : cursor.getString(0);
                    Integer valueOf = cursor.isNull(1) ? null : Integer.valueOf(cursor.getInt(1));
                    Integer valueOf2 = cursor.isNull(2) ? null : Integer.valueOf(cursor.getInt(2));
                    long j2 = cursor.getLong(3);
                    longSparseMap.put(j, new AccountRecordInsert(string, valueOf, valueOf2, j2));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Fills each id key with an ImageSetWrapper that holds the AmberImageSet row together with its
     * source image asset and its large image asset.
     */
    public final void loadImageSets(LongSparseMap longSparseMap) {
        if (longSparseMap.isEmpty()) {
            return;
        }
        if (longSparseMap.size() > 999) {
            LongSparseMap longSparseMap2 = new LongSparseMap(999);
            int size = longSparseMap.size();
            int i = 0;
            int i2 = 0;
            while (i < size) {
                i = ChunkWriter.writeAndAdvance(longSparseMap, i, longSparseMap2, null, i, 1);
                i2++;
                if (i2 == 999) {
                    loadImageSets(longSparseMap2);
                    longSparseMap.putAll(longSparseMap2);
                    longSparseMap2 = new LongSparseMap(999);
                    i2 = 0;
                }
            }
            if (i2 > 0) {
                loadImageSets(longSparseMap2);
                longSparseMap.putAll(longSparseMap2);
                return;
            }
            return;
        }
        StringBuilder newStringBuilder = StringBuilders.newStringBuilder("SELECT `sourceId`,`largeId`,`id` FROM `AmberImageSet` WHERE `id` IN (");
        int appendWithLength = LengthPrefixWriter.appendWithLength(longSparseMap, newStringBuilder, ")");
        RoomQuery acquire = RoomQuery.acquire(newStringBuilder.toString(), appendWithLength + 0);
        int i4 = 1;
        for (int i5 = 0; i5 < longSparseMap.size(); i5++) {
            i4 = ArgBinder.bind(longSparseMap, i5, acquire, i4, i4, 1);
        }
        Cursor cursor = QueryUtils.query(this.database, acquire, true, null);
        try {
            int columnIndex = AppUtils2.getColumnIndex(cursor, "");
            if (columnIndex == -1) {
                return;
            }
            LongSparseMap longSparseMap3 = new LongSparseMap(10);
            LongSparseMap longSparseMap4 = new LongSparseMap(10);
            // sourceId is collected for every row, while largeId is optional, so only sets that
            // have a large image add a key to the second map.
            while (cursor.moveToNext()) {
                longSparseMap3.put(cursor.getLong(0), null);
                if (!cursor.isNull(1)) {
                    longSparseMap4.put(cursor.getLong(1), null);
                }
            }
            cursor.moveToPosition(-1);
            // Source and large assets load into separate maps. An asset id that appears in both
            // maps is therefore queried once for each map.
            loadImageAssets(longSparseMap3);
            loadImageAssets(longSparseMap4);
            while (cursor.moveToNext()) {
                // Rows whose key column is NULL are skipped before the key check.
                if (!cursor.isNull(columnIndex)) {
                    long j = cursor.getLong(columnIndex);
                    if (longSparseMap.containsKey(j)) {
                        // The key record is null only when sourceId, largeId and id are all NULL.
                        ImageSetKey imageSetKey = (!cursor.isNull(0) || !cursor.isNull(1) || !cursor.isNull(2)) ? new ImageSetKey(cursor.getLong(0), cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1)), cursor.getLong(2)) : null;
                        // The large asset is null whenever largeId is NULL; otherwise it comes
                        // from the second map.
                        longSparseMap.put(j, new ImageSetWrapper(imageSetKey, (AccountRecordInsert) longSparseMap3.get(cursor.getLong(0)), !cursor.isNull(1) ? (AccountRecordInsert) longSparseMap4.get(cursor.getLong(1)) : null));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Fills each id key with a record made from the AmberVideoAsset row's nullable uri and its id.
     * It calls no other loader.
     */
    public final void loadVideoAssets(LongSparseMap longSparseMap) {
        if (longSparseMap.isEmpty()) {
            return;
        }
        if (longSparseMap.size() > 999) {
            LongSparseMap longSparseMap2 = new LongSparseMap(999);
            int size = longSparseMap.size();
            int i = 0;
            int i2 = 0;
            while (i < size) {
                i = ChunkWriter.writeAndAdvance(longSparseMap, i, longSparseMap2, null, i, 1);
                i2++;
                if (i2 == 999) {
                    loadVideoAssets(longSparseMap2);
                    longSparseMap.putAll(longSparseMap2);
                    longSparseMap2 = new LongSparseMap(999);
                    i2 = 0;
                }
            }
            if (i2 > 0) {
                loadVideoAssets(longSparseMap2);
                longSparseMap.putAll(longSparseMap2);
                return;
            }
            return;
        }
        StringBuilder newStringBuilder = StringBuilders.newStringBuilder("SELECT `uri`,`id` FROM `AmberVideoAsset` WHERE `id` IN (");
        int appendWithLength = LengthPrefixWriter.appendWithLength(longSparseMap, newStringBuilder, ")");
        RoomQuery acquire = RoomQuery.acquire(newStringBuilder.toString(), appendWithLength + 0);
        int i4 = 1;
        for (int i5 = 0; i5 < longSparseMap.size(); i5++) {
            i4 = ArgBinder.bind(longSparseMap, i5, acquire, i4, i4, 1);
        }
        Cursor cursor = QueryUtils.query(this.database, acquire, false, null);
        try {
            int columnIndex = AppUtils2.getColumnIndex(cursor, "");
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                if (!cursor.isNull(columnIndex)) {
                    long j = cursor.getLong(columnIndex);
                    if (longSparseMap.containsKey(j)) {
                        String string = cursor.isNull(0) ? null : cursor.getString(0);
                        long j2 = cursor.getLong(1);
                        longSparseMap.put(j, new AccountSettingsInsert(string, j2));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Unlike the other loaders, each map value here is a list supplied by the caller. Every
     * matching Section row appends a SectionWrapper to that list instead of replacing the value.
     */
    public final void loadSections(LongSparseMap longSparseMap) {
        if (longSparseMap.isEmpty()) {
            return;
        }
        // Batches hold the caller's own list objects, so rows appended during a recursive call
        // land in the original lists. That is why no putAll follows. For example, 2,500 keys run
        // as batches of 999, 999 and 502.
        if (longSparseMap.size() > 999) {
            LongSparseMap longSparseMap2 = new LongSparseMap(999);
            int size = longSparseMap.size();
            int i = 0;
            int i2 = 0;
            while (i < size) {
                longSparseMap2.put(longSparseMap.keyAt(i), (ArrayList) longSparseMap.valueAt(i));
                i++;
                i2++;
                if (i2 == 999) {
                    loadSections(longSparseMap2);
                    longSparseMap2 = new LongSparseMap(999);
                    i2 = 0;
                }
            }
            if (i2 > 0) {
                loadSections(longSparseMap2);
                return;
            }
            return;
        }
        StringBuilder newStringBuilder = StringBuilders.newStringBuilder("SELECT `id`,`order`,`kind`,`height`,`destinationUrl`,`backgroundColor`,`bibleApp`,`foreground_kind`,`foreground_alignment`,`foreground_iconRelativePosition`,`foreground_text_size`,`foreground_text_color`,`foreground_text_customText`,`foreground_text_shadowColor`,`foreground_icon_color` FROM `Section` WHERE `id` IN (");
        int appendWithLength = LengthPrefixWriter.appendWithLength(longSparseMap, newStringBuilder, ")");
        RoomQuery acquire = RoomQuery.acquire(newStringBuilder.toString(), appendWithLength + 0);
        int i3 = 1;
        for (int i4 = 0; i4 < longSparseMap.size(); i4++) {
            i3 = ArgBinder.bind(longSparseMap, i4, acquire, i3, i3, 1);
        }
        Cursor cursor = QueryUtils.query(this.database, acquire, true, null);
        try {
            int columnIndex = AppUtils2.getColumnIndex(cursor, "");
            if (columnIndex == -1) {
                return;
            }
            // The first pass collects each row's order value, column 1, as the keys for
            // loadAmberAssets, which matches them against AmberAsset.sectionIndex. For example, a
            // section with order 3 is paired with the asset whose sectionIndex is 3.
            LongSparseMap longSparseMap3 = new LongSparseMap(10);
            while (cursor.moveToNext()) {
                longSparseMap3.put(cursor.getLong(1), null);
            }
            // Rewinds so the building pass starts again at the first row.
            cursor.moveToPosition(-1);
            loadAmberAssets(longSparseMap3);
            while (cursor.moveToNext()) {
                // Rows whose key has no list in the map are skipped.
                ArrayList arrayList = (ArrayList) longSparseMap.get(cursor.getLong(columnIndex));
                if (arrayList != null) {
                    FeaturedSectionRecord featuredSectionRecord;
                    // The section record is null only when all fifteen columns are NULL. Otherwise
                    // id, order, kind and height are read as primitives.
                    if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3) && cursor.isNull(4)
                            && cursor.isNull(5) && cursor.isNull(6) && cursor.isNull(7) && cursor.isNull(8)
                            && cursor.isNull(9) && cursor.isNull(10) && cursor.isNull(11) && cursor.isNull(12)
                            && cursor.isNull(13) && cursor.isNull(14)) {
                        featuredSectionRecord = null;
                    } else {
                        long id = cursor.getLong(0);
                        int order = cursor.getInt(1);
                        SectionKind sectionKindOf = this.featuredGroupCache.sectionKindOf(cursor.getInt(2));
                        float height = cursor.getFloat(3);
                        String destinationUrl = cursor.isNull(4) ? null : cursor.getString(4);
                        Integer backgroundColor = cursor.isNull(5) ? null : Integer.valueOf(cursor.getInt(5));
                        Integer bibleApp = cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6));
                        BibleApp bibleAppOf = this.featuredGroupCache.bibleAppOf(bibleApp);
                        ForegroundSettings foregroundSettings;
                        // Foreground settings are null only when columns 7 to 14 are all NULL.
                        // Otherwise foreground_kind is read as an int, and alignment and icon
                        // position are read as nullable codes.
                        if (cursor.isNull(7) && cursor.isNull(8) && cursor.isNull(9) && cursor.isNull(10)
                                && cursor.isNull(11) && cursor.isNull(12) && cursor.isNull(13) && cursor.isNull(14)) {
                            foregroundSettings = null;
                        } else {
                            ForegroundKind foregroundKindOf = this.featuredGroupCache.foregroundKindOf(cursor.getInt(7));
                            Integer alignment = cursor.isNull(8) ? null : Integer.valueOf(cursor.getInt(8));
                            SectionAlignment sectionAlignmentOf = this.featuredGroupCache.sectionAlignmentOf(alignment);
                            Integer iconRelativePosition = cursor.isNull(9) ? null : Integer.valueOf(cursor.getInt(9));
                            IconRelativePosition iconRelativePositionOf = this.featuredGroupCache.iconRelativePositionOf(iconRelativePosition);
                            com.lansavio.repository.models.featuredgroup.settings.section.ForegroundKind.Text text;
                            // Text is null only when size, color, custom text and shadow color are
                            // all NULL. Size and color are read as primitives.
                            if (cursor.isNull(10) && cursor.isNull(11) && cursor.isNull(12) && cursor.isNull(13)) {
                                text = null;
                            } else {
                                float size = cursor.getFloat(10);
                                int color = cursor.getInt(11);
                                String customText = cursor.isNull(12) ? null : cursor.getString(12);
                                Integer shadowColor = cursor.isNull(13) ? null : Integer.valueOf(cursor.getInt(13));
                                text = new com.lansavio.repository.models.featuredgroup.settings.section.ForegroundKind.Text(size,
                                        color, customText, shadowColor);
                            }
                            com.lansavio.repository.models.featuredgroup.settings.section.ForegroundKind.Icon icon;
                            // An icon exists only when its color column is set.
                            if (!cursor.isNull(14)) {
                                int iconColor = cursor.getInt(14);
                                icon = new com.lansavio.repository.models.featuredgroup.settings.section.ForegroundKind.Icon(iconColor);
                            } else {
                                icon = null;
                            }
                            foregroundSettings = new ForegroundSettings(foregroundKindOf, sectionAlignmentOf, text, icon, iconRelativePositionOf);
                        }
                        featuredSectionRecord = new FeaturedSectionRecord(id, order, sectionKindOf, height, foregroundSettings, destinationUrl, backgroundColor, bibleAppOf);
                    }
                    // Looked up by the same order value that the first pass collected. The result
                    // is null when no AmberAsset row matched that value.
                    DraftPostRecord draftPostRecord = (DraftPostRecord) longSparseMap3.get(cursor.getLong(1));
                    arrayList.add(new SectionWrapper(featuredSectionRecord, draftPostRecord));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
