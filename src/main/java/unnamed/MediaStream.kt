package unnamed

import java.io.Closeable
import java.io.InputStream

/**
 * A picked file opened for reading, with its MIME type; closing it closes the stream.
 */
class MediaStream(val stream: InputStream, val mimeType: String) : Closeable {
    val inputStream: InputStream get() = stream

    override fun close() {
        stream.close()
    }
}
