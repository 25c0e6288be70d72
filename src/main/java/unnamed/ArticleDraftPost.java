/*
 * Immutable value that pairs an optional cover image with an optional caption. Equality, hashing
 * and toString all use both fields and accept nulls.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleDraftPost {

    public final LocalImage coverImage;

    public final String caption;

    public ArticleDraftPost(LocalImage coverImage, String caption) {
        this.coverImage = coverImage;
        this.caption = caption;
    }

    @Override
    public int hashCode() {
        LocalImage coverImage = this.coverImage;
        int captionHash = 0;
        int coverImageHash = coverImage != null ? coverImage.hashCode() : 0;
        String caption = this.caption;
        if (caption != null) {
            captionHash = caption.hashCode();
        }

        // Null fields count as 0, so two nulls hash to 0, and a null cover with a caption hash of
        // 7 gives 0*31+7 = 7.
        return coverImageHash * 31 + captionHash;
    }

    @Override
    public String toString() {
        LocalImage coverImage = this.coverImage;
        String caption = this.caption;
        return "ArticleDraftPost(coverImage=" + coverImage + ", caption=" + caption + ")";
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise both fields must match by null-safe
        // equality.
        return this != other ? (other instanceof ArticleDraftPost ? Intrinsics.areEqual(this.coverImage, ((ArticleDraftPost) other).coverImage) && Intrinsics.areEqual(this.caption, ((ArticleDraftPost) other).caption) : false) : true;
    }
}
