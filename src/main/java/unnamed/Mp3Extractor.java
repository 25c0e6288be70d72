/*
 * Extractor that detects a stream by peeking for repeated frame sync words after any leading tag
 * headers. It then reads raw bytes in chunks of up to 2786 and hands them to a FrameReader.
 * setOutput must run before read, because it gives the reader its single track. The stream is
 * reported as unseekable, and seek only resets the reader and the started flag.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class Mp3Extractor implements Extractor {
    public final FrameReader reader = new FrameReader(null);
    public boolean started;
    public final ByteBufferHolder readBuffer = new ByteBufferHolder(2786);

    static {
        ExtractorFactory factory = ExtractorFactory.DEFAULT;
    }

    @Override
    public final void setOutput(ExtractorOutput extractorOutput) {
        this.reader.formatId = NumberStrings.concat("".length() + 11, "", 0);
        this.reader.track = extractorOutput.track(0, 1);
        extractorOutput.endTracks();
        extractorOutput.seekMap(new UnseekableSeekMap(-9223372036854775807L));
    }

    @Override
    public final boolean sniff(DataReader dataReader) throws EOFException, InterruptedIOException, FrameException, StreamException, BufferException, WrappedIOException, ChannelException, ResponseException {
        int i;
        // A 10-byte scratch buffer holds either a tag header or the 6 bytes peeked for each sync
        // candidate.
        ByteBufferHolder byteBufferHolder = new ByteBufferHolder(10);
        int i3 = 0;
        while (true) {
            dataReader.peekFully(byteBufferHolder.data, 0, 10);
            byteBufferHolder.setPosition(0);
            // skip ID3 tags ("ID3") in front of the first frame
            if ((byteBufferHolder.readInt() >> 8) == 4801587) {
                // Skips the 3-byte marker and 3 more header bytes to reach the size. The total
                // skipped is that size plus the 10-byte header; for example, a size of 1000 adds
                // 1010 to the start offset.
                byteBufferHolder.setPosition(3);
                byteBufferHolder.skipBytes(3);
                int readSyncSafeInt = byteBufferHolder.readSyncSafeInt();
                i3 += readSyncSafeInt + 10;
                // Only the tag body is advanced here, because peeking the 10 header bytes already
                // moved past them.
                dataReader.advancePeekPosition(readSyncSafeInt);
            } else {
                int i4 = i3;
                // Peeking restarts from the beginning and jumps past all tags, so the frame search
                // begins right after them.
                dataReader.resetPeekPosition();
                dataReader.advancePeekPosition(i4);
                i = i4;
                int i5 = 0;
                while (true) {
                    dataReader.peekFully(byteBufferHolder.data, 0, 6);
                    byteBufferHolder.setPosition(0);
                    // 2935 is the frame sync word
                    if (byteBufferHolder.readShort() != 2935) {
                        // On a mismatch, the search moves one byte further on and the count of
                        // consecutive frames goes back to zero. Giving up 8192 bytes past the tags
                        // bounds the work on input that never matches.
                        dataReader.resetPeekPosition();
                        i++;
                        if (i - i4 >= 8192) {
                            return false;
                        }
                        dataReader.advancePeekPosition(i);
                        i5 = 0;
                    } else {
                        int i6;
                        int i7 = i5 + 1;
                        // Accepts only after four consecutive sync words, each found where the
                        // previous frame's size said it would be.
                        if (i7 >= 4) {
                            return true;
                        }
                        byte[] bArr = byteBufferHolder.data;
                        if (bArr.length < 6) {
                            i6 = -1;
                        } else {
                            // The top five bits of byte 5 pick how the size is read. Above 10, the
                            // size is an 11-bit value from bytes 2 and 3, plus one, doubled;
                            // otherwise a table keyed by the two high bits and the six low bits of
                            // byte 4 gives it. For example, a value of 767 gives (767 + 1) * 2 =
                            // 1536.
                            int i8 = (bArr[5] & 248) >> 3;
                            int i9 = i8 > 10 ? 1 : 0;
                            if (i9 != 0) {
                                i6 = (((bArr[3] & 255) | ((bArr[2] & 7) << 8)) + 1) * 2;
                            } else {
                                i6 = BitrateTable.frameSize((bArr[4] & 192) >> 6, bArr[4] & 63);
                            }
                        }
                        // A size of -1 rejects the stream at once.
                        if (i6 == -1) {
                            return false;
                        }
                        // Six header bytes were already peeked, so only the rest of the frame is
                        // skipped to land on the next sync word.
                        i6 -= 6;
                        dataReader.advancePeekPosition(i6);
                        i5 = i7;
                    }
                }
            }
        }
    }

    @Override
    public final void seek(long j, long j2) {
        this.started = false;
        this.reader.reset();
    }

    @Override
    public final void release() {
    }

    @Override
    public final int read(DataReader dataReader, PositionHolder positionHolder) throws EOFException, InterruptedIOException, FrameException, StreamException, BufferException, WrappedIOException, ChannelException, ResponseException {
        // A result of -1 from the data reader ends the extraction and is passed back; each chunk
        // that is read returns 0.
        int read = dataReader.read(this.readBuffer.data, 0, 2786);
        if (read == -1) {
            return -1;
        }
        this.readBuffer.setPosition(0);
        // The limit is set to the byte count just read, so consume sees only fresh bytes even when
        // fewer than 2786 arrived.
        this.readBuffer.setLimit(read);
        if (!this.started) {
            this.reader.timestampUs = 0;
            this.started = true;
        }
        this.reader.consume(this.readBuffer);
        return 0;
    }
}
