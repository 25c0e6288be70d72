/*
 * Protobuf parse error raised when a message tag carries a wire type that is not valid.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

public final class InvalidWireTypeException extends InvalidProtocolBufferException
{
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
