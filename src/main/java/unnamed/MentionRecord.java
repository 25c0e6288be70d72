/*
 * Holds one stored mention as an immutable value, with equals, hashCode and toString over all
 * eight fields. The second constructor takes a mask as well as an id, and the mask decides whether
 * that id is kept or replaced by 0.
 */
package unnamed;

import com.lansavio.repository.database.entities.mention.MentionKind;
import com.lansavio.repository.models.mention.AccountMention;
import com.lansavio.repository.models.mention.AliasMention;

import java.util.Objects;

/**
 * A mention as the draft database stores it: the kind with exactly one of the account and alias
 * parts, its place in the text, and the draft post or conversation it belongs to.
 */
public final class MentionRecord {
    public final MentionKind kind;
    public final int textOffset;
    public final int textLength;
    public final AccountMention accountMention;
    public final AliasMention aliasMention;
    /**
     * Boxed so either owner id can be null; equals and hashCode handle a null through Objects.
     */
    public final Long draftPostId;
    public final Long draftConversationId;
    public final long id;

    public MentionRecord(MentionKind kind, int textOffset, int textLength, AccountMention accountMention,
                         AliasMention aliasMention, Long draftPostId, Long draftConversationId, long id) {
        this.kind = kind;
        this.textOffset = textOffset;
        this.textLength = textLength;
        this.accountMention = accountMention;
        this.aliasMention = aliasMention;
        this.draftPostId = draftPostId;
        this.draftConversationId = draftConversationId;
        this.id = id;
    }

    /** Mask bit 128 leaves the id at 0, so the database assigns one on insert. */
    public MentionRecord(MentionKind kind, int textOffset, int textLength, AccountMention accountMention,
                         AliasMention aliasMention, Long draftPostId, Long draftConversationId, long id, int mask) {
        // Only bit 128 is tested: with id 42, mask 128 or 255 gives id 0, while mask 0 or 127
        // keeps 42; the other bits have no effect.
        this(kind, textOffset, textLength, accountMention, aliasMention, draftPostId, draftConversationId,
                (mask & 128) != 0 ? 0L : id);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MentionRecord)) {
            return false;
        }
        MentionRecord record = (MentionRecord) other;
        // kind is compared with ==, and the other object fields through Objects.equals, so two
        // null parts count as equal. id takes part too, so a record compared before and after it
        // gets a database id is not equal.
        return kind == record.kind && textOffset == record.textOffset && textLength == record.textLength
                && Objects.equals(accountMention, record.accountMention)
                && Objects.equals(aliasMention, record.aliasMention)
                && Objects.equals(draftPostId, record.draftPostId)
                && Objects.equals(draftConversationId, record.draftConversationId) && id == record.id;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal records have equal hashes.
        return Objects.hash(kind, textOffset, textLength, accountMention, aliasMention, draftPostId,
                draftConversationId, id);
    }

    @Override
    public String toString() {
        return "MentionRecord(kind=" + kind + ", textOffset=" + textOffset + ", textLength=" + textLength
                + ", accountMention=" + accountMention + ", aliasMention=" + aliasMention + ", draftPostId="
                + draftPostId + ", draftConversationId=" + draftConversationId + ", id=" + id + ")";
    }
}
