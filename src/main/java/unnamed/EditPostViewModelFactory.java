/*
 * Builds an EditPostViewModel for a given Post. The user, the uploader factory, the feed, account
 * and group repositories, and the mention view model all come from the providers held in
 * EditPostDependencies. The post is the only value supplied on each call.
 */
package unnamed;

import com.lansavio.repository.feed.models.Post;
import com.lansavio.repository.network.authapi.models.AuthenticatedUser;

public final class EditPostViewModelFactory {
    public final EditPostDependencies pageHolder;

    public EditPostViewModelFactory(EditPostDependencies pageHolder) {
        this.pageHolder = pageHolder;
    }

    /**
     * Fetches each dependency from the holder's providers on every call. Argument order must
     * match the EditPostViewModel
     * constructor.
     */
    public EditPostViewModel create(Post post) {
        return new EditPostViewModel(
                this.pageHolder.userProvider.get(),
                this.pageHolder.uploaderFactoryProvider.get(),
                this.pageHolder.feedRepositoryProvider.get(),
                this.pageHolder.accountRepositoryProvider.get(),
                this.pageHolder.groupRepositoryProvider.get(),
                this.pageHolder.mentionViewModelProvider.get(),
                post);
    }
}
