package unnamed;

/**
 * Output that must never be used: every call throws UnsupportedOperationException.
 */
public class StubTrackOutput implements ExtractorOutput {
    @Override
    public void release() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void seekMap(SeekInfo seekInfo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ErrorHandler track(int i, int i2) {
        throw new UnsupportedOperationException();
    }
}
