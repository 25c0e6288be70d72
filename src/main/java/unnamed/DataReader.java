/*
 * Reads from a byte source through a growable peek buffer, so callers can look ahead at bytes and
 * consume them later. Bytes that have been fetched but not yet consumed sit at the front of
 * peekBuffer, from index 0 up to peekBufferLength. peekBufferPosition marks how far the current
 * peek has got, and position counts the bytes actually consumed. Read and skip methods drain the
 * buffer first and then fall back to readFromSource, while peek methods append source bytes to the
 * buffer through ensureBuffered.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.Arrays;

public final class DataReader implements ExtractorInput {
    /**
     * Underlying source; a read returns a byte count, or -1 at end of input.
     */
    public final ByteSource dataSource;
    public final long streamLength;
    /**
     * Absolute offset of the next byte to consume; it changes only through updatePosition.
     */
    public long position;
    /**
     * Offset within peekBuffer of the next byte to peek. The absolute peek position is position
     * plus this value.
     */
    public int peekBufferPosition;
    /**
     * Number of valid buffered bytes at the front of peekBuffer.
     */
    public int peekBufferLength;
    /**
     * Starts at 64 KiB; it grows in ensureCapacity and is shrunk by trimBuffer.
     */
    public byte[] peekBuffer;
    /**
     * Fixed 4 KiB sink for bytes that are skipped and not needed.
     */
    public final byte[] scratchBuffer;

    public DataReader(ByteSource dataSource, long position, long streamLength) {
        this.dataSource = dataSource;
        this.position = position;
        this.streamLength = streamLength;
        this.peekBuffer = new byte[65536];
        this.scratchBuffer = new byte[4096];
    }

    /**
     * Returns at most length bytes. It serves only from the peek buffer if that holds any bytes,
     * and otherwise does a single source read. It returns -1 only at end of input with nothing
     * read.
     */
    @Override
    public int readBuffered(byte[] target, int offset, int length) throws EOFException, InterruptedIOException, FrameException, StreamException, BufferException, WrappedIOException, ChannelException, ResponseException {
        int bytesRead = 0;
        if (this.peekBufferLength != 0) {
            bytesRead = Math.min(this.peekBufferLength, length);
            System.arraycopy(this.peekBuffer, 0, target, offset, bytesRead);
            this.trimBuffer(bytesRead);
        }
        // The source is read only when no buffered byte was available, so a single call never
        // mixes the two.
        if (bytesRead == 0) {
            bytesRead = this.readFromSource(target, offset, length, 0, true);
        }
        this.updatePosition(bytesRead);
        return bytesRead;
    }

    @Override
    public long getPosition() {
        return this.position;
    }

    @Override
    public long getPeekPosition() {
        return this.position + (long)this.peekBufferPosition;
    }

    /**
     * Fills exactly length bytes, taking buffered ones first. It returns false only when end of
     * input comes before any byte and allowEndOfInput is true; a partial read ends in
     * EOFException.
     */
    @Override
    public boolean readFullyOrEnd(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException, InterruptedIOException, FrameException, StreamException, BufferException, WrappedIOException, ChannelException, ResponseException {
        int bytesRead = 0;
        if (this.peekBufferLength != 0) {
            bytesRead = Math.min(this.peekBufferLength, length);
            System.arraycopy(this.peekBuffer, 0, target, offset, bytesRead);
            this.trimBuffer(bytesRead);
        }
        // Each pass asks the source for the remainder, and readFromSource returns the running
        // total.
        while (bytesRead < length && bytesRead != -1) {
            bytesRead = this.readFromSource(target, offset, length, bytesRead, allowEndOfInput);
        }
        // updatePosition ignores -1, so an end-of-input result leaves position unchanged.
        this.updatePosition(bytesRead);
        return bytesRead != -1;
    }

    /**
     * Moves the peek position forward by length, buffering source bytes as needed without copying
     * them out. End of input throws EOFException.
     */
    @Override
    public void advance(int length) throws EOFException, InterruptedIOException, FrameException, StreamException, BufferException, WrappedIOException, ChannelException, ResponseException {
        this.ensureBuffered(length, false);
    }

    /**
     * Discards length bytes, first from the peek buffer, then by reading the rest into
     * scratchBuffer in chunks of up to 4 KiB.
     */
    @Override
    public void skipFully(int length) throws EOFException, InterruptedIOException, FrameException, StreamException, BufferException, WrappedIOException, ChannelException, ResponseException {
        int skipped = Math.min(this.peekBufferLength, length);
        this.trimBuffer(skipped);
        while (skipped < length && skipped != -1) {
            // chunkEnd caps each source request. For example, with length 10000 and nothing
            // buffered, the running totals are 4096, 8192 and then 10000 when the source returns
            // full chunks.
            int chunkEnd = Math.min(length, skipped + this.scratchBuffer.length);
            // The negative offset makes every chunk land at the start of the scratch buffer.
            skipped = this.readFromSource(this.scratchBuffer, -skipped, chunkEnd, skipped, false);
        }
        this.updatePosition(skipped);
    }

    /**
     * Buffers length bytes beyond the peek position, copies them out and leaves the peek position
     * after them. It returns false only when no byte past the peek position is available at end of
     * input and allowEndOfInput is true.
     */
    @Override
    public boolean peekFullyOrEnd(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException, InterruptedIOException, FrameException, StreamException, BufferException, WrappedIOException, ChannelException, ResponseException {
        if (!this.ensureBuffered(length, allowEndOfInput)) {
            return false;
        }
        // After ensureBuffered, peekBufferPosition already points past the requested bytes, hence
        // the subtraction.
        System.arraycopy(this.peekBuffer, this.peekBufferPosition - length, target, offset, length);
        return true;
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) throws EOFException, InterruptedIOException, FrameException, StreamException, BufferException, WrappedIOException, ChannelException, ResponseException {
        this.peekFullyOrEnd(target, offset, length, false);
    }

    /**
     * Peeks rather than consumes: it copies up to length bytes lying beyond the peek position, or
     * does one source read into the buffer when there are none. It advances peekBufferPosition and
     * leaves position unchanged.
     */
    @Override
    public int read(byte[] target, int offset, int length) throws EOFException, InterruptedIOException, FrameException, StreamException, BufferException, WrappedIOException, ChannelException, ResponseException {
        int count;
        // Capacity is ensured first so the source can write directly at peekBufferPosition.
        this.ensureCapacity(length);
        int available = this.peekBufferLength - this.peekBufferPosition;
        if (available == 0) {
            count = this.readFromSource(this.peekBuffer, this.peekBufferPosition, length, 0, true);
            if (count == -1) {
                return -1;
            }
            this.peekBufferLength += count;
        } else {
            count = Math.min(length, available);
        }
        System.arraycopy(this.peekBuffer, this.peekBufferPosition, target, offset, count);
        this.peekBufferPosition += count;
        return count;
    }

    /**
     * Skips up to length bytes in one step: from the peek buffer if it holds any bytes, otherwise
     * through one source read of at most 4 KiB into scratchBuffer. It returns the count, or -1 at
     * end of input.
     */
    @Override
    public int skip(int length) throws EOFException, InterruptedIOException, FrameException, StreamException, BufferException, WrappedIOException, ChannelException, ResponseException {
        int skipped = Math.min(this.peekBufferLength, length);
        this.trimBuffer(skipped);
        if (skipped == 0) {
            skipped = this.readFromSource(this.scratchBuffer, 0, Math.min(length, this.scratchBuffer.length), 0, true);
        }
        this.updatePosition(skipped);
        return skipped;
    }

    /**
     * Rewinds peeking to position. Buffered bytes are kept for the next peek or read.
     */
    @Override
    public void resetPeek() {
        this.peekBufferPosition = 0;
    }

    @Override
    public long getLength() {
        return this.streamLength;
    }

    /**
     * Makes sure length bytes past peekBufferPosition are buffered, then advances
     * peekBufferPosition by length. It returns false only if end of input arrives with nothing
     * buffered past the peek position and allowEndOfInput is true; a partial end throws
     * EOFException.
     */
    public boolean ensureBuffered(int length, boolean allowEndOfInput) throws EOFException, InterruptedIOException, FrameException, StreamException, BufferException, WrappedIOException, ChannelException, ResponseException {
        this.ensureCapacity(length);
        int buffered = this.peekBufferLength - this.peekBufferPosition;
        while (buffered < length) {
            // buffered is a running total of bytes past peekBufferPosition, so each source read
            // lands just after the bytes already held.
            buffered = this.readFromSource(this.peekBuffer, this.peekBufferPosition, length, buffered, allowEndOfInput);
            if (buffered == -1) {
                return false;
            }
            this.peekBufferLength = this.peekBufferPosition + buffered;
        }
        this.peekBufferPosition += length;
        return true;
    }

    /**
     * Adds a byte count to position and ignores -1, the end-of-input marker.
     */
    public final void updatePosition(int bytesRead) {
        if (bytesRead != -1) {
            this.position += (long)bytesRead;
        }
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws EOFException, InterruptedIOException, FrameException, StreamException, BufferException, WrappedIOException, ChannelException, ResponseException {
        this.readFullyOrEnd(target, offset, length, false);
    }

    /**
     * Grows peekBuffer so that peekBufferPosition plus length fits, keeping the existing contents
     * at the same offsets.
     */
    public final void ensureCapacity(int length) {
        int required = this.peekBufferPosition + length;
        if (required > this.peekBuffer.length) {
            // The new size is computed from double the current size, from required plus 64 KiB and
            // from required plus 512 KiB.
            int newLength = BuildConfig.constrainValue(2 * this.peekBuffer.length, 65536 + required, required + 524288);
            this.peekBuffer = Arrays.copyOf(this.peekBuffer, newLength);
        }
    }

    /**
     * Reads once from the source into target at offset plus bytesAlreadyRead and returns the new
     * running total. For example, with bytesAlreadyRead 10 and length 30 it requests up to 20
     * bytes. End of input gives -1 only if nothing was read yet and allowEndOfInput is true;
     * otherwise it throws EOFException.
     */
    public final int readFromSource(byte[] target, int offset, int length, int bytesAlreadyRead, boolean allowEndOfInput) throws EOFException, InterruptedIOException, FrameException, StreamException, BufferException, WrappedIOException, ChannelException, ResponseException {
        // Thread.interrupted checks and clears the interrupt flag before each read, so a read loop
        // stops with InterruptedIOException.
        if (Thread.interrupted()) {
            throw new InterruptedIOException();
        }
        int count = this.dataSource.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
        if (count == -1) {
            if (bytesAlreadyRead == 0 && allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return bytesAlreadyRead + count;
    }

    /**
     * Drops the first consumed bytes of peekBuffer and moves the rest to the front. It resets the
     * peek position to 0 because the buffer now starts at the new read position.
     */
    public final void trimBuffer(int consumed) {
        int remaining = this.peekBufferLength - consumed;
        this.peekBufferLength = remaining;
        this.peekBufferPosition = 0;
        byte[] oldBuffer = this.peekBuffer;
        byte[] newBuffer = this.peekBuffer;
        // Shrink the buffer once more than 512 KiB of it would be left unused.
        if (remaining < this.peekBuffer.length - 524288) {
            // The replacement keeps 64 KiB of headroom above the remaining bytes; for example, a 1
            // MiB buffer with 100 bytes left becomes 65636 bytes.
            newBuffer = new byte[65536 + remaining];
        }
        System.arraycopy(oldBuffer, consumed, newBuffer, 0, remaining);
        this.peekBuffer = newBuffer;
    }
}
