package com.lansavio.repository.database.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansavio.repository.database.entities.mention.MentionKind
import com.lansavio.repository.models.mention.Mention
import unnamed.DraftMessage
import unnamed.DraftMessageContent

/**
 * Room implementation of [DraftDao] (written by hand: the decompiled unnamed.DraftDao does not
 * build).
 */
class DraftDao_Impl(private val db: RoomDatabase) : DraftDao() {
    private val contentAdapter = object : EntityInsertionAdapter<DraftMessageContent>(db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `DraftMessageContent` (`conversationId`,`text`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: DraftMessageContent) {
            statement.bindLong(1, entity.conversationId)
            statement.bindNullableString(2, entity.text)
        }
    }

    private val mentionAdapter = mentionInsertion(db)

    override fun saveDraft(draftMessage: DraftMessage) {
        db.assertNotSuspendingTransaction()
        db.runInTransaction { contentAdapter.insert(DraftMessageContent(draftMessage.conversationId, draftMessage.text)) }
        // A null list inserts nothing; the mentions belong to the draft through its conversation id.
        val mentions = (draftMessage.mentions as List<Mention>?) ?: return
        db.runInTransaction {
            mentionAdapter.insert(mentions.map { MentionRow(it, null, draftMessage.conversationId) })
        }
    }
}

/** A Mention row: the mention and the draft post or draft message it belongs to. */
internal class MentionRow(val mention: Mention, val draftPostId: Long?, val draftConversationId: Long?)

internal fun mentionInsertion(db: RoomDatabase) = object : EntityInsertionAdapter<MentionRow>(db) {
    override fun createQuery() = "INSERT OR REPLACE INTO `Mention` (`kind`,`textOffset`,`textLength`,`draftPostId`,`draftConversationId`,`id`,`accountId`,`accountAlias`,`alias_kind`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: MentionRow) {
        val mention = entity.mention
        val account = mention as? Mention.Account
        val alias = mention as? Mention.Alias
        statement.bindLong(1, (if (account != null) MentionKind.ACCOUNT else MentionKind.ALIAS).code.toLong())
        statement.bindLong(2, mention.textOffset.toLong())
        statement.bindLong(3, mention.textLength.toLong())
        statement.bindNullableLong(4, entity.draftPostId)
        statement.bindNullableLong(5, entity.draftConversationId)
        statement.bindLong(6, 0L)
        statement.bindNullableLong(7, account?.accountId)
        statement.bindNullableString(8, account?.accountAlias)
        statement.bindNullableLong(9, alias?.kind?.code?.toLong())
    }
}

class PostDraftDao_Impl(@Suppress("unused") private val db: RoomDatabase) : PostDraftDao()
