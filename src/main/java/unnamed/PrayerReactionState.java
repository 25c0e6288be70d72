/*
 * ViewModel that exposes a prayer's reaction as a PrayerViewState through reactionLiveData, seeded
 * from the prayer's current reaction when created.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lansavio.repository.feed.models.Post;
import com.lansavio.repository.feed.models.reaction.ReactionKind;

public final class PrayerReactionState extends ViewModel {
   public final MutableLiveData reactionLiveData;
   public final Post.Prayer prayer;

   public PrayerReactionState(Post.Prayer prayer) {
      this.prayer = prayer;
      this.reactionLiveData = new MutableLiveData();
      this.updateReaction(prayer.myReactionKind);
   }

   /**
    * Update prayer reaction livedata
    * @param reactionKind
    * Reaction kind to update livedata with
    */
   public final void updateReaction(ReactionKind reactionKind) {
      // Only whether a reaction kind is present is kept, so any non-null kind counts as reacted;
      // LiveData.setValue must run on the main thread.
      this.reactionLiveData.setValue(new PrayerViewState(reactionKind != null, this.prayer.prayer));
   }
}
