package unnamed;

import com.lansavio.repository.feed.models.Post;
import com.lansavio.repository.network.authapi.models.AuthenticatedUser;

public final class EditPostViewModelFactory {
    public final PageHolder pageHolder;

    public EditPostViewModelFactory(PageHolder pageHolder) {
        this.pageHolder = pageHolder;
    }

    /**
     * Fetches each dependency from the holder's providers on every call. Each provider must be a
     * LazyProvider, or the cast throws. Argument order must match the EditPostViewModel
     * constructor.
     */
    public EditPostViewModel create(Post post) {
        return new EditPostViewModel(
                (AuthenticatedUser) ((LazyProvider) this.pageHolder.userProvider).get(),
                (StagedAssetUploaderFactory) ((LazyProvider) this.pageHolder.uploaderFactoryProvider).get(),
                (FeedRepository) ((LazyProvider) this.pageHolder.feedRepositoryProvider).get(),
                (AccountRepository) ((LazyProvider) this.pageHolder.accountRepositoryProvider).get(),
                (GroupRepository) ((LazyProvider) this.pageHolder.groupRepositoryProvider).get(),
                (MentionViewModel) ((LazyProvider) this.pageHolder.mentionViewModelProvider).get(),
                post);
    }
}
