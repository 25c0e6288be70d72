/*
 * An article editor screen that lazily gets two view models, a post-editing container model and an
 * article-specific model, plus the post argument. It wires their LiveData streams to observers
 * once the view exists. Saving state and save results come from the article model, while save
 * requests come from the container model. The progress dialog is built in onViewCreated and torn
 * down in onDestroyView, so it lives only as long as the view.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentViewModelLazyKt;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import com.lansavio.mobile.R;
import com.lansavio.mobile.posts.composer.article.ArticlePostEditorFragment;
import com.lansavio.mobile.posts.composer.article.EditArticleContainerViewModelProvider;
import com.lansavio.mobile.posts.composer.article.ArticlePostArgument;
import com.lansavio.mobile.posts.composer.article.BaseFragmentAccessor;
import com.lansavio.mobile.posts.composer.article.ViewModelStoreAccessor;
import com.lansavio.mobile.posts.composer.article.BaseFragmentAccessorAlt;
import com.lansavio.mobile.posts.composer.article.ViewModelStoreAccessorAlt;
import com.lansavio.mobile.posts.composer.article.EditArticleViewModelProvider;
import com.lansavio.mobile.posts.composer.article.EditArticlePostViewModel;

public final class EditArticleFragment extends ArticlePostEditorFragment {
    /**
     * Created on the first getValue() call rather than in the constructor, so the factory is not
     * used until a getter asks for the model.
     */
    public final Lazy containerViewModel;
    public final Lazy viewModel;
    /**
     * Computed on first access by ArticlePostArgument from this fragment.
     */
    public final Lazy post;
    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    public AlertDialog progressDialog;
    public static final int NO_FLAGS = 0;

    static {
    }

    public EditArticleFragment(
            ServiceLocator viewModelFactory,
            UsageReporter usageReporter,
            EditPostViewModelFactory editPostViewModelFactory,
            EditArticleViewModelFactory editArticleViewModelFactory,
            StagedAssetAdapterFactory stagedAssetAdapterFactory,
            MentionPopupFactory mentionPopupFactory
    ) {
        // The base class gets four of the six dependencies; the two view-model factories are only
        // handed to the lazy providers below.
        super(viewModelFactory, usageReporter, stagedAssetAdapterFactory, mentionPopupFactory);
        // These checks run after super, so a null argument fails with the parameter's name.
        Intrinsics.checkNotNullParameter(viewModelFactory, "viewModelFactory");
        Intrinsics.checkNotNullParameter(usageReporter, "usageReporter");
        Intrinsics.checkNotNullParameter(editPostViewModelFactory, "editPostViewModelFactory");
        Intrinsics.checkNotNullParameter(editArticleViewModelFactory, "editArticleViewModelFactory");
        Intrinsics.checkNotNullParameter(stagedAssetAdapterFactory, "stagedAssetAdapterFactory");
        Intrinsics.checkNotNullParameter(mentionPopupFactory, "mentionPopupFactory");
        containerViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(EditPostViewModel.class),
                new ViewModelStoreAccessor(new BaseFragmentAccessor(this)),
                new EditArticleContainerViewModelProvider(editPostViewModelFactory, this)
        );
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(EditArticlePostViewModel.class),
                new ViewModelStoreAccessorAlt(new BaseFragmentAccessorAlt(this)),
                new EditArticleViewModelProvider(editArticleViewModelFactory, this)
        );
        // Built the same lazy way as the view models, so the argument is read only when first
        // needed.
        post = LazyKt.lazy(new ArticlePostArgument(this));
    }

    @Override
    public void onDestroyView() {
        // Dismissed before clearing so a showing dialog does not outlive the view, and clearing
        // drops the old view's context.
        AlertDialog dialog = progressDialog;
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
        // super runs first so the base editor's view setup is done before these observers attach.
        super.onViewCreated(view, savedInstanceState);
        // Each observer is tied to the view lifecycle owner, not the fragment, so it stops when
        // the view is destroyed and a recreated view registers fresh ones.
        getViewModel2().getUpdatedPost().observe(getViewLifecycleOwner(), new ArticleFragmentObserver(this, 0));
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(view.getContext(), R.style.ProgressDialogStyle);
        builder.setView(R.layout.dialog_progress);
        // Not cancelable, so a back press or an outside touch cannot dismiss it during a save.
        builder.setCancelable(false);
        // Built but not shown here, and assigned before the isSaving observer below is attached.
        progressDialog = builder.create();
        getViewModel2().isSaving().observe(getViewLifecycleOwner(), new ArticleFragmentListener(this, 0));
        getViewModel2().getSaveEvent().observe(getViewLifecycleOwner(), new ViewObserver(view, 4));
        getViewModel2().getCanSave().observe(getViewLifecycleOwner(), new ArticleFragmentObserver(this, 1));
        // Save requests come from the container view model rather than the article one.
        getViewModel().getSaveRequests().observe(getViewLifecycleOwner(), new ArticleFragmentListener(this, 1));
    }
}
