/*
 * Holds a breadcrumb source and an analytics logger that start as Crashlytics' disabled and
 * unavailable placeholders, a list for pending updates and the Deferred source it waits on. Both
 * endpoints are volatile, so a later assignment from another thread is seen by readers without
 * locking.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.inject.Deferred;
import java.util.ArrayList;
import java.util.List;

public class StateTracker {
   public volatile AnalyticsEventLogger listener;
   public final Deferred source;
   public volatile BreadcrumbSource delegate;
   public final List pendingUpdates;

   public StateTracker(Deferred source) {
      DisabledBreadcrumbSource defaultListener = new DisabledBreadcrumbSource();
      UnavailableAnalyticsEventLogger networkModule = new UnavailableAnalyticsEventLogger();
      this.source = source;
      this.delegate = defaultListener;
      // A plain ArrayList, which gives no synchronization of its own to callers on different
      // threads.
      this.pendingUpdates = new ArrayList<>();
      this.listener = networkModule;
      // Registered after every field is assigned, so a callback that runs at once sees them set.
      DispatchingCallback callback = new DispatchingCallback(this);
      source.whenAvailable(callback);
   }
}
