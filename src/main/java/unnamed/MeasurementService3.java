/*
 * Binder interface to a remote measurement service. Its methods log single events or batches, set
 * and read user properties, set consent, begin, end and query sessions, register listeners, reset
 * data and return the app instance id. Most methods take an AnalyticsRequest. Those declaring
 * RemoteException can fail when the call across the binder does not complete. The list results are
 * raw, untyped Lists.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService3 extends IInterface {
    List getUserProperties(String key, String origin, boolean include, AnalyticsRequest request);

    void logEvent(long defaultIndex, String name, String origin, String value) throws RemoteException;

    void setConsent(Bundle bundle, AnalyticsRequest request) throws RemoteException;

    List getConditionalUserProperties(String key, String origin, String name);

    void resetData(AnalyticsRequest request) throws RemoteException;

    String getAppInstanceId(AnalyticsRequest request);

    void logEventBatch(LogRequest logRequest, AnalyticsRequest request) throws RemoteException;

    void setUserProperty(LabeledValue labeledValue, AnalyticsRequest request) throws RemoteException;

    List getUserPropertiesFrom(String key, String origin, String name, boolean include);

    void getSessionId(AnalyticsRequest request) throws RemoteException;

    byte[] exportBytes(LabeledValue labeledValue, String name);

    void beginSession(AnalyticsRequest request) throws RemoteException;

    void registerListener(ParcelableRecord record, AnalyticsRequest request) throws RemoteException;

    void endSession(AnalyticsRequest request) throws RemoteException;

    List getUserPropertyHistory(String key, String origin, AnalyticsRequest request);
}
