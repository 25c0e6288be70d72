/*
 * OkHttp request body for a URL-encoded form, built from parallel lists of already-encoded names
 * and values. Both contentLength and writeTo go through writeOrCountBytes. It emits the pairs as
 * name=value joined by &, either into the sink's buffer or into a scratch buffer that it measures
 * and then clears.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okio.BufferedSink;
import okio.Buffer;
import okhttp3.internal.Util;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import java.util.List;

public final class FormBody extends RequestBody {
    public static final MediaType CONTENT_TYPE;
    public final List encodedNames;
    public final List encodedValues;

    static {
        final MediaType.Companion companion = MediaType.Companion;
        CONTENT_TYPE = MediaType.parse("application/x-www-form-urlencoded");
    }

    public FormBody(final List encodedNames, final List encodedValues) {
        super();
        Intrinsics.checkNotNullParameter(encodedNames, "encodedNames");
        Intrinsics.checkNotNullParameter(encodedValues, "encodedValues");
        this.encodedNames = Util.toImmutableList(encodedNames);
        this.encodedValues = Util.toImmutableList(encodedValues);
    }

    // Writes the form to the sink, or only counts its bytes when countBytes is set.
    public final long writeOrCountBytes(final BufferedSink bufferedByteSink, final boolean b) {
        Buffer buffer;
        if (b) {
            buffer = new Buffer();
        }
        else {
            Intrinsics.checkNotNull(bufferedByteSink);
            buffer = bufferedByteSink.getBuffer();
        }
        // Names and values pair by index, and the loop runs over the names only, so values must
        // hold at least as many entries. For names [a, b] and values [1, 2], this writes a=1&b=2,
        // which is seven bytes.
        for (int i = 0; i < this.encodedNames.size(); ++i) {
            if (i > 0) {
                // In ASCII, byte 38 is '&' and the 61 below is '='. Nothing is escaped here, so
                // the strings are written exactly as given.
                buffer.writeByte(38);
            }
            buffer.writeUtf8((String) this.encodedNames.get(i));
            buffer.writeByte(61);
            buffer.writeUtf8((String) this.encodedValues.get(i));
        }
        long n;
        if (b) {
            n = buffer.size();
            buffer.clear();
        }
        else {
            n = 0L;
        }
        return n;
    }

    @Override
    public long contentLength() {
        return this.writeOrCountBytes(null, true);
    }

    @Override
    public MediaType contentType() {
        return FormBody.CONTENT_TYPE;
    }

    @Override
    public void writeTo(final BufferedSink bufferedByteSink) {
        Intrinsics.checkNotNullParameter(bufferedByteSink, "sink");
        this.writeOrCountBytes(bufferedByteSink, false);
    }
}
