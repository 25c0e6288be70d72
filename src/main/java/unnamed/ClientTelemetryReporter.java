/*
 * Completion listener that, once a tracked request finishes, builds an InvocationRecord describing
 * the outcome and posts it to a Handler taken from apiClient. onComplete passes several gates in
 * order: the apiClient.e() check, the global TelemetryConfig's logsEnabled flag, a lookup of the
 * connected client by clientKey, and a type check on that client. When the client carries a
 * ConnectionInfo and q() is false, findThrottlePolicy can veto the report or replace the timing
 * flag and sample interval. Duration and timestamp are sent only when durationMillis is positive
 * and the active settings allow timing; otherwise both are sent as zero.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.common.api.Status;

public final class ClientTelemetryReporter implements CompletionListener {
    public final com.google.android.gms.common.api.internal.b apiClient;
    public final int requestId;
    public final ClientKey clientKey;
    /**
     * Any value of zero or less turns off timing data for this report.
     */
    public final long durationMillis;

    // Returns the connection's telemetry policy when it is enabled, the request code passes its
    // include/exclude lists and the service is still below the allowed call count.
    public static TelemetryPolicy findThrottlePolicy(
            com.google.android.gms.common.api.internal.c service,
            com.google.android.gms.common.internal.a client,
            int requestId) {
        // A present include list decides on its own and the exclude list is then ignored. Example:
        // with includedCodes {5, 7}, requestId 6 gives null; with includedCodes null and
        // excludedCodes {6}, it also gives null. A request that passes these lists still needs
        // service.b_10 strictly below maxUpdatesPerWindow, so equal values give null.
        ConnectionInfo connectionInfo = client.a_15;
        TelemetryPolicy policy = null;
        if (connectionInfo != null) {
            policy = connectionInfo.telemetryConfig;
        }
        if (policy != null && policy.enabled) {
            int[] subscribedCodes = policy.includedCodes;
            if (subscribedCodes != null) {
                if (!ArrayUtils.contains(subscribedCodes, requestId)) {
                    return null;
                }
            } else {
                int[] unsubscribedCodes = policy.excludedCodes;
                if (unsubscribedCodes != null && ArrayUtils.contains(unsubscribedCodes, requestId)) {
                    return null;
                }
            }
            if (service.b_10 < policy.maxUpdatesPerWindow) {
                return policy;
            }
        }
        return null;
    }

    @Override
    public final void onComplete(RequestContext owner) {
        // When apiClient.e() is false, nothing is reported.
        if (!this.apiClient.e()) {
            return;
        }
        // A null config is allowed and selects the fixed fallback values further down. Only an
        // explicit logsEnabled of false stops the report here.
        TelemetryConfig config = TelemetryConfigManager.getInstance().config;
        if (config != null && !config.logsEnabled) {
            return;
        }
        com.google.android.gms.common.api.internal.b manager = this.apiClient;
        ClientKey clientKey = this.clientKey;
        // If there is no entry for clientKey, or its client is not a
        // com.google.android.gms.common.internal.a, the method ends without reporting.
        com.google.android.gms.common.api.internal.c clientResult =
                (com.google.android.gms.common.api.internal.c) manager.a_10.get(clientKey);
        if (clientResult != null) {
            ApiClient connectedClient = clientResult.a_10;
            if (connectedClient instanceof com.google.android.gms.common.internal.a) {
                com.google.android.gms.common.internal.a service =
                        (com.google.android.gms.common.internal.a) connectedClient;
                long durationMillis = this.durationMillis;
                // Timing starts enabled only for a positive duration. Later steps can only narrow
                // it, except that a connection policy recomputes it from scratch.
                boolean global = true;
                if (durationMillis <= 0L) {
                    global = false;
                }
                int telemetryConfigVersion = service.b_2;
                int configVersion;
                int aliveSamplePercentage;
                int sampleInterval;
                if (config != null) {
                    // The AND means sendRemote can switch timing off but never on.
                    global &= config.sendRemote;
                    aliveSamplePercentage = config.removeEventsTime;
                    sampleInterval = config.sendFreq;
                    configVersion = config.removeEventsSize;
                    // Here the connection policy replaces the timing decision and the sample
                    // interval. aliveSamplePercentage and configVersion keep the global config's
                    // values, and sendRemote no longer matters. A null policy drops the report
                    // entirely.
                    if (service.a_15 != null && !service.q()) {
                        TelemetryPolicy policy = findThrottlePolicy(clientResult, service, this.requestId);
                        if (policy == null) {
                            return;
                        }
                        global = policy.timingEnabled && this.durationMillis > 0L;
                        sampleInterval = policy.maxUpdatesPerWindow;
                    }
                } else {
                    // With no global config, these fixed values are used and no connection policy
                    // is consulted.
                    configVersion = 0;
                    sampleInterval = 100;
                    aliveSamplePercentage = 5000;
                }
                com.google.android.gms.common.api.internal.b telemetryManager = this.apiClient;
                int statusIndex;
                int connectionStatusCode;
                // The outcome codes are: success gives 0/0; cancellation gives 100/-1; an
                // ApiCallException gives its status.e and its outcome's finishResult, or -1 when
                // there is none; any other exception gives 101/-1. The cast on the next branch
                // requires every unsuccessful owner to be a CompletableRequest.
                if (owner.isSuccess()) {
                    statusIndex = 0;
                    connectionStatusCode = 0;
                } else if (((CompletableRequest) owner).canceled) {
                    statusIndex = 100;
                    connectionStatusCode = -1;
                } else {
                    Exception exception = owner.getXhrException();
                    if (exception instanceof ApiCallException) {
                        Status status = ((ApiCallException) exception).status;
                        statusIndex = status.e;
                        ConnectionOutcome consumeResult = status.a_4;
                        if (consumeResult == null) {
                            connectionStatusCode = -1;
                        } else {
                            connectionStatusCode = consumeResult.finishResult;
                        }
                    } else {
                        statusIndex = 101;
                        connectionStatusCode = -1;
                    }
                }
                long elapsedMillis;
                long timestamp;
                // The wall-clock time is read only when timing is enabled, so a disabled report
                // sends 0 for both values.
                if (global) {
                    elapsedMillis = this.durationMillis;
                    timestamp = System.currentTimeMillis();
                } else {
                    timestamp = 0L;
                    elapsedMillis = 0L;
                }
                InvocationRecord record = new InvocationRecord(this.requestId, statusIndex, connectionStatusCode,
                        elapsedMillis, timestamp, null, null, telemetryConfigVersion);
                Handler handler = telemetryManager.a_13;
                // The record is handed over as message 18 and processed later on the Handler's
                // thread, not inside this callback.
                handler.sendMessage(handler.obtainMessage(18,
                        new TelemetryMessage(record, configVersion, aliveSamplePercentage, sampleInterval)));
            }
        }
    }

    public ClientTelemetryReporter(com.google.android.gms.common.api.internal.b apiClient, int requestId,
            ClientKey clientKey, long durationMillis) {
        this.apiClient = apiClient;
        this.requestId = requestId;
        this.clientKey = clientKey;
        this.durationMillis = durationMillis;
    }
}
