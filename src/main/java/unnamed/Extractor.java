/*
 * Contract for reading media from a DataReader. sniff returns a boolean verdict on input,
 * setOutput attaches an ExtractorOutput, and read consumes input with a PositionHolder.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;

public interface Extractor {

  boolean sniff(DataReader input) throws FrameException, ParserException, InterruptedIOException, StreamException, BufferException, WrappedIOException, EOFException, ChannelException, ResponseException;

  void setOutput(ExtractorOutput output);

  void seek(long cacheLimit, long message);

  int read(DataReader input, PositionHolder seekPosition) throws IOException;

  void release();
}
