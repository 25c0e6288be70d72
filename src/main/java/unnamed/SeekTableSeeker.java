/*
 * Seeker that turns a requested time into a stored position from a lookup array, then reports that
 * position once through read.
 */
package unnamed;

public final class SeekTableSeeker implements Seeker {
    public ContextMenuPresenter presenter;
    public long pendingPosition;
    public long seekTimeUs;
    public SeekTable seekTable;

    public SeekTableSeeker(final SeekTable seekTable, final ContextMenuPresenter presenter) {
        this.seekTable = seekTable;
        this.presenter = presenter;
        this.seekTimeUs = -1L;
        this.pendingPosition = -1L;
    }

    @Override
    public long read(final ExtractorInput extractorInput) {
        final long pendingPosition = this.pendingPosition;
        if (pendingPosition >= 0L) {
            this.pendingPosition = -1L;
            // A pending position is reported once as -(position + 2) and then cleared. For
            // example, 100 gives -102, and with nothing pending read returns -1.
            return -(pendingPosition + 2L);
        }
        return -1L;
    }

    @Override
    public SeekMap createSeekMap() {
        // seekTimeUs starts at -1, so it must be set before this is called.
        StateChecks.checkState(this.seekTimeUs != -1L);
        return new SeekMapImpl(this.seekTable, this.seekTimeUs);
    }

    @Override
    public void startSeek(final long n) {
        final ContextMenuPresenter presenter = this.presenter;
        final long[] array = (long[])presenter.data;
        this.pendingPosition = array[SearchUtil.binarySearchFloor(array, n, true, true)];
    }
}
