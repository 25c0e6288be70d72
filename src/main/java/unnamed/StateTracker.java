package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StateTracker {
   public volatile BundleResultListener policy;
   public final ValueSource source;
   public volatile Listener store;
   public final List pending;

   public StateTracker(ValueSource source) {
      DefaultListener defaultListener = new DefaultListener();
      NetworkModule networkModule = new NetworkModule(23);
      this.source = source;
      this.store = defaultListener;
      this.pending = new ArrayList<>();
      this.policy = networkModule;
      // Registered after every field is assigned, so a callback that runs at once sees them set.
      // source must be a DeferredValue or the cast throws.
      DispatchingCallback callback = new DispatchingCallback(this);
      ((DeferredValue) source).addConsumer(callback);
   }
}
