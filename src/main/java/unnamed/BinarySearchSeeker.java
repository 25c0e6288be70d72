/*
 * Seeks to a target time by repeatedly probing positions in a byte range and narrowing that range.
 * setTargetTime must run first, because it creates the shared seekOperation holding the target,
 * the bounds and the next probe. Each pass of seek skips the reader forward to the probe and asks
 * the timestampSearcher what it found there. It then either narrows a bound and loops, or ends the
 * search with resetSearch and resolvePosition. When the probe cannot be reached by skipping, seek
 * returns 1 with the position stored in the holder and leaves seekOperation in place for a later
 * call.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

public abstract class BinarySearchSeeker {

    public final SeekParams seekParams;
    public final TimestampSearcher timestampSearcher;

    /**
     * Null when no search is pending; setTargetTime creates it, resetSearch clears it, and seek
     * updates its bounds in place.
     */
    public ProgressEstimator seekOperation;

    /**
     * Byte width at or below which seek stops narrowing and settles on the lower bound.
     */
    public final int minimumRange;

    public BinarySearchSeeker(TimePositionMap positionMap, TimestampSearcher timestampSearcher, long durationUs, long startPosition,
                                 long endPosition, long startTimeUs, long endTimeUs, long firstSeekTimeUs,
                                 int minimumRange) {
        this.timestampSearcher = timestampSearcher;
        this.minimumRange = minimumRange;
        this.seekParams = new SeekParams(positionMap, durationUs, startPosition, endPosition, startTimeUs, endTimeUs,
                firstSeekTimeUs);
    }

    public int seek(DataReader dataReader, PositionHolder seekPositionHolder)
            throws EOFException, InterruptedIOException, FrameException, StreamException, BufferException,
            WrappedIOException, ChannelException, ResponseException {
        while (true) {
            ProgressEstimator progressEstimator = seekOperation;
            Checks3.checkNotNull(progressEstimator);
            long start = progressEstimator.total;
            long end = progressEstimator.step;
            long current = progressEstimator.current;
            // For example, bounds 5000 and 5800 with minimumRange 1000 give a width of 800, so the
            // search ends at 5000.
            if (end - start <= minimumRange) {
                resetSearch(/* foundTargetFrame= */ false, start);
                return resolvePosition(dataReader, start, seekPositionHolder);
            }
            // A probe behind the reader or too far ahead cannot be skipped to, so the caller is
            // asked to reposition there instead.
            if (!trySkipTo(dataReader, current)) {
                return resolvePosition(dataReader, current, seekPositionHolder);
            }
            dataReader.resetPeek();
            SeekPoint nextSeek = timestampSearcher.search(dataReader, progressEstimator.startTime);

            switch (nextSeek.type) {
                case -3:
                    resetSearch(false, current);
                    return resolvePosition(dataReader, current, seekPositionHolder);
                default:
                    throw new IllegalStateException("Invalid case");
                case 0:
                    // The skip result is not checked here; resolvePosition still reports 1 if the
                    // reader did not reach the position.
                    trySkipTo(dataReader, nextSeek.positionUs);
                    resetSearch(/* foundTargetFrame= */ true, nextSeek.positionUs);
                    return resolvePosition(dataReader, nextSeek.positionUs, seekPositionHolder);
                case -1:
                    // Narrow the upper bound of the search range.
                    progressEstimator.elapsed = nextSeek.timeUs;
                    progressEstimator.step = nextSeek.positionUs;
                    progressEstimator.current = ProgressEstimator.estimate(progressEstimator.startTime,
                            progressEstimator.duration, progressEstimator.elapsed, progressEstimator.total,
                            progressEstimator.step, progressEstimator.endTime);
                    break;
                case -2:
                    // Narrow the lower bound of the search range.
                    progressEstimator.duration = nextSeek.timeUs;
                    progressEstimator.total = nextSeek.positionUs;
                    progressEstimator.current = ProgressEstimator.estimate(progressEstimator.startTime,
                            progressEstimator.duration, progressEstimator.elapsed, progressEstimator.total,
                            progressEstimator.step, progressEstimator.endTime);
                    break;
            }
        }
    }

    /** Returns whether a seek operation is currently pending. */
    public final boolean isSeeking() {
        return seekOperation != null;
    }

    /** Clears the pending seek operation and resets the {@link #timestampSearcher}. */
    public final void resetSearch(boolean foundTargetFrame, long currentPosition) {
        seekOperation = null;
        timestampSearcher.reset();
    }

    /**
     * Returns 0 when the reader already sits at the target; otherwise stores the target in the
     * holder and returns 1.
     */
    public final int resolvePosition(DataReader dataReader, long targetPosition, PositionHolder positionHolder) {
        if (targetPosition == dataReader.getPosition()) {
            // Already at the target position.
            return 0;
        }
        positionHolder.position = targetPosition;
        return 1;
    }

    /** Sets the time to seek to. */
    public final void setTargetTime(long timeUs) {
        // Repeating the same target time keeps the current search and its narrowed bounds.
        if (seekOperation != null && seekOperation.startValue == timeUs) {
            return;
        }
        seekOperation = new ProgressEstimator(timeUs,
                seekParams.seekMap.getPositionForTime(timeUs), seekParams.startPosition,
                seekParams.endPosition, seekParams.startTimeUs, seekParams.endTimeUs, seekParams.durationUs);
    }

    public final boolean trySkipTo(DataReader dataReader, long position) throws EOFException, InterruptedIOException, FrameException, StreamException, BufferException, WrappedIOException, ChannelException, ResponseException {
        // Skips only forward and by at most 262144 bytes: a reader at 1000 and a target of 300000
        // give 299000, so nothing is skipped and false is returned.
        long toSkip = position - dataReader.getPosition();
        if (toSkip < 0 || toSkip > 256 * 1024) {
            return false;
        }
        dataReader.skip((int) toSkip);
        return true;
    }

}
