/*
 * Forwards each background-state change to the Handler held in the client's a_13 field. It sends
 * message code 1 with the boxed flag as its object, so the change is handled on that handler's
 * thread.
 */
package unnamed;

import android.os.Handler;

public final class HandlerForwarder implements BackgroundStateListener {
    public final com.google.android.gms.common.api.internal.b client;

    public HandlerForwarder(com.google.android.gms.common.api.internal.b client) {
        this.client = client;
    }

    @Override
    public final void onStateChanged(boolean background) {
        Handler handler = this.client.a_13;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(background)));
    }
}
