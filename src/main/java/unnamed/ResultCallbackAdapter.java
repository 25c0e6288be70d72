/*
 * A single Task completion listener with two behaviours, chosen by the constructor that ran. Kind
 * 0 removes a TaskCompletionSource from a PendingResultMap's resultsSnapshot; kind 1 hands an
 * Intent to an IntentHandler. target and payload swap roles between the two kinds, so the casts in
 * onComplete depend on kind.
 */
package unnamed;

import android.content.Intent;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultCallbackAdapter implements OnCompleteListener {
   public final Object target;
   public final Object payload;
   public final int kind;

   public ResultCallbackAdapter(PendingResultMap dispatchSnapshot, TaskCompletionSource dispatcher) {
      this.kind = 0;
      this.target = dispatchSnapshot;
      this.payload = dispatcher;
   }

   public ResultCallbackAdapter(IntentHandler handler, Intent intent) {
      this.kind = 1;
      this.payload = handler;
      this.target = intent;
   }

   @Override
   public final void onComplete(Task result) {
      // The Task itself is not inspected, and any kind other than 0 takes the IntentHandler path.
      switch (this.kind) {
         case 0:
            ((PendingResultMap)this.target).resultsSnapshot.remove((TaskCompletionSource)this.payload);
            break;
         default:
            ((IntentHandler)this.payload).handle((Intent)this.target);
      }

   }
}
