/*
 * Runs subtitle decoding on its own thread with fixed pools of two input and two output buffers. A
 * caller takes a free input buffer with peek, fills it and queues it with add; the decode thread
 * waits on lock until a queued input and a free output both exist, decodes the pair through decode
 * and decodeBuffer, and queues the output for take. Shared state is changed under lock, flush
 * discards queued work, clear stops and joins the thread, and a decode failure is stored and
 * rethrown on the caller's next peek, add or take.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.decoder.OutputBuffer;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.util.Assertions;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Objects;

public abstract class SimpleDecoder implements TimedListener, Recycler {
    /**
     * Used as a stack: the first availableInputBufferCount slots hold free buffers, peek pops from
     * the top and releaseInputBuffer pushes onto it.
     */
    public final DecoderInputBuffer[] availableInputBuffers;
    public int availableInputBufferCount;
    /**
     * Output pool, also a stack sized by availableOutputBufferCount; the decode thread pops and
     * releaseOutputBuffer pushes.
     */
    public final OutputBuffer[] availableOutputBuffers;
    public int availableOutputBufferCount;
    public DecoderException decodeException;
    public final Thread decodeThread;
    /**
     * The one input buffer currently handed to the caller, or null; peek needs it null and add
     * needs the same buffer back.
     */
    public DecoderInputBuffer dequeuedInputBuffer;
    /**
     * Set by flush and read-and-cleared by the decode thread, so the next decode gets reset true
     * and output from a decode running during the flush is dropped.
     */
    public boolean flushed;
    public final Object lock = new Object();
    public final ArrayDeque queuedInputBuffers = new ArrayDeque();
    public final ArrayDeque queuedOutputBuffers = new ArrayDeque();
    public boolean released;
    /**
     * Counts decode-only outputs dropped since the last one queued; flush and each queued output
     * reset it to 0.
     */
    public int skippedOutputBufferCount;

    public SimpleDecoder(String str) {
        this.availableInputBuffers = new SubtitleInputBuffer[2];
        this.availableInputBufferCount = this.availableInputBuffers.length;
        for (int i2 = 0; i2 < this.availableInputBufferCount; i2++) {
            this.availableInputBuffers[i2] = new SubtitleInputBuffer();
        }
        this.availableOutputBuffers = new SubtitleOutputBuffer[2];
        this.availableOutputBufferCount = this.availableOutputBuffers.length;
        for (int i3 = 0; i3 < this.availableOutputBufferCount; i3++) {
            this.availableOutputBuffers[i3] = new SimpleOutputBuffer(new CallbackDispatcher(this));
        }
        DecodeThread decodeThread = new DecodeThread(this, "ExoPlayer:SimpleDecoder");
        this.decodeThread = decodeThread;
        decodeThread.start();
        Assertions.checkState(this.availableInputBufferCount == this.availableInputBuffers.length);
        for (DecoderInputBuffer decoderInputBuffer : this.availableInputBuffers) {
            // Each input buffer gets room for 1024 bytes before first use.
            decoderInputBuffer.ensureSpaceForWrite(1024);
        }
    }

    public final boolean canDecodeNow() {
        // With both output buffers waiting in the queue for take, no output is free and the thread
        // waits.
        return !this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0;
    }

    @Override
    public void setTimestamp(long j) {
    }

    @Override
    public void clear() {
        // Setting released under the lock and notifying ends the decode thread's wait, after which
        // decodeNextBuffer returns false; join then blocks until that thread exits.
        synchronized (this.lock) {
            this.released = true;
            this.lock.notify();
        }
        try {
            this.decodeThread.join();
        } catch (InterruptedException unused) {
            // An interrupt during the join is restored on the current thread rather than thrown.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void add(Object obj) {
        DecoderInputBuffer inputBuffer = (DecoderInputBuffer) obj;
        synchronized (this.lock) {
            maybeThrowException();
            // Only the buffer last returned by peek can be queued, and the dequeued slot is
            // cleared so peek can hand out another.
            Assertions.checkArgument(inputBuffer == this.dequeuedInputBuffer);
            this.queuedInputBuffers.addLast(inputBuffer);
            wakeDecodeThread();
            this.dequeuedInputBuffer = null;
        }
    }

    @Override
    public Object peek() {
        DecoderInputBuffer inputBuffer;
        synchronized (this.lock) {
            maybeThrowException();
            Assertions.checkState(this.dequeuedInputBuffer == null);
            int i2 = this.availableInputBufferCount;
            // An empty pool returns null and dequeuedInputBuffer stays null; with count 2, slot 1
            // is returned and count drops to 1.
            if (i2 == 0) {
                inputBuffer = null;
            } else {
                this.availableInputBufferCount = i2 - 1;
                inputBuffer = this.availableInputBuffers[i2 - 1];
            }
            this.dequeuedInputBuffer = inputBuffer;
        }
        return inputBuffer;
    }

    @Override
    public Object take() {
        OutputBuffer outputBuffer;
        synchronized (this.lock) {
            maybeThrowException();
            // Returns the oldest decoded output or null; a stored decode failure is thrown first.
            outputBuffer = this.queuedOutputBuffers.isEmpty() ? null : (OutputBuffer) this.queuedOutputBuffers.removeFirst();
        }
        return outputBuffer;
    }

    @Override
    public final void flush() {
        synchronized (this.lock) {
            this.flushed = true;
            this.skippedOutputBufferCount = 0;
            // An input the caller took but did not queue goes back to the pool, so the caller must
            // not queue it after the flush.
            DecoderInputBuffer inputBuffer = this.dequeuedInputBuffer;
            if (inputBuffer != null) {
                releaseInputBuffer(inputBuffer);
                this.dequeuedInputBuffer = null;
            }
            while (!this.queuedInputBuffers.isEmpty()) {
                releaseInputBuffer((DecoderInputBuffer) this.queuedInputBuffers.removeFirst());
            }
            // Finished outputs are released here instead of reaching take.
            while (!this.queuedOutputBuffers.isEmpty()) {
                ((OutputBuffer) this.queuedOutputBuffers.removeFirst()).release();
            }
        }
    }

    public final void decodeAll() {
        try {
            // Loops until decodeNextBuffer returns false after release or a decode failure; an
            // interrupted wait becomes IllegalStateException.
            while (decodeNextBuffer()) {
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public final boolean decodeNextBuffer() throws InterruptedException {
        DecoderInputBuffer inputBuffer;
        OutputBuffer outputBuffer;
        boolean z;
        synchronized (this.lock) {
            // Waits with the lock released until there is work or clear is called; release wins
            // even when work is pending.
            while (!this.released) {
                if (canDecodeNow()) {
                    break;
                }
                this.lock.wait();
            }
            if (this.released) {
                return false;
            }
            // Takes the oldest queued input and the top free output, and reads then clears flushed
            // in one locked step.
            inputBuffer = (DecoderInputBuffer) this.queuedInputBuffers.removeFirst();
            OutputBuffer[] outputBufferArr = this.availableOutputBuffers;
            int i2 = this.availableOutputBufferCount - 1;
            this.availableOutputBufferCount = i2;
            outputBuffer = outputBufferArr[i2];
            z = this.flushed;
            this.flushed = false;
        }
        DecoderException exception = null;
        // End-of-stream input is not decoded; its output gets flag 4 and is queued as is, while
        // decode-only input marks its output with Integer.MIN_VALUE before decoding.
        if (inputBuffer.isEndOfStream()) {
            outputBuffer.setFlags(4);
        } else {
            if (inputBuffer.isDecodeOnly()) {
                outputBuffer.setFlags(Integer.MIN_VALUE);
            }
            try {
                exception = decode(inputBuffer, outputBuffer, z);
            } catch (RuntimeException e) {
                exception = new SubtitleDecoderException("Unexpected decode error", e);
            } catch (OutOfMemoryError e2) {
                exception = new SubtitleDecoderException("Unexpected decode error", e2);
            }
            // The failure is stored for maybeThrowException, and false ends decodeAll.
            if (exception != null) {
                synchronized (this.lock) {
                    this.decodeException = exception;
                }
                return false;
            }
        }
        synchronized (this.lock) {
            // A flush during decoding discards this output, decode-only outputs are counted and
            // released, and any other output is queued for take; the input returns to the pool in
            // each case.
            if (this.flushed) {
                outputBuffer.release();
            } else if (outputBuffer.isDecodeOnly()) {
                this.skippedOutputBufferCount++;
                outputBuffer.release();
            } else {
                this.skippedOutputBufferCount = 0;
                this.queuedOutputBuffers.addLast(outputBuffer);
            }
            releaseInputBuffer(inputBuffer);
        }
        return true;
    }

    /**
     * Decodes the input's backing array up to its limit, copies its time and subsample offset onto
     * the output, and returns a SubtitleDecoderException instead of throwing it.
     */
    public DecoderException decode(DecoderInputBuffer inputBuffer, OutputBuffer outputBuffer, boolean bl) {
        SubtitleOutputBuffer simpleOutputBuffer = (SubtitleOutputBuffer) outputBuffer;
        try {
            ByteBuffer inputData = ((SubtitleInputBuffer) inputBuffer).data;
            Objects.requireNonNull(inputData);
            Subtitle decodedData = decodeBuffer(inputData.array(), inputData.limit(), bl);
            simpleOutputBuffer.setContent(((SubtitleInputBuffer) inputBuffer).timeUs, decodedData, ((SubtitleInputBuffer) inputBuffer).subsampleOffsetUs);
            simpleOutputBuffer.clearFlag(Integer.MIN_VALUE);
            return null;
        } catch (SubtitleDecoderException e) {
            return e;
        }
    }

    public abstract Subtitle decodeBuffer(byte[] data, int length, boolean reset) throws SubtitleDecoderException;

    public final void maybeThrowException() {
        DecoderException decoderException = this.decodeException;
        if (decoderException != null) {
            throw SimpleDecoder.<RuntimeException>sneakyThrow(decoderException);
        }
    }

    /**
     * Callers hold lock; the buffer is cleared before going back on the free stack.
     */
    public final void releaseInputBuffer(DecoderInputBuffer inputBuffer) {
        inputBuffer.clear();
        DecoderInputBuffer[] decoderInputBufferArr = this.availableInputBuffers;
        int i2 = this.availableInputBufferCount;
        this.availableInputBufferCount = i2 + 1;
        decoderInputBufferArr[i2] = inputBuffer;
    }

    /**
     * A returned output can unblock the decode thread, so it is woken when work is now possible.
     */
    public final void releaseOutputBuffer(OutputBuffer outputBuffer) {
        synchronized (this.lock) {
            SubtitleOutputBuffer simpleOutputBuffer = (SubtitleOutputBuffer) outputBuffer;
            simpleOutputBuffer.clear();
            OutputBuffer[] outputBufferArr = this.availableOutputBuffers;
            int i2 = this.availableOutputBufferCount;
            this.availableOutputBufferCount = i2 + 1;
            outputBufferArr[i2] = outputBuffer;
            wakeDecodeThread();
        }
    }

    public final void wakeDecodeThread() {
        // notify wakes the waiting decode thread only when it has both an input and an output to
        // use.
        if (canDecodeNow()) {
            this.lock.notify();
        }
    }

    // Rethrows the stored decoder failure without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
