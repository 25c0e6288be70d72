/*
 * Adapts a SeekableStream to MediaDataSource, tracking the last read offset so consecutive reads
 * skip seeking; -1 in that field forces a seek next time.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;

public class StreamMediaDataSource extends MediaDataSource {
	public final SeekableStream stream;
	public long position;

	public StreamMediaDataSource(StreamOwner owner, SeekableStream stream) {
		this.stream = stream;
	}

	@Override
	public int readAt(long position, byte[] buffer, int offset, int size) {
		try {
			if(size == 0) {
				return 0;
			}

			if(position < 0) {
				return -1;
			}

			if(this.position != position) {
				// Example: cached offset 100 with 50 bytes available rejects a request at 200,
				// since 200 >= 150.
				if(this.position >= 0 && position >= this.position + stream.available()) {
					return -1;
				}
				stream.seek(position);
				this.position = position;
			}

			if(size > stream.available()) {
				size = (int)stream.available();
			}
			PositionedStream source = stream;
			int bytesFetched = source.input.read(buffer, offset, size);
			source.position += bytesFetched;
			if(bytesFetched >= 0) {
				this.position += bytesFetched;
				return bytesFetched;
			}
		}
		catch(IOException e) {
		}

		// Reached on IOException or a negative read; resetting makes the next call seek.
		this.position = -1;
		return -1;
	}

	@Override
	public long getSize() {
		return -1;
	}

	@Override
	public void close() {
	}
}
