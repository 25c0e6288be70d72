package unnamed;

/**
 * Stands for retrofit2's package-private RequestBuilder as FieldWriter writes to it: adds a named
 * value, the flag telling whether the value is already encoded.
 */
public interface RequestWriter {
    void writeString(String name, String value, boolean encoded);

    void writeEncodedString(String name, String value, boolean encoded);
}
