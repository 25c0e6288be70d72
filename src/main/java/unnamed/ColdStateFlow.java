/*
 * A FlowBase over a MeasurementService collector that reports itself as not one-shot.
 */
package unnamed;

public final class ColdStateFlow extends FlowBase {

    public ColdStateFlow(MeasurementService innerCollector) {
        super(innerCollector);
    }

    @Override
    public final boolean isOneShot() {
        return false;
    }
}
