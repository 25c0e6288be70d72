package unnamed;

import java.io.InputStream;

/** Stands for ExifInterface's package-private ByteOrderedDataInputStream as the media data source reads it: an input stream and how far into it reading has got. */
public class PositionedStream {
    public final InputStream input;
    public long position;

    public PositionedStream(InputStream input) {
        this.input = input;
    }
}
