/*
 * Navigation arguments for a post screen: a required post id, an optional Post and two flags that
 * default to false. fromBundle rebuilds them from a Bundle and throws when the id is absent.
 * equals, hashCode and toString cover all four fields, so argument sets with the same values
 * behave as equal values.
 */
package unnamed;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import com.lansavio.repository.feed.models.Post;

import java.io.Serializable;

public final class PostFragmentArgs implements NavArgs {
    public final long postId;
    public final boolean shouldScrollToReplies;
    public final Post post;
    public final boolean shouldPromptReply;

    /**
     * Takes all four values as given, with no defaults and no checks.
     */
    public PostFragmentArgs(long l, Post post, boolean z, boolean z2) {
        this.postId = l;
        this.post = post;
        this.shouldScrollToReplies = z;
        this.shouldPromptReply = z2;
    }

    public static final PostFragmentArgs fromBundle(Bundle bundle) {
        Post post;
        // The required post_id is checked before any other key is read.
        if (BundleArgs.containsArgument(bundle, "bundle", PostFragmentArgs.class, "post_id")) {
            long j = bundle.getLong("post_id");
            // An absent post key gives null; a key stored with a null value also comes back as
            // null from bundle.get.
            if (bundle.containsKey("post")) {
                // The check is on the Post class, not on the stored value, so it gives the same
                // answer every time. If Post were neither Parcelable nor Serializable, any bundle
                // with a post key would throw.
                if (Parcelable.class.isAssignableFrom(Post.class) || Serializable.class.isAssignableFrom(Post.class)) {
                    // A stored value of another type fails this cast with ClassCastException.
                    post = (Post) bundle.get("post");
                } else {
                    throw new UnsupportedOperationException(StringUtil2.concat(Post.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                post = null;
            }
            // A missing flag key falls back to false, the same default the bit-masked constructor
            // applies.
            return new PostFragmentArgs(j, post, bundle.containsKey("should_scroll_to_replies") ? bundle.getBoolean("should_scroll_to_replies") : false, bundle.containsKey("should_prompt_reply") ? bundle.getBoolean("should_prompt_reply") : false);
        }
        throw new IllegalArgumentException("Required argument \"post_id\" is missing and does not have an android:defaultValue");
    }

    // bits of i select the default for each flag; post is kept as passed
    public PostFragmentArgs(long j, Post post, boolean z, boolean z2, int i) {
        // For example, i = 12 forces both flags to false whatever was passed, while i = 4 forces
        // only the first and keeps z2.
        if ((i & 4) != 0) {
            z = false;
        }
        if ((i & 8) != 0) {
            z2 = false;
        }
        this.postId = j;
        this.post = post;
        this.shouldScrollToReplies = z;
        this.shouldPromptReply = z2;
    }

    @Override
    public final int hashCode() {
        // Chains the fields with multiply-by-31, counting a null post as 0 and each flag as 0 or
        // 1. For example, postId 5, a null post and flags true and false give ((5*31 + 0)*31 +
        // 1)*31 + 0 = 148986.
        int hashCode = ((Long.hashCode(this.postId) * 31) + (this.post == null ? 0 : this.post.hashCode())) * 31;
        boolean z = this.shouldScrollToReplies;
        int i = 1;
        if (z) {
            z = true;
        }
        hashCode = (hashCode + (z ? 1 : 0)) * 31;
        boolean z2 = this.shouldPromptReply;
        if (!z2) {
            i = z2 ? 1 : 0;
        }
        return hashCode + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostFragmentArgs)) {
            return false;
        }
        PostFragmentArgs postFragmentArgs = (PostFragmentArgs) obj;
        if (this.postId != postFragmentArgs.postId) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses Post.equals.
        if (!Intrinsics.areEqual(this.post, postFragmentArgs.post)) {
            return false;
        }
        if (this.shouldScrollToReplies != postFragmentArgs.shouldScrollToReplies) {
            return false;
        }
        if (this.shouldPromptReply != postFragmentArgs.shouldPromptReply) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        long j = this.postId;
        Post post = this.post;
        boolean z = this.shouldScrollToReplies;
        boolean z2 = this.shouldPromptReply;
        StringBuilder stringBuilder = new StringBuilder("PostFragmentArgs(postId=");
        stringBuilder.append(j);
        stringBuilder.append(", post=");
        stringBuilder.append(post);
        stringBuilder.append(", shouldScrollToReplies=");
        stringBuilder.append(z);
        stringBuilder.append(", shouldPromptReply=");
        stringBuilder.append(z2);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
