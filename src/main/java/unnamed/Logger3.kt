/*
 * Follows the same pattern as Logger, but the same name can map to a different level: here log
 * maps to info, and warn and warning make the same call.
 */
package unnamed

import timber.log.Timber

/** The log facade the data and notification code reaches through [instance]; it goes to Timber. */
object Logger3 {
    /**
     * Both fields hold the object itself, so Java can reach the same static methods through either
     * field.
     */
    @JvmField val instance: Logger3 = this
    @JvmField val logger: Logger3 = this

    @JvmStatic fun warn(message: String) = Timber.w(message)
    @JvmStatic fun warning(message: String) = Timber.w(message)
    @JvmStatic fun log(message: String) = Timber.i(message)
    @JvmStatic fun info(message: String) = Timber.i(message)
    @JvmStatic fun debug(message: String) = Timber.d(message)
    @JvmStatic fun error(throwable: Throwable) = Timber.e(throwable)
    @JvmStatic fun error(throwable: Throwable, message: String) = Timber.e(throwable, message)
    @JvmStatic fun logError(throwable: Throwable, message: String) = Timber.e(throwable, message)
    @JvmStatic fun logException(throwable: Throwable) = Timber.e(throwable)
}
