/*
 * Result callback whose behavior is chosen by kind at construction, all acting on the one stored
 * view. Kind 0 shows a long Snackbar for a true Boolean. Kinds 1, 4 and 5 and any other value show
 * one for a non-null Unit. Kinds 2 and 3 switch visibility from a Boolean. A result of the wrong
 * type fails its cast with ClassCastException.
 */
package unnamed;

import com.google.android.material.snackbar.Snackbar;

import android.view.View;

import com.lansavio.mobile.R;
import com.lansavio.mobile.featuredgroup.churchselector.ChurchSelectorFragment;
import com.lansavio.mobile.messages.conversation.MessageListFragment;
import com.lansavio.mobile.messages.conversation.reactions.MessageReactionsFragment;
import com.lansavio.mobile.posts.composer.forsale.EditForSalePostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ViewUpdateListener implements ResultCallback2 {
    /**
     * Selects the branch in onResult; only 0 to 5 have their own cases, and any other value takes
     * the default branch.
     */
    public final int kind;
    public final View view;

    /**
     * Every case reaches the same assignment, so the switch only stores view, and any int is
     * accepted as the kind.
     */
    public ViewUpdateListener(View view, int i) {
        this.kind = i;
        switch (i) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            default:
                this.view = view;
                return;
        }
    }

    @Override // unnamed.ResultCallback2
    public final void onResult(Object result) {
        switch (this.kind) {
            // Boolean result: the church selector error Snackbar appears only for true, and a null
            // result fails the null check and throws.
            case 0: {
                View view = this.view;
                Boolean shouldShow = (Boolean) result;
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullExpressionValue(shouldShow, "shouldShow");
                if (shouldShow) {
                    SnackbarExtensionsKt.makeSnackbar(view, R.string.church_selector_selection_error, Snackbar.LENGTH_LONG).show();
                }
                return;
            }
            // Unit result: any non-null value, that is kotlin.Unit, shows the message reaction
            // error, while null shows nothing.
            case 1: {
                View root = this.view;
                kotlin.Unit voidResult = (kotlin.Unit) result;
                Intrinsics.checkNotNullParameter(root, "$root");
                if (voidResult != null) {
                    SnackbarExtensionsKt.makeSnackbar(root, R.string.error_updating_message_reaction, Snackbar.LENGTH_LONG).show();
                    return;
                }
                return;
            }
            case 2: {
                View interceptor = this.view;
                Boolean isBanned = (Boolean) result;
                Intrinsics.checkNotNullExpressionValue(interceptor, "composerTouchInterceptor");
                Intrinsics.checkNotNullExpressionValue(isBanned, "isBanned");
                // 0 and 8 are View.VISIBLE and View.GONE: true shows the interceptor, and false
                // removes it from layout.
                interceptor.setVisibility(isBanned.booleanValue() ? 0 : 8);
                return;
            }
            case 3: {
                View view = this.view;
                Boolean isLoading = (Boolean) result;
                Intrinsics.checkNotNullParameter(view, "$view");
                // Looks up the progress view under view on each call; if none exists the null
                // check below throws.
                View progress = view.findViewById(R.id.progress);
                Intrinsics.checkNotNullExpressionValue(progress, "view.findViewById<ProgressBar>(R.id.progress)");
                Intrinsics.checkNotNullExpressionValue(isLoading, "isLoading");
                // Same mapping as above: loading shows the progress view, and otherwise it is
                // removed from layout.
                progress.setVisibility(isLoading.booleanValue() ? 0 : 8);
                return;
            }
            // Kinds 4 and 5 and the default branch behave the same, each showing the post update
            // error for any non-null Unit result.
            case 4: {
                View view = this.view;
                kotlin.Unit voidResult = (kotlin.Unit) result;
                Intrinsics.checkNotNullParameter(view, "$view");
                if (voidResult != null) {
                    SnackbarExtensionsKt.makeSnackbar(view, R.string.error_updating_post, Snackbar.LENGTH_LONG).show();
                    return;
                }
                return;
            }
            case 5: {
                View view = this.view;
                kotlin.Unit voidResult = (kotlin.Unit) result;
                Intrinsics.checkNotNullParameter(view, "$view");
                if (voidResult != null) {
                    SnackbarExtensionsKt.makeSnackbar(view, R.string.error_updating_post, Snackbar.LENGTH_LONG).show();
                    return;
                }
                return;
            }
            default: {
                View view = this.view;
                kotlin.Unit voidResult = (kotlin.Unit) result;
                Intrinsics.checkNotNullParameter(view, "$view");
                if (voidResult != null) {
                    SnackbarExtensionsKt.makeSnackbar(view, R.string.error_updating_post, Snackbar.LENGTH_LONG).show();
                    return;
                }
                return;
            }
        }
    }
}
