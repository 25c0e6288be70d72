package unnamed;

import com.lansavio.mobile.posts.composer.article.EditArticlePostViewModel;
import com.lansavio.repository.feed.models.Post;

/**
 * Builds the edit view model for the post held by postState. type 0 uses ArticleDependencies and
 * type 1 an EditPostViewModelFactory, fixed by the constructor used.
 */
public final class PostViewModelFactory implements ServiceLocator {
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
    public TagCache locate(Class cls) {
        if (this.type == 0) {
            NullCheck.checkParameterNotNull(cls, "modelClass");
            EditArticleViewModelFactory articleDependencies = (EditArticleViewModelFactory) this.factoryArg;
            // The post must already be set on postState; a null value fails the check.
            Post.Article article = (Post.Article) this.postState.post.getValue();
            NullCheck.checkValueNotNull(article, "post");
            ArticleViewModelProviders providers = articleDependencies.providers;
            PostRepository repository = (PostRepository) providers.repository.get();
            PostService service = (PostService) providers.service.get();
            return new EditArticlePostViewModel(repository, service, article);
        } else {
            // Same precondition as above; creation is left to the given factory.
            NullCheck.checkParameterNotNull(cls, "modelClass");
            EditPostViewModelFactory editPostViewModelFactory = (EditPostViewModelFactory) this.factoryArg;
            Post.Article article2 = (Post.Article) this.postState.post.getValue();
            NullCheck.checkValueNotNull(article2, "post");
            return editPostViewModelFactory.create(article2);
        }
    }
}
