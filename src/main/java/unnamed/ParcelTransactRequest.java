/*
 * Performs a request by writing a value from the request configuration into a parcel and sending
 * it over the service's binder with transaction code 1. It then reports a null result to the
 * dispatcher's callback. Any Throwable is rethrown unchanged, checked ones included, and then the
 * callback is not reached.
 */
package unnamed;

import android.os.Parcel;

/**
 * Writes the configured parcelable to the service in a one-way binder transaction.
 */

public final class ParcelTransactRequest extends BaseTransactRequest {

    public final RequestConfig clientHolder;

    public ParcelTransactRequest(RequestConfig client, ApiFeature[] features, boolean autoResolveMissingFeatures, int methodKey) {
        super(features, autoResolveMissingFeatures, methodKey);
        this.clientHolder = client;
    }

    @Override
    public final void sendRequest(StatusReporter connectionClient, Dispatcher2 dispatcher2) {
        try {
            com.google.android.gms.common.internal.e parcelable = (com.google.android.gms.common.internal.e) ((ValueHolder) clientHolder.header).value;
            com.google.android.gms.common.internal.a connectionClient2 = (ConnectionClient) connectionClient;
            ClientKey clientKey = ServiceApi.clientKey;
            BinderProxyBase service = (ServiceProxy) connectionClient2.m();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.descriptor);
            int marker = ParcelHelper.marker;
            // A leading 0 or 1 tells the receiver whether a value follows, so null still yields a
            // well-formed parcel.
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, 0);
            }
            try {
                // Flag 1 is FLAG_ONEWAY, so the call does not wait for the remote side and no
                // reply parcel is passed.
                service.remote.transact(1, parcel, null, 1);
            } finally {
                // The parcel goes back to the pool even when transact throws.
                parcel.recycle();
            }
            dispatcher2.callback.onResult(null);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
