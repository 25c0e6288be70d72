/*
 * Collects several samples into one buffer by copying each accepted sample's bytes onto its own
 * data. append refuses decode-only, end-of-stream and partial samples through argument checks. It
 * accepts a sample only if the batch is empty, or if the batch holds fewer than maxSampleCount
 * (32) samples, matches the sample's key-frame flag, and stays within 3072000 bytes in total. The
 * first sample fixes the batch's presentation time, and timeUs follows the last one appended.
 * clear resets the count so the same object can be refilled.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BatchBuffer extends SampleBuffer {
    public int sampleCount;
    public int maxSampleCount;
    public long timeUs;

    public BatchBuffer() {
        super(2);
        maxSampleCount = 32;
    }

    @Override
    public void clear() {
        super.clear();
        sampleCount = 0;
    }

    public boolean append(SampleBuffer other) {
        Checks3.checkArgument(!other.isDecodeOnly());
        Checks3.checkArgument(!other.isEndOfStream());
        Checks3.checkArgument(!other.isPartial());

        boolean canAppend;
        if (!hasSamples()) {
            canAppend = true;
        } else if (this.sampleCount >= this.maxSampleCount
                || other.isKeyFrame() != isKeyFrame()) {
            canAppend = false;
        } else {
            // A sample without data adds no bytes, so it can never push the batch over the size
            // limit.
            if (other.data == null) {
                canAppend = true;
            } else {
                if (this.data == null) {
                    canAppend = true;
                } else {
                    int position = this.data.position();
                    int remaining = other.data.remaining();
                    // Example: 3,000,000 bytes already written plus 100,000 remaining gives
                    // 3,100,000, which is over the limit, so append returns false and nothing is
                    // copied.
                    canAppend = (position + remaining <= 3072000);
                }
            }
        }

        if (!canAppend) {
            return false;
        }

        int count = this.sampleCount;
        this.sampleCount++;
        if (count == 0) {
            this.presentationTimeUs = other.presentationTimeUs;
            if (other.hasSupplementalData()) {
                this.bufferFlags = 1;
            }
        }

        if (other.isKeyFrame()) {
            // This assignment replaces any earlier flag value, including the 1 set above for
            // supplemental data.
            this.bufferFlags = 0x80000000;
        }

        ByteBuffer otherData = other.data;
        if (otherData != null) {
            // ensureSpace is handed the incoming byte count before the copy, because put moves all
            // remaining bytes of the source at once.
            this.ensureSpace(otherData.remaining());
            this.data.put(otherData);
        }

        this.timeUs = other.presentationTimeUs;
        return true;
    }

    public boolean hasSamples() {
        return this.sampleCount > 0;
    }
}
