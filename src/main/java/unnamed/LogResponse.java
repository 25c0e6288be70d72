/*
 * Holds the wait time a log server returns, parses it from a JSON response body and compares by
 * that value.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long j) {
        this.nextRequestWaitMillis = j;
    }

    public static LogResponse parse(Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            // Scans top-level fields in order, skipping unrelated ones; the first
            // nextRequestWaitMillis returns at once, leaving the rest of the object unread.
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // Accepts a number or a numeric string, so 5000 and "5000" both give 5000; a
                    // non-numeric string throws NumberFormatException.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        long parseLong = Long.parseLong(jsonReader.nextString());
                        return new LogResponse(parseLong);
                    }
                    long nextLong = jsonReader.nextLong();
                    return new LogResponse(nextLong);
                }
                jsonReader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Runs on every path, including the return from inside the loop and the missing-field
            // IOException.
            jsonReader.close();
        }
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogResponse)) {
            return false;
        }
        return this.nextRequestWaitMillis == ((LogResponse) obj).nextRequestWaitMillis;
    }

    public int hashCode() {
        long j = this.nextRequestWaitMillis;
        // Folds the 64-bit value into 32 bits by xoring its halves, then xors with 1000003.
        return ((int) (j ^ (j >>> 32))) ^ 1000003;
    }

    public String toString() {
        StringBuilder newStringBuilder = new StringBuilder("LogResponse{nextRequestWaitMillis=");
        newStringBuilder.append(this.nextRequestWaitMillis);
        newStringBuilder.append("}");
        return newStringBuilder.toString();
    }
}
