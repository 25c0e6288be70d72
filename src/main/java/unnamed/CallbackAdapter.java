/*
 * Event listener that asks the playback controller to refresh when the event's policy contains any
 * of eight listed codes; other events are ignored and the event source argument is not kept.
 */
package unnamed;

public class CallbackAdapter implements ConsumerTarget {
   public final PlaybackController controller;

   public CallbackAdapter(PlaybackController controller, EventSource eventSource) {
      this.controller = controller;
   }

   @Override
   public void onEvent(PlaybackSession2 source, RetryPolicy policy) {
      if (policy.containsAny(5, 6, 8, 0, 13, 12, 9, 10)) {
         this.controller.refresh();
      }
   }
}
