/*
 * Result callback holding a view and a kind number, where onResult switches on kind to give one
 * class three screen reactions. It shows or hides a progress bar, shows a snackbar when a link
 * failed, or shows an error snackbar for a non-null result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lansavio.mobile.R;
import com.lansavio.mobile.memberdirectory.memberdetail.MemberDetailFragment;
import com.lansavio.mobile.messages.conversation.MessageListFragment;
import com.lansavio.mobile.posts.composer.regular.EditRegularPostFragment;
import kotlin.Unit;
import com.google.android.material.snackbar.Snackbar;

public final class ViewConsumer implements ResultCallback2 {
   public final int kind;
   public final View view;

   public ViewConsumer(View view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final void onResult(Object consumer) {
      View view;
      Unit result;
      Boolean failed;

      // Kinds 0 and 1 have their own branches; every other value, not just 2, takes the default
      // branch.
      switch (this.kind) {

         case 0:
            view = this.view;
            Boolean isLoading = (Boolean) consumer;
            int index2 = MemberDetailFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(view, "$view");
            View progressView = view.findViewById(R.id.progress);
            Intrinsics.checkNotNullExpressionValue(progressView, "view.findViewById<ProgressBar>(R.id.progress)");
            Intrinsics.checkNotNullExpressionValue(isLoading, "isLoading");
            // 0 is View.VISIBLE and 8 is View.GONE, so a false flag removes the bar from the
            // layout.
            progressView.setVisibility(isLoading.booleanValue() ? 0 : 8);
            return;

         case 1:
            view = this.view;
            failed = (Boolean) consumer;
            int index3 = MessageListFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(view, "$root");
            Intrinsics.checkNotNullExpressionValue(failed, "failed");
            // A null flag already fails the check above; the snackbar is anchored to the message
            // composer container.
            if (failed) {
               Snackbar snackbar = SnackbarExtensionsKt.makeSnackbar(view, R.string.alert_video_link_failed, Snackbar.LENGTH_LONG);
               snackbar.setAnchorView(R.id.message_composer_container);
               snackbar.show();
            }
            return;
         default:
            view = this.view;
            result = (Unit) consumer;
            int zeroValue = EditRegularPostFragment.ZERO_VALUE;
            Intrinsics.checkNotNullParameter(view, "$view");
            // Any non-null Unit shows the error snackbar, whose last argument is a callback that
            // just returns Unit.INSTANCE.
            if (result != null) {
               SnackbarExtensionsKt.showSnackbar(view, R.string.error_updating_post, Snackbar.LENGTH_LONG, null, snackbar -> Unit.INSTANCE);
            }
            return;
      }
   }
}
