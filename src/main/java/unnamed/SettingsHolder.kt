/*
 * Groups a set of values with a retry handler and a completion handler, with no behavior of its
 * own.
 */
package unnamed

import androidx.customview.widget.Openable as RetryHandler
import androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener as CompletionHandler

class SettingsHolder(
    val values: Set<*>,
    val retryFn: RetryHandler,
    val completionFn: CompletionHandler,
)
