/*
 * A value object for a draft in one conversation: its text, images and mentions. Equality and
 * hashing cover all four fields and treat nulls as equal, so two drafts with the same contents
 * match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class DraftMessage {
    public final long conversationId;
    public final String text;
    public final List images;
    /**
     * mentions is not final. Reassigning it changes both hashCode and equals, so a draft must not
     * be changed while it is a key in a hash-based collection.
     */
    public List mentions;

    @Override // java.lang.Object
    public int hashCode() {
        long j = this.conversationId;
        // The long id is folded the same way Long.hashCode folds it. With id 1 and every other
        // field null, the result is 31, then 961, then 29791.
        int i = (((int) (j ^ (j >>> 32))) * 31) + (this.text == null ? 0 : this.text.hashCode());

        i = (i * 31) + (this.images == null ? 0 : this.images.hashCode());

        return (i * 31) + (this.mentions != null ? this.mentions.hashCode() : 0);
    }

    public DraftMessage(long conversationId, String text, List images, List mentions) {
        this.conversationId = conversationId;
        this.text = text;
        this.images = images;
        this.mentions = mentions;
    }

    // Bit 2 of defaultsMask leaves the text null; images and mentions are taken as passed.
    public DraftMessage(long conversationId, String text, List images, List mentions, int defaultsMask) {
        String resolvedText = (defaultsMask & 2) != 0 ? null : text;
        this.conversationId = conversationId;
        this.text = resolvedText;
        this.images = images;
        this.mentions = mentions;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DraftMessage)) {
            return false;
        }
        DraftMessage that = (DraftMessage) other;
        if (conversationId != that.conversationId) {
            return false;
        }
        // areEqual treats two nulls as equal, which matches hashCode using 0 for a null field.
        if (!Intrinsics.areEqual(text, that.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(images, that.images)) {
            return false;
        }
        if (!Intrinsics.areEqual(mentions, that.mentions)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        long j = this.conversationId;
        return "DraftMessage(conversationId=" + j + ", text=" + this.text + ", images=" + this.images + ", mentions=" + this.mentions + ")";
    }
}
