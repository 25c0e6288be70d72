package unnamed

import com.lansavio.mobile.infrastructure.usage.UsageEvent

/**
 * Reports usage events; AnalyticsTracker is the app's implementation.
 */
interface UsageReporter {
    fun track(usageEvent: UsageEvent)

    fun trackWithProperties(usageEvent: UsageEvent, propertyMap: Map<String, Any?>)
}
