/*
 * Feed detail view model for a single post: it hands the superclass its dependencies plus a post
 * URL and id, and answers the superclass's load, reply, delete and action hooks through
 * ActivityFeedRepo. Each repository hook takes its id from getFallbackAccountId and passes the
 * coroutine continuation on, so the repo call's result, including a suspension marker, is returned
 * unchanged. updateActions turns an allowed-action set into the superclass's flags.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lansavio.mobile.activityfeed.detail.FeedDetailViewModel;
import com.lansavio.repository.feed.ActivityFeedRepo;
import com.lansavio.repository.Repo;
import com.lansavio.mobile.infrastructure.mention.MentionViewModel;
import com.lansavio.repository.feed.models.Post;
import com.lansavio.repository.models.post.PostAction;
import com.lansavio.repository.network.authapi.models.AuthenticatedUser;
import com.lansavio.repository.network.mobileapi.dtos.FeedItemKind;

import java.util.EnumSet;

import kotlin.coroutines.Continuation;

public final class PostDetailViewModel extends FeedDetailViewModel {
   public PostDetailViewModel(ActivityFeedRepo feedRepository, Repo accountsRepo, Repo linkRepository, StagedAssetUploaderFactory stagedAssetUploaderFactory, AuthenticatedUser authenticatedUser, MentionViewModel mentionViewModel, AnalyticsTracker usageReporter, long postId, Post post, boolean firstOption, boolean secondOption) {
      // Super must come first, so the null checks below run only after the superclass has already
      // received the arguments; the URL argument is a fixed posts prefix followed by postId.
      super(stagedAssetUploaderFactory, firstOption, secondOption, feedRepository, accountsRepo, linkRepository, authenticatedUser, mentionViewModel, usageReporter, "https://app.example/posts/" + postId, postId, post);
      String name = "feedRepository";

      Intrinsics.checkNotNullParameter(feedRepository, name);
      name = "accountsRepo";
      Intrinsics.checkNotNullParameter(accountsRepo, name);
      name = "linkRepository";
      Intrinsics.checkNotNullParameter(linkRepository, name);
      name = "stagedAssetUploaderFactory";
      Intrinsics.checkNotNullParameter(stagedAssetUploaderFactory, name);
      name = "authenticatedUser";
      Intrinsics.checkNotNullParameter(authenticatedUser, name);
      name = "mentionViewModel";
      Intrinsics.checkNotNullParameter(mentionViewModel, name);
      name = "usageReporter";
      Intrinsics.checkNotNullParameter(usageReporter, name);
   }

   /** Shows the post as it came back from the edit screen. */
   public final void updatePost(Post post) {
      getFeedItem().setValue(post);
   }

   @Override
   public Object loadReplyPage(int start, int count, Continuation continuation) {
      ActivityFeedRepo feedRepo = this.getFeedRepo();
      // The id comes from getFallbackAccountId; FeedItemKind.post tells the repo which kind of
      // item's replies to page, starting at start for count items.
      long postId = this.getFallbackAccountId();
      return ((ActivityFeedRepo)feedRepo).doGetReplies(postId, FeedItemKind.post, start, count, continuation);
   }

   @Override
   public Object removeFeedItem(Continuation continuation) {
      ActivityFeedRepo feedRepo = this.getFeedRepo();
      // Uses the same id source as the other hooks, so delete, load and replies all act on one
      // item.
      long postId = this.getFallbackAccountId();
      return ((ActivityFeedRepo)feedRepo).deletePost(postId, continuation);
   }

   @Override
   public Object loadFeedItem(Continuation continuation) {
      ActivityFeedRepo feedRepo = this.getFeedRepo();
      long postId = this.getFallbackAccountId();
      return ((ActivityFeedRepo)feedRepo).getPost(postId, continuation);
   }

   @Override
   public void updateActions(EnumSet actions) {
      Intrinsics.checkNotNullParameter(actions, "actions");
      // Each flag mirrors one action: REACT sets isReacting, DELETE isOwnPost, REPLY isLoading and
      // EDIT canEdit; an empty set turns all four false.
      this.isReacting().setValue(actions.contains(PostAction.REACT));
      this.isOwnPost().setValue(actions.contains(PostAction.DELETE));
      this.isLoading().setValue(actions.contains(PostAction.REPLY));
      this.getCanEdit().setValue(actions.contains(PostAction.EDIT));
      // Written after the four flags, so in call order they already hold this set's values when
      // actionsKnown becomes true.
      this.getActionsKnown().setValue(Boolean.TRUE);
   }
}
