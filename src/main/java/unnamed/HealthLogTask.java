/*
 * Service task that makes one measurement-service call chosen by kind. Kind 0 comes from the
 * client constructor and logs health data with the string and value wrapped in holders. Kind 1
 * comes from the callbacks constructor and forwards an activity save-instance-state event with the
 * task's timestamp.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import java.util.Objects;

// Fields meaning depends on which constructor was used.
public final class HealthLogTask extends ServiceTask {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    // First constructor.
    public HealthLogTask(ActivityCallbacks callbacks, Activity activity, BundleReceiver bundle) {
        super(callbacks.client, true);
        this.kind = 1;
        this.owner = callbacks;
        this.first = activity;
        this.second = bundle;
    }

    // Second constructor.
    public HealthLogTask(MeasurementClient client, String string, Object value) {
        super(client, false);
        this.kind = 0;
        this.owner = client;
        this.first = string;
        this.second = value;
    }

    @Override
    public final void execute() throws RemoteException {
        // Any kind other than 0 takes the activity branch; the two constructors set kind only to 0
        // or 1.
        switch (this.kind) {
            case 0:
                MeasurementService service = ((MeasurementClient) this.owner).service;
                // requireNonNull throws NullPointerException with the message "null reference"
                // when the client's service field is null, so the call fails here before any
                // holder is built.
                Objects.requireNonNull(service, "null reference");
                service.logHealthData(5, (String) this.first, new ObjectHolder(this.second), new ObjectHolder(null), new ObjectHolder(null));
                return;
            default:
                MeasurementService service1 = ((ActivityCallbacks) this.owner).client.service;
                Objects.requireNonNull(service1, "null reference");
                service1.onActivitySaveInstanceState(new ObjectHolder((Activity) this.first), (BundleReceiver) this.second, super.timestamp);
                return;
        }
    }
}
