/*
 * Checks whether the bytes from index up to end form well-formed UTF-8. It skips an ASCII run
 * first, then reads each lead byte to decide whether a two-, three- or four-byte sequence follows.
 * The constructor argument is ignored.
 */
package unnamed;

public final class Utf8Validator {
    public Utf8Validator(int ignored) {
    }

    public boolean isValidUtf8(byte[] bytes, int index, int end) {
        // Skip the leading ASCII run
        while (index < end && bytes[index] >= 0) {
            index++;
        }
        while (index < end) {
            int pos = index + 1;
            int b = bytes[index];
            if (b < 0) {
                if (b < -32) {
                    // Two-byte sequence
                    if (pos >= end) {
                        return false;
                    }
                    // Leads -64 and -63 (0xC0, 0xC1) would give overlong forms, so the lead must
                    // be at least -62; every continuation byte must be at most -65 (0xBF).
                    if (b < -62 || bytes[pos] > -65) {
                        return false;
                    }
                    index = pos + 1;
                } else if (b < -16) {
                    // Three-byte sequence
                    if (pos >= end - 1) {
                        // When fewer than two bytes follow the lead, the tail is checked by JC0.a,
                        // and the range is valid only if that call returns 0.
                        return JC0.a(bytes, pos, end) == 0;
                    }
                    int i = pos + 1;
                    byte b2 = bytes[pos];
                    // After lead E0 (-32) the second byte must be at least A0 (-96) to reject
                    // overlong forms; after ED (-19) it must be below A0 to reject surrogates.
                    if (b2 > -65 || ((b == -32 && b2 < -96) || ((b == -19 && b2 >= -96) || bytes[i] > -65))) {
                        return false;
                    }
                    index = i + 1;
                } else {
                    // Four-byte sequence
                    if (pos >= end - 2) {
                        return JC0.a(bytes, pos, end) == 0;
                    }
                    int i2 = pos + 1;
                    int i3 = bytes[pos];
                    // The shift test rejects leads above F4, seconds below 0x90 after F0
                    // (overlong), and seconds above 0x8F after F4 (beyond U+10FFFF).
                    if (i3 > -65 || (((b << 28) + (i3 + 112)) >> 30) != 0) {
                        return false;
                    }
                    int i4 = i2 + 1;
                    if (bytes[i2] > -65) {
                        return false;
                    }
                    index = i4 + 1;
                    if (bytes[i4] > -65) {
                        return false;
                    }
                }
            } else {
                index = pos;
            }
        }
        return true;
    }
}
