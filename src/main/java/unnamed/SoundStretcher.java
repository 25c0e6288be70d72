/*
 * processFrames consumes inputFrameCount interleaved frames that a caller has already placed in
 * inputBuffer, and appends the result to outputBuffer, counted by outputFrameCount. For each
 * window it finds the pitch period with findPeriod, on decimated averages from computeAverages
 * when useful, then drops or repeats a period through overlapAdd crossfades and appendFrames
 * copies to reach speed/pitch. Frames added in the call are then linearly resampled by
 * samplingScale × pitch through resampledBuffer. Leftover input, pendingSkipFrames, lastPeriod,
 * the resampling counters and the last resampled frame carry over between calls, so audio can be
 * fed in chunks.
 */
package unnamed;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;

/**
 * Changes the speed and pitch of interleaved 16-bit PCM audio by overlapping similar pitch
 * periods and then resampling the result.
 */
public final class SoundStretcher {
    public final int sampleRate;
    public final int channels;
    public final float speed;
    public final float pitch;
    /**
     * Input rate divided by output rate; multiplied by pitch it gives the resampling factor.
     */
    public final float samplingScale;
    /**
     * Shortest and longest pitch periods searched, in frames, matching 400 Hz and 65 Hz at the
     * input rate.
     */
    public final int minPeriod;
    public final int maxPeriod;
    public final int windowSize;
    /**
     * One mono value per group of frames, written by computeAverages and searched by findPeriod.
     */
    public final short[] averageBuffer;
    public short[] inputBuffer;
    public short[] outputBuffer;
    public short[] resampledBuffer;
    /**
     * Counts of valid frames, not samples, in the three buffers; a frame's first sample index is
     * frame × channels.
     */
    public int inputFrameCount;
    public int outputFrameCount;
    public int resampledFrameCount;
    /**
     * Input and output positions within the current resampling cycle; the phase wraps at the
     * scaled input rate, when the offset must equal the scaled output rate.
     */
    public int resamplePhase;
    public int resampleOffset;
    /**
     * Frames to copy unchanged from input before the next overlap, so the average ratio matches
     * the target speed.
     */
    public int pendingSkipFrames;
    /**
     * Period found in the previous pass and its lowest difference per frame, used to decide
     * whether to reuse it.
     */
    public int lastPeriod;
    public int previousMinDiffPerPeriod;
    /**
     * Lowest and highest average difference per frame from the most recent findPeriod call.
     */
    public int minDiffPerPeriod;
    public int maxDiffPerPeriod;

    /**
     * Constructor
     *
     * @param sampleRate Input sample rate in Hz.
     * @param channels   Number of interleaved channels.
     * @param speed      Playback speed factor.
     * @param pitch      Pitch factor.
     * @param rate       Output sample rate in Hz.
     */
    public SoundStretcher(int sampleRate, int channels, float speed, float pitch, int rate) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.speed = speed;
        this.pitch = pitch;
        samplingScale = (float) sampleRate / rate;
        // windowSize is twice maxPeriod, so a lag of maxPeriod frames can be compared with the
        // next maxPeriod frames inside one window. Example: at 44100 Hz, minPeriod is 110,
        // maxPeriod 678 and windowSize 1356 frames.
        minPeriod = sampleRate / 400;
        maxPeriod = sampleRate / 65;
        windowSize = maxPeriod * 2;
        // averageBuffer holds mono values and needs no channel factor; the other buffers start at
        // one window and grow through ensureCapacity.
        averageBuffer = new short[windowSize];
        inputBuffer = new short[windowSize * channels];
        outputBuffer = new short[windowSize * channels];
        resampledBuffer = new short[windowSize * channels];
    }

    /**
     * For each channel, output frame t weights rampDown by (frameCount − t) and rampUp by t over
     * frameCount. It starts fully at rampDown and moves linearly toward rampUp; offsets are in
     * frames. Example: frameCount 4, t 1 gives (3·down + 1·up)/4. With frameCount 0 the body never
     * runs, so there is no division.
     */
    public static void overlapAdd(int frameCount, int channels, short[] output, int outputOffset,
                                  short[] rampDown, int rampDownOffset, short[] rampUp, int rampUpOffset) {
        for (int i = 0; i < channels; i++) {
            int o = outputOffset * channels + i;
            int u = rampUpOffset * channels + i;
            int d = rampDownOffset * channels + i;
            for (int t = 0; t < frameCount; t++) {
                int weight2 = t;
                int weight1 = frameCount - t;
                output[o] = (short) ((rampDown[d] * weight1 + rampUp[u] * weight2) / frameCount);
                o += channels;
                d += channels;
                u += channels;
            }
        }
    }

    /**
     * Copies frameCount frames from the given frame offset to the end of outputBuffer, growing it
     * first so the copy fits.
     */
    public final void appendFrames(short[] buffer, int offset, int frameCount) {
        outputBuffer = ensureCapacity(outputBuffer, outputFrameCount, frameCount);
        System.arraycopy(buffer, offset * channels, outputBuffer, outputFrameCount * channels,
                frameCount * channels);
        outputFrameCount += frameCount;
    }

    /**
     * Downmixes and decimates for the coarse search: averages each run of frameCount frames across
     * all channels, starting at frame scale, into one value. It writes windowSize / frameCount
     * values, reading one window, so windowSize frames must be available from scale. Example:
     * windowSize 1356 and frameCount 11 give 123 averages.
     */
    public final void computeAverages(short[] samples, int scale, int frameCount) {
        int averageCount = windowSize / frameCount;
        int bytesPerAverage = frameCount * channels;
        int offset = scale * channels;
        for (int i = 0; i < averageCount; i++) {
            int sum = 0;
            for (int j = 0; j < bytesPerAverage; j++) {
                sum += samples[offset + i * bytesPerAverage + j];
            }
            averageBuffer[i] = (short) (sum / bytesPerAverage);
        }
    }

    /**
     * Returns input when count + additionalCount frames fit. Otherwise it returns a copy grown to
     * 1.5 × the old frame capacity plus additionalCount, enough whenever count is within the old
     * capacity. Callers must store the result. Example: stereo length 2712 (1356 frames), count
     * 1300 and additional 100 give 2134 frames, or 4268 samples.
     */
    public final short[] ensureCapacity(short[] input, int count, int additionalCount) {
        int frameLimit = input.length / channels;
        if (count + additionalCount > frameLimit) {
            int newFrameCapacity = frameLimit * 3 / 2 + additionalCount;
            return Arrays.copyOf(input, newFrameCapacity * channels);
        }
        return input;
    }

    /**
     * Scores each lag i by the summed absolute difference between the i samples at position and
     * the i samples one lag later, and returns the lag with the lowest difference per sample,
     * storing both extremes for processFrames. It indexes single samples, so callers pass mono
     * data: averageBuffer, or inputBuffer only when channels is 1. The longest lag reads 2 ×
     * maxPeriod samples, which is one window.
     */
    public final int findPeriod(short[] samples, int position, int minPeriod, int maxPeriod) {
        int offset = position * channels;
        int bestPeriod = 0;
        int worstPeriod = 255;
        int minDiff = 1;
        int maxDiff = 0;
        // Find the best lag.
        for (int i = minPeriod; i <= maxPeriod; i++) {
            int diff = 0;
            for (int j = 0; j < i; j++) {
                int sample1 = samples[offset + j];
                int sample2 = samples[offset + i + j];
                diff += Math.abs(sample1 - sample2);
            }
            // Compare the differences per frame of lag.
            if (diff * bestPeriod < minDiff * i) {
                minDiff = diff;
                bestPeriod = i;
            }
            // The starting values 255 and 0 let any lag with a nonzero difference become the
            // worst; if every difference is zero, maxDiffPerPeriod ends as 0.
            if (diff * worstPeriod > maxDiff * i) {
                maxDiff = diff;
                worstPeriod = i;
            }
        }
        // These divisions need bestPeriod nonzero, so the lag range must contain at least one
        // positive lag.
        minDiffPerPeriod = minDiff / bestPeriod;
        maxDiffPerPeriod = maxDiff / worstPeriod;
        return bestPeriod;
    }

    public final void processFrames() {
        // Marks where this call's output begins, so only new frames are resampled.
        int startFrameCount = outputFrameCount;
        // Pitch is done by stretching time by pitch, then resampling by pitch. Example: speed 1
        // and pitch 2 give scaledSpeed 0.5, doubling the frames, and scaledRate 2 × samplingScale,
        // which then halves the frame count.
        float scaledSpeed = speed / pitch;
        float scaledRate = samplingScale * pitch;

        // Stretch only when the speed differs noticeably from one; otherwise pass the input through.
        if (scaledSpeed > 1.00001 || scaledSpeed < 0.99999) {
            int remainingFrameCount = inputFrameCount;
            // Stretching needs at least one full window of input.
            if (remainingFrameCount >= windowSize) {
                // position counts input frames consumed in this call; the first pass runs because
                // a full window is present.
                int position = 0;
                do {
                    // Copy pending input frames straight to the output.
                    if (pendingSkipFrames > 0) {
                        // At most one window is copied per pass; continue jumps to the loop test,
                        // so copying goes on only while a full window remains.
                        int skipCount = Math.min(windowSize, pendingSkipFrames);
                        appendFrames(inputBuffer, position, skipCount);
                        pendingSkipFrames -= skipCount;
                        position += skipCount;
                        continue;
                    }

                    // Find a period to overlap by searching for similarity within a threshold.
                    int interval;
                    // Decimation factor for the coarse search: 44100 Hz gives 11, 8000 gives 2,
                    // and 4000 or less gives 1.
                    int searchDepth = (sampleRate > 4000) ? sampleRate / 4000 : 1;
                    // Full-resolution mono input is searched directly; otherwise a mono average is
                    // searched first.
                    if ((channels == 1) && (searchDepth == 1)) {
                        interval = findPeriod(inputBuffer, position, minPeriod, maxPeriod);
                    } else {
                        computeAverages(inputBuffer, position, searchDepth);
                        interval = findPeriod(averageBuffer, 0, minPeriod / searchDepth, maxPeriod / searchDepth);
                        if (searchDepth != 1) {
                            // Refines the coarse lag at full resolution within ±4 coarse steps,
                            // clamped to the allowed range. Example at 44100 Hz: the coarse range
                            // is 10..61, and a coarse result of 20 gives 220 and a fine range of
                            // 176..264.
                            int multiple = interval * searchDepth;
                            int minPeriodScaled = minPeriod;
                            int maxPeriodScaled = maxPeriod;
                            int minLag = multiple - searchDepth * 4;
                            int maxLag = multiple + searchDepth * 4;
                            minLag = minLag < minPeriodScaled ? minPeriodScaled : minLag;
                            maxLag = maxLag > maxPeriodScaled ? maxPeriodScaled : maxLag;
                            if (channels == 1) {
                                interval = findPeriod(inputBuffer, position, minLag, maxLag);
                            } else {
                                computeAverages(inputBuffer, position, 1);
                                interval = findPeriod(averageBuffer, 0, minLag, maxLag);
                            }
                        }
                    }

                    // Fall back to the previous period when the new match looks unreliable.
                    boolean useBackup = minDiffPerPeriod != 0 && lastPeriod != 0 &&
                            maxDiffPerPeriod <= minDiffPerPeriod * 3 && minDiffPerPeriod * 2 > previousMinDiffPerPeriod * 3;

                    int foundPeriod = interval;
                    if (useBackup) {
                        interval = lastPeriod;
                    }
                    previousMinDiffPerPeriod = minDiffPerPeriod;
                    // The newly found period, not the substitute, is remembered for the next
                    // comparison.
                    lastPeriod = foundPeriod;

                    // Overlap the windows
                    if (scaledSpeed > 1.0) {
                        // Speeding up: crossfades t frames from position into the frames one
                        // period later, emitting t frames for t + interval consumed. At
                        // scaledSpeed ≥ 2, t = interval/(s − 1): s 3 and interval 200 give 300 in,
                        // 100 out. Below 2, t = interval plus skipped frames: s 1.5 and interval
                        // 200 skip 200, giving 600 in, 400 out.
                        short[] from = inputBuffer;
                        int t = interval;
                        if (scaledSpeed >= 2.0f) {
                            // The compound assignment narrows the float quotient back to int.
                            t /= scaledSpeed - 1.0f;
                        } else {
                            pendingSkipFrames = (int) (t * (2.0f - scaledSpeed) / (scaledSpeed - 1.0f));
                        }
                        outputBuffer = ensureCapacity(outputBuffer, outputFrameCount, t);
                        overlapAdd(t, channels, outputBuffer, outputFrameCount, from, position,
                                from, position + interval);
                        outputFrameCount += t;
                        position += t + interval;
                    } else {
                        // Slowing down: copies one period unchanged, then crossfades from one
                        // period later back into position, emitting interval + t frames for t
                        // consumed. Below 0.5, t = interval·s/(1 − s): s 0.25 and interval 300
                        // give 100 in, 400 out. Otherwise t = interval plus skipped frames: s 0.75
                        // and interval 200 skip 400, giving 600 in, 800 out.
                        short[] from = inputBuffer;
                        int t = interval;
                        if (scaledSpeed < 0.5f) {
                            t = (int) (t * scaledSpeed / (1.0f - scaledSpeed));
                        } else {
                            pendingSkipFrames = (int) ((t * (2.0f * scaledSpeed - 1.0f)) / (1.0f - scaledSpeed));
                        }
                        outputBuffer = ensureCapacity(outputBuffer, outputFrameCount, interval + t);
                        System.arraycopy(from, position * channels, outputBuffer,
                                outputFrameCount * channels, interval * channels);
                        overlapAdd(t, channels, outputBuffer, outputFrameCount + interval,
                                from, position + interval, from, position);
                        outputFrameCount += interval + t;
                        position += t;
                    }
                } while (position + windowSize <= remainingFrameCount);

                // Move unused input to start of buffer.
                remainingFrameCount -= position;
                // Leftover input, under one window after the loop, moves to the buffer start for
                // the next call.
                System.arraycopy(inputBuffer, position * channels, inputBuffer, 0,
                        remainingFrameCount * channels);
                inputFrameCount = remainingFrameCount;
            }
        } else {
            appendFrames(inputBuffer, 0, inputFrameCount);
            inputFrameCount = 0;
        }

        // Resamples only frames produced in this call, and only when the rate factor is not
        // exactly 1.
        if (scaledRate != 1.0f && outputFrameCount != startFrameCount) {
            int sampleRate1 = sampleRate;
            int sampleRate2 = (int) (sampleRate / scaledRate);
            // Halving both rates keeps products such as (resamplePhase + 1) × sampleRate2 at most
            // 2^28, and may shift the ratio slightly. Example: 44100 and 22050 become 11025 and
            // 5512.
            while (sampleRate1 > 16384 || sampleRate2 > 16384) {
                sampleRate1 /= 2;
                sampleRate2 /= 2;
            }
            // New output frames move into resampledBuffer after any frame kept from the last call,
            // and outputBuffer is cut back to startFrameCount to receive the resampled frames.
            int unProcessedFrameCount = outputFrameCount - startFrameCount;
            resampledBuffer = ensureCapacity(resampledBuffer, resampledFrameCount,
                    unProcessedFrameCount);
            System.arraycopy(outputBuffer, startFrameCount * channels,
                    resampledBuffer, resampledFrameCount * channels,
                    unProcessedFrameCount * channels);
            outputFrameCount = startFrameCount;
            resampledFrameCount += unProcessedFrameCount;
            // For each adjacent pair (i, i+1), emits frames while the output time
            // resampleOffset/sampleRate2 is before the input time (resamplePhase+1)/sampleRate1,
            // compared by cross-multiplying. Example: rates 4 and 2 emit frames only at i 0 and i
            // 2, halving the count.
            for (int i = 0; i < resampledFrameCount - 1; i++) {
                while ((resamplePhase + 1) * sampleRate2 > resampleOffset * sampleRate1) {
                    outputBuffer = ensureCapacity(outputBuffer, outputFrameCount, 1);
                    for (int c = 0; c < channels; c++) {
                        int leftOutputSample = outputFrameCount * channels + c;
                        int leftResampledSample = i * channels + c;
                        int rightResampledSample = (i + 1) * channels + c;
                        short left = resampledBuffer[leftResampledSample];
                        short right = resampledBuffer[rightResampledSample];
                        int start = resampleOffset * sampleRate1;
                        int end = (resamplePhase + 1) * sampleRate2;
                        // leftWeight is the distance from the output point to the right frame and
                        // rightWeight the full spacing of the two input frames, giving linear
                        // interpolation; when they are equal the result is left.
                        int leftWeight = end - start;
                        int rightWeight = end - resamplePhase * sampleRate2;
                        outputBuffer[leftOutputSample] = (short) ((left * leftWeight + right * (rightWeight - leftWeight)) / rightWeight);
                    }
                    resampleOffset++;
                    outputFrameCount++;
                }
                resamplePhase++;
                // After sampleRate1 input steps exactly sampleRate2 outputs are due; the assertion
                // checks this before both counters restart.
                if (resamplePhase == sampleRate1) {
                    resamplePhase = 0;
                    Assertions.checkState(resampleOffset == sampleRate2);
                    resampleOffset = 0;
                }
            }

            // The last frame stays as the left neighbour for the next call's first pair; with one
            // frame nothing was consumed and it stays in place.
            int j = resampledFrameCount - 1;
            if (j == 0) {
                return;  // Nothing to work with.
            }
            System.arraycopy(resampledBuffer, j * channels, resampledBuffer, 0,
                    (resampledFrameCount - j) * channels);
            resampledFrameCount -= j;
        }
    }
}
