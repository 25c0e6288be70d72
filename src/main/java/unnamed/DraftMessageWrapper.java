/*
 * Value type that bundles a draft message's content with its asset and mention lists, and bases
 * equality, hashing and text output on those three fields.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DraftMessageWrapper {
    public final List assets;
    public final DraftMessageContent messageContent;
    public final List mentions;

    public DraftMessageWrapper(DraftMessageContent messageContent, List assets, List mentions) {
        // Only messageContent is checked here. hashCode treats a null mentions list
        // as hashing to 0.
        Intrinsics.checkNotNullParameter(messageContent, "messageContent");
        this.messageContent = messageContent;
        this.assets = assets;
        this.mentions = mentions;
    }

    /**
     * equals and hashCode read the same three fields, so two equal wrappers also produce the same
     * hash.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DraftMessageWrapper)) {
            return false;
        }
        DraftMessageWrapper draftMessageWrapper = (DraftMessageWrapper) obj;
        // Fields are compared in the order content, assets, mentions, stopping at the first
        // mismatch; Intrinsics.areEqual counts two nulls as equal.
        if (!Intrinsics.areEqual(this.messageContent, draftMessageWrapper.messageContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.assets, draftMessageWrapper.assets)) {
            return false;
        }
        return Intrinsics.areEqual(this.mentions, draftMessageWrapper.mentions);
    }

    public final int hashCode() {
        // Starts from the content hash times 31, then passes that running hash and 31 to
        // ListHashUtils.hashWith to fold in the assets. The mentions hash is added last.
        int hashCode = this.messageContent.hashCode() * 31;
        return (this.mentions == null ? 0 : this.mentions.hashCode()) + ListHashUtils.hashWith(this.assets, hashCode, 31);
    }

    public final String toString() {
        DraftMessageContent draftMessageContent = this.messageContent;
        List list = this.assets;
        List list2 = this.mentions;
        // Produces text such as "DraftMessageWrapper(messageContent=..., assets=[...],
        // mentions=null)".
        return "DraftMessageWrapper(messageContent=" + draftMessageContent + ", assets=" + list + ", mentions=" + list2 + ")";
    }
}
