/*
 * Immutable draft record for a prayer post: its draft id, a required kind, and optional content
 * and recipient, with custom equality, hash and string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lansavio.repository.database.entities.post.PrayerKind;
import com.lansavio.repository.models.post.prayer.PrayerContent;
import com.lansavio.repository.models.post.prayer.PrayerRecipient;

public final class PrayerDraft {
    public final PrayerContent content;
    public final long draftId;
    public final PrayerKind kind;
    public final PrayerRecipient recipient;

    public PrayerDraft(long j, PrayerKind kind, PrayerContent prayerContent, PrayerRecipient prayerRecipient) {
        // Throws before any field is set when kind is null; content and recipient may be null.
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.draftId = j;
        this.kind = kind;
        this.content = prayerContent;
        this.recipient = prayerRecipient;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrayerDraft)) {
            return false;
        }
        PrayerDraft prayerDraft = (PrayerDraft) obj;
        if (this.draftId != prayerDraft.draftId) {
            return false;
        }
        if (this.kind != prayerDraft.kind) {
            return false;
        }
        // Content and recipient are compared by reference. Drafts are equal only when they share
        // the same content and recipient objects, or both hold null.
        if (this.content != prayerDraft.content) {
            return false;
        }
        return this.recipient == prayerDraft.recipient;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A 31-multiplier fold over draftId, kind, content and recipient, counting nulls as 0. For
        // example, draftId 1 with null content and recipient gives (kind.hashCode() + 31) * 31 *
        // 31.
        int m = (this.kind.hashCode() + (Long.hashCode(this.draftId) * 31)) * 31;
        PrayerContent prayerContent = this.content;
        int i = 0;
        int hashCode = (m + (prayerContent == null ? 0 : prayerContent.hashCode())) * 31;
        PrayerRecipient prayerRecipient = this.recipient;
        if (prayerRecipient != null) {
            i = prayerRecipient.hashCode();
        }
        return hashCode + i;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PrayerDraftPost(draftId=" + this.draftId + ", kind=" + this.kind + ", content=" + this.content + ", recipient=" + this.recipient + ")";
    }
}
