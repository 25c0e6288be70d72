/*
 * Creates edit view models for an article, choosing at construction between two factories. The
 * first constructor builds an EditArticlePostViewModel from the repository and service providers
 * in the article dependencies. The second delegates to an edit post factory. Both read the article
 * currently held in the fragment's post LiveData and fail its null check if none is set, so create
 * needs the post loaded first.
 */
package unnamed;

import com.lansavio.mobile.posts.composer.article.EditArticlePostViewModel;
import com.lansavio.repository.feed.models.Post;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PostViewModelFactory implements ServiceLocator {
    /**
     * 0 for the article-dependencies path and 1 for the delegating path; it selects the branch in
     * create.
     */
    public final int type;
    public final Object factoryArg;
    public final EditArticleFragment postState;

    public PostViewModelFactory(EditArticleViewModelFactory articleDependencies, EditArticleFragment editArticleFragment) {
        this.type = 0;
        this.factoryArg = articleDependencies;
        this.postState = editArticleFragment;
    }

    public PostViewModelFactory(EditPostViewModelFactory editPostViewModelFactory, EditArticleFragment editArticleFragment) {
        this.type = 1;
        this.factoryArg = editPostViewModelFactory;
        this.postState = editArticleFragment;
    }

    @Override
    public ViewModel create(Class cls) {
        if (this.type == 0) {
            Intrinsics.checkNotNullParameter(cls, "modelClass");
            EditArticleViewModelFactory articleDependencies = (EditArticleViewModelFactory) this.factoryArg;
            Post.Article article = (Post.Article) this.postState.post.getValue();
            Intrinsics.checkNotNull(article, "post");
            ArticleViewModelProviders providers = articleDependencies.providers;
            ActivityFeedRepository repository = (ActivityFeedRepository) providers.repository.get();
            Repository service = (Repository) providers.service.get();
            return new EditArticlePostViewModel(repository, service, article);
        } else {
            Intrinsics.checkNotNullParameter(cls, "modelClass");
            EditPostViewModelFactory editPostViewModelFactory = (EditPostViewModelFactory) this.factoryArg;
            Post.Article article2 = (Post.Article) this.postState.post.getValue();
            Intrinsics.checkNotNull(article2, "post");
            return editPostViewModelFactory.create(article2);
        }
    }
}
