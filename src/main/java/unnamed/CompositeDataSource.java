/*
 * Okio source that reads from the third constructor argument and, on close, closes the outer
 * source's own source before the delegate.
 */
package unnamed;

import java.io.IOException;
import okio.BufferedSource;
import okio.ForwardingSource;

public final class CompositeDataSource extends ForwardingSource {
    public final OuterSource outerSource;

    public CompositeDataSource(OuterSource outerSource, BufferedSource bufferedSource, BufferedSource bufferedSource2) {
        super(bufferedSource2);
        this.outerSource = outerSource;
    }

    @Override
    public void close() throws IOException {
        this.outerSource.source.close();
        super.delegate().close();
    }
}
