/*
 * Navigation directions for the to_post_composer action, carrying a single PostKind argument.
 * getArguments builds a new Bundle on each call and stores the kind under "post_kind", either as a
 * Parcelable or a Serializable depending on what PostKind implements. Equality, hash and string
 * form all depend on postKind alone.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.lansavio.mobile.R;
import com.lansavio.repository.models.post.PostKind;

import java.io.Serializable;

public final class ToPostComposerAction implements NavDirections {
    public final PostKind postKind;
    public final int actionId;

    public ToPostComposerAction(PostKind postKind) {
        this.postKind = postKind;
        this.actionId = R.id.to_post_composer;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // This check is made against the class at runtime. A Java enum implements Serializable, so
        // an enum kind takes the second branch.
        if (Parcelable.class.isAssignableFrom(PostKind.class)) {
            bundle.putParcelable("post_kind", (Parcelable) (Object) this.postKind);
        } else if (Serializable.class.isAssignableFrom(PostKind.class)) {
            bundle.putSerializable("post_kind", this.postKind);
        } else {
            throw new UnsupportedOperationException(
                    PostKind.class.getName() +
                            " must implement Parcelable or Serializable or must be an Enum."
            );
        }
        return bundle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ToPostComposerAction)) {
            return false;
        } else {
            ToPostComposerAction action = (ToPostComposerAction) o;
            // The kinds are compared by reference, not with equals.
            return this.postKind == action.postKind;
        }
    }

    @Override
    public int hashCode() {
        // This dereferences postKind directly, so a null kind makes hashCode throw.
        return this.postKind.hashCode();
    }

    @Override
    public String toString() {
        return "ToPostComposer(postKind=" + this.postKind + ")";
    }
}
