/*
 * Navigation action to R.id.to_post carrying a long argument under the key post_id. Equality, hash
 * and text form depend only on postId.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lansavio.mobile.R;

public final class ToPostDirections implements NavDirections {

    public final long postId;

    public ToPostDirections(long postId) {
        this.postId = postId;
    }

    @Override
    public int getActionId() {
        return R.id.to_post;
    }

    @Override
    public Bundle getArguments() {
        // Each call builds a fresh Bundle, so changes a caller makes to it do not reach later
        // calls.
        Bundle result = new Bundle();
        result.putLong("post_id", this.postId);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToPostDirections)) {
            return false;
        }
        ToPostDirections that = (ToPostDirections) other;
        return this.postId == that.postId;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so postId 5 hashes to 5.
        return Long.hashCode(this.postId);
    }

    @Override
    public String toString() {
        return CacheKeyBuilder.buildKey("ToPost(postId=", this.postId, ")");
    }
}
