/*
 * Handles the binder call that delivers a ready map and sets that map up for one member's
 * location. On code 1 it wraps the incoming map delegate binder and reads latitude, longitude,
 * fragment, address and entry id from the MemberLocation held by the ReferenceHolder2 subclass. It
 * then issues a fixed sequence of remote calls: add a marker, apply two camera updates built by
 * the shared CameraUpdateFactoryHolder delegate, send one UI-settings call, and register two
 * MemberMapListener instances. Any RemoteException along the way is rethrown as a
 * RemoteCallException.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.lansavio.mobile.memberdirectory.memberdetail.MemberDetailFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

public abstract class MapReadyCallbackStub extends MapsBinderStub {
   public MapReadyCallbackStub() {
      super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      if (code == 1) {
         IBinder binder = data.readStrongBinder();
         UiSettingsDelegateProxy uiSettingsProxy = null;
         MapDelegateProxy mapProxy;
         // A null binder leaves mapProxy null, and ControllerRef then wraps null.
         if (binder == null) {
            mapProxy = null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // queryLocalInterface returns the local object when caller and map share a process;
            // otherwise a new proxy wraps the raw binder.
            mapProxy = localInterface instanceof MapDelegateProxy ? (MapDelegateProxy) localInterface : new MapDelegateProxy(binder);
         }
         // This cast requires the concrete stub to be a ReferenceHolder2; any other subclass fails
         // here with ClassCastException.
         MemberLocation location = ((ReferenceHolder2) this).reference;
         ControllerRef googleMap = new ControllerRef(mapProxy);
         double latitude = location.latitude;
         double longitude = location.longitude;
         MemberDetailFragment fragment = location.fragment;
         String address = location.address;
         long entryId = location.entryId;
         int defaultIndex = MemberDetailFragment.DEFAULT_INDEX;
         // Kotlin null checks throw before any remote call when fragment or address is missing.
         Intrinsics.checkNotNull(fragment, "this$0");
         Intrinsics.checkNotNull(address, "$address");
         Intrinsics.checkNotNull(googleMap, "googleMap");
         LatLng latLng = new LatLng(latitude, longitude);
         MarkerSpec markerSpec = new MarkerSpec();
         markerSpec.position = latLng;
         try {
            // Validates the options as non-null, then marshals them and sends transaction 11 to
            // the map delegate. The returned binder goes through asInterface and the reply parcel
            // is recycled.
            com.google.android.gms.common.internal.d.i(markerSpec, "MarkerOptions must not be null.");
            RemoteProxy delegate = (MapDelegateProxy) googleMap.mapDelegate;
            Parcel request = delegate.obtainData();
            ParcelCodec.writeParcelable(request, markerSpec);
            Parcel response = delegate.transactForReply(11, request);
            IMarkerDelegateStub.asInterface(response.readStrongBinder());
            response.recycle();
         } catch (RemoteException e) {
            // Wrapping in an unchecked exception lets the failure escape onTransact without
            // writing a reply.
            throw new RemoteCallException(e);
         }
         UpdateHandle zoomUpdate;
         try {
            // The factory delegate is static and must be set before this callback runs; otherwise
            // the check throws with the given message.
            RemoteProxy factory = CameraUpdateFactoryHolder.delegate;
            com.google.android.gms.common.internal.d.i(factory, "CameraUpdateFactory is not initialized");
            Parcel request = factory.obtainData();
            // Sends 16.0 as the only argument of factory code 4, and the returned object wrapper
            // becomes zoomUpdate.
            request.writeFloat(16.0F);
            Parcel response = factory.transactForReply(4, request);
            WrappedObject wrapped = ObjectWrapperStub.asInterface(response.readStrongBinder());
            response.recycle();
            zoomUpdate = new UpdateHandle(wrapped);
         } catch (RemoteException e) {
            throw new RemoteCallException(e);
         }
         // Camera updates apply in order, zoomUpdate first and then positionUpdate.
         googleMap.moveCamera(zoomUpdate);
         com.google.android.gms.common.internal.d.i(latLng, "latLng must not be null");
         UpdateHandle positionUpdate;
         try {
            RemoteProxy factory = CameraUpdateFactoryHolder.delegate;
            com.google.android.gms.common.internal.d.i(factory, "CameraUpdateFactory is not initialized");
            Parcel request = factory.obtainData();
            // Uses the same factory with code 8 and the LatLng marshalled as a parcelable.
            ParcelCodec.writeParcelable(request, latLng);
            Parcel response = factory.transactForReply(8, request);
            WrappedObject wrapped = ObjectWrapperStub.asInterface(response.readStrongBinder());
            response.recycle();
            positionUpdate = new UpdateHandle(wrapped);
         } catch (RemoteException e) {
            throw new RemoteCallException(e);
         }
         googleMap.moveCamera(positionUpdate);
         RetryPolicy uiSettings;
         try {
            // UI settings are fetched with map code 25 only when the ControllerRef has none
            // cached, and the result is stored on it for reuse.
            if ((RetryPolicy) googleMap.uiSettingsPolicy == null) {
               RemoteProxy delegate = (MapDelegateProxy) googleMap.mapDelegate;
               Parcel response = delegate.transactForReply(25, delegate.obtainData());
               IBinder settingsBinder = response.readStrongBinder();
               // A null settings binder leaves uiSettingsProxy at its initial null, so the
               // RetryPolicy wraps null.
               if (settingsBinder != null) {
                  IInterface localInterface = settingsBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                  uiSettingsProxy = localInterface instanceof UiSettingsDelegateProxy ? (UiSettingsDelegateProxy) localInterface : new UiSettingsDelegateProxy(settingsBinder);
               }
               response.recycle();
               googleMap.uiSettingsPolicy = new RetryPolicy(uiSettingsProxy);
            }
            uiSettings = (RetryPolicy) googleMap.uiSettingsPolicy;
         } catch (RemoteException e) {
            throw new RemoteCallException(e);
         }
         Objects.requireNonNull(uiSettings);
         try {
            RemoteProxy delegate = (UiSettingsDelegateProxy) uiSettings.delegate;
            Parcel request = delegate.obtainData();
            int flag = ParcelCodec.flag;
            // Writes 0 as the single int argument of one-way UI-settings code 8.
            request.writeInt(0);
            delegate.transactOneway(8, request);
         } catch (RemoteException e) {
            throw new RemoteCallException(e);
         }
         // The two listeners share fragment, address and entry id and differ only by the last
         // argument, 0 or 1.
         MemberMapListener firstListener = new MemberMapListener(fragment, address, entryId, 0);
         try {
            RemoteProxy delegate = (MapDelegateProxy) googleMap.mapDelegate;
            // The first listener is wrapped in MapClickCallback and registered as a strong
            // interface with one-way map code 28.
            MapClickCallback callback = new MapClickCallback(firstListener);
            Parcel request = delegate.obtainData();
            ParcelCodec.writeStrongInterface(request, callback);
            delegate.transactOneway(28, request);
         } catch (RemoteException e) {
            throw new RemoteCallException(e);
         }
         MemberMapListener secondListener = new MemberMapListener(fragment, address, entryId, 1);
         try {
            RemoteProxy delegate = (MapDelegateProxy) googleMap.mapDelegate;
            // The second listener is registered through ServiceHolder2 with one-way map code 30.
            ServiceHolder2 callback = new ServiceHolder2(secondListener);
            Parcel request = delegate.obtainData();
            ParcelCodec.writeStrongInterface(request, callback);
            delegate.transactOneway(30, request);
         } catch (RemoteException e) {
            throw new RemoteCallException(e);
         }
         // Reached only when every call above succeeded, so the reply then carries no exception.
         reply.writeNoException();
         return true;
      }

      // Unhandled codes return false to signal that the transaction was not recognized.
      return false;
   }
}
