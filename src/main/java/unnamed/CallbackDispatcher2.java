/*
 * Sends lifecycle and progress events to a shared list of ListenerEntry objects by handing
 * BuildConfig.postOrRun one runnable per entry. The runnable carries the entry's own mode and an
 * event code. State codes are 0 for created, 1 for paused, 2 for resumed and 3 for stopped;
 * progress and errors use their own runnable types. withParent returns a dispatcher that holds the
 * same list object but has a different mode and parent, so an entry added to the list is reached
 * through every dispatcher that shares it.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallbackDispatcher2 {
   public final int mode;
   /**
    * CopyOnWriteArrayList lets each notify loop walk a snapshot of the list while entries are
    * added or removed on other threads.
    */
   public final CopyOnWriteArrayList listeners;
   public final PeriodIdentifier parent;

   public CallbackDispatcher2() {
      this.listeners = new CopyOnWriteArrayList();
      this.mode = 0;
      this.parent = null;
   }

   public void notifyStopped() {
      // The target passed to postOrRun is the entry's listeners field, and the mode in the
      // runnable is the entry's mode, not this dispatcher's.
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry listener = (ListenerEntry)iterator.next();
         BuildConfig.postOrRun(listener.listeners, new StateRunnable(this, listener.mode, 3));
      }

   }

   public void notifyPaused() {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry listener = (ListenerEntry)iterator.next();
         BuildConfig.postOrRun(listener.listeners, new StateRunnable(this, listener.mode, 1));
      }

   }

   public void notifyResumed() {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry listener = (ListenerEntry)iterator.next();
         BuildConfig.postOrRun(listener.listeners, new StateRunnable(this, listener.mode, 2));
      }

   }

   public void notifyProgress(int progress) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry listener = (ListenerEntry)iterator.next();
         BuildConfig.postOrRun(listener.listeners, new ProgressRunnable(this, listener.mode, progress));
      }

   }

   public void notifyError(Exception exception) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry listener = (ListenerEntry)iterator.next();
         BuildConfig.postOrRun(listener.listeners, new ErrorRunnable(this, listener.mode, exception));
      }

   }

   public void notifyCreated() {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry listener = (ListenerEntry)iterator.next();
         BuildConfig.postOrRun(listener.listeners, new StateRunnable(this, listener.mode, 0));
      }

   }

   /**
    * The list is passed on by reference, not copied, and flags becomes the new dispatcher's mode.
    */
   public CallbackDispatcher2 withParent(int flags, PeriodIdentifier parent) {
      return new CallbackDispatcher2(this.listeners, flags, parent);
   }

   public CallbackDispatcher2(CopyOnWriteArrayList listeners, int mode, PeriodIdentifier parent) {
      this.listeners = listeners;
      this.mode = mode;
      this.parent = parent;
   }
}
