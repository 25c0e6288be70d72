package unnamed;

import android.util.Log;

/**
 * Parses PES packet data and extracts samples.
 */
public final class PesReader implements TsPayloadReader {

  private static final String TAG = "PesReader";

  /**
   * The reader is a state machine: it skips to a start indicator, reads the 9-byte fixed header,
   * then the header extension, then the body. Input can arrive split across calls, so bytesRead
   * keeps the progress within the current state.
   */
  private static final int STATE_FINDING_HEADER = 0;
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_READING_HEADER_EXTENSION = 2;
  private static final int STATE_READING_BODY = 3;

  // Flag bits of consume(); the data alignment bit is forwarded to the payload reader.
  private static final int FLAG_PAYLOAD_UNIT_START_INDICATOR = 1;
  private static final int FLAG_DATA_ALIGNMENT_INDICATOR = 4;

  public final ElementaryStreamPayloadReader payloadReader;
  public final ParsableBitArray pesScratch;

  public TimestampAdjuster timestampAdjuster;

  public int state;
  public int bytesRead;

  public boolean dataAlignment;
  public boolean seenFirstDts;
  public boolean ptsFlag;
  public boolean dtsFlag;
  public int pesHeaderDataLength;
  public int packetPayloadSize;
  public long presentationTimeUs;

  public PesReader(ElementaryStreamPayloadReader payloadReader) {
    this.payloadReader = payloadReader;
    // Ten bytes hold the 9-byte fixed header, and later a PTS plus a DTS of 5 bytes each
    // (4+3+1+15+1+15+1 = 40 bits).
    pesScratch = new ParsableBitArray(new byte[10], 2, null);
    state = STATE_FINDING_HEADER;
  }

  @Override
  public void init(
      TimestampAdjuster timestampAdjuster,
      ExtractorOutput extractorOutput,
      TrackIdGenerator idGenerator) {
    this.timestampAdjuster = timestampAdjuster;
    payloadReader.createTracks(extractorOutput, idGenerator);
  }

  @Override
  public final void seek() {
    state = STATE_FINDING_HEADER;
    bytesRead = 0;
    seenFirstDts = false;
    payloadReader.seek();
  }

  @Override
  public final void consume(ParsableByteArray data, int flags) throws ParserException {
    Preconditions.checkStateNotNull(timestampAdjuster); // Asserts init has been called.
    // A start indicator always ends the current packet. For an unbounded packet (size -1) this is
    // the normal ending, so no warning is logged.
    if ((flags & FLAG_PAYLOAD_UNIT_START_INDICATOR) != 0) {
      switch (state) {
        case STATE_FINDING_HEADER:
        case STATE_READING_HEADER:
          break;
        case STATE_READING_HEADER_EXTENSION:
          Log.w(TAG, "Unexpected start indicator reading extended header");
          break;
        case STATE_READING_BODY:
          if (packetPayloadSize != -1) {
            Log.w(
                TAG,
                new StringBuilder(59)
                    .append("Unexpected start indicator: expected ")
                    .append(packetPayloadSize)
                    .append(" more bytes")
                    .toString());
          }
          // Output the sample assembled so far.
          payloadReader.packetFinished();
          break;
        default:
          throw new IllegalStateException();
      }
      setState(STATE_READING_HEADER);
    }
    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_FINDING_HEADER:
          // Discard data until the next start indicator.
          data.skipBytes(data.bytesLeft());
          break;
        case STATE_READING_HEADER:
          if (continueRead(data, pesScratch.data, 9)) {
            boolean headerFinished = parseHeader();
            // On a bad start code, bytes are dropped until the next start indicator.
            setState(headerFinished ? STATE_READING_HEADER_EXTENSION : STATE_FINDING_HEADER);
          }
          break;
        case STATE_READING_HEADER_EXTENSION:
          // Both reads share bytesRead. The first stops at readLength, and the second counts on
          // from there to pesHeaderDataLength, skipping the rest of the header.
          int readLength = Math.min(10, pesHeaderDataLength);
          // Read as much of the extended header as we're interested in, and skip the rest.
          if (continueRead(data, pesScratch.data, readLength)
              && continueRead(data, null, pesHeaderDataLength)) {
            parseHeaderExtension();
            // Pass the data alignment indicator on together with the incoming flags.
            flags |= dataAlignment ? FLAG_DATA_ALIGNMENT_INDICATOR : 0;
            payloadReader.packetStarted(presentationTimeUs, flags);
            setState(STATE_READING_BODY);
          }
          break;
        case STATE_READING_BODY:
          int payloadSize = data.bytesLeft();
          // This counts the bytes beyond this packet's end. With 100 bytes left and 60 remaining
          // in the packet, 40 are excess and the limit exposes only 60.
          int bytesToRead = packetPayloadSize == -1 ? 0 : payloadSize - packetPayloadSize;
          if (bytesToRead > 0) {
            payloadSize -= bytesToRead;
            data.setLimit(data.position + payloadSize);
          }
          payloadReader.consume(data);
          // packetPayloadSize counts down in place. When it is -1, only the next start indicator
          // finishes the packet.
          if (packetPayloadSize == -1 || (packetPayloadSize -= payloadSize) != 0) {
            break;
          }
          payloadReader.packetFinished();
          // Expect a start indicator at the start of the next access unit.
          setState(STATE_READING_HEADER);
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }

  // Internal methods.

  public final void setState(int state) {
    this.state = state;
    // Resetting bytesRead makes the next continueRead start writing at offset 0.
    bytesRead = 0;
  }

  /**
   * Continues a read from the provided {@code source} into a given {@code target}. It's assumed
   * that the data should be written into {@code target} starting from an offset of zero.
   *
   * @param source The source from which to read.
   * @param target The target into which data is to be written, or null to skip.
   * @param targetLength The target length of the read.
   * @return Whether the target length has been reached.
   */
  public final boolean continueRead(ParsableByteArray source, byte[] target, int targetLength) {
    int bytesToRead = Math.min(source.bytesLeft(), targetLength - bytesRead);
    if (bytesToRead <= 0) {
      return true;
    } else if (target == null) {
      source.skipBytes(bytesToRead);
    } else {
      // The copy is written at offset bytesRead, so a read split over several calls lands
      // contiguously.
      System.arraycopy(source.data, source.position, target, bytesRead, bytesToRead);
      source.position += bytesToRead;
    }
    bytesRead += bytesToRead;
    return bytesRead == targetLength;
  }

  private boolean parseHeader() {
    pesScratch.setPosition(0);
    int startCodePrefix = pesScratch.readBits(24);
    if (startCodePrefix != 0x000001) {
      LogUtil.warn(41, "Unexpected start code prefix: ", startCodePrefix, TAG);
      packetPayloadSize = -1;
      return false;
    }

    pesScratch.skipBits(8); // streamId
    int packetLength = pesScratch.readBits(16);
    pesScratch.skipBits(5); // Skip '10' (2), PES_scrambling_control (2), PES_priority  (1)
    dataAlignment = pesScratch.readBit();
    pesScratch.skipBits(2); // copyright (1), original_or_copy (1)
    ptsFlag = pesScratch.readBit();
    dtsFlag = pesScratch.readBit();
    pesScratch.skipBits(6); // ESCR_flag, ES_rate_flag, DSM_trick_mode_flag, additional_copy_info_flag,
    // PES_CRC_flag, PES_extension_flag
    pesHeaderDataLength = pesScratch.readBits(8);

    // A length of 0 marks an unbounded packet that ends at the next start indicator.
    if (packetLength == 0) {
      packetPayloadSize = -1;
    } else {
      // For example, packetLength 100 and pesHeaderDataLength 10 give 100 + 6 - 9 - 10 = 87
      // payload bytes.
      packetPayloadSize = packetLength + 6 // packetLength does not include the first 6 bytes
          - 9 // Remove the fixed length bytes of the header we already read
          - pesHeaderDataLength;
      // A negative size is treated as unbounded instead of failing.
      if (packetPayloadSize < 0) {
        LogUtil.warn(47, "Found negative packet payload size: ", packetPayloadSize, TAG);
        packetPayloadSize = -1;
      }
    }
    return true;
  }

  private void parseHeaderExtension() {
    pesScratch.setPosition(0);
    // The value stays at this sentinel when the header has no PTS.
    presentationTimeUs = -9223372036854775807L;
    if (ptsFlag) {
      pesScratch.skipBits(4); // '0010' or '0011'
      // The 33-bit timestamp is split 3+15+15 around marker bits. The top 3 bits need a long shift
      // because 30 bits of shift would overflow an int, while 15 << 15 still fits.
      long pts = (long) pesScratch.readBits(3) << 30;
      pesScratch.skipBits(1); // marker
      pts |= pesScratch.readBits(15) << 15;
      pesScratch.skipBits(1); // marker
      pts |= pesScratch.readBits(15);
      pesScratch.skipBits(1); // marker
      // A DTS is read only for the first packet after init or seek, and is passed to the adjuster
      // before the PTS. The value this call returns is not used.
      if (!seenFirstDts && dtsFlag) {
        pesScratch.skipBits(4); // '0001'
        long dts = (long) pesScratch.readBits(3) << 30;
        pesScratch.skipBits(1); // marker
        dts |= pesScratch.readBits(15) << 15;
        pesScratch.skipBits(1); // marker
        dts |= pesScratch.readBits(15);
        pesScratch.skipBits(1); // marker
        timestampAdjuster.adjustTsTimestamp(dts);
        seenFirstDts = true;
      }
      presentationTimeUs = timestampAdjuster.adjustTsTimestamp(pts);
    }
  }
}
