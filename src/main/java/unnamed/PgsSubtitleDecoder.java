/*
 * Decodes one PGS sample into a list of bitmap cues. The input is wrapped in the shared buffer and
 * inflated first when it starts with a zlib header. It is then walked as segments, each a type
 * byte plus a 16-bit length. Palette, picture and composition segments fill objectState, and an
 * end segment (type 128) turns that state into a Bitmap cue. The buffers, the inflater and
 * objectState are instance fields reused across calls, so calls on one instance must not overlap.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

/**
 * A {@link SimpleSubtitleDecoder} for PGS bitmap subtitles.
 */
public final class PgsSubtitleDecoder extends SimpleSubtitleDecoder {

  public final ByteBufferHolder buffer;
  public final ByteBufferHolder inflatedBuffer;
  public final CoderState objectState;

  /**
   * Created on the first compressed sample and reused for later ones.
   */
  public Inflater inflater;

  public PgsSubtitleDecoder() {
    super("PgsDecoder");
    buffer = new ByteBufferHolder();
    inflatedBuffer = new ByteBufferHolder();
    objectState = new CoderState();
  }

  @Override
  public Subtitle decode(
      final byte[] data, final int limit, final boolean reset) {
    ByteBufferHolder buffer = this.buffer;
    buffer.data = data;
    buffer.limit = limit;
    buffer.position = 0;

    // Compressed data starts with a zlib header byte (0x78).
    if (buffer.bytesLeft() > 0 && buffer.peekUnsignedByte() == 120) {
      if (inflater == null) {
        inflater = new Inflater();
      }

      // Only a successful inflate replaces the buffer contents; on failure, the original bytes are
      // parsed as they are.
      if (MediaUtil.inflate(buffer, inflatedBuffer, inflater)) {
        buffer.reset(inflatedBuffer.data, inflatedBuffer.limit);
      }
    }

    objectState.reset();
    ArrayList<Cue> cues = new ArrayList<>();

    // Three bytes is the smallest segment header, one type byte and a two-byte length; fewer
    // trailing bytes end the loop.
    while (buffer.bytesLeft() >= 3) {
      int bufferLimit = buffer.limit;
      int segmentType = buffer.readUnsignedByte();
      int segmentLength = buffer.readUnsignedShort();

      int nextSegmentStartPosition = buffer.position + segmentLength;
      Cue cue = null;
      // A segment claiming more bytes than remain moves the position to the limit, which ends the
      // loop and drops the truncated segment.
      if (nextSegmentStartPosition > bufferLimit) {
        buffer.setPosition(bufferLimit);
      } else {
        if (segmentType != 128) {
          switch (segmentType) {
            case 20: {
              // Palette definition: YCbCr entries converted to ARGB.
              if (segmentLength % 5 != 2) {
                break;
              }
              buffer.skipBytes(2);
              // Colour indices absent from this palette stay zero, which is fully transparent.
              Arrays.fill(objectState.table, 0);
              int entryCount = segmentLength / 5;
              for (int i = 0; i < entryCount; i++) {
                final int colorId = buffer.readUnsignedByte();
                final int y = buffer.readUnsignedByte();
                final int cr = buffer.readUnsignedByte();
                final int cb = buffer.readUnsignedByte();
                final int a = buffer.readUnsignedByte();
                final double yd = y;
                final double crd = cr - 128;
                final double cbd = cb - 128;
                // Each channel is clamped to 0..255. For example, y=128, cr=128 and cb=128 give
                // crd = cbd = 0, so R = G = B = 128 and the entry is (a << 24) | 0x808080.
                objectState.table[colorId] =
                        (a << 24)
                                | (MediaUtil.constrainValue((int) (yd + (1.402 * crd)), 0, 255) << 16)
                                | (MediaUtil.constrainValue((int) (yd - (0.34414 * cbd) - (0.71414 * crd)), 0, 255) << 8)
                                | (MediaUtil.constrainValue((int) (yd + (1.772 * cbd)), 0, 255));
              }
              objectState.finished = true;
              break;
            }
            case 21: {
              // Picture definition: bitmap size and run-length encoded data.
              if (segmentLength < 4) {
                break;
              }
              buffer.skipBytes(3);
              // Bit 0x80 of this flag byte marks a first fragment. A first fragment also carries a
              // 24-bit data length and two 16-bit values, index and mark, which become the bitmap
              // width and height.
              final boolean decodeFirstPass = (buffer.readUnsignedByte() & 0x80) != 0;
              int remaining = segmentLength - 4;

              if (decodeFirstPass) {
                if (remaining < 7) {
                  break;
                }

                int totalLength = buffer.readUnsignedInt24();
                if (totalLength < 4) {
                  break;
                }
                objectState.index = buffer.readUnsignedShort();
                objectState.mark = buffer.readUnsignedShort();
                // The declared length counts the four width and height bytes just read, so the
                // run-length data is totalLength - 4 bytes. The segment's remaining bytes drop by
                // the 7 consumed: 3 for length plus 2 and 2.
                objectState.model.resetLimit(totalLength - 4);
                remaining -= 7;
              }

              int pos = objectState.model.position;
              int modelLimit = objectState.model.limit;
              // Every fragment appends to model at its current position. The copy is capped at
              // modelLimit, so bytes beyond the declared length are not copied.
              if (pos < modelLimit && remaining > 0) {
                int bytesToRead = Math.min(remaining, modelLimit - pos);
                buffer.readBytes(objectState.model.data, pos, bytesToRead);
                objectState.model.setPosition(pos + bytesToRead);
              }
              break;
            }
            case 22: {
              // Presentation composition: screen size and object position.
              if (segmentLength < 19) {
                break;
              }
              objectState.low = buffer.readUnsignedShort();
              objectState.range = buffer.readUnsignedShort();
              buffer.skipBytes(11);
              objectState.code = buffer.readUnsignedShort();
              objectState.count = buffer.readUnsignedShort();
              break;
            }
            default:
              // Do nothing.
              break;
          }
        } else {
          // End of the display set: build a cue from the collected state.
          if (objectState.low == 0 || objectState.range == 0 || objectState.index == 0 || objectState.mark == 0
                  || objectState.model.limit == 0 || objectState.model.position != objectState.model.limit
                  || !objectState.finished) {
            cue = null;
          } else {
            objectState.model.setPosition(0);
            int[] argbBitmapData = new int[objectState.index * objectState.mark];
            int argbBitmapDataIndex = 0;
            // A nonzero byte is one pixel of that palette index. A zero byte is followed by a flag
            // byte; a zero flag writes nothing. Bit 0x40 of the flag adds a second length byte,
            // giving a 14-bit run; bit 0x80 means a colour index follows, otherwise the run is
            // transparent. For example, 00 8A 07 fills 10 pixels with palette entry 7.
            while (argbBitmapDataIndex < argbBitmapData.length) {
              int colorIndex = objectState.model.readUnsignedByte();
              if (colorIndex != 0) {
                argbBitmapData[argbBitmapDataIndex++] = objectState.table[colorIndex];
              } else {
                int switchBits = objectState.model.readUnsignedByte();
                if (switchBits != 0) {
                  int runLength = ((switchBits & 0x40) == 0) ? (switchBits & 0x3F)
                          : (((switchBits & 0x3F) << 8) | objectState.model.readUnsignedByte());
                  int color = ((switchBits & 0x80) == 0) ? 0 : objectState.table[objectState.model.readUnsignedByte()];
                  Arrays.fill(argbBitmapData, argbBitmapDataIndex,
                          argbBitmapDataIndex += runLength, color);
                }
              }
            }

            Bitmap bitmap = Bitmap.createBitmap(argbBitmapData, objectState.index, objectState.mark,
                    Bitmap.Config.ARGB_8888);
            // Position and size are relative to the composition size.
            float positionAnchor = (float) objectState.code / objectState.low;
            float lineAnchor = (float) objectState.count / objectState.range;
            float width = (float) objectState.index / objectState.low;
            float height = (float) objectState.mark / objectState.range;
            cue = new Cue(null, null, null, bitmap, lineAnchor, 0, 0, positionAnchor, 0, Integer.MIN_VALUE,
                    -3.4028235E38F, width, height, false, -16777216, Integer.MIN_VALUE, 0.0F, null);
          }
          // Runs after every end segment, whether or not a cue was built, so the next display set
          // starts from reset state.
          objectState.reset();
        }
        // Jumps to the declared segment end regardless of how much the handler read, so skipped
        // types and partial reads keep the parse aligned.
        buffer.setPosition(nextSegmentStartPosition);
      }
      if (cue != null) {
        cues.add(cue);
      }
    }

    return new CueProvider(Collections.unmodifiableList(cues), 1);
  }
}
