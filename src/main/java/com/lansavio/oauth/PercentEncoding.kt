package com.lansavio.oauth

sealed class PercentEncoding {
    companion object {
        private val safeBytes = setOf('-'.code.toByte(), '.'.code.toByte(), '_'.code.toByte(), '~'.code.toByte())

        /**
         * Percent-encodes the UTF-8 bytes of a string, leaving letters, digits and the safe bytes unchanged.
         */
        fun encode(value: String): String {
            val bytes = value.encodeToByteArray()
            val buffer = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                // Only ASCII ranges match. Bytes of multi-byte UTF-8 characters are negative, so
                // they are always encoded.
                if ('0'.code.toByte() <= b && b <= '9'.code.toByte() || 'A'.code.toByte() <= b && b <= 'Z'.code.toByte() || 'a'.code.toByte() <= b && b <= 'z'.code.toByte() || safeBytes.contains(b)) {
                    buffer.append(b.toChar())
                } else {
                    buffer.append('%')
                    // bytes above 0x7F are negative; encode their unsigned value
                    val unsigned = b.toInt() and 0xFF
                    // Pads to two hex digits, e.g. byte 0x0A becomes "%0A" and "é" (C3 A9) becomes
                    // "%C3%A9".
                    if (unsigned < 0x10)
                        buffer.append('0')
                    buffer.append(unsigned.toString(16).uppercase())
                }
            }
            return buffer.toString()
        }
    }
}
