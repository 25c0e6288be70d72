/*
 * Logs each OkHttp exchange as one debug message: the request line, protocol and headers, then the
 * status, elapsed time, response headers and body. Authorization and cookie header values are
 * masked. The body is copied from a peeked source, so the response handed back still carries its
 * unread body.
 */
package com.lansavio.repository.network.http.interceptors

import java.util.concurrent.TimeUnit
import java.io.EOFException
import okio.Buffer
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.Connection
import okhttp3.Headers
import okhttp3.Interceptor
import timber.log.Timber
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class LoggingInterceptor : Interceptor {

    /**
     * Builds the whole log text in one StringBuilder and emits it once after the response arrives,
     * so request and response stay together in a single message.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val str = StringBuilder(1024)

        val request: Request = chain.request()

        val interceptorRequest = request
        val connection: Connection? = chain.connection()
        str.append('\n')
        connection?.socket()?.let {
            str.append(it)
            str.append('\n')
        }
        val method = request.method

        var cn: Connection? = connection
        str.append("--> ${request.method} ${request.url}")
        if (cn != null) {
            val protocol = cn.protocol()
            str.append(" $protocol")
        }
        str.append('\n')

        // Request Headers
        formatHeaders(request.headers).let { if (it.isNotEmpty()) {
            str.append(it)
            str.append('\n')
        }}

        str.append("--> END $method")
        str.append('\n')
        str.append('\n')

        // Elapsed time covers only chain.proceed, that is the rest of the chain and the network,
        // not the formatting above.
        val theStartNs = System.nanoTime()
        val response: Response = chain.proceed(interceptorRequest)
        val ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - theStartNs)
        str.append("<-- ${response.code}")
        response.message.takeIf { it.isNotEmpty() }?.let { str.append(" $it") }
        str.append(" ($ms ms)")
        str.append('\n')

        formatHeaders(response.headers).let { if (it.isNotEmpty()) {
            str.append(it)
            str.append('\n')
        }}

        if (!response.isRedirect) {
            val responseBody = response.body!!
            // Peeking reads the body without consuming it from the response returned to the
            // caller.
            val source = responseBody.source().peek()
            val buffer = Buffer()
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            // Copies exactly the buffered byte count; a -1 read before that count is reached
            // raises EOFException.
            var remaining = minOf(Long.MAX_VALUE, source.buffer.size)
            while (remaining > 0L) {
                val read = source.read(buffer, remaining)
                if (read == -1L) {
                    throw EOFException()
                }
                remaining -= read
            }
            val contentType: MediaType? = responseBody.contentType()
            val responseBody2: ResponseBody =
                buffer.asResponseBody(contentType, buffer.size)
            // Decodes the copy as text using its content type; an empty body adds no line.
            responseBody2.string().let {
                if (it.isNotEmpty()) {
                    str.append(it)
                    str.append('\n')
                }
            }
        }
        str.append("<-- END HTTP").append('\n')

        // Tag the next log call on every planted tree.
        val logger: Timber.Tree = Timber.tag("LoggingInterceptor")
        logger.d(str.toString())

        return response
    }

    /**
     * Lowercasing the key makes masking case-insensitive; other headers with several values are
     * joined by commas.
     */
    private fun formatHeaders(headers: Headers): String = headers.toMultimap().entries.joinToString(separator = "\n", transform = { header ->
        "${header.key}: ${
            if (header.key.lowercase() in sensitiveHeaders) {
                "██"
            } else {
                header.value.joinToString()
            }
        }"
    })

    private companion object {
        val sensitiveHeaders = setOf("authorization", "cookie")
    }

}
