package unnamed;

import android.content.Intent;

/**
 * kind selects the action. 0 removes the dispatcher from the map's snapshot; 1 passes the intent
 * to the handler. target and payload swap roles between the two kinds.
 */
public final class ResultCallbackAdapter implements ResultCallback {
   public final Object target;
   public final Object payload;
   public final int kind;

   public ResultCallbackAdapter(PendingResultMap dispatchSnapshot, Dispatcher2 dispatcher) {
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
   public final void onComplete(CompletionSignal result) {
      switch (this.kind) {
         case 0:
            ((PendingResultMap)this.target).resultsSnapshot.remove((Dispatcher2)this.payload);
            break;
         default:
            ((IntentHandler)this.payload).handle((Intent)this.target);
      }

   }
}
