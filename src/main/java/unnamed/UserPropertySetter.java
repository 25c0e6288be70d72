/*
 * A Runnable holding one of two deferred jobs, chosen by constructor. Kind 0 stores a user id on
 * one analytics client and in another's storage, and may also record timestamps. Kind 1 sends a
 * request to a measurement service, or drops it when no service is connected. The fields change
 * role by kind: in kind 1, payload holds the handler and source holds the params.
 */
package unnamed;

import java.util.Objects;

public class UserPropertySetter implements Runnable
{
    public final int kind;
    public final Object source;
    public final Object target;
    public final Object payload;
    public final boolean flag;

    public UserPropertySetter(AnalyticsClient analyticsClient, AnalyticsClient analyticsClient2, boolean bl, String string) {
        this.kind = 0;
        this.source = analyticsClient;
        this.target = analyticsClient2;
        this.flag = bl;
        this.payload = string;
    }

    public UserPropertySetter(MeasurementHandler handler, AnalyticsRequest request, boolean flag, EventParams params) {
        this.kind = 1;
        this.payload = handler;
        this.target = request;
        this.flag = flag;
        this.source = params;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                // A blank target config ends the run without storing the user id.
                if (PropertyChecks.isBlank(((AnalyticsClient) this.target).config)) return;
                if (this.flag) {
                    Objects.requireNonNull((AnalyticsClient) this.source);
                }

                ((AnalyticsClient) this.target).userId = ((String) this.payload);
                ((AnalyticsClient) this.source).storage.putString("user_id", (String) this.payload);
                if (this.flag) {
                    Objects.requireNonNull((AnalyticsClient) this.source);
                    // One clock reading feeds both records, so the timestamp and the update time
                    // match.
                    final long currentTimeMillis = System.currentTimeMillis();
                    ((AnalyticsClient) this.source).recordTimestamp(currentTimeMillis);
                    ((AnalyticsClient) this.source).recordUpdate(currentTimeMillis);
                    Objects.requireNonNull((AnalyticsClient) this.source);
                }
                break;
            default: {
                final MeasurementService service = ((MeasurementHandler) this.payload).service;
                // With no connected service the data is dropped and a message is logged; nothing
                // is dispatched or flushed.
                if (service == null) {
                    ((com.google.android.gms.measurement.internal.e) this.payload).a.e().a_6.c("Discarding data. Failed to set user property");
                    return;
                }
                // Throws with message "null reference" if the request is missing.
                Objects.requireNonNull((AnalyticsRequest) this.target, "null reference");
                ((MeasurementHandler) this.payload).dispatch(service, flag ? null : (EventParams) this.source, (AnalyticsRequest) this.target);
                ((MeasurementHandler) this.payload).flush();
                break;
            }
        }
    }
}
