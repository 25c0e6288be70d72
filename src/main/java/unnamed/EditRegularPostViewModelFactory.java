/*
 * Builds the view model for editing a regular post, taking the post from the fragment. The
 * constructor chosen sets kind and what factoryTarget holds. Kind 0 builds the view model directly
 * from a repository obtained through the dependencies, while kind 1 hands the post to another
 * factory. Both read the fragment's current post, so it must be set before locate is called.
 */
package unnamed;

import com.lansavio.mobile.posts.composer.regular.EditRegularPostFragment;
import com.lansavio.mobile.posts.composer.regular.EditRegularPostViewModel;
import com.lansavio.repository.feed.models.Post;

public final class EditRegularPostViewModelFactory implements ServiceLocator {

    /**
     * 0 when factoryTarget holds dependencies and 1 when it holds a factory; locate casts
     * factoryTarget to match.
     */
    public final int kind;

    public final Object factoryTarget;
    public final EditRegularPostFragment fragment;

    public EditRegularPostViewModelFactory(EditRegularPostDependencies editRegularPostDependencies2, EditRegularPostFragment editRegularPostFragment) {
        this.kind = 0;
        this.factoryTarget = editRegularPostDependencies2;
        this.fragment = editRegularPostFragment;
    }

    public EditRegularPostViewModelFactory(EditPostViewModelFactory editPostViewModelFactory2, EditRegularPostFragment editRegularPostFragment) {
        this.kind = 1;
        this.factoryTarget = editPostViewModelFactory2;
        this.fragment = editRegularPostFragment;
    }

    @Override
    public TagCache locate(Class cls) {

        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                EditRegularPostDependencies editRegularPostDependencies = (EditRegularPostDependencies) this.factoryTarget;
                Post.Regular regular = (Post.Regular) fragment.post.getValue();
                // Throws NullPointerException if the fragment has no post yet.
                Intrinsics.checkNotNullExpressionValue(regular, "post");
                EditPostRepository editPostRepository = (EditPostRepository) editRegularPostDependencies.holder.provider.get();
                return new EditRegularPostViewModel(editPostRepository, regular);
            default:
                // Any kind other than 0 takes this branch.
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                EditPostViewModelFactory editPostViewModelFactory = (EditPostViewModelFactory) this.factoryTarget;
                Post.Regular regular2 = (Post.Regular) fragment.post.getValue();
                Intrinsics.checkNotNullExpressionValue(regular2, "post");
                TagCache tagCache = editPostViewModelFactory.create(regular2);
                return tagCache;

        }
    }
}
