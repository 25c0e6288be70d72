/*
 * Parses one table section from a buffer into a collection of entries, each with an 8-bit id and a
 * URI. After a leading byte check, a BitReader walks fixed-width header fields, then a loop over
 * entries, each holding a nested loop of tag-length-value descriptors. Tag 2 with application id 3
 * supplies a URL, and tag 0x15 supplies a string appended to it. An entry is added only when both
 * were found.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class TextTrackParser extends BufferParser {
  @Override
  public EntryCollection parse(final TimestampHolder timestampHolder, final ByteBuffer buffer) {
    // This consumes the first byte; any other value makes the whole parse return null.
    if (buffer.get() != 0x74) {
      return null;
    }

    final BitReader bitReader = new BitReader(buffer.array(), buffer.limit());

    bitReader.skipBits(12);
    final int sectionLength = bitReader.readBits(12);
    // The last four bytes of the section are left out of the entry loop. For example, at byte 3
    // with a length of 20, entries are read only while the position is below 19.
    final int sectionEnd = bitReader.getBytePosition() + sectionLength - 4;

    bitReader.skipBits(44);
    // Skips a block whose byte count is given by the 12-bit field just read.
    bitReader.skipBytes(bitReader.readBits(12));
    bitReader.skipBits(16);

    final List<AitInfo> packets = new ArrayList<>();

    while (bitReader.getBytePosition() < sectionEnd) {
      bitReader.skipBits(48);
      final int packetId = bitReader.readBits(8);
      bitReader.skipBits(4);

      final int sectionLength2 = bitReader.readBits(12);
      // The entry's descriptors occupy this many bytes after the length field, so this is where
      // the inner loop stops.
      final int sectionEnd2 = bitReader.getBytePosition() + sectionLength2;

      String contentType = null;
      String url = null;

      while (bitReader.getBytePosition() < sectionEnd2) {
        final int descriptorTag = bitReader.readBits(8);
        final int descriptorLength = bitReader.readBits(8);
        final int end = bitReader.getBytePosition() + descriptorLength;

        if (descriptorTag == 2) {
          final int applicationId = bitReader.readBits(16);
          bitReader.skipBits(8);

          if (applicationId == 3) {
            // Several URLs may follow one another; each overwrites url, so only the last one is
            // kept.
            while (bitReader.getBytePosition() < end) {
              final int urlLength = bitReader.readBits(8);
              final byte[] temp = new byte[urlLength];
              bitReader.readBytes(temp, 0, urlLength);
              url = new String(temp, TextEncoding.CHARSET);

              final int numArgs = bitReader.readBits(8);
              for (int i = 0; i < numArgs; i++) {
                final int argLength = bitReader.readBits(8);
                bitReader.skipBytes(argLength);
              }
            }
          }
        } else if (descriptorTag == 0x15) {
            final byte[] temp = new byte[descriptorLength];
            bitReader.readBytes(temp, 0, descriptorLength);
            contentType = new String(temp, TextEncoding.CHARSET);
        }

        // Jumping to the descriptor end lets unknown tags, and any bytes not read above, be
        // skipped safely.
        bitReader.setPosition(end * 8);
      }

      // Aligns to the entry end in case the last descriptor overran or underran its declared
      // length.
      bitReader.setPosition(sectionEnd2 * 8);

      if (contentType != null && url != null) {
        final String uri;
        // An empty suffix still requires the tag to be present, and the result is then a copy of
        // the URL alone.
        if (contentType.length() == 0) {
          uri = new String(url);
        } else {
          uri = url.concat(contentType);
        }

        packets.add(new AitInfo(packetId, uri));
      }
    }

    // Null rather than an empty collection when no entry had both strings.
    return !packets.isEmpty() ? new EntryCollection(packets) : null;
  }
}
