/*
 * Delivers one discontinuity event to a listener: accept reports the reason with the stored mode
 * first, then the full event with both keys, so the listener sees two calls in that order.
 */
package unnamed;

public final class BinderCallback implements ListenerAction {
    public final ValueCacheKey target;
    public final int mode;
    public final CacheKey first;
    public final CacheKey second;

    public BinderCallback(ValueCacheKey target, int mode, CacheKey first, CacheKey second) {
        this.target = target;
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object listenerTarget) {
        ListenerTarget listener = (ListenerTarget) listenerTarget;
        listener.onDiscontinuityReason(target, mode);
        listener.onDiscontinuity(target, first, second, mode);
    }
}
