package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lansavio.mobile.activityfeed.detail.FeedDetailViewModel;
import com.lansavio.repository.feed.ActivityFeedRepo;
import com.lansavio.repository.feed.models.Post;
import com.lansavio.repository.models.post.PostAction;
import com.lansavio.repository.network.authapi.models.AuthenticatedUser;
import com.lansavio.repository.network.mobileapi.dtos.FeedItemKind;

import java.util.EnumSet;

import kotlin.coroutines.Continuation;

public final class PostDetailViewModel extends FeedDetailViewModel {
   public PostDetailViewModel(FeedRepository feedRepository, AccountsRepository accountsRepo, LinkRepository linkRepository, StagedAssetUploaderFactory stagedAssetUploaderFactory, AuthenticatedUser authenticatedUser, MentionViewModel mentionViewModel, UsageReporter usageReporter, long postId, Post post, boolean firstOption, boolean secondOption) {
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
      StringBuilder builder = new StringBuilder();
      builder.append("https://app.example/posts/");
      builder.append(postId);
      String postUrl = builder.toString();
      super(stagedAssetUploaderFactory, firstOption, secondOption, feedRepository, accountsRepo, linkRepository, authenticatedUser, mentionViewModel, usageReporter, postUrl, postId, post);
   }

   /** Shows the post as it came back from the edit screen. */
   public final void updatePost(Post post) {
      getFeedItem().setValue(post);
   }

   @Override
   public Object loadReplyPage(int start, int count, Continuation continuation) {
      FeedRepository feedRepo = this.feedRepo;
      long postId = this.fallbackAccountId;
      return ((ActivityFeedRepo)feedRepo).doGetReplies(postId, FeedItemKind.post, start, count, continuation);
   }

   @Override
   public Object removeFeedItem(Continuation continuation) {
      FeedRepository feedRepo = this.feedRepo;
      long postId = this.fallbackAccountId;
      return ((ActivityFeedRepo)feedRepo).deletePost(postId, continuation);
   }

   @Override
   public Object loadFeedItem(Continuation continuation) {
      FeedRepository feedRepo = this.feedRepo;
      long postId = this.fallbackAccountId;
      return ((ActivityFeedRepo)feedRepo).getPost(postId, continuation);
   }

   @Override
   public void updateActions(EnumSet actions) {
      Intrinsics.checkNotNullParameter(actions, "actions");
      this.isReacting.k(actions.contains(PostAction.REACT));
      this.unusedFlag.k(actions.contains(PostAction.DELETE));
      this.isLoading.k(actions.contains(PostAction.REPLY));
      this.pendingAction.k(actions.contains(PostAction.EDIT));
      this.unusedSignal.k(Boolean.TRUE);
   }
}
