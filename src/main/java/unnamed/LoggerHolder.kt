package unnamed

/** Where callers reach the log facade; each name leads to [Logger]. */
object LoggerHolder {
    @JvmStatic val logger get() = Logger
    @JvmStatic val log get() = Logger
    @JvmStatic val instance get() = Logger
    @JvmStatic fun info(message: String) = Logger.info(message)
    @JvmStatic fun error(message: String) = Logger.error(message)
}
