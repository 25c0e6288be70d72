/*
 * A Runnable with two behaviours chosen by kind, which each constructor fixes. For an
 * AnalyticsClient owner (kind 0), it removes stored events and identifys up to the given counts
 * and clears the pending flag. It then either posts a follow-up ChainedRunnable to the background
 * handler thread or ends scheduling. For a ControllerRef owner (kind 1), it passes a
 * ChainedRunnable to r on the measurement component's b().
 */
package unnamed;

public class EventCountRunnable implements Runnable {
        public final long eventCount;
        public final long identifyCount;
        public final int kind;
        public final Object owner;

        public EventCountRunnable(final AnalyticsClient owner, final long eventCount, final long identifyCount) {
            this.kind = 0;
            this.owner = owner;
            this.eventCount = eventCount;
            this.identifyCount = identifyCount;
        }

        @Override
        public void run() {
            switch(kind)
            {
                case 0:
                {
                    // A negative count skips that table. Each removal holds the store's monitor,
                    // so it does not interleave with other code synchronized on the same store.
                    if (this.eventCount >= 0L)
                    {
                        EventStore store = ((AnalyticsClient) owner).store;

                        synchronized (store) {

                            store.removeUpTo("events", eventCount);
                        }
                    }
                    if (this.identifyCount >= 0L)
                    {
                        EventStore store = ((AnalyticsClient) owner).store;
                        synchronized (store) {
                            store.removeUpTo("identifys", identifyCount);
                        }
                    }
                    ((AnalyticsClient)owner).pending.set(false);
                    // The count left after the removals decides the next step. Above threshold,
                    // another pass is posted; otherwise scheduled is cleared and lastScheduled
                    // takes lastTime.
                    final long eventTotal = ((AnalyticsClient)owner).store.getEventCount();
                    AnalyticsClient analyticsClient = ((AnalyticsClient)owner);
                    if (eventTotal > analyticsClient.threshold) {
                        final BackgroundHandlerThread handlerThread = analyticsClient.handlerThread;
                        final ChainedRunnable anyRunnable = new ChainedRunnable(this);
                        handlerThread.ensureHandler();
                        handlerThread.handler.post(anyRunnable);
                    }
                    else {
                        analyticsClient.scheduled = false;
                        analyticsClient.lastScheduled = analyticsClient.lastTime;
                    }
                    break;
                }
                default:
                    // The owner's serviceHolder must be a MeasurementComponent, or this cast
                    // throws ClassCastException.
                    final com.google.android.gms.measurement.internal.d component = ((com.google.android.gms.measurement.internal.e) (MeasurementComponent) ((ControllerRef) owner).serviceHolder).a;
                    component.b().r(new ChainedRunnable(this, null));
                    break;
            }


        }
        public EventCountRunnable(ControllerRef controllerRef, long eventCount, long identifyCount) {
            this.kind = 1;
            this.owner = controllerRef;
            this.eventCount = eventCount;
            this.identifyCount = identifyCount;
        }
    }
