/*
 * A Runnable that replays one timed event into a callback. It captures an event name, start time
 * and duration at construction, and when run hands them to the callback of either a
 * HandlerDispatcher or a StorageController.
 */
package unnamed;

public final class StorageRunnable implements Runnable {
   /**
    * Set by the chosen constructor: 0 for HandlerDispatcher and 1 for StorageController; run casts
    * target to match.
    */
   public final int kind;
   public final Object target;
   public final String name;
   /**
    * Both times are passed on unchanged, with no unit conversion here.
    */
   public final long startTime;
   public final long duration;

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         HandlerDispatcher dispatcher = (HandlerDispatcher)this.target;
         String dispatcherEventName = this.name;
         long dispatcherStartTime = this.startTime;
         long dispatcherDuration = this.duration;
         // The callback is read when run executes, not when the runnable was built.
         EventCallback eventCallback = dispatcher.callback;
         int dispatcherDebugLevel = BuildConfig.DEBUG;
         eventCallback.onEvent(dispatcherEventName, dispatcherStartTime, dispatcherDuration);
         break;
      default:
         StorageController controller = (StorageController)this.target;
         String eventName = this.name;
         long eventStartTime = this.startTime;
         long eventDuration = this.duration;
         StorageCallback storageCallback = controller.callback;
         int debugLevel = BuildConfig.DEBUG;
         storageCallback.onEvent(eventName, eventStartTime, eventDuration);
      }

   }

   public StorageRunnable(StorageController target, String name, long startTime, long duration) {
      this.kind = 1;
      this.target = target;
      this.name = name;
      this.startTime = startTime;
      this.duration = duration;
   }

   public StorageRunnable(HandlerDispatcher target, String name, long startTime, long duration) {
      this.kind = 0;
      this.target = target;
      this.name = name;
      this.startTime = startTime;
      this.duration = duration;
   }
}
