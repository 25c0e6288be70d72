package unnamed;

public interface LoadCallback {

    /**
     * Receives the adjuster, output and id generator after a load completes.
     */
    void onLoadCompleted(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator);

    void onError(ByteBufferHolder data);
}
