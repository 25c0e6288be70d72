/*
 * Base for delegates tied to a MeasurementService: the service's context goes to the superclass
 * and the service is kept as owner.
 */
package unnamed;

public abstract class MeasurementDelegate extends com.google.android.gms.measurement.internal.e {
    public final MeasurementService owner;

    public MeasurementDelegate(MeasurementService owner) {
        super(owner.context);
        this.owner = owner;
    }
}
