/*
 * Runnable that carries a target and a long value and does one of two jobs, chosen by kind. Kind 0
 * stores the value as a session timeout and logs it. Any other kind resets data at that value and
 * then passes a fresh AtomicReference to a further call.
 */
package unnamed;

import com.google.android.gms.measurement.internal.e;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredMeasurementTask implements Runnable {
    public final MeasurementHost target;
    public final long timestamp;
    public final int kind;

    @Override
    public final void run() {
        // Both branches cast the target to e, so a MeasurementHost of any other class throws
        // ClassCastException here.
        switch (this.kind) {
            case 0:
                MeasurementHost measurementHost = this.target;
                long j = this.timestamp;
                e eVar = (e) measurementHost;
                eVar.a.t().b_2.c(j);
                eVar.a.e().h.d("Session timeout duration set", Long.valueOf(j));
                return;
            default:
                MeasurementHost measurementHost2 = this.target;
                long j2 = this.timestamp;
                // The reset runs before the follow-up call, so that call sees data already reset
                // to this timestamp.
                measurementHost2.resetData(j2, true);
                e eVar2 = (e) measurementHost2;
                eVar2.a.y().y(new AtomicReference<>());
                return;
        }
    }

    /**
     * Both branches store the same fields; only kind, kept separately, decides what run does.
     */
    public DeferredMeasurementTask(MeasurementHost measurementHost, long j, int i) {
        this.kind = i;
        switch (i) {
            case 0:
                this.target = measurementHost;
                this.timestamp = j;
                return;
            default:
                this.target = measurementHost;
                this.timestamp = j;
                return;
        }
    }
}
