package unnamed;

import java.io.IOException;

public final class StreamResetException extends IOException {
    public final wv errorCode;

    public StreamResetException(wv errorCode) {
        // The error code appears in the message text and stays readable as a field.
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
