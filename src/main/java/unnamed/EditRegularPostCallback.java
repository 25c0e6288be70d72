/*
 * Result callback bound to an edit-post fragment, with kind choosing how it reacts. Kind 0
 * receives a Boolean: it shows the fragment's update dialog when true and dismisses it when false,
 * and does nothing if no dialog exists. Any other kind receives a VoidResult and, when it is
 * non-null, launches an EditRegularPostFragment$onViewCreated$7$1 block in the coroutine scope
 * taken from the view lifecycle owner.
 */
package unnamed;

import android.app.Dialog;

import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.lansavio.mobile.posts.composer.regular.EditRegularPostFragment;
import com.lansavio.mobile.posts.composer.regular.EditRegularPostFragment$onViewCreated$7$1;

public final class EditRegularPostCallback implements ResultCallback2 {
    public final int kind;
    public final EditRegularPostFragment fragment;

    public EditRegularPostCallback(EditRegularPostFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                EditRegularPostFragment fragment = this.fragment;
                Boolean isUpdating = (Boolean) obj;
                NullChecks.checkParameterNotNull(fragment, "this$0");
                // The Boolean must be non-null, since it is unboxed on the next line.
                NullChecks.checkExpressionNotNull(isUpdating, "isUpdating");
                boolean booleanValue = isUpdating.booleanValue();
                // The dialog is read when the result arrives, so a dialog assigned after this
                // callback was created is still used.
                Dialog dialog = fragment.updateDialog;
                if (booleanValue) {
                    if (dialog != null) {
                        dialog.show();
                        return;
                    }
                    return;
                } else if (dialog != null) {
                    dialog.dismiss();
                    return;
                } else {
                    return;
                }
            default:
                EditRegularPostFragment fragment2 = this.fragment;
                VoidResult result = (VoidResult) obj;
                NullChecks.checkParameterNotNull(fragment2, "this$0");
                // A null result is ignored; only a delivered value triggers the launch.
                if (result != null) {
                    // The scope comes from the view lifecycle owner rather than from the fragment
                    // itself.
                    LifecycleHost viewLifecycleOwner = fragment2.getViewLifecycleHost();
                    NullChecks.checkExpressionNotNull(viewLifecycleOwner, "viewLifecycleOwner");
                    CoroutineLauncher.launch(MentionHelpers.getLifecycleCoroutineScope(viewLifecycleOwner), null, 0, new EditRegularPostFragment$onViewCreated$7$1(fragment2, null), 3, null);
                    return;
                }
                return;
        }
    }
}
