package unnamed;

import android.view.View;

import com.lansavio.mobile.R;
import com.lansavio.mobile.featuredgroup.churchselector.ChurchSelectorFragment;
import com.lansavio.mobile.messages.conversation.MessageListFragment;
import com.lansavio.mobile.messages.conversation.MessageListFragment$setupViewModelObservers$15$1;
import com.lansavio.mobile.messages.conversation.reactions.MessageReactionsFragment;
import com.lansavio.mobile.posts.composer.article.EditArticlePostFragment$onViewCreated$3$1;
import com.lansavio.mobile.posts.composer.forsale.EditForSalePostFragment;
import com.lansavio.mobile.posts.composer.forsale.EditForSalePostFragment$onViewCreated$5$1;
import com.lansavio.mobile.posts.composer.prayer.EditPrayerPostFragment$onViewCreated$4$1;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects the handler in onResult: 0, 2 and 3 expect a Boolean result; 1, 4, 5 and any other
 * value expect a VoidResult. A mismatched type throws ClassCastException.
 */
public final class ViewUpdateListener implements ResultCallback2 {
    public final int kind;
    public final View view;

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
                // Every kind keeps the view; the cases only fall through.
                this.view = view;
                return;
        }
    }

    @Override // unnamed.ResultCallback2
    public final void onResult(Object result) {
        switch (this.kind) {
            case 0: {
                View view = this.view;
                Boolean shouldShow = (Boolean) result;
                int companion = ChurchSelectorFragment.Companion;
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullExpressionValue(shouldShow, "shouldShow");
                if (shouldShow) {
                    R50.w(view, R.string.church_selector_selection_error, 0, 2).n();
                }
                return;
            }
            case 1: {
                View root = this.view;
                VoidResult voidResult = (VoidResult) result;
                int companion = MessageListFragment.Companion;
                Intrinsics.checkNotNullParameter(root, "$root");
                // Only a non-null result triggers error_updating_message_reaction; null does
                // nothing.
                if (voidResult != null) {
                    R50.F(root, R.string.error_updating_message_reaction, 0, MessageListFragment$setupViewModelObservers$15$1.INSTANCE, 4);
                    return;
                }
                return;
            }
            case 2: {
                View interceptor = this.view;
                Boolean isBanned = (Boolean) result;
                int companion = MessageListFragment.Companion;
                Intrinsics.checkNotNullExpressionValue(interceptor, "composerTouchInterceptor");
                Intrinsics.checkNotNullExpressionValue(isBanned, "isBanned");
                // 0 is View.VISIBLE and 8 is View.GONE, so the interceptor shows only when banned
                // and takes no layout space otherwise.
                interceptor.setVisibility(isBanned.booleanValue() ? 0 : 8);
                return;
            }
            case 3: {
                View view = this.view;
                Boolean isLoading = (Boolean) result;
                int companion = MessageReactionsFragment.Companion;
                Intrinsics.checkNotNullParameter(view, "$view");
                // The progress view is looked up on every result, not cached.
                View progress = view.findViewById(R.id.progress);
                Intrinsics.checkNotNullExpressionValue(progress, "view.findViewById<ProgressBar>(R.id.progress)");
                Intrinsics.checkNotNullExpressionValue(isLoading, "isLoading");
                progress.setVisibility(isLoading.booleanValue() ? 0 : 8);
                return;
            }
            case 4: {
                View view = this.view;
                VoidResult voidResult = (VoidResult) result;
                int companion = EditArticleFragment.Companion;
                Intrinsics.checkNotNullParameter(view, "$view");
                // Cases 4, 5 and default differ only in the fragment classes referenced; all show
                // error_updating_post for a non-null result.
                if (voidResult != null) {
                    R50.F(view, R.string.error_updating_post, 0, EditArticlePostFragment$onViewCreated$3$1.INSTANCE, 4);
                    return;
                }
                return;
            }
            case 5: {
                View view = this.view;
                VoidResult voidResult = (VoidResult) result;
                int companion = EditForSalePostFragment.Companion;
                Intrinsics.checkNotNullParameter(view, "$view");
                if (voidResult != null) {
                    R50.F(view, R.string.error_updating_post, 0, EditForSalePostFragment$onViewCreated$5$1.INSTANCE, 4);
                    return;
                }
                return;
            }
            // Default also catches kinds outside 0 to 5, negatives included.
            default: {
                View view = this.view;
                VoidResult voidResult = (VoidResult) result;
                int companion = PrayerPostEditorFragment.Companion;
                Intrinsics.checkNotNullParameter(view, "$view");
                if (voidResult != null) {
                    R50.F(view, R.string.error_updating_post, 0, EditPrayerPostFragment$onViewCreated$4$1.INSTANCE, 4);
                    return;
                }
                return;
            }
        }
    }
}
