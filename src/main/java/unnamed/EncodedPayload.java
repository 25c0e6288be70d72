/*
 * Plain holder that keeps a byte array and a name as they were passed.
 */
package unnamed;

public final class EncodedPayload {
    public final byte[] data;

    public final String name;

    public EncodedPayload(byte[] data, String name, int i) {
        this.data = data;
        this.name = name;
    }
}
