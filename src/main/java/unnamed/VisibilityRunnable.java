/*
 * Runnable that applies a visibility flag to one of two targets, chosen by the constructor that
 * set kind. For an account search fragment, it shows the progress bar and hides the list when
 * visible is true, and does the reverse when false. For a handler dispatcher, it passes the flag
 * to the dispatcher's callback.
 */
package unnamed;

import android.view.View;

import com.lansavio.mobile.infrastructure.accounts.AccountSearchFragment;

public final class VisibilityRunnable implements Runnable {
   public final int kind;
   public final Object target;
   public final boolean visible;

   public VisibilityRunnable(final AccountSearchFragment fragment, final boolean visible) {
      this.kind = 0;
      this.target = fragment;
      this.visible = visible;
   }

   public VisibilityRunnable(final HandlerDispatcher dispatcher, final boolean visible) {
      this.kind = 1;
      this.target = dispatcher;
      this.visible = visible;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0: {
            final AccountSearchFragment fragment = (AccountSearchFragment) this.target;
            final boolean visible = this.visible;
            final DelegatedProperty[] delegatedProperties = AccountSearchFragment.delegatedProperties;
            Intrinsics.checkNotNullParameter(fragment, "");
            final View progressBar = fragment.progressBar;
            // Each view is checked for null, so a fragment whose views are gone is left untouched;
            // 0 is View.VISIBLE and 8 is View.GONE.
            if (progressBar != null) {
               progressBar.setVisibility(visible ? 0 : 8);
            }
            final View recyclerView = fragment.recyclerView;
            if (recyclerView != null) {
               recyclerView.setVisibility(visible ? 8 : 0);
            }
            return;
         }
         default: {
            final HandlerDispatcher dispatcher = (HandlerDispatcher) this.target;
            final boolean visible = this.visible;
            final VisibilityCallback callback = dispatcher.callback;
            final int sdkLevel = PlatformInfo.sdkLevel;
            callback.setVisible(visible);
            return;
         }
      }
   }
}
