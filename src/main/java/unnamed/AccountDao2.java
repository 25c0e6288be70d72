/*
 * Fills a caller-supplied LongSparseMap, whose keys are account ids, with Account2 objects read
 * from the Account table, and holds the database with insertion, update and delete helpers built
 * against it. Key sets too large for one query are split into batches that recurse into the same
 * method, and each batch is merged back into the original map. Each row's flat group, action,
 * invite and contact columns are rebuilt into nested objects, and an embedded object is left null
 * when all of its columns are null.
 */
package unnamed;

import android.database.Cursor;

import com.lansavio.repository.database.dao.PinnedGroupsDao;
import com.lansavio.repository.models.accounts.AvailableActions;
import com.lansavio.repository.models.accounts.Invite;

public final class AccountDao2 extends PinnedGroupsDao {

    public final AppDatabase2 database;

    /**
     * Turns the stored integers for account kind, membership and group privacy level back into
     * typed values while rows are read.
     */
    public final TextEnumConverter converters = new TextEnumConverter(18);

    public final EntityAdapter multiEntityInsertionAdapter;

    public final EntityAdapter accountInsertionAdapter;
    public final ReusableTask accountUpdateAdapter;
    public final StatementPool deleteStatement;

    public AccountDao2(AppDatabase2 database) {
        this.database = database;
        this.multiEntityInsertionAdapter = new MultiEntityInsertionAdapter(this, database);
        this.accountInsertionAdapter = new AccountInsertionAdapter(this, database);
        this.accountUpdateAdapter = new AccountUpdateAdapter(this, database);
        this.deleteStatement = new DeleteStatementQuery(this, database);
    }

    public final void loadAccountsByIds(LongSparseMap longSparseMap) {
        if (longSparseMap.isEmpty()) {
            return;
        }
        if (longSparseMap.size() > 999) {
            // Query in chunks of at most 999 ids to stay under SQLite's bound-argument limit
            LongSparseMap longSparseMap2 = new LongSparseMap(999);
            int d = longSparseMap.size();
            int i = 0;
            int i2 = 0;
            // i2 counts the ids in the current batch. Each full batch of 999 is loaded, copied
            // back into the caller's map and replaced by a fresh one, and the remainder is flushed
            // after the loop, so 2500 ids run as batches of 999, 999 and 502.
            while (i < d) {
                i = ChunkWriter.writeAndAdvance(longSparseMap, i, longSparseMap2, null, i, 1);
                i2++;
                if (i2 == 999) {
                    loadAccountsByIds(longSparseMap2);
                    longSparseMap.putAll(longSparseMap2);
                    longSparseMap2 = new LongSparseMap(999);
                    i2 = 0;
                }
            }
            if (i2 > 0) {
                loadAccountsByIds(longSparseMap2);
                longSparseMap.putAll(longSparseMap2);
                return;
            }
            return;
        }
        StringBuilder acquire = StringBuilders.newStringBuilder("SELECT `id`,`kind`,`membership`,`alias`,`avatarUrl`,`token`,`group_memberCount`,`group_followerCount`,`group_kind`,`group_organizationUrl`,`group_city`,`group_stateAbbreviation`,`group_isPinned`,`group_privacyLevel`,`group_createPost`,`group_manageMembers`,`group_sendGroupMessage`,`group_seeMembers`,`group_invite_id`,`email`,`title`,`coverUrl` FROM `Account` WHERE `id` IN (");
        int i4 = LengthPrefixWriter.appendWithLength(longSparseMap, acquire, ")");
        RoomQuery acquire2 = RoomQuery.acquire(acquire.toString(), i4 + 0);
        // Binding starts at 1 because SQLite argument indices are one-based, and i carries the
        // index returned by each bindArg call into the next one.
        int i = 1;
        for (int j = 0; j < longSparseMap.size(); j++) {
            i = ArgBinder.bindArg(longSparseMap, j, acquire2, i, i, 1);
        }
        Cursor query = DbUtil.queryCopyingWindows(this.database, acquire2, false, null);
        try {
            int columnIndex = AppUtils2.getColumnIndex(query, "id");
            // Without an id column no row can be matched to a key, so the map is left unchanged,
            // and the finally block still closes the cursor.
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                long j2 = query.getLong(columnIndex);
                // Only ids already present as keys are filled, so a key with no matching row keeps
                // its previous value.
                if (longSparseMap.containsKey(j2)) {
                    // Column positions follow the SELECT list, so reordering it breaks this
                    // mapping. Group2 is built only if any of columns 6 to 18 is non-null,
                    // AvailableActions only if any of 14 to 17 is, Invite only if 18 is, and
                    // ContactInfo only if any of 19 to 21 is.
                    longSparseMap.put(j2, new Account2(query.getLong(0), this.converters.accountKindOf(query.getInt(1)), this.converters.membershipKindOf(query.isNull(2) ? null : Integer.valueOf(query.getInt(2))), query.isNull(3) ? null : query.getString(3), query.isNull(4) ? null : query.getString(4), query.isNull(5) ? null : query.getString(5), (query.isNull(6) && query.isNull(7) && query.isNull(8) && query.isNull(9) && query.isNull(10) && query.isNull(11) && query.isNull(12) && query.isNull(13) && query.isNull(14) && query.isNull(15) && query.isNull(16) && query.isNull(17) && query.isNull(18)) ? null : new Group2(query.isNull(6) ? null : Long.valueOf(query.getLong(6)), query.isNull(7) ? null : Long.valueOf(query.getLong(7)), query.isNull(8) ? null : query.getString(8), query.isNull(9) ? null : query.getString(9), query.isNull(10) ? null : query.getString(10), query.isNull(11) ? null : query.getString(11), query.isNull(12) ? null : Boolean.valueOf(query.getInt(12) != 0), this.converters.groupPrivacyLevelOf(query.isNull(13) ? null : Integer.valueOf(query.getInt(13))), (query.isNull(14) && query.isNull(15) && query.isNull(16) && query.isNull(17)) ? null : new AvailableActions(query.isNull(14) ? null : Boolean.valueOf(query.getInt(14) != 0), query.isNull(15) ? null : Boolean.valueOf(query.getInt(15) != 0), query.isNull(16) ? null : Boolean.valueOf(query.getInt(16) != 0), query.isNull(17) ? null : Boolean.valueOf(query.getInt(17) != 0)), !query.isNull(18) ? new Invite(query.isNull(18) ? null : Long.valueOf(query.getLong(18))) : null), (query.isNull(19) && query.isNull(20) && query.isNull(21)) ? null : new ContactInfo(query.isNull(19) ? null : query.getString(19), query.isNull(20) ? null : query.getString(20), query.isNull(21) ? null : query.getString(21))));
                }
            }
        } finally {
            query.close();
        }
    }
}
