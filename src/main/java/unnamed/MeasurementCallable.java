/*
 * On call, checks that the owner session's service is ready and that its state flow is initialized
 * and active, then calls into the measurement library.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class MeasurementCallable implements Callable {

    public final AnalyticsSession owner;

    @Override
    public Object call() {
        owner.service.verifyReady();
        ColdStateFlow f = this.owner.service.stateFlow;
        MeasurementService.ensureInitialized(f);
        f.checkActive();
        com.google.android.gms.measurement.internal.d.j();
        throw null;
    }

    public MeasurementCallable(AnalyticsSession arg1, LabeledValue key, String item) {
        super();
        this.owner = arg1;
    }
}
