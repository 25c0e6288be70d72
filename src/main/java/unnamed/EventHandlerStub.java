/*
 * Binder stub that receives measurement events and passes them to an EventHandler.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public final class EventHandlerStub extends BaseBinderStub implements IBundleService {
   public final EventHandler handler;

   public EventHandlerStub(EventHandler handler) {
      super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
      this.handler = handler;
   }

   @Override
   public final int getVersion() {
      // Reports the handler's identity hash, so two stubs wrapping the same handler report the
      // same value.
      return System.identityHashCode(this.handler);
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      boolean handled = true;
      switch(code) {
         case 1:
            // Reads origin, name, a presence int, the Bundle and the timestamp in the order the
            // sender wrote them; a presence int of 0 means a null Bundle.
            this.sendEvent(data.readString(), data.readString(), (Bundle) (data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data)), data.readLong());
            reply.writeNoException();
            return handled;
         case 2:
            // Code 2 returns the identity hash as the reply int.
            int version = getVersion();
            reply.writeNoException();
            reply.writeInt(version);
            return handled;
         default:
            handled = false;
            return handled;
      }
   }

   @Override
   public final void sendEvent(String origin, String name, Bundle params, long timestamp) {
      this.handler.onEvent(origin, name, params, timestamp);
   }
}
