/*
 * Relays a Boolean result to an EditForSalePostFragment. Mode 0 shows or hides the fragment's
 * updating dialog. Any other mode stores the value in the view model's pendingState.
 */
package unnamed;

import android.app.Dialog;

import com.lansavio.mobile.posts.composer.forsale.EditForSalePostFragment;

public final class ForSaleObserver implements ResultCallback2 {

    public final EditForSalePostFragment fragment;
    public final int mode;

    public ForSaleObserver(EditForSalePostFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

   @Override
   public final void onResult(Object value) {
      switch(this.mode) {
      case 0:
         EditForSalePostFragment owner = this.fragment;
         Boolean isUpdating = (Boolean)value;
         Intrinsics.j(owner, "this$0");
         Intrinsics.i(isUpdating, "isUpdating");
         // True shows the dialog and false dismisses it. If the fragment has no dialog yet,
         // neither branch does anything.
         if(isUpdating.booleanValue()) {
            Dialog dialog = owner.updatingDialog;
            if(dialog != null) {
               dialog.show();
            }
         } else {
            UpdateDialog dialog = owner.updatingDialog;
            if(dialog != null) {
               dialog.dismiss();
            }
         }
         return;
      default:
         EditForSalePostFragment target = this.fragment;
         Boolean flag = (Boolean)value;
         Intrinsics.j(target, "this$0");
         // The Boolean goes into pendingState as received, without unboxing.
         target.getViewModel().pendingState.setValue(flag);
      }
   }
}
