package unnamed;

import android.view.View;

public final class ActionLongClickListener implements View.OnLongClickListener {
   public final Listener action;

   @Override
   public final boolean onLongClick(View view) {
      Listener action = this.action;
      RuntimeChecks.requireParam(action, "$action");
      action.invoke();
      // Returning true marks the long click as consumed, so no ordinary click is delivered after
      // it.
      return true;
   }

   public ActionLongClickListener(Listener action) {
      this.action = action;
   }
}
