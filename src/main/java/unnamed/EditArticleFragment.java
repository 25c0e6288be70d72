package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import com.lansavio.mobile.R;
import com.lansavio.mobile.posts.composer.article.ArticlePostEditorFragment;
import com.lansavio.mobile.posts.composer.article.EditArticlePostFragment$containerViewModel$2;
import com.lansavio.mobile.posts.composer.article.EditArticlePostFragment$post$2;
import com.lansavio.mobile.posts.composer.article.EditArticlePostFragment$special$$inlined$viewModels$default$1;
import com.lansavio.mobile.posts.composer.article.EditArticlePostFragment$special$$inlined$viewModels$default$2;
import com.lansavio.mobile.posts.composer.article.EditArticlePostFragment$special$$inlined$viewModels$default$3;
import com.lansavio.mobile.posts.composer.article.EditArticlePostFragment$special$$inlined$viewModels$default$4;
import com.lansavio.mobile.posts.composer.article.EditArticlePostFragment$viewModel$2;
import com.lansavio.mobile.posts.composer.article.EditArticlePostViewModel;

/**
 * This is the article edit screen. It holds two lazily created view models: the shared
 * EditPostViewModel container and the EditArticlePostViewModel. It also holds a lazily computed
 * post.
 */
public final class EditArticleFragment extends ArticlePostEditorFragment {
    public final Lazy containerViewModel;
    public final Lazy viewModel;
    public final Lazy post;
    public AppAlertDialog progressDialog;
    public static final int NO_FLAGS = 0;

    static {
        new CompanionHolder(null, 16);
    }

    public EditArticleFragment(
            ServiceLocator viewModelFactory,
            UsageReporter usageReporter,
            EditPostViewModelFactory editPostViewModelFactory,
            EditArticleViewModelFactory editArticleViewModelFactory,
            StagedAssetAdapterFactory stagedAssetAdapterFactory,
            MentionPopupFactory mentionPopupFactory
    ) {
        super(viewModelFactory, usageReporter, stagedAssetAdapterFactory, mentionPopupFactory);
        // These checks run after super, so the superclass constructor receives the arguments
        // before any null check.
        Intrinsics.checkNotNullParameter(viewModelFactory, "viewModelFactory");
        Intrinsics.checkNotNullParameter(usageReporter, "usageReporter");
        Intrinsics.checkNotNullParameter(editPostViewModelFactory, "editPostViewModelFactory");
        Intrinsics.checkNotNullParameter(editArticleViewModelFactory, "editArticleViewModelFactory");
        Intrinsics.checkNotNullParameter(stagedAssetAdapterFactory, "stagedAssetAdapterFactory");
        Intrinsics.checkNotNullParameter(mentionPopupFactory, "mentionPopupFactory");
        // Nothing is created until getViewModel first reads it. The factory closure captures
        // editPostViewModelFactory.
        containerViewModel = AppUtils2.createViewModelLazy(
                this,
                ReflectionToString.classOf(EditPostViewModel.class),
                new EditArticlePostFragment$special$$inlined$viewModels$default$2(new EditArticlePostFragment$special$$inlined$viewModels$default$1(this)),
                new EditArticlePostFragment$containerViewModel$2(editPostViewModelFactory, this)
        );
        // This is created on the first getViewModel2 call, using editArticleViewModelFactory.
        viewModel = AppUtils2.createViewModelLazy(
                this,
                ReflectionToString.classOf(EditArticlePostViewModel.class),
                new EditArticlePostFragment$special$$inlined$viewModels$default$4(new EditArticlePostFragment$special$$inlined$viewModels$default$3(this)),
                new EditArticlePostFragment$viewModel$2(editArticleViewModelFactory, this)
        );
        post = LazyFactory.create(new EditArticlePostFragment$post$2(this));
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed and the field cleared before super, so no dialog outlives its
        // view. onViewCreated builds a new one.
        ActiveDialog dialog = progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        progressDialog = null;
        super.onDestroyView();
    }

    @Override
    public EditArticlePostViewModel getViewModel2() {
        return (EditArticlePostViewModel) viewModel.getValue();
    }

    @Override
    public EditPostViewModel getViewModel() {
        return (EditPostViewModel) containerViewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observers are tied to the view lifecycle owner, so they detach when the view is
        // destroyed and re-register on the next onViewCreated.
        getViewModel2().visibleFieldsEvent.observe(getViewLifecycleOwner(), new ArticleFragmentObserver(this, 0));
        StyledDialogBuilder builder = new StyledDialogBuilder(view.getContext(), R.style.ProgressDialogStyle);
        builder.setView(R.layout.dialog_progress);
        ((AppAlertDialog.Builder) builder).params.cancelable = false;
        // The dialog is built per view because it uses this view's context.
        progressDialog = builder.create();
        getViewModel2().loadingEvent.observe(getViewLifecycleOwner(), new ArticleFragmentListener(this, 0));
        getViewModel2().errorEvent.observe(getViewLifecycleOwner(), new ViewObserver(view, 4));
        getViewModel2().displayPhotosEvent.observe(getViewLifecycleOwner(), new ArticleFragmentObserver(this, 1));
        // This one observes the container view model, unlike the other events, which come from the
        // article view model.
        getViewModel().photosChangedEvent.observe(getViewLifecycleOwner(), new ArticleFragmentListener(this, 1));
    }
}
