/*
 * Insert adapter for the post draft DAO that, depending on kind, binds either a mention record or
 * an announcement draft to an INSERT OR REPLACE statement. createQuery supplies the SQL with
 * positional placeholders. bind fills them in the same column order, writing SQL NULL for absent
 * optional values. Enums are stored as their numeric codes, and the announcement end date as an
 * ISO-8601 instant string in UTC. Both methods branch on the same kind, fixed at construction, so
 * they always describe the same table.
 */
package unnamed;

import com.lansavio.repository.database.entities.mention.MentionKind;
import com.lansavio.repository.models.mention.AccountMention;
import com.lansavio.repository.models.mention.AliasKind;
import com.lansavio.repository.models.mention.AliasMention;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Objects;

public class PostDraftInsertAdapter extends EntityInsertAdapter {
    // 0 inserts Mention rows, anything else AnnouncementDraftPost rows.
    public final int kind;
    public final PostDraftDao postDraftDao;

    public PostDraftInsertAdapter(PostDraftDao postDraftDao, AppDatabase2 appDatabase, int i) {
        super(appDatabase);
        this.kind = i;
        this.postDraftDao = postDraftDao;
    }

    @Override
    public void bind(SupportStatement supportStatement, Object obj) {
        switch (this.kind) {
            case 0: {
                MentionRecord mention = (MentionRecord) obj;
                // The converter is only checked for non-null; the stored number comes from the
                // enum's own code field.
                EnumConverter enumConverter = this.postDraftDao.enumConverter;
                MentionKind mentionKind = mention.kind;
                Objects.requireNonNull(enumConverter);
                NullChecks.checkParameterNotNull(mentionKind, "enum");
                // Placeholders 1 to 9 follow the column list in createQuery: kind, textOffset,
                // textLength, draftPostId, draftConversationId, id, accountId, accountAlias,
                // alias_kind.
                supportStatement.bindLong(1, mentionKind.code);
                supportStatement.bindLong(2, mention.textOffset);
                supportStatement.bindLong(3, mention.textLength);
                Long l = mention.draftPostId;
                // A null draftPostId is written as SQL NULL rather than unboxed;
                // draftConversationId below follows the same rule.
                if (l == null) {
                    supportStatement.bindNull(4);
                } else {
                    supportStatement.bindLong(4, l.longValue());
                }
                Long l2 = mention.draftConversationId;
                if (l2 == null) {
                    supportStatement.bindNull(5);
                } else {
                    supportStatement.bindLong(5, l2.longValue());
                }
                // The SQL wraps this slot in nullif(?, 0), so an id of 0 is stored as NULL.
                supportStatement.bindLong(6, mention.id);
                AccountMention accountMention2 = mention.account;
                // Without an account mention, both accountId and accountAlias are NULL; with one,
                // the alias alone may still be NULL.
                if (accountMention2 != null) {
                    supportStatement.bindLong(7, accountMention2.accountId);
                    String str = accountMention2.accountAlias;
                    if (str == null) {
                        supportStatement.bindNull(8);
                    } else {
                        supportStatement.bindString(8, str);
                    }
                } else {
                    supportStatement.bindNull(7);
                    supportStatement.bindNull(8);
                }
                AliasMention aliasMention2 = mention.alias;
                // An alias mention contributes only its kind code; without one, alias_kind is
                // NULL.
                if (aliasMention2 != null) {
                    EnumConverter aliasConverter = this.postDraftDao.enumConverter;
                    AliasKind aliasKind = aliasMention2.kind;
                    Objects.requireNonNull(aliasConverter);
                    NullChecks.checkParameterNotNull(aliasKind, "enum");
                    supportStatement.bindLong(9, aliasKind.code);
                } else {
                    supportStatement.bindNull(9);
                }
                return;
            }
            default: {
                AnnouncementDraft announcementDraft = (AnnouncementDraft) obj;
                // Placeholders 1 to 3 follow the AnnouncementDraftPost column list: draftId, url,
                // endDate.
                supportStatement.bindLong(1, announcementDraft.draftId);
                String str2 = announcementDraft.url;
                if (str2 == null) {
                    supportStatement.bindNull(2);
                } else {
                    supportStatement.bindString(2, str2);
                }
                DateConverter dateConverter = this.postDraftDao.dateConverter;
                LocalDate endDate = announcementDraft.endDate;
                Objects.requireNonNull(dateConverter);
                // endDate must be non-null; unlike url, it has no NULL branch.
                NullChecks.checkParameterNotNull(endDate, "date");
                // The end date's local midnight in the system default zone is shifted to UTC. In a
                // UTC+2 zone, for example, it becomes 22:00 of the previous day before being
                // printed as an instant.
                String s = endDate.atStartOfDay(ZoneOffset.systemDefault()).withZoneSameInstant(ZoneOffset.UTC)
                        .toInstant().toString();
                NullChecks.checkExpressionNotNull(s, "date.atStartOfDay(ZoneOf\u2026  .toInstant().toString()");
                supportStatement.bindString(3, s);
                return;
            }
        }
    }

    @Override
    public String createQuery() {
        switch (this.kind) {
            case 0:
                // INSERT OR REPLACE overwrites a row whose key already exists instead of failing.
                return "INSERT OR REPLACE INTO `Mention` (`kind`,`textOffset`,`textLength`,`draftPostId`,`draftConversationId`,`id`,`accountId`,`accountAlias`,`alias_kind`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `AnnouncementDraftPost` (`draftId`,`url`,`endDate`) VALUES (?,?,?)";
        }
    }
}
