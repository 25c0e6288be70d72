/*
 * Writes each incoming payload as one sample on its own track, with a format whose offset follows
 * a TimestampAdjuster. onLoadCompleted must run first: it stores the adjuster, creates the output
 * track and publishes the initial format, which is built from the id passed to the constructor.
 * onError then copies all remaining bytes and stamps them with a time taken from the adjuster.
 */
package unnamed;

public final class PesPayloadReader implements LoadCallback {
    public TimestampAdjuster timestampAdjuster;
    public ErrorHandler output;
    public ReleaseTarget format;

    @Override
    public void onError(ByteBufferHolder byteBufferHolder) {
        Checks3.checkNotNull(this.timestampAdjuster);
        int i = BuildConfig.sdkInt;
        long timestampUs = this.timestampAdjuster.getTimestampUs();
        long j = -9223372036854775807L;
        // When the adjuster reports -9223372036854775807, nothing is written and the payload is
        // dropped.
        if (timestampUs != -9223372036854775807L) {
            // A new format is built and published only when the offset changes, so payloads with
            // an unchanged offset don't send it again.
            if (timestampUs != this.format.offset) {
                ReleaseTargetBuilder builder = this.format.toBuilder();
                builder.offset = timestampUs;
                this.format = builder.build();
                this.output.onFormat(this.format);
            }
            i = byteBufferHolder.bytesLeft();
            this.output.sampleData(byteBufferHolder, i, 0);
            ErrorHandler errorHandler = this.output;
            TimestampAdjuster timestampAdjuster = this.timestampAdjuster;
            // Reads the sample times under the adjuster's monitor. The time is the first sample
            // time plus the offset when that is set; otherwise it is the last sample time unless
            // that is Long.MAX_VALUE; otherwise it keeps its initial value.
            synchronized (timestampAdjuster) {
                if (timestampAdjuster.firstSampleTimeUs != -9223372036854775807L) {
                    j = timestampAdjuster.firstSampleTimeUs + timestampAdjuster.timestampOffsetUs;
                } else if (timestampAdjuster.lastSampleTimeUs != Long.MAX_VALUE) {
                    j = timestampAdjuster.lastSampleTimeUs;
                }
            }
            // The whole payload becomes one sample with flag 1 and a size equal to the bytes just
            // written.
            errorHandler.sampleMetadata(j, 1, i, 0, null);
        }
    }

    @Override
    public void onLoadCompleted(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TrackIdGenerator trackIdGenerator) {
        this.timestampAdjuster = timestampAdjuster;
        trackIdGenerator.generateNewId();
        // Creates a track of type 5 under a freshly generated id; generateNewId must come before
        // getTrackId.
        this.output = extractorOutput.track(trackIdGenerator.getTrackId(), 5);
        this.output.onFormat(this.format);
    }

    public PesPayloadReader(String str) {
        ReleaseTargetBuilder builder = new ReleaseTargetBuilder();
        builder.id = str;
        this.format = builder.build();
    }
}
