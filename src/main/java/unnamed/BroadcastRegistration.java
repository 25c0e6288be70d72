/*
 * Base class used in one of two roles chosen by the constructor: with a DelegateHost it registers
 * and unregisters a broadcast receiver on the host's context, and with a PendingOperation and
 * OperationToken it detaches the token and compares view states. Every method casts receiver and
 * owner to the types of its own role, so calling a method of the other role throws
 * ClassCastException. Subclasses supply the filter, the request code and the change callback.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public abstract class BroadcastRegistration {
   public Object receiver;
   public final Object owner;

   public BroadcastRegistration(PendingOperation receiver, OperationToken owner) {
      this.receiver = receiver;
      this.owner = owner;
   }

   public BroadcastRegistration(DelegateHost delegate) {
      this.owner = delegate;
   }

   public void unregister() {
      if (this.receiver != null) {
         try {
            ((DelegateHost) this.owner).context.unregisterReceiver((BroadcastReceiver) this.receiver);
         } catch (IllegalArgumentException illegalArgumentException) {
            // receiver was not registered
         }

         // Cleared even when the context reports the receiver was not registered.
         this.receiver = null;
      }

   }

   public abstract IntentFilter createIntentFilter();

   public void release() {
      PendingOperation operation = (PendingOperation) this.receiver;
      OperationToken token = (OperationToken) this.owner;
      // Completes the operation only when this removal empties its observer set; removing an
      // absent token does nothing.
      if (operation.observers.remove(token) && operation.observers.isEmpty()) {
         operation.complete();
      }
   }

   public abstract int getRequestCode();

   public boolean shouldSkipUpdate() {
      ViewState current = ViewState.fromView(((PendingOperation) this.receiver).fragment.view);
      ViewState target = ((PendingOperation) this.receiver).state;
      // Returns false, meaning the update must run, only when the states differ and one of them is
      // VISIBLE; a change between two non-visible states, or no change, returns true.
      if (current != target) {
         ViewState visible = ViewState.VISIBLE;
         if (current == visible || target == visible) {
            return false;
         }
      }
      return true;
   }

   public void register() {
      // Unregistering first nulls receiver, so a new RegistrationReceiver is built each time and a
      // repeated register leaves one registration.
      this.unregister();
      IntentFilter filter = this.createIntentFilter();
      // A null filter or one with no actions leaves nothing registered.
      if (filter != null) {
         if (filter.countActions() != 0) {
            if (this.receiver == null) {
               this.receiver = new RegistrationReceiver(this);
            }

            ((DelegateHost) this.owner).context.registerReceiver((BroadcastReceiver) this.receiver, filter);
         }
      }
   }

   public abstract void onChange();
}
