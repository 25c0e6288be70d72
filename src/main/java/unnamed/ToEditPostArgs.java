/*
 * Navigation directions for the to_edit_post action, carrying the Post to edit. getArguments
 * stores it under the key post, and equals and hashCode depend only on the post since the action
 * id is fixed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.lansavio.mobile.R;
import com.lansavio.repository.feed.models.Post;

import java.io.Serializable;

public final class ToEditPostArgs implements NavDirections {
    public final Post post;
    public final int actionId;

    public ToEditPostArgs(Post post) {
        this.post = post;
        this.actionId = R.id.to_edit_post;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToEditPostArgs)) {
            return false;
        }
        ToEditPostArgs toEditPostArgs = (ToEditPostArgs) obj;
        if (!Intrinsics.areEqual(this.post, toEditPostArgs.post)) {
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check is on the Post class itself, so every call takes the same branch; a Post that
        // is neither Parcelable nor Serializable makes getArguments throw
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Post.class)) {
            bundle.putParcelable("post", this.post);
        } else if (Serializable.class.isAssignableFrom(Post.class)) {
            bundle.putSerializable("post", (Serializable) this.post);
        } else {
            throw new UnsupportedOperationException(StringUtil2.concat(Post.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // Matches equals, which also compares only post.
        return this.post.hashCode();
    }

    @Override
    public String toString() {
        return "ToEditPost(post=" + this.post + ")";
    }
}
