/*
 * Routes a compound button's checked change to one of two screens, chosen by which constructor
 * built the listener: kind 0 writes the state into the login view model's isUsLocale value, and
 * any other kind sets the for-sale draft's or-best-offer flag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

import com.lansavio.mobile.login.LoginActivity;
import com.lansavio.mobile.posts.composer.forsale.ForSalePostEditorFragment;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final int kind;
   public final Object owner;

   public CheckedChangeListener(LoginActivity owner) {
      this.kind = 0;
      this.owner = owner;
   }

   public CheckedChangeListener(ForSalePostEditorFragment owner) {
      this.kind = 1;
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      // owner is cast back to the type its constructor took, so kind and owner must stay paired.
      switch(this.kind) {
      case 0:
         LoginActivity activity = (LoginActivity)this.owner;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         activity.getViewModel().isUsLocale().setValue(checked);
         break;
      default:
         ForSalePostEditorFragment fragment = (ForSalePostEditorFragment)this.owner;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         fragment.getDraftModel().setOrBestOffer(checked);
      }

   }
}
