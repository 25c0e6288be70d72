package unnamed

/**
 * Bundles a value set with its retry and completion handlers.
 */
class SettingsHolder(
    val values: Set<*>,
    val retryFn: RetryHandler,
    val completionFn: CompletionHandler,
)
