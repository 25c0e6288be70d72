/*
 * Saves and loads the message draft of a conversation: its text row, the mentions linked to it by
 * conversation id, and, on load, its picked image assets. saveDraft writes synchronously inside
 * runInTransaction. loadDraft reads the text, images and mentions in one transaction on a
 * coroutine. The mention helpers below take either a draft post id or a draft conversation id and
 * store the other as NULL.
 */
package com.lansavio.repository.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansavio.repository.database.converters.IntCodedConverter
import com.lansavio.repository.database.entities.assets.AssetKind
import com.lansavio.repository.database.entities.mention.MentionKind
import com.lansavio.repository.models.mention.AliasKind
import com.lansavio.repository.models.mention.Mention
import unnamed.DraftMessage
import unnamed.DraftMessageContent
import unnamed.LocalImage
import unnamed.toImageSet
import java.util.concurrent.Callable

/**
 * Room implementation of [DraftDao] (written by hand: the decompiled unnamed.DraftDao does not
 * build).
 */
class DraftDao_Impl(private val db: RoomDatabase) : DraftDao() {
    private val contentAdapter = object : EntityInsertionAdapter<DraftMessageContent>(db) {
        // With OR REPLACE, saving over a conflicting DraftMessageContent row overwrites it instead
        // of failing.
        override fun createQuery() = "INSERT OR REPLACE INTO `DraftMessageContent` (`conversationId`,`text`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: DraftMessageContent) {
            statement.bindLong(1, entity.conversationId)
            statement.bindNullableString(2, entity.text)
        }
    }

    private val mentionAdapter = mentionInsertion(db)

    override fun saveDraft(draftMessage: DraftMessage) {
        // Throws if called from inside a suspending withTransaction block, because the blocking
        // runInTransaction below cannot join that transaction.
        db.assertNotSuspendingTransaction()
        db.runInTransaction {
            contentAdapter.insert(DraftMessageContent(draftMessage.conversationId, draftMessage.text))
            // A null list inserts nothing; the mentions belong to the draft through its conversation id.
            val mentions = draftMessage.mentions as List<Mention>?
            if (mentions != null) mentionAdapter.insert(mentions.map { MentionRow(it, null, draftMessage.conversationId) })
        }
    }

    /**
     * The true flag makes the content, image and mention reads one transaction, so a concurrent
     * save cannot be seen half done.
     */
    override suspend fun loadDraft(conversationId: Long): DraftMessage? = CoroutinesRoom.execute(db, true, Callable {
        val content = queryOne(db, "SELECT `conversationId`,`text` FROM DraftMessageContent WHERE conversationId = ?", conversationId) {
            DraftMessageContent(it.getLong(0), it.stringOrNull(1))
        } ?: return@Callable null
        // Only picked images belong to a message draft.
        val images = queryAll(db, "SELECT `localUri`,`id`,`kind` FROM `LocalAsset` WHERE `draftConversationId` = ?", conversationId) {
            // Each row is read as localUri, id and decoded kind, in the order of the SELECT list.
            Triple(it.getString(0), it.getLong(1), IntCodedConverter.fromCode<AssetKind>(it.getInt(2)))
        }.filter { it.third == AssetKind.IMAGE }
            .map { (localUri, id) -> LocalImage(localUri, AmberRows.load(db, "localAssetId", id)?.toImageSet()) }
        DraftMessage(conversationId, content.text, images, readMentions(db, "draftConversationId", conversationId))
    })
}

/** The mentions stored for a draft; [column] is `draftPostId` or `draftConversationId`. */
internal fun readMentions(db: RoomDatabase, column: String, key: Long): List<Mention> =
    queryAll(db, "SELECT `kind`,`textOffset`,`textLength`,`accountId`,`accountAlias`,`alias_kind` FROM `Mention` WHERE `$column` = ?", key) {
        // The when yields a value for each MentionKind. ACCOUNT rows use the account columns
        // (offsets 3 and 4), and ALIAS rows use alias_kind at offset 5.
        when (IntCodedConverter.fromCode<MentionKind>(it.getInt(0))) {
            MentionKind.ACCOUNT -> Mention.Account(it.getInt(1), it.getInt(2), it.getLong(3), it.stringOrNull(4))
            MentionKind.ALIAS -> Mention.Alias(it.getInt(1), it.getInt(2), IntCodedConverter.fromCode<AliasKind>(it.getInt(5)))
        }
    }

/** A Mention row: the mention and the draft post or draft message it belongs to. */
internal class MentionRow(val mention: Mention, val draftPostId: Long?, val draftConversationId: Long?)

internal fun mentionInsertion(db: RoomDatabase) = object : EntityInsertionAdapter<MentionRow>(db) {
    /**
     * bind always passes 0 for id, so nullif turns it into NULL and each inserted mention gets a
     * new rowid.
     */
    override fun createQuery() = "INSERT OR REPLACE INTO `Mention` (`kind`,`textOffset`,`textLength`,`draftPostId`,`draftConversationId`,`id`,`accountId`,`accountAlias`,`alias_kind`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: MentionRow) {
        val mention = entity.mention
        val account = mention as? Mention.Account
        val alias = mention as? Mention.Alias
        // Any mention that is not a Mention.Account is stored with the ALIAS kind code.
        statement.bindLong(1, (if (account != null) MentionKind.ACCOUNT else MentionKind.ALIAS).code.toLong())
        statement.bindLong(2, mention.textOffset.toLong())
        statement.bindLong(3, mention.textLength.toLong())
        statement.bindNullableLong(4, entity.draftPostId)
        statement.bindNullableLong(5, entity.draftConversationId)
        statement.bindLong(6, 0L)
        // Columns of the other kind stay NULL. For example, an alias mention writes NULL for
        // accountId and accountAlias, and an account mention writes NULL for alias_kind.
        statement.bindNullableLong(7, account?.accountId)
        statement.bindNullableString(8, account?.accountAlias)
        statement.bindNullableLong(9, alias?.kind?.code?.toLong())
    }
}
