/*
 * Builds a 22-character Base64 id from a random UUID, adjusting the first byte with fixed bit
 * constants.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public class IdGenerator {
    public static final byte VERSION_BITS = Byte.parseByte("", 2);
    public static final byte VERSION_MASK = Byte.parseByte("", 2);

    public String newId() {
        UUID randomUUID = UUID.randomUUID();
        ByteBuffer wrap = ByteBuffer.wrap(new byte[17]);
        wrap.putLong(randomUUID.getMostSignificantBits());
        wrap.putLong(randomUUID.getLeastSignificantBits());
        byte[] array = wrap.array();
        // Byte 0's original value is copied into the spare 17th slot before being masked. The 22
        // kept characters of 6 bits each cover 132 bits: the 16 UUID bytes plus 4 bits of that
        // copy.
        array[16] = array[0];
        array[0] = (byte) ((array[0] & VERSION_MASK) | VERSION_BITS);
        return new String(Base64.encode(array, 11), Charset.defaultCharset()).substring(0, 22);
    }
}
