/*
 * Runs one of two remote measurement calls on the client's service, picked by a mode fixed at
 * construction: mode 0 begins exposure of the ad unit and any other mode ends it. Both calls pass
 * the ad unit id and the timestamp inherited from ClientTask.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class AdUnitExposureCall extends ClientTask {
    public final int mode;
    public final MeasurementClient client;
    public final String adUnitId;

    public AdUnitExposureCall(MeasurementClient client, String adUnitId, int i) {
        super(client, true);
        this.mode = i;
        this.client = client;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void execute() throws RemoteException {
        switch (this.mode) {
            case 0: {
                DynamiteMeasurementService service = this.client.service;
                // If the client's service is still null when the task runs, execute throws
                // NullPointerException with the message "null reference".
                Objects.requireNonNull(service, "null reference");
                service.beginAdUnitExposure(this.adUnitId, this.timestamp);
                return;
            }
            default: {
                DynamiteMeasurementService service = this.client.service;
                Objects.requireNonNull(service, "null reference");
                service.endAdUnitExposure(this.adUnitId, this.timestamp);
                return;
            }
        }
    }
}
