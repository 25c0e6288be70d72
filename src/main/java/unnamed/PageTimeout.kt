package unnamed

import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.concurrent.timerTask

/**
 * One pending page-load timeout. Starting it again cancels the earlier one; [timer] is cancelled
 * once the page has loaded.
 */
class PageTimeout {
    var timer: Timer? = null
        private set

    /** Runs [onTimeout] on the timer's thread unless the timer is cancelled within [delay] [unit]. */
    fun start(delay: Long, unit: TimeUnit, onTimeout: () -> Unit) {
        timer?.cancel()
        timer = Timer().apply { schedule(timerTask { onTimeout() }, unit.toMillis(delay)) }
    }
}
