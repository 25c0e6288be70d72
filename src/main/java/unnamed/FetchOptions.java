/*
 * Immutable bundle of options for one media fetch: the request id, a start and an end time, and
 * flags for cache use, forced refresh and notification.
 */
package unnamed;

public final class FetchOptions {

   public final MediaRequestId request;
   public final long startTime;
   public final long endTime;
   public final boolean allowCache;
   public final boolean forceRefresh;
   public final boolean notify;

   public FetchOptions(MediaRequestId request, long startTime, long endTime, boolean allowCache, boolean forceRefresh, boolean notify) {
      this.request = request;
      this.startTime = startTime;
      this.endTime = endTime;
      this.allowCache = allowCache;
      this.forceRefresh = forceRefresh;
      this.notify = notify;
   }
}
