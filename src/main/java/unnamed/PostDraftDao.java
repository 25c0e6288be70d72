/*
 * Writes a draft post and its optional parts into the database, and reads draft-related rows back
 * in batches keyed by id. savePost maps the draft's destination, target, prayer subtype and
 * mentions into records and passes each to one of the insert adapters built in the constructor,
 * with each insert in its own transaction. Every load method takes a LongSparseMap whose keys
 * select rows through an IN query and fills the map's values from the cursor, splitting more than
 * 999 keys into recursive chunks. The asset loaders form a chain: the local-asset loaders call
 * loadAmberAssets, which calls loadAmberImageSets and loadAmberVideoAssets, and image sets call
 * loadAmberImageAssets, with each level finishing its nested loads before it builds its own
 * records. The one-to-one loaders replace map values, while loadLocalAssetsByDraft and
 * loadMentions append to lists already held in the map.
 */
package unnamed;

import android.database.Cursor;

import com.lansavio.repository.database.entities.assets.AssetKind;
import com.lansavio.repository.database.entities.assets.UploadState;
import com.lansavio.repository.database.entities.mention.MentionKind;
import com.lansavio.repository.database.entities.post.PrayerKind;
import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.accounts.AccountKind;
import com.lansavio.repository.models.accounts.AvailableActions;
import com.lansavio.repository.models.accounts.GroupPrivacyLevel;
import com.lansavio.repository.models.accounts.Invite;
import com.lansavio.repository.models.accounts.MembershipKind;
import com.lansavio.repository.models.mention.AccountMention;
import com.lansavio.repository.models.mention.AliasKind;
import com.lansavio.repository.models.mention.AliasMention;
import com.lansavio.repository.models.mention.Mention;
import com.lansavio.repository.models.post.PostTarget;
import com.lansavio.repository.models.post.UserPostAudience;
import com.lansavio.repository.models.post.prayer.Prayer;
import com.lansavio.repository.models.post.prayer.PrayerContent;
import com.lansavio.repository.models.post.prayer.PrayerRecipient;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Objects;

public final class PostDraftDao {

    /**
     * Turns stored integer codes back into enums for every loader: account kind, membership, group
     * privacy, asset kind, upload state, mention and alias kinds, and prayer kind, content and
     * recipient. Nullable columns are passed as null Integers, so membershipKindOf,
     * groupPrivacyLevelOf, assetKindOf, prayerContentOf and prayerRecipientOf receive null for a
     * NULL column.
     */
    public final TextEnumConverter enumConverter = new TextEnumConverter(18);
    /**
     * Only loadAnnouncementDrafts touches this field, and only to check that it is non-null; that
     * method parses the date text inline.
     */
    public final MediaCodecFactory dateConverter = new MediaCodecFactory(22);
    /**
     * In savePost this inserts the main PostEntity row for the draft.
     */
    public final EntityInsertAdapter accountWriter;
    /**
     * In savePost this inserts the destination group's Account2 record, before the post row is
     * written.
     */
    public final EntityInsertAdapter accountUpserter;
    /**
     * Used through insertAll, once per savePost call, for the whole list of mention records.
     */
    public final EntityInsertAdapter mentionWriter;
    /**
     * Inserts the ForSaleDraft row in savePost.
     */
    public final EntityInsertAdapter forSaleWriter;
    /**
     * Inserts the PrayerDraft row in savePost.
     */
    public final EntityInsertAdapter prayerWriter;
    /**
     * Inserts the AnnouncementDraft row in savePost.
     */
    public final EntityInsertAdapter announcementWriter;
    /**
     * Inserts the ArticleDraft row in savePost.
     */
    public final EntityInsertAdapter articleWriter;
    /**
     * The database that every writer is bound to and every loader queries; savePost also drives
     * its transactions directly through it.
     */
    public final AppDatabase database;
    public final StatementPool localAssetDao;
    public final StatementPool amberAssetDao;
    public final StatementPool amberImageAssetDao;
    public final StatementPool amberImageSetDao;
    public final StatementPool amberVideoAssetDao;

    /**
     * The same adapter class is built more than once with a different trailing int, and savePost's
     * use shows which entity each instance writes: PostDraftInsertAdapter with 0, 1 and 2 inserts
     * posts, for-sale drafts and articles. Every adapter and statement also receives this DAO
     * along with the database.
     */
    public PostDraftDao(AppDatabase database) {
        this.database = database;
        this.accountWriter = new PostDraftInsertAdapter(this, database, 0);
        this.accountUpserter = new AccountPrayerInsertAdapter(this, database, 0);
        this.mentionWriter = new MentionAnnouncementInsertAdapter(this, database, 0);
        this.forSaleWriter = new PostDraftInsertAdapter(this, database, 1);
        this.prayerWriter = new AccountPrayerInsertAdapter(this, database, 1);
        this.announcementWriter = new MentionAnnouncementInsertAdapter(this, database, 1);
        this.articleWriter = new PostDraftInsertAdapter(this, database, 2);
        this.localAssetDao = new DraftStatement(this, database, 1);
        this.amberAssetDao = new DraftAssetStatement(this, database, 1);
        this.amberImageAssetDao = new DraftStatement(this, database, 0);
        this.amberImageSetDao = new DraftAssetStatement(this, database, 0);
        this.amberVideoAssetDao = new SingleDraftStatement(this, database);
    }

    /**
     * Writes one draft in up to seven separate transactions: the destination account, the post
     * row, then the announcement, article, for-sale and prayer parts when present, and finally the
     * mentions. Each part commits on its own. If a later insert throws, the parts already
     * committed stay in the database. postId is the key written into every child row.
     */
    public static void savePost(PostDraftDao dao, DraftPost post, long postId) {
        Parameters.savePost(post, "post");
        Account.Group destination = post.destination;
        // The group account is upserted only when the draft has a destination. Its Account2 form
        // is built from the same destination whose id becomes the post's groupId below.
        if (destination != null) {
            Account2 accountRecord = AccountHelper.toAccountRecord(destination);
            // Both checks run before beginTransaction, so a call made on the main thread or inside
            // a suspending transaction is rejected before any transaction opens. Every block in
            // this method repeats this order.
            dao.database.assertNotSuspendingTransaction();
            dao.database.assertNotMainThread();
            dao.database.beginTransaction();
            // endTransaction sits in finally, so it runs even when insert throws. If
            // setTransactionSuccessful was not reached, ending the transaction rolls the insert
            // back.
            try {
                dao.accountUpserter.insert(accountRecord);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        }

        Account.Group group = post.destination;
        ArrayList mentionRecords = null;
        // Without a destination the account upsert is skipped and groupId stays null, so the post
        // row is written with no group.
        Long groupId = group == null ? null : Long.valueOf(group.id);

        PostTarget postTarget = post.postTarget;
        DraftPostTarget target;
        // MyLansavio keeps its audience with third argument 2, Group keeps its membership with
        // third argument 1, and null stays null. Any other PostTarget subtype throws.
        if (postTarget == null) {
            target = null;
        } else if (postTarget instanceof PostTarget.MyLansavio) {
            UserPostAudience audience = ((PostTarget.MyLansavio) postTarget).audience;
            target = new DraftPostTarget(audience, null, 2);
        } else {
            if (!(postTarget instanceof PostTarget.Group)) {
                throw new IllegalStateError();
            }

            MembershipKind membership = ((PostTarget.Group) postTarget).membership;
            target = new DraftPostTarget(null, membership, 1);
        }

        // The post row is written whether or not any optional part exists, and every later block
        // writes its rows under this same postId.
        PostEntity postEntity = new PostEntity(postId, groupId, target, post.author,
                post.body, post.title);
        dao.database.assertNotSuspendingTransaction();
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            dao.accountWriter.insert(postEntity);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }

        // Each optional part is checked separately, so one draft can carry several of the
        // announcement, article, for-sale and prayer parts at once. An absent part produces no row
        // and no transaction.
        AnnouncementDetails announcement = post.announcementDraft;
        if (announcement != null) {
            // The end date is passed on as the draft holds it. loadAnnouncementDrafts later reads
            // it back from a text column and parses it as a zoned date-time.
            AnnouncementDraft announcementDraft = new AnnouncementDraft(postId, announcement.url,
                    announcement.endDate);
            dao.database.assertNotSuspendingTransaction();
            dao.database.assertNotMainThread();
            dao.database.beginTransaction();
            try {
                dao.announcementWriter.insert(announcementDraft);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        }

        ArticleDetails article = post.articleDraft;
        if (article != null) {
            ArticleDraft articleDraft = new ArticleDraft(postId, article.caption);
            dao.database.assertNotSuspendingTransaction();
            dao.database.assertNotMainThread();
            dao.database.beginTransaction();
            try {
                dao.articleWriter.insert(articleDraft);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        }

        ForSaleDetails forSale = post.forSaleDraft;
        if (forSale != null) {
            // Price and the or-best-offer flag are copied unchanged. The loader reads them back as
            // a Double and as an int, where any non-zero value means true.
            ForSaleDraft forSaleDraft = new ForSaleDraft(postId, forSale.location,
                    forSale.price, forSale.isOrBestOffer);
            dao.database.assertNotSuspendingTransaction();
            dao.database.assertNotMainThread();
            dao.database.beginTransaction();
            try {
                dao.forSaleWriter.insert(forSaleDraft);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        }

        PrayerDetails prayerDetails = post.prayerDraft;
        if (prayerDetails != null) {
            // The instanceof chain maps the prayer subtype to the stored PrayerKind, and Other is
            // tested last. Any subtype not listed throws IllegalStateError, and so does a null
            // prayer, because instanceof is false for null and control falls through to the Other
            // check.
            Prayer prayer = prayerDetails.prayer;
            PrayerKind kind;
            if (prayer instanceof Prayer.Petition) {
                kind = PrayerKind.PETITION;
            } else if (prayer instanceof Prayer.Praise) {
                kind = PrayerKind.PRAISE;
            } else if (prayer instanceof Prayer.Thanksgiving) {
                kind = PrayerKind.THANKSGIVING;
            } else if (prayer instanceof Prayer.Complaint) {
                kind = PrayerKind.COMPLAINT;
            } else if (prayer instanceof Prayer.Intercession) {
                kind = PrayerKind.INTERCESSION;
            } else if (prayer instanceof Prayer.Blessing) {
                kind = PrayerKind.BLESSING;
            } else if (prayer instanceof Prayer.Query) {
                kind = PrayerKind.QUERY;
            } else if (prayer instanceof Prayer.Repentance) {
                kind = PrayerKind.REPENTANCE;
            } else if (prayer instanceof Prayer.Affirmation) {
                kind = PrayerKind.AFFIRMATION;
            } else {
                if (!(prayer instanceof Prayer.Other)) {
                    throw new IllegalStateError();
                }

                kind = PrayerKind.OTHER;
            }

            // Content and recipient are taken only from prayers that implement ContentPrayer or
            // RecipientPrayer; for other subtypes they are stored as null. For example, a prayer
            // that implements RecipientPrayer but not ContentPrayer yields a PrayerDraft with null
            // content and that prayer's recipient.
            ContentPrayer contentPrayer;
            if (prayer instanceof ContentPrayer) {
                contentPrayer = (ContentPrayer) prayer;
            } else {
                contentPrayer = null;
            }

            PrayerContent content = contentPrayer == null ? null : contentPrayer.getContent();

            RecipientPrayer recipientPrayer;
            if (prayer instanceof RecipientPrayer) {
                recipientPrayer = (RecipientPrayer) prayer;
            } else {
                recipientPrayer = null;
            }

            PrayerRecipient recipient = recipientPrayer == null ? null : recipientPrayer.getRecipient();

            PrayerDraft prayerDraft = new PrayerDraft(postId, kind, content, recipient);
            dao.database.assertNotSuspendingTransaction();
            dao.database.assertNotMainThread();
            dao.database.beginTransaction();
            try {
                dao.prayerWriter.insert(prayerDraft);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        }

        // mentionRecords stays null when the draft has no mention list, which skips the last
        // transaction. An empty list still produces an empty ArrayList, so it still opens a
        // transaction for insertAll.
        Iterable mentions = post.mentions;
        if (mentions != null) {
            // The list is presized from the mentions, with 10 passed as the default size.
            int capacity = CollectionUtilsKt.collectionSizeOrDefault(mentions, 10);
            mentionRecords = new ArrayList<>(capacity);
            for (Mention mention : (Iterable<Mention>) mentions) {
                // Every record gets this postId, and the same null and 2 are passed to
                // AppUtils.toMentionRecord for each mention.
                mentionRecords.add(AppUtils.toMentionRecord(mention, Long.valueOf(postId), null, 2));
            }
        }

        if (mentionRecords != null) {
            dao.database.assertNotSuspendingTransaction();
            dao.database.assertNotMainThread();
            dao.database.beginTransaction();
            try {
                // All mention records go through one insertAll call inside one transaction, so
                // they commit or roll back together.
                dao.mentionWriter.insertAll(mentionRecords);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        }
    }

    /**
     * Replaces the value under each account id in the map with an Account2 read from the Account
     * table. Keys that match no row keep the value they held, and an empty map returns without
     * running a query.
     */
    public final void loadAccounts(LongSparseMap<Account2> map) {
        if (!map.isEmpty()) {
            // Keys are bound as query arguments, so large key sets are loaded in chunks of 999.
            if (map.size() > 999) {
                LongSparseMap chunk = new LongSparseMap(999);
                int size = map.size();
                int index = 0;
                int chunkSize = 0;
                while (index < size) {
                    // writeAndAdvance receives the source map, the current index and the chunk,
                    // and its return value becomes the next index, so the loop ends when that
                    // index reaches size. chunkSize counts loop passes since the last flush.
                    index = ChunkWriter.writeAndAdvance(map, index, chunk, null, index, 1);
                    if (++chunkSize == 999) {
                        // The recursive call sees at most 999 keys, so it takes the query branch.
                        // For 2500 keys this runs three queries, for chunks of 999, 999 and 502,
                        // and the last one comes from the check after the loop.
                        this.loadAccounts(chunk);
                        // Loaded values land in the chunk, not in this map, so putAll copies them
                        // back before the chunk is replaced.
                        map.putAll(chunk);
                        chunk = new LongSparseMap(999);
                        chunkSize = 0;
                    }
                }

                if (chunkSize > 0) {
                    this.loadAccounts(chunk);
                    map.putAll(chunk);
                }
            } else {
                // Columns are read by position below, from 0 for id to 21 for coverUrl, so this
                // list's order must match those indexes. Positions 6 to 18 are the embedded group
                // columns and 19 to 21 the contact columns.
                StringBuilder builder = StringBuilders.newStringBuilder("SELECT `id`,`kind`,`membership`,`alias`,`avatarUrl`,`token`,`group_memberCount`,`group_followerCount`,`group_kind`,`group_organizationUrl`,`group_city`,`group_stateAbbreviation`,`group_isPinned`,`group_privacyLevel`,`group_createPost`,`group_manageMembers`,`group_sendGroupMessage`,`group_seeMembers`,`group_invite_id`,`email`,`title`,`coverUrl` FROM `Account` WHERE `id` IN (");
                // Completes the IN list from the map's keys and the closing text, and returns the
                // argument count passed to RoomQuery.acquire.
                int argCount = LengthPrefixWriter.appendWithLength(map, builder, ")");
                RoomQuery query = RoomQuery.acquire(builder.toString(), argCount + 0);
                // SQLite bind positions start at 1. bindAt binds the key at each map position and
                // returns the next bind index.
                int index = 1;

                for (int position = 0; position < map.size(); position++) {
                    index = ArgumentBinder.bindAt(map, position, query, index, index, 1);
                }

                // false is passed here. Only the loaders that rewind the cursor for a second pass,
                // namely amber assets, image sets and both local-asset loaders, pass true.
                Cursor cursor = CompatUtils.queryCopyingWindows(this.database, query, false, null);

                try {
                    // If the result has no id column, the method returns early and leaves the map
                    // as it was; the finally block still closes the cursor.
                    int idIndex = AppUtils2.getColumnIndex(cursor, "id");
                    if (idIndex == -1) {
                        return;
                    }

                    // token lives outside the loop and is set only when column 5 is non-null, so
                    // it is reset to null after every row with an id. Without that reset, a row
                    // with a NULL token would inherit the previous row's token.
                    String token = null;
                    while (cursor.moveToNext()) {
                        // Rows with a NULL id are skipped, and only ids present in the map become
                        // records.
                        if (!cursor.isNull(idIndex)) {
                            long key = cursor.getLong(idIndex);
                            if (map.containsKey(key)) {
                                long id = cursor.getLong(0);
                                // kind is read without a null check, unlike membership, which
                                // reaches the converter as a nullable Integer.
                                int kindValue = cursor.getInt(1);
                                AccountKind kind = this.enumConverter.accountKindOf(kindValue);
                                Integer membershipValue = cursor.isNull(2) ? null : Integer.valueOf(cursor.getInt(2));
                                MembershipKind membership = this.enumConverter.membershipKindOf(membershipValue);
                                String alias = cursor.isNull(3) ? null : cursor.getString(3);
                                String avatarUrl = cursor.isNull(4) ? null : cursor.getString(4);
                                if (!cursor.isNull(5)) {
                                    token = cursor.getString(5);
                                }

                                Group2 group;
                                // The group is null only when all thirteen group columns, 6 to 18,
                                // are NULL; any one value produces a Group2 whose other fields are
                                // null. For example, a row with only group_city set yields a
                                // Group2 with that city and nothing else.
                                if (cursor.isNull(6) && cursor.isNull(7) && cursor.isNull(8) && cursor.isNull(9)
                                        && cursor.isNull(10) && cursor.isNull(11) && cursor.isNull(12) && cursor.isNull(13)
                                        && cursor.isNull(14) && cursor.isNull(15) && cursor.isNull(16) && cursor.isNull(17)
                                        && cursor.isNull(18)) {
                                    group = null;
                                } else {
                                    Long memberCount = cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6));
                                    Long followerCount = cursor.isNull(7) ? null : Long.valueOf(cursor.getLong(7));
                                    String groupKind = cursor.isNull(8) ? null : cursor.getString(8);
                                    String organizationUrl = cursor.isNull(9) ? null : cursor.getString(9);
                                    String city = cursor.isNull(10) ? null : cursor.getString(10);
                                    String stateAbbreviation = cursor.isNull(11) ? null : cursor.getString(11);

                                    Integer isPinnedValue;
                                    if (cursor.isNull(12)) {
                                        isPinnedValue = null;
                                    } else {
                                        isPinnedValue = cursor.getInt(12);
                                    }

                                    // Booleans are stored as integers: NULL stays null, 0 becomes
                                    // false and any other value, such as 1 or 2, becomes true.
                                    Boolean isPinned = isPinnedValue == null ? null : Boolean.valueOf(isPinnedValue.intValue() != 0);
                                    Integer privacyValue = cursor.isNull(13) ? null : Integer.valueOf(cursor.getInt(13));
                                    GroupPrivacyLevel privacyLevel = this.enumConverter.groupPrivacyLevelOf(privacyValue);

                                    AvailableActions actions;
                                    // The four permission columns, 14 to 17, form
                                    // AvailableActions, which is null only when all four are NULL.
                                    if (cursor.isNull(14) && cursor.isNull(15) && cursor.isNull(16) && cursor.isNull(17)) {
                                        actions = null;
                                    } else {
                                        Integer createPostValue;
                                        if (cursor.isNull(14)) {
                                            createPostValue = null;
                                        } else {
                                            createPostValue = cursor.getInt(14);
                                        }

                                        Boolean createPost = createPostValue == null ? null : Boolean.valueOf(createPostValue.intValue() != 0);

                                        Integer manageMembersValue;
                                        if (cursor.isNull(15)) {
                                            manageMembersValue = null;
                                        } else {
                                            manageMembersValue = cursor.getInt(15);
                                        }

                                        Boolean manageMembers = manageMembersValue == null ? null : Boolean.valueOf(manageMembersValue.intValue() != 0);

                                        Integer sendGroupMessageValue;
                                        if (cursor.isNull(16)) {
                                            sendGroupMessageValue = null;
                                        } else {
                                            sendGroupMessageValue = cursor.getInt(16);
                                        }

                                        Boolean sendGroupMessage = sendGroupMessageValue == null ? null : Boolean.valueOf(sendGroupMessageValue.intValue() != 0);

                                        Integer seeMembersValue;
                                        if (cursor.isNull(17)) {
                                            seeMembersValue = null;
                                        } else {
                                            seeMembersValue = cursor.getInt(17);
                                        }

                                        Boolean seeMembers = seeMembersValue == null ? null : Boolean.valueOf(seeMembersValue.intValue() != 0);
                                        actions = new AvailableActions(createPost, manageMembers, sendGroupMessage, seeMembers);
                                    }

                                    Invite invite;
                                    // An Invite exists only when group_invite_id has a value.
                                    if (!cursor.isNull(18)) {
                                        Long inviteId = cursor.isNull(18) ? null : Long.valueOf(cursor.getLong(18));
                                        invite = new Invite(inviteId);
                                    } else {
                                        invite = null;
                                    }

                                    group = new Group2(memberCount, followerCount, groupKind, organizationUrl, city,
                                            stateAbbreviation, isPinned, privacyLevel, actions, invite);
                                }

                                ContactInfo contactInfo;
                                // email, title and coverUrl form ContactInfo, which is null only
                                // when all three columns are NULL.
                                if (cursor.isNull(19) && cursor.isNull(20) && cursor.isNull(21)) {
                                    contactInfo = null;
                                } else {
                                    String email = cursor.isNull(19) ? null : cursor.getString(19);
                                    String title = cursor.isNull(20) ? null : cursor.getString(20);
                                    String coverUrl = cursor.isNull(21) ? null : cursor.getString(21);
                                    contactInfo = new ContactInfo(email, title, coverUrl);
                                }

                                // put replaces the key's previous value. If several rows carried
                                // the same id, the last one read would be kept.
                                map.put(key, new Account2(id, kind, membership, alias, avatarUrl, token, group, contactInfo));
                            }

                            token = null;
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Fills a map keyed by local asset id with DraftPostRecord values that join an AmberAsset row
     * with its image set and its video. It reads the AmberAsset rows once to gather image set and
     * video ids, loads those through loadAmberImageSets and loadAmberVideoAssets, then rewinds and
     * builds the records from the loaded maps.
     */
    public final void loadAmberAssets(LongSparseMap<DraftPostRecord> map) {
        if (!map.isEmpty()) {
            if (map.size() > 999) {
                LongSparseMap chunk = new LongSparseMap(999);
                int size = map.size();
                int index = 0;
                int chunkSize = 0;
                while (index < size) {
                    index = ChunkWriter.writeAndAdvance(map, index, chunk, null, index, 1);
                    if (++chunkSize == 999) {
                        // Uses the same 999-key batching as loadAccounts; each chunk's nested
                        // image set and video loads run inside that chunk's own call.
                        this.loadAmberAssets(chunk);
                        map.putAll(chunk);
                        chunk = new LongSparseMap(999);
                        chunkSize = 0;
                    }
                }

                if (chunkSize > 0) {
                    this.loadAmberAssets(chunk);
                    map.putAll(chunk);
                }
            } else {
                // The filter is on localAssetId, not id, so the map's keys are local asset ids,
                // and column 3 returns that same value.
                StringBuilder builder = StringBuilders.newStringBuilder("SELECT `id`,`imageSetId`,`videoId`,`localAssetId`,`sectionIndex`,`rowId` FROM `AmberAsset` WHERE `localAssetId` IN (");
                int argCount = LengthPrefixWriter.appendWithLength(map, builder, ")");
                RoomQuery query = RoomQuery.acquire(builder.toString(), argCount + 0);
                int index = 1;

                for (int position = 0; position < map.size(); position++) {
                    index = ArgumentBinder.bindAt(map, position, query, index, index, 1);
                }

                Cursor cursor = CompatUtils.queryCopyingWindows(this.database, query, true, null);

                try {
                    int localAssetIdIndex = AppUtils2.getColumnIndex(cursor, "localAssetId");
                    if (localAssetIdIndex == -1) {
                        return;
                    }

                    // Both maps start with a null value under each referenced id. The nested
                    // loaders replace those values for ids that have rows, so a missing image set
                    // or video is left as null.
                    LongSparseMap imageSets = new LongSparseMap(10);
                    LongSparseMap videos = new LongSparseMap(10);

                    while (cursor.moveToNext()) {
                        if (!cursor.isNull(1)) {
                            imageSets.put(cursor.getLong(1), null);
                        }

                        if (!cursor.isNull(2)) {
                            videos.put(cursor.getLong(2), null);
                        }
                    }

                    // Rewinding to -1 lets the next moveToNext land on the first row again. The
                    // nested loads must finish before this second pass because it reads their
                    // results.
                    cursor.moveToPosition(-1);
                    this.loadAmberImageSets(imageSets);
                    this.loadAmberVideoAssets(videos);

                    while (cursor.moveToNext()) {
                        long key = cursor.getLong(localAssetIdIndex);
                        // Only rows whose localAssetId is a key are kept, and a second row for the
                        // same key replaces the first.
                        if (map.containsKey(key)) {
                            AmberAsset2 asset;
                            // AmberAsset2 is null only when all six columns are NULL; otherwise
                            // rowId is read as a plain long, without a null check.
                            if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3) && cursor.isNull(4)
                                    && cursor.isNull(5)) {
                                asset = null;
                            } else {
                                String id = cursor.isNull(0) ? null : cursor.getString(0);
                                Long imageSetId = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));
                                Long videoId = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
                                Long localAssetId = cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3));
                                Integer sectionIndex = cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4));
                                long rowId = cursor.getLong(5);
                                asset = new AmberAsset2(id, imageSetId, videoId, localAssetId, sectionIndex, rowId);
                            }

                            // The lookups repeat the first pass's null checks, so a NULL
                            // imageSetId or videoId gives a null part without a lookup.
                            ImageSetWrapper imageSet = !cursor.isNull(1) ? (ImageSetWrapper) imageSets.get(cursor.getLong(1)) : null;
                            AccountSettingsInsert video = !cursor.isNull(2) ? (AccountSettingsInsert) videos.get(cursor.getLong(2)) : null;
                            map.put(key, new DraftPostRecord(asset, imageSet, video));
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Replaces each id's value with an AccountRecordInsert built from the AmberImageAsset row's
     * uri, width, height and id. This is the end of the asset chain: it runs no nested loads and
     * reads the cursor once.
     */
    public final void loadAmberImageAssets(LongSparseMap<AccountRecordInsert> map) {
        if (!map.isEmpty()) {
            if (map.size() > 999) {
                LongSparseMap chunk = new LongSparseMap(999);
                int size = map.size();
                int index = 0;
                int chunkSize = 0;
                while (index < size) {
                    index = ChunkWriter.writeAndAdvance(map, index, chunk, null, index, 1);
                    if (++chunkSize == 999) {
                        this.loadAmberImageAssets(chunk);
                        map.putAll(chunk);
                        chunk = new LongSparseMap(999);
                        chunkSize = 0;
                    }
                }

                if (chunkSize > 0) {
                    this.loadAmberImageAssets(chunk);
                    map.putAll(chunk);
                }
            } else {
                // The column order uri, width, height, id matches positions 0 to 3 read below; id
                // is also found through its looked-up index to get the key.
                StringBuilder builder = StringBuilders.newStringBuilder("SELECT `uri`,`width`,`height`,`id` FROM `AmberImageAsset` WHERE `id` IN (");
                int argCount = LengthPrefixWriter.appendWithLength(map, builder, ")");
                RoomQuery query = RoomQuery.acquire(builder.toString(), argCount + 0);
                int index = 1;

                for (int position = 0; position < map.size(); position++) {
                    index = ArgumentBinder.bindAt(map, position, query, index, index, 1);
                }

                Cursor cursor = CompatUtils.queryCopyingWindows(this.database, query, false, null);

                try {
                    int idIndex = AppUtils2.getColumnIndex(cursor, "id");
                    if (idIndex == -1) {
                        return;
                    }

                    while (cursor.moveToNext()) {
                        long key = cursor.getLong(idIndex);
                        if (map.containsKey(key)) {
                            String uri = cursor.isNull(0) ? null : cursor.getString(0);
                            // Width and height stay null for NULL columns instead of becoming 0.
                            Integer width = cursor.isNull(1) ? null : Integer.valueOf(cursor.getInt(1));
                            Integer height = cursor.isNull(2) ? null : Integer.valueOf(cursor.getInt(2));
                            long id = cursor.getLong(3);
                            map.put(key, new AccountRecordInsert(uri, width, height, id));
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Fills ImageSetWrapper values for image set ids, each joining the set's row with its source
     * image and its optional large image. loadAmberAssets calls it with the image set ids it
     * gathered.
     */
    public final void loadAmberImageSets(LongSparseMap<ImageSetWrapper> map) {
        if (!map.isEmpty()) {
            if (map.size() > 999) {
                LongSparseMap chunk = new LongSparseMap(999);
                int size = map.size();
                int index = 0;
                int chunkSize = 0;
                while (index < size) {
                    index = ChunkWriter.writeAndAdvance(map, index, chunk, null, index, 1);
                    if (++chunkSize == 999) {
                        this.loadAmberImageSets(chunk);
                        map.putAll(chunk);
                        chunk = new LongSparseMap(999);
                        chunkSize = 0;
                    }
                }

                if (chunkSize > 0) {
                    this.loadAmberImageSets(chunk);
                    map.putAll(chunk);
                }
            } else {
                StringBuilder builder = StringBuilders.newStringBuilder("SELECT `sourceId`,`largeId`,`id` FROM `AmberImageSet` WHERE `id` IN (");
                int argCount = LengthPrefixWriter.appendWithLength(map, builder, ")");
                RoomQuery query = RoomQuery.acquire(builder.toString(), argCount + 0);
                int index = 1;

                for (int position = 0; position < map.size(); position++) {
                    index = ArgumentBinder.bindAt(map, position, query, index, index, 1);
                }

                Cursor cursor = CompatUtils.queryCopyingWindows(this.database, query, true, null);

                try {
                    int idIndex = AppUtils2.getColumnIndex(cursor, "id");
                    if (idIndex == -1) {
                        return;
                    }

                    // sourceId is read without a null check and always goes into sources; largeId
                    // goes into larges only when it is present.
                    LongSparseMap sources = new LongSparseMap(10);
                    LongSparseMap larges = new LongSparseMap(10);

                    while (cursor.moveToNext()) {
                        sources.put(cursor.getLong(0), null);
                        if (!cursor.isNull(1)) {
                            larges.put(cursor.getLong(1), null);
                        }
                    }

                    cursor.moveToPosition(-1);
                    // Source and large images are loaded through two separate calls, each issuing
                    // its own query or chunked queries on AmberImageAsset, even when an id appears
                    // in both maps.
                    this.loadAmberImageAssets(sources);
                    this.loadAmberImageAssets(larges);

                    while (cursor.moveToNext()) {
                        if (!cursor.isNull(idIndex)) {
                            long key = cursor.getLong(idIndex);
                            if (map.containsKey(key)) {
                                ImageSetKey imageSetKey;
                                // ImageSetKey is null only if all three columns are NULL;
                                // otherwise sourceId and id are read as plain longs.
                                if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2)) {
                                    imageSetKey = null;
                                } else {
                                    long sourceId = cursor.getLong(0);
                                    Long largeId = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));
                                    long id = cursor.getLong(2);
                                    imageSetKey = new ImageSetKey(sourceId, largeId, id);
                                }

                                // source comes from the nested load and is null when no
                                // AmberImageAsset row matched sourceId.
                                AccountRecordInsert source = (AccountRecordInsert) sources.get(cursor.getLong(0));
                                AccountRecordInsert large = !cursor.isNull(1) ? (AccountRecordInsert) larges.get(cursor.getLong(1)) : null;
                                map.put(key, new ImageSetWrapper(imageSetKey, source, large));
                            }
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Replaces each video id's value with an AccountSettingsInsert holding the AmberVideoAsset
     * row's uri and id. loadAmberAssets calls it with the video ids it gathered, and keys without
     * a row keep their null placeholder.
     */
    public final void loadAmberVideoAssets(LongSparseMap<AccountSettingsInsert> map) {
        if (!map.isEmpty()) {
            if (map.size() > 999) {
                LongSparseMap chunk = new LongSparseMap(999);
                int size = map.size();
                int index = 0;
                int chunkSize = 0;
                while (index < size) {
                    index = ChunkWriter.writeAndAdvance(map, index, chunk, null, index, 1);
                    if (++chunkSize == 999) {
                        this.loadAmberVideoAssets(chunk);
                        map.putAll(chunk);
                        chunk = new LongSparseMap(999);
                        chunkSize = 0;
                    }
                }

                if (chunkSize > 0) {
                    this.loadAmberVideoAssets(chunk);
                    map.putAll(chunk);
                }
            } else {
                StringBuilder builder = StringBuilders.newStringBuilder("SELECT `uri`,`id` FROM `AmberVideoAsset` WHERE `id` IN (");
                int argCount = LengthPrefixWriter.appendWithLength(map, builder, ")");
                RoomQuery query = RoomQuery.acquire(builder.toString(), argCount + 0);
                int index = 1;

                for (int position = 0; position < map.size(); position++) {
                    index = ArgumentBinder.bindAt(map, position, query, index, index, 1);
                }

                Cursor cursor = CompatUtils.queryCopyingWindows(this.database, query, false, null);

                try {
                    int idIndex = AppUtils2.getColumnIndex(cursor, "id");
                    if (idIndex == -1) {
                        return;
                    }

                    while (cursor.moveToNext()) {
                        // A row with a NULL id is skipped before the key lookup, as in
                        // loadAccounts.
                        if (!cursor.isNull(idIndex)) {
                            long key = cursor.getLong(idIndex);
                            if (map.containsKey(key)) {
                                String uri = cursor.isNull(0) ? null : cursor.getString(0);
                                long id = cursor.getLong(1);
                                map.put(key, new AccountSettingsInsert(uri, id));
                            }
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Replaces each draft id's value with an AnnouncementDraft whose end date is converted from
     * stored text into a LocalDate.
     */
    public final void loadAnnouncementDrafts(LongSparseMap<AnnouncementDraft> map) {
        if (!map.isEmpty()) {
            if (map.size() > 999) {
                LongSparseMap chunk = new LongSparseMap(999);
                int size = map.size();
                int index = 0;
                int chunkSize = 0;
                while (index < size) {
                    index = ChunkWriter.writeAndAdvance(map, index, chunk, null, index, 1);
                    if (++chunkSize == 999) {
                        this.loadAnnouncementDrafts(chunk);
                        map.putAll(chunk);
                        chunk = new LongSparseMap(999);
                        chunkSize = 0;
                    }
                }

                if (chunkSize > 0) {
                    this.loadAnnouncementDrafts(chunk);
                    map.putAll(chunk);
                }
            } else {
                // draftId is both the filter and column 0, so the key read through draftIdIndex
                // and the draftId stored in the record hold the same value.
                StringBuilder builder = StringBuilders.newStringBuilder("SELECT `draftId`,`url`,`endDate` FROM `AnnouncementDraftPost` WHERE `draftId` IN (");
                int argCount = LengthPrefixWriter.appendWithLength(map, builder, ")");
                RoomQuery query = RoomQuery.acquire(builder.toString(), argCount + 0);
                int index = 1;

                for (int position = 0; position < map.size(); position++) {
                    index = ArgumentBinder.bindAt(map, position, query, index, index, 1);
                }

                Cursor cursor = CompatUtils.queryCopyingWindows(this.database, query, false, null);

                try {
                    int draftIdIndex = AppUtils2.getColumnIndex(cursor, "draftId");
                    if (draftIdIndex == -1) {
                        return;
                    }

                    while (cursor.moveToNext()) {
                        long key = cursor.getLong(draftIdIndex);
                        if (map.containsKey(key)) {
                            long draftId = cursor.getLong(0);
                            String url = cursor.isNull(1) ? null : cursor.getString(1);
                            String endDate;
                            if (cursor.isNull(2)) {
                                endDate = null;
                            } else {
                                endDate = cursor.getString(2);
                            }

                            // Only the converter field is checked here; the conversion itself is
                            // done inline on the next lines.
                            Objects.requireNonNull(this.dateConverter);
                            Parameters.savePost(endDate, "date");
                            // The text must be an ISO zoned date-time, or parse throws
                            // DateTimeParseException, which leaves this method after finally
                            // closes the cursor. The instant is shifted into the device's default
                            // zone before the date is taken, so the same stored value can give
                            // different calendar days on devices in different zones.
                            LocalDate date = ZonedDateTime.parse(endDate).withZoneSameInstant(ZoneOffset.systemDefault())
                                    .toLocalDate();
                            Parameters.checkExpressionNotNull(date, "parse(date)\n        .wit\u2026))\n        .toLocalDate()");
                            map.put(key, new AnnouncementDraft(draftId, url, date));
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Replaces each draft id's value with an ArticleDraft holding its caption; a NULL caption
     * stays null.
     */
    public final void loadArticleDrafts(LongSparseMap<ArticleDraft> map) {
        if (!map.isEmpty()) {
            if (map.size() > 999) {
                LongSparseMap chunk = new LongSparseMap(999);
                int size = map.size();
                int index = 0;
                int chunkSize = 0;
                while (index < size) {
                    index = ChunkWriter.writeAndAdvance(map, index, chunk, null, index, 1);
                    if (++chunkSize == 999) {
                        this.loadArticleDrafts(chunk);
                        map.putAll(chunk);
                        chunk = new LongSparseMap(999);
                        chunkSize = 0;
                    }
                }

                if (chunkSize > 0) {
                    this.loadArticleDrafts(chunk);
                    map.putAll(chunk);
                }
            } else {
                StringBuilder builder = StringBuilders.newStringBuilder("SELECT `draftId`,`caption` FROM `ArticleDraftPost` WHERE `draftId` IN (");
                int argCount = LengthPrefixWriter.appendWithLength(map, builder, ")");
                RoomQuery query = RoomQuery.acquire(builder.toString(), argCount + 0);
                int index = 1;

                for (int position = 0; position < map.size(); position++) {
                    index = ArgumentBinder.bindAt(map, position, query, index, index, 1);
                }

                Cursor cursor = CompatUtils.queryCopyingWindows(this.database, query, false, null);

                try {
                    int draftIdIndex = AppUtils2.getColumnIndex(cursor, "draftId");
                    if (draftIdIndex == -1) {
                        return;
                    }

                    while (cursor.moveToNext()) {
                        // The key is read without a null check, and only ids present in the map
                        // become records.
                        long key = cursor.getLong(draftIdIndex);
                        if (map.containsKey(key)) {
                            long draftId = cursor.getLong(0);
                            String caption = cursor.isNull(1) ? null : cursor.getString(1);
                            map.put(key, new ArticleDraft(draftId, caption));
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Replaces each draft id's value with a ForSaleDraft read from ForSaleDraftPost.
     */
    public final void loadForSaleDrafts(LongSparseMap<ForSaleDraft> map) {
        if (!map.isEmpty()) {
            if (map.size() > 999) {
                LongSparseMap chunk = new LongSparseMap(999);
                int size = map.size();
                int index = 0;
                int chunkSize = 0;
                while (index < size) {
                    index = ChunkWriter.writeAndAdvance(map, index, chunk, null, index, 1);
                    if (++chunkSize == 999) {
                        this.loadForSaleDrafts(chunk);
                        map.putAll(chunk);
                        chunk = new LongSparseMap(999);
                        chunkSize = 0;
                    }
                }

                if (chunkSize > 0) {
                    this.loadForSaleDrafts(chunk);
                    map.putAll(chunk);
                }
            } else {
                StringBuilder builder = StringBuilders.newStringBuilder("SELECT `draftId`,`location`,`price`,`isOrBestOffer` FROM `ForSaleDraftPost` WHERE `draftId` IN (");
                int argCount = LengthPrefixWriter.appendWithLength(map, builder, ")");
                RoomQuery query = RoomQuery.acquire(builder.toString(), argCount + 0);
                int index = 1;

                for (int position = 0; position < map.size(); position++) {
                    index = ArgumentBinder.bindAt(map, position, query, index, index, 1);
                }

                Cursor cursor = CompatUtils.queryCopyingWindows(this.database, query, false, null);

                try {
                    int draftIdIndex = AppUtils2.getColumnIndex(cursor, "draftId");
                    if (draftIdIndex == -1) {
                        return;
                    }

                    while (cursor.moveToNext()) {
                        long key = cursor.getLong(draftIdIndex);
                        if (map.containsKey(key)) {
                            long draftId = cursor.getLong(0);
                            String location = cursor.isNull(1) ? null : cursor.getString(1);
                            // price stays null for a NULL column rather than becoming 0.0.
                            // isOrBestOffer follows the same rule as other stored booleans: 0 is
                            // false and any other value is true.
                            Double price = cursor.isNull(2) ? null : Double.valueOf(cursor.getDouble(2));
                            Integer bestOfferValue;
                            if (cursor.isNull(3)) {
                                bestOfferValue = null;
                            } else {
                                bestOfferValue = cursor.getInt(3);
                            }

                            Boolean isOrBestOffer = bestOfferValue == null ? null : Boolean.valueOf(bestOfferValue.intValue() != 0);
                            map.put(key, new ForSaleDraft(draftId, location, price, isOrBestOffer));
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * For every LocalAsset row of a draft, appends a DraftEntry to the list held under that draft
     * post id, so one draft can gain many entries. Each entry joins the LocalAsset row with its
     * amber record from loadAmberAssets. Lists are only appended to, never cleared, so these rows
     * are added after whatever each list already holds.
     */
    public final void loadLocalAssetsByDraft(LongSparseMap<ArrayList<DraftEntry>> map) {
        if (!map.isEmpty()) {
            if (map.size() > 999) {
                LongSparseMap chunk = new LongSparseMap(999);
                int size = map.size();
                int index = 0;
                int chunkSize = 0;

                while (index < size) {
                    // The chunk holds the same list objects as the map, so rows the recursive call
                    // appends show up in the map's lists. That is why no putAll follows, unlike in
                    // the one-to-one loaders.
                    chunk.put(map.keyAt(index), (ArrayList) map.valueAt(index));
                    index++;
                    if (++chunkSize == 999) {
                        this.loadLocalAssetsByDraft(chunk);
                        chunk = new LongSparseMap(999);
                        chunkSize = 0;
                    }
                }

                if (chunkSize > 0) {
                    this.loadLocalAssetsByDraft(chunk);
                }
            } else {
                // Thirteen columns are read by position, 0 to 12: positions 0 to 5 are the asset's
                // own fields, and 6 to 12 are the upload state and its two nested upload records.
                StringBuilder builder = StringBuilders.newStringBuilder("SELECT `localUri`,`kind`,`draftPostId`,`coverImageId`,`draftConversationId`,`id`,`uploadState`,`progress`,`lastByteReceived`,`amber_upload_jobId`,`amber_upload_assetId`,`direct_upload_id`,`direct_upload_uri` FROM `LocalAsset` WHERE `draftPostId` IN (");
                int argCount = LengthPrefixWriter.appendWithLength(map, builder, ")");
                RoomQuery query = RoomQuery.acquire(builder.toString(), argCount + 0);
                int index = 1;

                for (int position = 0; position < map.size(); position++) {
                    index = ArgumentBinder.bindAt(map, position, query, index, index, 1);
                }

                Cursor cursor = CompatUtils.queryCopyingWindows(this.database, query, true, null);

                try {
                    int draftPostIdIndex = AppUtils2.getColumnIndex(cursor, "draftPostId");
                    if (draftPostIdIndex == -1) {
                        return;
                    }

                    LongSparseMap amberAssets = new LongSparseMap(10);

                    while (cursor.moveToNext()) {
                        // Column 5 is the LocalAsset id; loadAmberAssets matches these ids against
                        // AmberAsset.localAssetId.
                        amberAssets.put(cursor.getLong(5), null);
                    }

                    cursor.moveToPosition(-1);
                    this.loadAmberAssets(amberAssets);

                    while (cursor.moveToNext()) {
                        // A draftPostId with no list in the map gives null, and the row is
                        // skipped.
                        ArrayList entries = (ArrayList) map.get(cursor.getLong(draftPostIdIndex));
                        if (entries != null) {
                            AssetEntity asset;
                            // The asset is null only when all thirteen columns are NULL.
                            if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3) && cursor.isNull(4)
                                    && cursor.isNull(5) && cursor.isNull(6) && cursor.isNull(7) && cursor.isNull(8)
                                    && cursor.isNull(9) && cursor.isNull(10) && cursor.isNull(11) && cursor.isNull(12)) {
                                asset = null;
                            } else {
                                String localUri = cursor.isNull(0) ? null : cursor.getString(0);
                                Integer kindValue = cursor.isNull(1) ? null : Integer.valueOf(cursor.getInt(1));
                                AssetKind kind = this.enumConverter.assetKindOf(kindValue);
                                Long draftPostId = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
                                Long coverImageId = cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3));
                                Long draftConversationId = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
                                long id = cursor.getLong(5);
                                MediaUploadProgress upload;
                                // MediaUploadProgress is null only when columns 6 to 12 are all
                                // NULL; when any of them is set, uploadState is read as a plain
                                // int.
                                if (cursor.isNull(6) && cursor.isNull(7) && cursor.isNull(8) && cursor.isNull(9)
                                        && cursor.isNull(10) && cursor.isNull(11) && cursor.isNull(12)) {
                                    upload = null;
                                } else {
                                    int stateValue = cursor.getInt(6);
                                    UploadState state = this.enumConverter.uploadStateOf(stateValue);
                                    Float progress = cursor.isNull(7) ? null : Float.valueOf(cursor.getFloat(7));
                                    Long lastByteReceived = cursor.isNull(8) ? null : Long.valueOf(cursor.getLong(8));
                                    UploadJobId amberUpload;
                                    // The amber upload is built from jobId and assetId and is null
                                    // only when both are NULL; the direct-upload pair in columns
                                    // 11 and 12 follows the same rule.
                                    if (cursor.isNull(9) && cursor.isNull(10)) {
                                        amberUpload = null;
                                    } else {
                                        String jobId = cursor.isNull(9) ? null : cursor.getString(9);
                                        String assetId = cursor.isNull(10) ? null : cursor.getString(10);
                                        amberUpload = new UploadJobId(jobId, assetId);
                                    }

                                    DirectUploadInfo directUpload;
                                    if (cursor.isNull(11) && cursor.isNull(12)) {
                                        directUpload = null;
                                    } else {
                                        String uploadId = cursor.isNull(11) ? null : cursor.getString(11);
                                        String uploadUri = cursor.isNull(12) ? null : cursor.getString(12);
                                        directUpload = new DirectUploadInfo(uploadId, uploadUri);
                                    }

                                    upload = new MediaUploadProgress(state, progress, lastByteReceived, amberUpload, directUpload);
                                }

                                asset = new AssetEntity(localUri, kind, upload, draftPostId, coverImageId, draftConversationId, id);
                            }

                            // The amber record comes from the nested load under this asset's id,
                            // and it is null when no AmberAsset row referenced that id.
                            DraftPostRecord amberAsset = (DraftPostRecord) amberAssets.get(cursor.getLong(5));
                            entries.add(new DraftEntry(asset, amberAsset));
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Reads the same LocalAsset columns as loadLocalAssetsByDraft, but filters on coverImageId and
     * works one-to-one: each cover image id's value is replaced by a single DraftEntry. If several
     * rows share a coverImageId, each put replaces the previous one and the last row read is kept.
     */
    public final void loadLocalAssetsByCover(LongSparseMap<DraftEntry> map) {
        if (!map.isEmpty()) {
            if (map.size() > 999) {
                LongSparseMap chunk = new LongSparseMap(999);
                int size = map.size();
                int index = 0;
                int chunkSize = 0;
                while (index < size) {
                    index = ChunkWriter.writeAndAdvance(map, index, chunk, null, index, 1);
                    if (++chunkSize == 999) {
                        this.loadLocalAssetsByCover(chunk);
                        // Values here are replaced rather than appended to, so each chunk's
                        // results must be copied back with putAll.
                        map.putAll(chunk);
                        chunk = new LongSparseMap(999);
                        chunkSize = 0;
                    }
                }

                if (chunkSize > 0) {
                    this.loadLocalAssetsByCover(chunk);
                    map.putAll(chunk);
                }
            } else {
                StringBuilder builder = StringBuilders.newStringBuilder("SELECT `localUri`,`kind`,`draftPostId`,`coverImageId`,`draftConversationId`,`id`,`uploadState`,`progress`,`lastByteReceived`,`amber_upload_jobId`,`amber_upload_assetId`,`direct_upload_id`,`direct_upload_uri` FROM `LocalAsset` WHERE `coverImageId` IN (");
                int argCount = LengthPrefixWriter.appendWithLength(map, builder, ")");
                RoomQuery query = RoomQuery.acquire(builder.toString(), argCount + 0);
                int index = 1;

                for (int position = 0; position < map.size(); position++) {
                    index = ArgumentBinder.bindAt(map, position, query, index, index, 1);
                }

                Cursor cursor = CompatUtils.queryCopyingWindows(this.database, query, true, null);

                try {
                    int coverImageIdIndex = AppUtils2.getColumnIndex(cursor, "coverImageId");
                    if (coverImageIdIndex == -1) {
                        return;
                    }

                    LongSparseMap amberAssets = new LongSparseMap(10);

                    while (cursor.moveToNext()) {
                        // The id of every returned row is collected, including rows whose entry is
                        // later replaced by another row with the same cover id.
                        amberAssets.put(cursor.getLong(5), null);
                    }

                    // Rewinding lets the build pass start at the first row again once the nested
                    // amber load has finished.
                    cursor.moveToPosition(-1);
                    this.loadAmberAssets(amberAssets);

                    while (cursor.moveToNext()) {
                        // The key is the row's coverImageId, read without a null check.
                        long key = cursor.getLong(coverImageIdIndex);
                        if (map.containsKey(key)) {
                            AssetEntity asset;
                            if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3) && cursor.isNull(4)
                                    && cursor.isNull(5) && cursor.isNull(6) && cursor.isNull(7) && cursor.isNull(8)
                                    && cursor.isNull(9) && cursor.isNull(10) && cursor.isNull(11) && cursor.isNull(12)) {
                                asset = null;
                            } else {
                                String localUri = cursor.isNull(0) ? null : cursor.getString(0);
                                Integer kindValue = cursor.isNull(1) ? null : Integer.valueOf(cursor.getInt(1));
                                AssetKind kind = this.enumConverter.assetKindOf(kindValue);
                                Long draftPostId = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
                                Long coverImageId = cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3));
                                Long draftConversationId = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
                                long id = cursor.getLong(5);
                                MediaUploadProgress upload;
                                if (cursor.isNull(6) && cursor.isNull(7) && cursor.isNull(8) && cursor.isNull(9)
                                        && cursor.isNull(10) && cursor.isNull(11) && cursor.isNull(12)) {
                                    upload = null;
                                } else {
                                    int stateValue = cursor.getInt(6);
                                    UploadState state = this.enumConverter.uploadStateOf(stateValue);
                                    Float progress = cursor.isNull(7) ? null : Float.valueOf(cursor.getFloat(7));
                                    Long lastByteReceived = cursor.isNull(8) ? null : Long.valueOf(cursor.getLong(8));
                                    UploadJobId amberUpload;
                                    if (cursor.isNull(9) && cursor.isNull(10)) {
                                        amberUpload = null;
                                    } else {
                                        String jobId = cursor.isNull(9) ? null : cursor.getString(9);
                                        String assetId = cursor.isNull(10) ? null : cursor.getString(10);
                                        amberUpload = new UploadJobId(jobId, assetId);
                                    }

                                    DirectUploadInfo directUpload;
                                    if (cursor.isNull(11) && cursor.isNull(12)) {
                                        directUpload = null;
                                    } else {
                                        String uploadId = cursor.isNull(11) ? null : cursor.getString(11);
                                        String uploadUri = cursor.isNull(12) ? null : cursor.getString(12);
                                        directUpload = new DirectUploadInfo(uploadId, uploadUri);
                                    }

                                    upload = new MediaUploadProgress(state, progress, lastByteReceived, amberUpload, directUpload);
                                }

                                asset = new AssetEntity(localUri, kind, upload, draftPostId, coverImageId, draftConversationId, id);
                            }

                            DraftPostRecord amberAsset = (DraftPostRecord) amberAssets.get(cursor.getLong(5));
                            map.put(key, new DraftEntry(asset, amberAsset));
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * For every Mention row of a draft, appends a MentionRecord to the list under that draft post
     * id. Like loadLocalAssetsByDraft, it shares list objects with its chunks, so no putAll is
     * needed.
     */
    public final void loadMentions(LongSparseMap<ArrayList<MentionRecord>> map) {
        if (!map.isEmpty()) {
            if (map.size() > 999) {
                LongSparseMap chunk = new LongSparseMap(999);
                int size = map.size();
                int index = 0;
                int chunkSize = 0;

                while (index < size) {
                    chunk.put(map.keyAt(index), (ArrayList) map.valueAt(index));
                    index++;
                    if (++chunkSize == 999) {
                        this.loadMentions(chunk);
                        chunk = new LongSparseMap(999);
                        chunkSize = 0;
                    }
                }

                if (chunkSize > 0) {
                    this.loadMentions(chunk);
                }
            } else {
                // Columns 0 to 8 are read by position; 6 and 7 hold an account mention and 8 an
                // alias mention, and either or both may be absent.
                StringBuilder builder = StringBuilders.newStringBuilder("SELECT `kind`,`textOffset`,`textLength`,`draftPostId`,`draftConversationId`,`id`,`accountId`,`accountAlias`,`alias_kind` FROM `Mention` WHERE `draftPostId` IN (");
                int argCount = LengthPrefixWriter.appendWithLength(map, builder, ")");
                RoomQuery query = RoomQuery.acquire(builder.toString(), argCount + 0);
                int index = 1;

                for (int position = 0; position < map.size(); position++) {
                    index = ArgumentBinder.bindAt(map, position, query, index, index, 1);
                }

                Cursor cursor = CompatUtils.queryCopyingWindows(this.database, query, false, null);

                try {
                    int draftPostIdIndex = AppUtils2.getColumnIndex(cursor, "draftPostId");
                    if (draftPostIdIndex == -1) {
                        return;
                    }

                    while (cursor.moveToNext()) {
                        ArrayList records = (ArrayList) map.get(cursor.getLong(draftPostIdIndex));
                        if (records != null) {
                            // kind, textOffset and textLength are read without null checks.
                            int kindValue = cursor.getInt(0);
                            MentionKind kind = this.enumConverter.mentionKindOf(kindValue);
                            int textOffset = cursor.getInt(1);
                            int textLength = cursor.getInt(2);
                            Long draftPostId = cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3));
                            Long draftConversationId = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
                            long id = cursor.getLong(5);
                            AccountMention accountMention;
                            // An AccountMention is built when either accountId or accountAlias is
                            // set, and accountId is then read as a plain long.
                            if (cursor.isNull(6) && cursor.isNull(7)) {
                                accountMention = null;
                            } else {
                                long accountId = cursor.getLong(6);
                                String accountAlias = cursor.isNull(7) ? null : cursor.getString(7);
                                accountMention = new AccountMention(accountId, accountAlias);
                            }

                            AliasMention aliasMention;
                            // An AliasMention is built only when alias_kind has a value.
                            if (!cursor.isNull(8)) {
                                int aliasKindValue = cursor.getInt(8);
                                AliasKind aliasKind = this.enumConverter.aliasKindOf(aliasKindValue);
                                aliasMention = new AliasMention(aliasKind);
                            } else {
                                aliasMention = null;
                            }

                            records.add(new MentionRecord(kind, textOffset, textLength, accountMention, aliasMention,
                                    draftPostId, draftConversationId, id));
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Replaces each draft id's value with a PrayerDraft whose kind, content and recipient are
     * converted back into enums from stored integers. This is the read side of the PrayerDraft
     * built in savePost.
     */
    public final void loadPrayerDrafts(LongSparseMap<PrayerDraft> map) {
        if (!map.isEmpty()) {
            if (map.size() > 999) {
                LongSparseMap chunk = new LongSparseMap(999);
                int size = map.size();
                int index = 0;
                int chunkSize = 0;
                while (index < size) {
                    index = ChunkWriter.writeAndAdvance(map, index, chunk, null, index, 1);
                    if (++chunkSize == 999) {
                        this.loadPrayerDrafts(chunk);
                        map.putAll(chunk);
                        chunk = new LongSparseMap(999);
                        chunkSize = 0;
                    }
                }

                if (chunkSize > 0) {
                    this.loadPrayerDrafts(chunk);
                    map.putAll(chunk);
                }
            } else {
                StringBuilder builder = StringBuilders.newStringBuilder("SELECT `draftId`,`kind`,`content`,`recipient` FROM `PrayerDraftPost` WHERE `draftId` IN (");
                int argCount = LengthPrefixWriter.appendWithLength(map, builder, ")");
                RoomQuery query = RoomQuery.acquire(builder.toString(), argCount + 0);
                int index = 1;

                for (int position = 0; position < map.size(); position++) {
                    index = ArgumentBinder.bindAt(map, position, query, index, index, 1);
                }

                Cursor cursor = CompatUtils.queryCopyingWindows(this.database, query, false, null);

                try {
                    int draftIdIndex = AppUtils2.getColumnIndex(cursor, "draftId");
                    if (draftIdIndex == -1) {
                        return;
                    }

                    while (cursor.moveToNext()) {
                        long key = cursor.getLong(draftIdIndex);
                        if (map.containsKey(key)) {
                            long draftId = cursor.getLong(0);
                            int kindValue = cursor.getInt(1);
                            PrayerKind kind = this.enumConverter.prayerKindOf(kindValue);
                            // content and recipient reach the converter as nullable Integers, so a
                            // NULL column reaches prayerContentOf or prayerRecipientOf as null,
                            // while kind is read as a plain int.
                            Integer contentValue = cursor.isNull(2) ? null : Integer.valueOf(cursor.getInt(2));
                            PrayerContent content = this.enumConverter.prayerContentOf(contentValue);
                            Integer recipientValue = cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3));
                            PrayerRecipient recipient = this.enumConverter.prayerRecipientOf(recipientValue);
                            map.put(key, new PrayerDraft(draftId, kind, content, recipient));
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }
}
