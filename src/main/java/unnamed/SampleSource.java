package unnamed;

public interface SampleSource {

    boolean isReady();

    /**
     * Declares no checked exceptions, so any error it raises must be unchecked.
     */
    void maybeThrowError();

    int readData(ContextMenuPresenter formatHolder, DecoderBuffer buffer, int readFlags);

    int skipData(long positionUs);

}
