/*
 * Every source created shares this factory's pendingResults map and reads the user agent and
 * timeouts current at creation time, so later field changes affect only new sources.
 */
package unnamed;

/**
 * A {@link SourceFactory} that produces {@link HttpSource} instances.
 */
public final class HttpSourceFactory implements SourceFactory {

    public final PendingResultMap pendingResults = new PendingResultMap(0);
    public String userAgent;
    /**
     * Connect and read timeouts default to 8000 ms.
     */
    public int connectTimeoutMs = 8000;
    public int readTimeoutMs = 8000;

    @Override
    public FooterHandler createSource() {
        return createHttpSource();
    }

    @Override
    public HttpSource createHttpSource() {
        return new HttpSource(userAgent, connectTimeoutMs, readTimeoutMs, false, pendingResults, null, null);
    }
}
