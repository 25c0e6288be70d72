/*
 * Click listener whose action depends on a mode fixed at construction. Mode 0 hands Boolean.TRUE
 * to the view model's draftSaving. Any other mode hands Unit and then null to its retrySignal.
 * Both branches look up EditPostContainerFragment.DEFAULT_INDEX and pass the view model through
 * Intrinsics.j first.
 */
package unnamed;

import android.view.View;

import com.lansavio.mobile.posts.composer.EditPostContainerFragment;
import com.lansavio.mobile.posts.composer.PostEditorContainerViewModel;

public final class EditPostClickListener implements View.OnClickListener {
    public final int mode;
    public final EditPostViewModel viewModel;

    public EditPostClickListener(EditPostViewModel viewModel, int i) {
        this.mode = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // The stored EditPostViewModel is used here through its
                // PostEditorContainerViewModel type. The assignment compiles only because
                // EditPostViewModel extends or implements that type.
                PostEditorContainerViewModel postEditorContainerViewModel = this.viewModel;
                int defaultIndex = EditPostContainerFragment.DEFAULT_INDEX;
                Intrinsics.j(postEditorContainerViewModel, "$viewModel");
                postEditorContainerViewModel.draftSaving.k(Boolean.TRUE);
                return;
            }
            default: {
                EditPostViewModel editPostViewModel = this.viewModel;
                int defaultIndex = EditPostContainerFragment.DEFAULT_INDEX;
                Intrinsics.j(editPostViewModel, "$viewModel");
                Unit unit = Unit.INSTANCE;
                editPostViewModel.retrySignal.k(unit);
                editPostViewModel.retrySignal.k(null);
                return;
            }
        }
    }
}
