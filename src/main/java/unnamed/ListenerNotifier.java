/*
 * Event that, when invoked on a ListenerTarget, delivers either a sample-start call or a
 * sample-end call with a session, a track and a timestamp; kind chooses which.
 */
package unnamed;

public final class ListenerNotifier implements ListenerEvent {
    public final long timestamp;
    public final int kind;
    public final int track;
    public final ValueCacheKey session;

    @Override
    public final void invoke(Object obj) {
        // The cast means invoke must be given a ListenerTarget; any other object throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((ListenerTarget) obj).onSampleStart(this.session, this.track, this.timestamp);
                return;
            default:
                ((ListenerTarget) obj).onSampleEnd(this.session, this.timestamp, this.track);
                return;
        }
    }

    /**
     * Putting the int before the long selects the start call; the other constructor, with the long
     * first, selects the end call.
     */
    public ListenerNotifier(ValueCacheKey valueCacheKey, int i, long j) {
        this.kind = 0;
        this.session = valueCacheKey;
        this.track = i;
        this.timestamp = j;
    }

    public ListenerNotifier(ValueCacheKey valueCacheKey, long j, int i) {
        this.kind = 1;
        this.session = valueCacheKey;
        this.timestamp = j;
        this.track = i;
    }
}
