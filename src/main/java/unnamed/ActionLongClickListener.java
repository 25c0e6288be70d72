/*
 * Runs the stored action on each long press of the view it is attached to and returns true, which
 * tells Android the long press was consumed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ActionLongClickListener implements View.OnLongClickListener {
   public final Function0<?> action;

   @Override
   public final boolean onLongClick(View view) {
      Function0<?> action = this.action;
      Intrinsics.checkNotNullParameter(action, "$action");
      action.invoke();
      return true;
   }

   public ActionLongClickListener(Function0<?> action) {
      this.action = action;
   }
}
