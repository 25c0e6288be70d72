/*
 * Runnable that stores two cache entries, a timestamp and a flag. When it runs, it passes them to
 * its owner's dispatch method in that order, with null as the final argument.
 */
package unnamed;

public final class DeliverTask implements Runnable {
    public final EntryDispatcher owner;
    public final CacheEntry first;
    public final CacheEntry second;
    public final long timestamp;
    public final boolean flag;

    public DeliverTask(final EntryDispatcher owner, final CacheEntry first, final CacheEntry second, final long timestamp, final boolean flag) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
        this.flag = flag;
    }

    @Override
    public final void run() {
        this.owner.dispatch(this.first, this.second, this.timestamp, this.flag, null);
    }
}
