package com.lansavio.repository.network.http

/** The HTTP status a call failed with; see [Http.ResponseException]. */
typealias ResponseException = `Http$ResponseException`

/**
 * Holds the app's HTTP failure type: `Http.ResponseException(code, message)` builds the existing
 * `Http$ResponseException`.
 */
object Http {
    @JvmStatic
    @JvmOverloads
    fun ResponseException(statusCode: Int, message: String? = null): ResponseException =
        `Http$ResponseException`(statusCode, message)
}
