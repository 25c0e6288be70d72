/*
 * Shows a list of Reply items in a RecyclerView, with replyId as the stable id. Binding fills the
 * inflated row through populateReply. When a reply's preview has a video URL, binding also creates
 * a VideoPlayerFragment, adds it to the FragmentManager tagged with the reply id and puts its view
 * into the row's player container. Recycling removes that tagged fragment and empties and hides
 * the container. ReplyViewHolder sends reaction, reaction-count and gallery clicks to the three
 * callbacks given to the constructor, with the reply id where one is needed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.SimpleItemAnimator;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.media.video.Video;
import com.lansavio.mobile.infrastructure.media.video.VideoPlayerFragment;
import com.lansavio.mobile.posts.HashTagger;
import com.lansavio.mobile.posts.replies.ReplySetupUtilitiesKt;
import com.lansavio.repository.feed.models.Reply;
import com.lansavio.repository.feed.models.reaction.ReactionKind;
import com.lansavio.repository.models.assets.preview.Preview;
import com.lansavio.repository.models.post.PostAction;

import java.util.List;

public final class ReplyAdapter extends DiffingAdapter {
   public final FragmentFactory fragmentFactory;
   public final UsageReporter usageReporter;
   public final HashTagger hashTagger;
   public final FragmentManager fragmentManager;
   public final Function2 onReactionClicked;
   public final Function1 onReactionCountClicked;
   public final Function2 onAssetClicked;

   public ReplyAdapter(FragmentFactory fragmentFactory, UsageReporter usageReporter, HashTagger hashTagger, FragmentManager fragmentManager, Function2 onReactionClicked, Function1 onReactionCountClicked, Function2 onAssetClicked) {
      super(ReplyDiffCallback.INSTANCE);
      Intrinsics.checkNotNullParameter(fragmentFactory, "fragmentFactory");
      Intrinsics.checkNotNullParameter(usageReporter, "usageReporter");
      Intrinsics.checkNotNullParameter(hashTagger, "hashTagger");
      Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
      Intrinsics.checkNotNullParameter(onReactionClicked, "onReactionClicked");
      Intrinsics.checkNotNullParameter(onReactionCountClicked, "onReactionCountClicked");
      Intrinsics.checkNotNullParameter(onAssetClicked, "onAssetClicked");
      this.fragmentFactory = fragmentFactory;
      this.usageReporter = usageReporter;
      this.hashTagger = hashTagger;
      this.fragmentManager = fragmentManager;
      this.onReactionClicked = onReactionClicked;
      this.onReactionCountClicked = onReactionCountClicked;
      this.onAssetClicked = onAssetClicked;
      // Stable ids come from getItemId; replyId must be unique in the list, since it serves both
      // as the id and as the fragment tag.
      this.setHasStableIds(true);
   }

   @Override
   public long getItemId(int position) {
      return ((Reply) this.getCurrentList().get(position)).replyId;
   }

   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
      SimpleItemAnimator animator;
      if (itemAnimator instanceof SimpleItemAnimator) {
         animator = (SimpleItemAnimator) itemAnimator;
      } else {
         animator = null;
      }

      if (animator != null) {
         // With change animations off, a changed reply is rebound in its existing holder instead
         // of being cross-faded with a second one; other kinds of animator are left alone.
         animator.setSupportsChangeAnimations(false);
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ReplyAdapter.ReplyViewHolder holder = (ReplyAdapter.ReplyViewHolder) viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      Object item = this.getCurrentList().get(position);
      Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
      Reply reply = (Reply) item;
      Intrinsics.checkNotNullParameter(reply, "newReply");
      Intrinsics.checkNotNullParameter(reply, "<set-?>");
      // A holder that already shows a reply is cleaned first, so the old reply's player fragment
      // is removed and the container emptied before the new reply is bound.
      if (holder.reply != null) {
         this.onViewRecycled(holder);
      }
      holder.reply = reply;
      // Replies that allow REPLY pass composer_reply as the id for populateReply; others pass
      // bottom_navigation.
      int composerId = holder.getReply().actions.contains(PostAction.REPLY) ? R.id.composer_reply : R.id.bottom_navigation;
      View itemView = holder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      Reply currentReply = holder.getReply();
      boolean canReact = holder.getReply().actions.contains(PostAction.REACT);
      ReplySetupUtilitiesKt.populateReply(holder, itemView, currentReply, canReact, this.usageReporter, this.hashTagger, holder, composerId);
      Preview preview = holder.getReply().preview;
      String videoUrl = preview == null ? null : preview.videoUrl;
      if (videoUrl != null) {
         Video video = new Video(videoUrl, false, false, false, true, false);
         FragmentFactory factory = this.fragmentFactory;
         // The fragment is created through fragmentFactory rather than its constructor, using the
         // fragment class's own class loader and name.
         ClassLoader classLoader = VideoPlayerFragment.class.getClassLoader();
         Intrinsics.checkNotNull(classLoader);
         VideoPlayerFragment fragment = (VideoPlayerFragment) factory.instantiate(classLoader, VideoPlayerFragment.class.getName());
         FragmentTransaction ops = this.fragmentManager.beginTransaction();
         // The fragment is added with a tag but no container id, so its view is moved into the row
         // by hand below; commitNow runs the transaction at once, before getView() is read.
         ops.add(fragment, String.valueOf(holder.getReply().replyId));
         ops.commitNow();
         ViewGroup containerView = (ViewGroup) holder.itemView.findViewById(R.id.reply_fragment_video_player);
         Intrinsics.checkNotNullExpressionValue(containerView, "containerView");
         // 0 is View.VISIBLE; onViewRecycled sets the container back to GONE.
         containerView.setVisibility(0);
         containerView.addView(fragment.getView());
         fragment.setVideo(video);
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // The row is inflated without attaching it, because RecyclerView attaches it itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_reply, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "view");
      return new ReplyAdapter.ReplyViewHolder(view);
   }

   @Override
   public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
      ReplyAdapter.ReplyViewHolder holder = (ReplyAdapter.ReplyViewHolder) viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      // This removes the fragment that onBindViewHolder added for this reply. Replies without a
      // video have no fragment, so none is removed. getReply() throws if the holder was never
      // bound.
      Fragment fragment = this.fragmentManager.findFragmentByTag(String.valueOf(holder.getReply().replyId));
      if (fragment != null) {
         FragmentTransaction ops = this.fragmentManager.beginTransaction();
         ops.remove(fragment);
         // commit here is asynchronous, unlike the commitNow in onBindViewHolder, so the fragment
         // leaves the manager on a later main-thread pass.
         ops.commit();
      }
      ViewGroup containerView = (ViewGroup) holder.itemView.findViewById(R.id.reply_fragment_video_player);
      // Emptying and hiding the container means a row reused for a reply without video shows no
      // player space.
      containerView.removeAllViews();
      containerView.setVisibility(View.GONE);
   }

   /**
    * The class is inner, not static, so it can reach the adapter's callbacks; reply is set in
    * onBindViewHolder.
    */
   public final class ReplyViewHolder extends RecyclerView.ViewHolder implements ReplyHolder, ReplyEventListener {
      public Reply reply;

      public ReplyViewHolder(View view) {
         super(view);
      }

      /**
       * Throws UninitializedPropertyAccessException until the holder has been bound once.
       */
      public final Reply getReply() {
         Reply current = this.reply;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reply");
            throw null;
         }
         return current;
      }

      @Override
      public void reactionClicked(ReactionKind kind) {
         // The reply id is boxed to a Long for the callback, followed by the chosen ReactionKind.
         ReplyAdapter.this.onReactionClicked.invoke(this.getReply().replyId, kind);
      }

      @Override
      public void onGalleryClicked(int index, List mediaRefs) {
         // The index and media list are passed through unchanged; no reply id is sent.
         ReplyAdapter.this.onAssetClicked.invoke(index, mediaRefs);
      }

      @Override
      public void onReactionsClicked() {
         ReplyAdapter.this.onReactionCountClicked.invoke(this.getReply().replyId);
      }
   }
}
