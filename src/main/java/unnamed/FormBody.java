package unnamed;

import java.util.List;

public final class FormBody extends Scope2 {
    public static final MediaType CONTENT_TYPE;
    public final List encodedNames;
    public final List encodedValues;

    static {
        final MediaTypeCompanion companion = MediaType.Companion;
        CONTENT_TYPE = MediaTypeCompanion.parse("application/x-www-form-urlencoded");
    }

    public FormBody(final List encodedNames, final List encodedValues) {
        super();
        RuntimeChecks.checkNotNullParameter(encodedNames, "encodedNames");
        RuntimeChecks.checkNotNullParameter(encodedValues, "encodedValues");
        this.encodedNames = HttpUtil.toImmutableList(encodedNames);
        this.encodedValues = HttpUtil.toImmutableList(encodedValues);
    }

    // Writes the form to the sink, or only counts its bytes when countBytes is set.
    public final long writeOrCountBytes(final BufferedByteSink bufferedByteSink, final boolean b) {
        Buffer2 buffer;
        // When counting, bytes go to a scratch buffer and the sink may be null. When writing, the
        // sink is required.
        if (b) {
            buffer = new Buffer2();
        }
        else {
            RuntimeChecks.checkNotNull(bufferedByteSink);
            buffer = bufferedByteSink.buffer();
        }
        // encodedValues must hold at least as many items as encodedNames. Example: names [a, b]
        // and values [1, 2] give "a=1&b=2", 7 bytes; 38 is '&' and 61 is '='.
        for (int i = 0; i < this.encodedNames.size(); ++i) {
            if (i > 0) {
                buffer.writeByte(38);
            }
            buffer.writeUtf8((String) this.encodedNames.get(i));
            buffer.writeByte(61);
            buffer.writeUtf8((String) this.encodedValues.get(i));
        }
        long n;
        // Counting returns the size and then discards the scratch bytes. Writing always returns 0.
        if (b) {
            n = buffer.size;
            buffer.skip(n);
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
    public void writeTo(final BufferedByteSink bufferedByteSink) {
        RuntimeChecks.checkNotNullParameter(bufferedByteSink, "sink");
        this.writeOrCountBytes(bufferedByteSink, false);
    }
}
