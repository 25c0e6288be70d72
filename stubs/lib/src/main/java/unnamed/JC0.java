package unnamed;

/**
 * Stands for protobuf-lite's package-private Utf8 helper as Utf8Validator calls it: the state of a
 * multi-byte sequence whose lead byte is bytes[index - 1] and that the limit cuts short. 0 would
 * mean nothing is pending; a cut sequence always leaves its lead byte pending, and a lead byte
 * above 0xF4 is malformed (-1).
 */
public final class JC0 {
    private JC0() {
    }

    public static int a(byte[] bytes, int index, int limit) {
        int lead = bytes[index - 1];
        if (lead > (byte) 0xF4) {
            return -1;
        }
        int state = lead & 0xFF;
        for (int i = index; i < limit; i++) {
            state |= (bytes[i] & 0xFF) << (8 * (i - index + 1));
        }
        return state;
    }
}
