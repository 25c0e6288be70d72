/*
 * Base for renderers that pull samples from an assigned SampleSource and keep shared playback
 * state. enable stores the stream and formats and uses the start position as both the stream
 * offset and the reading position before calling onStreamChanged. readSource then reads through
 * that stream, shifting sample times and format subsample offsets by the offset and tracking how
 * far reading has got. createRendererException wraps failures with the renderer's name, index,
 * format and a support level from supportsFormat.
 */
package unnamed;

import java.util.Objects;

public abstract class BaseRenderer implements Renderer {
    /**
     * Added to every sample time and to every subsample offset other than Long.MAX_VALUE that
     * readSource passes on.
     */
    public long streamOffsetUs;
    public SampleSource stream;
    public MediaClock clock;
    public ReleaseTarget[] formats;
    public int index;
    /**
     * Reentrancy guard: true only while createRendererException is inside supportsFormat, so a
     * nested call made from that query skips it and keeps the default level.
     */
    public boolean isTransforming;
    public int state;
    public boolean streamIsFinal;
    public final int trackType;
    public final ContextMenuPresenter formatHolder = new ContextMenuPresenter(18);
    /**
     * Largest adjusted sample time read so far; Long.MIN_VALUE once readSource meets end of
     * stream, which is what hasReadStreamToEnd tests.
     */
    public long readingPositionUs = Long.MIN_VALUE;

    public BaseRenderer(int i2) {
        this.trackType = i2;
    }

    public final RendererException createRendererException(Throwable th, ReleaseTarget format) {
        return createRendererException(th, format, false);
    }

    public final RendererException createRendererException(Throwable th, ReleaseTarget format, boolean z) {
        int i2 = 4;
        if (format != null && !this.isTransforming) {
            this.isTransforming = true;
            try {
                // Only the low three bits are kept, e.g. a support value of 0x23 yields 3.
                i2 = supportsFormat(format) & 7;
            } catch (Exception e) {
                // A failing support query keeps the default level; anything else propagates
                if (!(e instanceof RendererException)) {
                    throw e;
                }
            } finally {
                this.isTransforming = false;
            }
        }
        return new RendererException(1, th, null, getName(), this.index, format, i2, z);
    }

    public final ContextMenuPresenter getFormatHolder() {
        this.formatHolder.clear();
        return this.formatHolder;
    }

    public TimestampedValue getMediaClock() {
        return null;
    }

    public abstract String getName();

    @Override
    public void handleMessage(int i2, Object obj) {
    }

    public final boolean hasReadStreamToEnd() {
        return this.readingPositionUs == Long.MIN_VALUE;
    }

    public abstract boolean isEnded();

    public abstract boolean isSourceReady();

    public abstract void onDisabled();

    public void onEnabled(boolean z, boolean z2) {
    }

    public void onStarted() {
    }

    public abstract void onStreamChanged(ReleaseTarget[] formats, long j, long j2);

    public abstract int supportsFormat(ReleaseTarget format);

    /**
     * Needs the stream set by enable; result codes pass back unchanged except at end of stream,
     * where -3 replaces -4 until streamIsFinal is set.
     */
    public final int readSource(ContextMenuPresenter formatHolder, DecoderInputBuffer buffer, int i2) {
        SampleSource sampleSource = this.stream;
        Objects.requireNonNull(sampleSource);
        int readData = sampleSource.readData(formatHolder, buffer, i2);
        if (readData == -4) {
            if (buffer.isEndOfStream()) {
                this.readingPositionUs = Long.MIN_VALUE;
                return !this.streamIsFinal ? -3 : -4;
            }
            long j = this.streamOffsetUs;
            // Example: offset 2000000 and sample time 40000 give 2040000, and readingPositionUs
            // rises to that if it was lower.
            long j2 = buffer.timeUs + j;
            buffer.timeUs = j2;
            this.readingPositionUs = Math.max(this.readingPositionUs, j2);
        } else if (readData == -5) {
            ReleaseTarget format = (ReleaseTarget) formatHolder.format;
            Objects.requireNonNull(format);
            // Long.MAX_VALUE is left as is; any other offset gets a rebuilt format with the stream
            // offset added, replacing the holder's format.
            if (format.subsampleOffsetUs != Long.MAX_VALUE) {
                FormatBuilder buildUpon = format.buildUpon();
                buildUpon.subsampleOffsetUs = format.subsampleOffsetUs + this.streamOffsetUs;
                formatHolder.format = buildUpon.build();
                return readData;
            }
        }
        return readData;
    }

    public abstract void render(long j, long j2);

    public void reset() {
    }

    public abstract void resetPosition(long j, boolean z);

    public void setPlaybackSpeed(float f2, float f3) {
    }

    public final void start() {
        // Requires state 0; the format holder is emptied before onStarted runs.
        Checks3.checkState(this.state == 0);
        this.formatHolder.clear();
        onStarted();
    }

    public void stop() {
    }

    public int supportsMixedMimeTypeAdaptation() {
        return 0;
    }

    /**
     * Must come before readSource, since it supplies the stream; fails once streamIsFinal is set.
     */
    public final void enable(ReleaseTarget[] formats, SampleSource sampleSource, long j, long startPositionUs) {
        Checks3.checkState(!this.streamIsFinal);
        this.stream = sampleSource;
        this.readingPositionUs = startPositionUs;
        this.formats = formats;
        this.streamOffsetUs = startPositionUs;
        onStreamChanged(formats, j, startPositionUs);
    }
}
