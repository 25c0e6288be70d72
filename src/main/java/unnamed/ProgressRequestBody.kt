package unnamed

import java.io.InputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * Streams [inputStream] as the request body, calling [onProgress] with the bytes written so far.
 * The length is unknown, so the body is sent chunked.
 */
class ProgressRequestBody(
    private val inputStream: InputStream,
    private val mediaType: MediaType?,
    private val onProgress: (Long) -> Unit,
) : RequestBody() {
    override fun contentType(): MediaType? = mediaType

    override fun writeTo(sink: BufferedSink) {
        val buffer = ByteArray(8192)
        var written = 0L
        while (true) {
            val read = inputStream.read(buffer)
            if (read == -1) break
            sink.write(buffer, 0, read)
            written += read
            onProgress(written)
        }
    }
}
