/*
 * Carries the sermon and autoplay flag for the list-to-player navigation action, packs them into
 * the argument Bundle, and gives the action value equality.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.lansavio.mobile.R;
import com.lansavio.repository.models.sermon.Sermon;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation action from the sermon list to the sermon player.
 * @property autoplay If the player should autoplay the sermon
 * @property sermon The sermon to play
 */
public final class SermonToPlayerAction implements androidx.navigation.NavDirections {
    public final int actionId;
    public final boolean autoplay;
    public final Sermon sermon;

    public SermonToPlayerAction(Sermon sermon, boolean autoplay) {
        this.sermon = sermon;
        this.autoplay = autoplay;
        // The action id is fixed, so only sermon and autoplay vary between instances, and equals
        // and hashCode look at those two alone.
        this.actionId = R.id.action_dest_sermon_list_to_dest_sermon_player;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The type check runs on Sermon's class at runtime. A Parcelable sermon is stored as such,
        // a Serializable one through a cast, and any other type throws. Values go under the keys
        // sermon and autoplay.
        if (Parcelable.class.isAssignableFrom(Sermon.class)) {
            bundle.putParcelable("sermon", this.sermon);
        } else if (Serializable.class.isAssignableFrom(Sermon.class)) {
            bundle.putSerializable("sermon", (Serializable) (Object) this.sermon);
        } else {
            throw new UnsupportedOperationException(Sermon.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        bundle.putBoolean("autoplay", this.autoplay);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SermonToPlayerAction)) {
            return false;
        }
        SermonToPlayerAction sermonToPlayerAction = (SermonToPlayerAction) obj;
        // areEqual accepts a null sermon on either side, while hashCode calls sermon.hashCode()
        // and so needs a non-null sermon.
        if (!Intrinsics.areEqual(this.sermon, sermonToPlayerAction.sermon)) {
            return false;
        }
        return this.autoplay == sermonToPlayerAction.autoplay;
    }

    @Override
    public int hashCode() {
        // For example, a sermon hash of 10 with autoplay true gives 10 * 31 + 1 = 311; with
        // autoplay false it gives 310.
        int hashCode = this.sermon.hashCode() * 31;
        boolean autoplay = this.autoplay;
        int i = 0;
        if (autoplay) {
            i = 1;
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        Sermon sermon = this.sermon;
        boolean autoplay = this.autoplay;
        return "ActionDestSermonListToDestSermonPlayer(sermon=" + sermon + ", autoplay=" + autoplay + ")";
    }
}
