/*
 * Saves and restores one draft post spread over several tables. save writes, in a single blocking
 * transaction, the destination group account, the DraftPostContent row, one row for each part the
 * post carries, and its mentions. Values with integer codes are stored by code and turned back
 * through IntCodedConverter. loadDraft takes the first DraftPostContent row, and readDraft
 * rebuilds the post from the part tables, LocalAsset rows and mentions. clear deletes only the
 * content row. save and clear block and must not be called inside a suspending Room transaction.
 */
package com.lansavio.repository.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import com.lansavio.repository.database.converters.IntCodedConverter
import com.lansavio.repository.database.entities.assets.AssetKind
import com.lansavio.repository.database.entities.post.PrayerKind
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.accounts.AccountKind
import com.lansavio.repository.models.accounts.MembershipKind
import com.lansavio.repository.models.post.PostTarget
import com.lansavio.repository.models.post.UserPostAudience
import com.lansavio.repository.models.post.prayer.Prayer
import com.lansavio.repository.models.post.prayer.PrayerContent
import com.lansavio.repository.models.post.prayer.PrayerRecipient
import unnamed.AnnouncementDraftPost
import unnamed.ArticleDraftPost
import unnamed.DraftPost
import unnamed.ForSaleDraftPost
import unnamed.LocalAssetPopulated
import unnamed.LocalImage
import unnamed.PrayerDraftPost
import unnamed.RecipientPrayer
import unnamed.toEntity
import unnamed.toImageSet
import unnamed.toModel
import java.time.LocalDate
import java.util.concurrent.Callable

/**
 * Room implementation of [PostDraftDao] (written by hand: the decompiled unnamed.PostDraftDao does
 * not build).
 */
class PostDraftDao_Impl(private val db: RoomDatabase) : PostDraftDao() {
    /**
     * Writes the draft's mention rows in save.
     */
    private val mentionAdapter = mentionInsertion(db)

    override fun save(post: DraftPost, id: Long) {
        // Room throws here when a withTransaction block is active, because a blocking transaction
        // started inside it can deadlock.
        db.assertNotSuspendingTransaction()
        db.runInTransaction {
            // The group account is written before the post row, which refers to it.
            post.destination?.let { group ->
                val row = group.toEntity()
                db.compileStatement("INSERT OR IGNORE INTO `Account` (${AccountRows.COLUMNS}) VALUES (${AccountRows.PLACEHOLDERS})").use { insert ->
                    AccountRows.bind(insert, row)
                    // executeInsert returns -1 when the ignored insert hit an existing account,
                    // and only then is the row updated with the same values. Updating in place
                    // keeps the existing row rather than deleting and re-inserting it as REPLACE
                    // would.
                    if (insert.executeInsert() == -1L) {
                        // With UPDATE OR IGNORE, a constraint conflict skips the update instead of
                        // aborting the whole save.
                        db.compileStatement(AccountRows.UPDATE.replace("UPDATE OR ABORT", "UPDATE OR IGNORE")).use { update ->
                            AccountRows.bind(update, row)
                            // Placeholder 23 holds the id for the WHERE clause, as in the
                            // pinned-groups upsert.
                            update.bindLong(23, row.id)
                            update.executeUpdateDelete()
                        }
                    }
                }
            }
            val target = post.postTarget
            // The draft id is written explicitly, so saving again under the same id replaces the
            // content row.
            execute("INSERT OR REPLACE INTO `DraftPostContent` (`id`,`destinationId`,`author`,`body`,`title`,`audience`,`membership`) VALUES (?,?,?,?,?,?,?)") {
                bindLong(1, id)
                bindNullableLong(2, post.destination?.id)
                // The author kind is stored by its code; readDraft reads it back with intOrNull
                // and decodes it as an AccountKind.
                bindNullableLong(3, post.author?.code?.toLong())
                bindNullableString(4, post.body)
                bindNullableString(5, post.title)
                // Only one of audience and membership is set. For example, a Group target with
                // membership code 2 stores audience NULL and membership 2; any other target, or
                // none, leaves both NULL and restores as a null target.
                bindNullableLong(6, (target as? PostTarget.MyLansavio)?.audience?.code?.toLong())
                bindNullableLong(7, (target as? PostTarget.Group)?.membership?.code?.toLong())
            }
            // Each part is written only when the post carries it.
            post.announcementDraft?.let { announcement ->
                execute("INSERT OR REPLACE INTO `AnnouncementDraftPost` (`draftId`,`url`,`endDate`) VALUES (?,?,?)") {
                    bindLong(1, id)
                    bindNullableString(2, announcement.url)
                    // The end date is required and is stored as ISO text; readDraft parses it back
                    // with LocalDate.parse.
                    bindString(3, announcement.endDate.toString())
                }
            }
            post.articleDraft?.let { article ->
                execute("INSERT OR REPLACE INTO `ArticleDraftPost` (`draftId`,`caption`) VALUES (?,?)") {
                    bindLong(1, id)
                    bindNullableString(2, article.caption)
                }
            }
            post.forSaleDraft?.let { forSale ->
                execute("INSERT OR REPLACE INTO `ForSaleDraftPost` (`draftId`,`location`,`price`,`isOrBestOffer`) VALUES (?,?,?,?)") {
                    bindLong(1, id)
                    bindNullableString(2, forSale.location)
                    bindNullableDouble(3, forSale.price)
                    // A null isBestOffer stays NULL; readDraft maps any other stored value back to
                    // value != 0.
                    bindNullableBoolean(4, forSale.isBestOffer)
                }
            }
            post.prayerDraft?.let { prayerDraft ->
                val prayer = prayerDraft.prayer
                execute("INSERT OR REPLACE INTO `PrayerDraftPost` (`draftId`,`kind`,`content`,`recipient`) VALUES (?,?,?,?)") {
                    bindLong(1, id)
                    // The kind comes from prayerKind. Content is stored only for a petition, and a
                    // recipient only for prayers that implement RecipientPrayer.
                    bindLong(2, prayerKind(prayer).code.toLong())
                    bindNullableLong(3, (prayer as? Prayer.Petition)?.content?.code?.toLong())
                    bindNullableLong(4, (prayer as? RecipientPrayer)?.recipient?.code?.toLong())
                }
            }
            // The cast treats the draft's mentions as model Mentions; each becomes one row tied to
            // this draft id.
            @Suppress("UNCHECKED_CAST")
            (post.mentions as List<com.lansavio.repository.models.mention.Mention>?)?.let { mentions ->
                mentionAdapter.insert(mentions.map { MentionRow(it, id, null) })
            }
        }
    }

    /**
     * LIMIT 1 means only one draft is ever read back. The transaction keeps the content row and
     * the part reads consistent.
     */
    override suspend fun loadDraft(): DraftPost? = CoroutinesRoom.execute(db, true, Callable {
        queryOne(db, "SELECT `id`,`destinationId`,`author`,`body`,`title`,`audience`,`membership` FROM `DraftPostContent` LIMIT ?", 1L) { row ->
            DraftRow(row.getLong(0), row.longOrNull(1), row.intOrNull(2), row.stringOrNull(3), row.stringOrNull(4), row.intOrNull(5), row.intOrNull(6))
        }?.let { row -> readDraft(row) }
    })

    override fun clear(id: Long) {
        db.assertNotSuspendingTransaction()
        db.runInTransaction {
            // The parts, staged media and mentions go with the post row (ON DELETE CASCADE).
            db.compileStatement("DELETE FROM `DraftPostContent` WHERE `id` = ?").use { statement ->
                statement.bindLong(1, id)
                // The delete runs in a transaction so the cascading deletes of the parts, staged
                // media and mentions happen together with it.
                statement.executeUpdateDelete()
            }
        }
    }

    private fun readDraft(row: DraftRow): DraftPost {
        val id = row.id
        // The destination is kept only when the loaded account maps to a group; a missing row or
        // another kind of account gives null.
        val destination = row.destinationId?.let { AccountRows.load(db, listOf(it))[it] }?.toModel() as? Account.Group
        // The audience is checked first; save never stores both columns, so at most one of them
        // matches.
        val target = row.audience?.let { PostTarget.MyLansavio(IntCodedConverter.fromCode<UserPostAudience>(it)) }
            ?: row.membership?.let { PostTarget.Group(IntCodedConverter.fromCode<MembershipKind>(it)) }
        // Each picked image comes back with its uploaded image set.
        fun images(column: String) = queryAll(db, "SELECT `localUri`,`id`,`kind` FROM `LocalAsset` WHERE `$column` = ?", id) {
            // Images are matched on the given column equal to the draft id: "coverImageId" finds
            // the article cover and "draftPostId" the post's own images. Rows of other kinds are
            // filtered out.
            Triple(it.getString(0), it.getLong(1), IntCodedConverter.fromCode<AssetKind>(it.getInt(2)))
        }.filter { it.third == AssetKind.IMAGE }
            .map { (localUri, assetId) -> LocalImage(localUri, AmberRows.load(db, "localAssetId", assetId)?.toImageSet()) }
        val announcement = queryOne(db, "SELECT `url`,`endDate` FROM `AnnouncementDraftPost` WHERE `draftId` = ?", id) {
            // LocalDate.parse throws if the stored end date is not ISO text.
            AnnouncementDraftPost(it.stringOrNull(0), LocalDate.parse(it.getString(1)))
        }
        val article = queryOne(db, "SELECT `caption` FROM `ArticleDraftPost` WHERE `draftId` = ?", id) {
            ArticleDraftPost(images("coverImageId").firstOrNull(), it.stringOrNull(0))
        }
        val forSale = queryOne(db, "SELECT `location`,`price`,`isOrBestOffer` FROM `ForSaleDraftPost` WHERE `draftId` = ?", id) {
            // A NULL price or best-offer flag stays null rather than becoming 0.0 or false.
            ForSaleDraftPost(it.stringOrNull(0), if (it.isNull(1)) null else it.getDouble(1), it.intOrNull(2)?.let { value -> value != 0 })
        }
        val prayer = queryOne(db, "SELECT `kind`,`content`,`recipient` FROM `PrayerDraftPost` WHERE `draftId` = ?", id) {
            // The recipient is decoded once and used only by Petition, Intercession and Blessing.
            val recipient = IntCodedConverter.fromNullableCode<PrayerRecipient>(it.intOrNull(2))
            PrayerDraftPost(
                when (IntCodedConverter.fromCode<PrayerKind>(it.getInt(0))) {
                    PrayerKind.PETITION -> Prayer.Petition(recipient, IntCodedConverter.fromNullableCode<PrayerContent>(it.intOrNull(1)))
                    PrayerKind.PRAISE -> Prayer.Praise.instance
                    PrayerKind.THANKSGIVING -> Prayer.Thanksgiving.instance
                    PrayerKind.COMPLAINT -> Prayer.Complaint.instance
                    PrayerKind.INTERCESSION -> Prayer.Intercession(recipient)
                    PrayerKind.BLESSING -> Prayer.Blessing(recipient)
                    PrayerKind.QUERY -> Prayer.Query.instance
                    PrayerKind.REPENTANCE -> Prayer.Repentance.instance
                    PrayerKind.AFFIRMATION -> Prayer.Affirmation.instance
                    PrayerKind.OTHER -> Prayer.Other.instance
                }
            )
        }
        // A picked video comes back with the state of its direct upload, so one left part-way goes on.
        val videos = queryAll(db, "SELECT * FROM `LocalAsset` WHERE `draftPostId` = ?", id) { it.toLocalAsset() }
            .filter { it.assetKind == AssetKind.VIDEO }
            .map { MentionHelpers.toStagedMedia(LocalAssetPopulated(it, AmberRows.load(db, "localAssetId", it.id))) }
        // Post images come before the videos in the media list.
        return DraftPost(
            destination, target, row.body, row.title, readMentions(db, "draftPostId", id), images("draftPostId") + videos,
            forSale, prayer, announcement, article, IntCodedConverter.fromNullableCode<AccountKind>(row.author),
        )
    }

    /**
     * Runs one INSERT OR REPLACE with its bindings and closes the statement when done; the row id
     * it returns is not used.
     */
    private fun execute(sql: String, bind: SupportSQLiteStatement.() -> Unit) {
        db.compileStatement(sql).use { statement ->
            statement.bind()
            statement.executeInsert()
        }
    }

    /**
     * Holds the DraftPostContent columns in the order loadDraft selects them, with codes still
     * undecoded.
     */
    private class DraftRow(
        val id: Long, val destinationId: Long?, val author: Int?, val body: String?, val title: String?,
        val audience: Int?, val membership: Int?,
    )

    /**
     * Gives the stored code for each Prayer type; readDraft maps the codes back to prayers.
     */
    private fun prayerKind(prayer: Prayer): PrayerKind = when (prayer) {
        is Prayer.Petition -> PrayerKind.PETITION
        is Prayer.Praise -> PrayerKind.PRAISE
        is Prayer.Thanksgiving -> PrayerKind.THANKSGIVING
        is Prayer.Complaint -> PrayerKind.COMPLAINT
        is Prayer.Intercession -> PrayerKind.INTERCESSION
        is Prayer.Blessing -> PrayerKind.BLESSING
        is Prayer.Query -> PrayerKind.QUERY
        is Prayer.Repentance -> PrayerKind.REPENTANCE
        is Prayer.Affirmation -> PrayerKind.AFFIRMATION
        is Prayer.Other -> PrayerKind.OTHER
    }
}
