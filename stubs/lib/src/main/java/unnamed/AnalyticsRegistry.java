package unnamed;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for Crashlytics' AnalyticsDeferredProxy as read by its "analytics connector available"
 * handler (MultiCallback kind 10): the handler list, breadcrumb source and event logger it sets
 * are private fields in the library.
 */
public class AnalyticsRegistry {
    public final List<BreadcrumbHandler> breadcrumbHandlers = new ArrayList<>();
    public volatile BreadcrumbSource breadcrumbSource;
    public volatile AnalyticsEventLogger eventLogger;

    public AnalyticsRegistry(BreadcrumbSource breadcrumbSource, AnalyticsEventLogger eventLogger) {
        this.breadcrumbSource = breadcrumbSource;
        this.eventLogger = eventLogger;
    }
}
