package unnamed;

/**
 * Stands for retrofit2's package-private RequestBuilder as NullableToStringAdapter writes to it: adds a
 * value under a name, the flag telling whether the value is already encoded.
 */
public interface Writer {
    void writeString(String value, String name, boolean encoded);
}
