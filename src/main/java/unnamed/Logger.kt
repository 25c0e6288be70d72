/*
 * Many names map onto four Timber levels. Error, exception, report, logError and logException log
 * at error; warn and logWarning at warn; info and logInfo at info; debug, log and d at debug.
 * @JvmStatic lets Java call them on the class without INSTANCE.
 */
package unnamed

import timber.log.Timber

/** The app's log facade; everything goes to Timber. */
object Logger {
    @JvmStatic fun error(throwable: Throwable) = Timber.e(throwable)
    @JvmStatic fun error(message: String) = Timber.e(message)
    @JvmStatic fun error(throwable: Throwable, message: String) = Timber.e(throwable, message)
    @JvmStatic fun warn(message: String) = Timber.w(message)
    @JvmStatic fun info(message: String) = Timber.i(message)
    @JvmStatic fun debug(message: String) = Timber.d(message)
    /**
     * This log goes to debug, while Logger3.log goes to info.
     */
    @JvmStatic fun log(message: String) = Timber.d(message)
    @JvmStatic fun d(throwable: Throwable, message: String) = Timber.d(throwable, message)
    @JvmStatic fun exception(throwable: Throwable) = Timber.e(throwable)
    @JvmStatic fun report(throwable: Throwable) = Timber.e(throwable)
    @JvmStatic fun logError(throwable: Throwable) = Timber.e(throwable)
    @JvmStatic fun logException(throwable: Throwable) = Timber.e(throwable)
    @JvmStatic fun logWarning(message: String) = Timber.w(message)
    @JvmStatic fun logWarning(throwable: Throwable, message: String) = Timber.w(throwable, message)
    @JvmStatic fun logInfo(message: String) = Timber.i(message)
}
