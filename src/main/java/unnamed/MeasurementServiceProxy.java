/*
 * Client-side binder proxy for a measurement service interface. Each method writes its arguments
 * in a fixed order into a fresh data parcel from the base class and sends a numbered transaction.
 * Calls without a result go one-way. Calls with a result wait for a reply parcel, read a typed
 * list, string or byte array from it, and recycle the reply afterwards. Argument order and
 * transaction codes must match what the remote side reads.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BaseBinderProxy implements MeasurementService3 {
    /**
     * Binds the proxy to the remote binder under the measurement service interface descriptor.
     */
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 3);
    }

    @Override
    public final List getUserProperties(String str, String str2, boolean z, AnalyticsRequest request) {
        Parcel data = obtainData();
        data.writeString(str);
        data.writeString(str2);
        ClassLoader classLoader = ParcelHelper.classLoader;
        data.writeInt(z ? 1 : 0);
        ParcelHelper.writeParcelable(data, request);
        Parcel reply = transactWithReply(14, data);
        List createTypedArrayList = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void logEvent(long j, String str, String str2, String str3) throws RemoteException {
        Parcel data = obtainData();
        data.writeLong(j);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        transactOneway(10, data);
    }

    @Override
    public final void setConsent(Bundle bundle, AnalyticsRequest request) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, bundle);
        ParcelHelper.writeParcelable(data, request);
        transactOneway(19, data);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2, String str3) {
        Parcel data = obtainData();
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        Parcel reply = transactWithReply(17, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ParcelableRecord.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void resetData(AnalyticsRequest request) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, request);
        transactOneway(20, data);
    }

    @Override
    public final String getAppInstanceId(AnalyticsRequest request) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, request);
        Parcel reply = transactWithReply(11, data);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void logEventBatch(UserAttributeParcel userAttribute, AnalyticsRequest request) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, userAttribute);
        ParcelHelper.writeParcelable(data, request);
        transactOneway(2, data);
    }

    @Override
    public final void setUserProperty(EventParcel event, AnalyticsRequest request) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, event);
        ParcelHelper.writeParcelable(data, request);
        transactOneway(1, data);
    }

    @Override
    public final List getUserPropertiesFrom(String str, String str2, String str3, boolean z) {
        Parcel data = obtainData();
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        ClassLoader classLoader = ParcelHelper.classLoader;
        data.writeInt(z ? 1 : 0);
        Parcel reply = transactWithReply(15, data);
        List createTypedArrayList = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void getSessionId(AnalyticsRequest request) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, request);
        transactOneway(6, data);
    }

    @Override
    public final byte[] exportBytes(EventParcel event, String str) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, event);
        data.writeString(str);
        Parcel reply = transactWithReply(9, data);
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final void beginSession(AnalyticsRequest request) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, request);
        transactOneway(18, data);
    }

    @Override
    public final void registerListener(ParcelableRecord record, AnalyticsRequest request) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, record);
        ParcelHelper.writeParcelable(data, request);
        transactOneway(12, data);
    }

    @Override
    public final void endSession(AnalyticsRequest request) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, request);
        transactOneway(4, data);
    }

    @Override
    public final List getUserPropertyHistory(String str, String str2, AnalyticsRequest request) {
        Parcel data = obtainData();
        data.writeString(str);
        data.writeString(str2);
        ParcelHelper.writeParcelable(data, request);
        Parcel reply = transactWithReply(16, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ParcelableRecord.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }
}
