/*
 * Holds a byte array and its name; the array reference is stored as given.
 */
package unnamed;

public final class NamedBytes {
    public final byte[] bytes;
    public final String name;

    public NamedBytes(byte[] bytes, String name) {
        this.bytes = bytes;
        this.name = name;
    }
}
