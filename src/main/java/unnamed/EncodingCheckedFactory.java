/*
 * Creates EncodedItem instances only for encodings found in the supported set given at
 * construction. An unsupported encoding raises IllegalArgumentException, and its message lists the
 * allowed set. Every accepted call builds a new item from the same shared buffer factory and
 * options.
 */
package unnamed;

import java.util.Set;

public final class EncodingCheckedFactory implements EncodingFactory {
    public final BufferFactory bufferFactory;
    public final Set supportedEncodings;
    public final FactoryOptions options;
    public EncodedItem create

            (final String key, final Class clazz, final PayloadEncoding encoding, final PayloadEncryption encryption) {
        if (!this.supportedEncodings.contains(encoding)) {
            throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.supportedEncodings));
        } else {
            return new EncodedItem(this.bufferFactory, key, encoding, encryption, this.options);
        }
    }

    public EncodingCheckedFactory(Set supportedEncodings, BufferFactory bufferFactory, FactoryOptions options) {
        this.supportedEncodings = supportedEncodings;
        this.bufferFactory = bufferFactory;
        this.options = options;
    }

}
