/*
 * Helpers for codec setup and flow completion: one runs a suspend action on a collector without
 * losing an earlier error, the other turns a header into three codec-specific-data buffers.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.flow.FlowCollector

internal object CodecUtils {

    suspend fun invokeSafely(
        value: FlowCollector<*>,
        action: suspend FlowCollector<*>.(Throwable?) -> Unit,
        exception: Throwable?
    ) {
        try {
            action(value, exception)
        } catch (next: Throwable) {
            // Skipping the same instance avoids addSuppressed throwing on self-suppression.
            if (exception != null && exception !== next) {
                next.addSuppressed(exception)
            }
            throw next
        }
    }

    fun buildCodecSpecificData(header: ByteArray): List<ByteArray> {
        // byte 10-11 little endian
        val preSkipSec =
            (((header[11].toInt() and 0xff) shl 8) or (header[10].toInt() and 0xff)).toLong() * 1_000_000_000 / 48000

        return arrayListOf(
            header,
            preSkipSec.longToBytes(),
            // seek pre-roll in nanoseconds
            80_000_000L.longToBytes()
        )
    }

    /**
     * Bytes follow the platform's native order, not a fixed one.
     */
    fun Long.longToBytes(): ByteArray {
        return ByteBuffer.allocate(8)
            .order(ByteOrder.nativeOrder())
            .putLong(this)
            .array()
    }
}
