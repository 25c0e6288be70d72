/*
 * Forwards each MediaDrm event to the host manager's handler as a message whose what is the event
 * code and whose obj is the session id; the extra and data arguments are not used.
 */
package unnamed;

import android.media.MediaDrm;
import android.os.Handler;

import java.util.Objects;

/** Posts {@link MediaDrm} events to the host's handler. */
public final class MediaDrmEventListener implements MediaDrm.OnEventListener {
    public final DrmSessionState session;
    public final DrmHost host;

    @Override // android.media.MediaDrm.OnEventListener
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        DrmSessionState drmSessionState = this.session;
        DrmHost drmHost = this.host;
        // Only the session's non-null check is made; no other state of the session is read.
        Objects.requireNonNull(drmSessionState);
        Handler handler = drmHost.manager.handler;
        Objects.requireNonNull(handler);
        // sendToTarget queues the message, so the handler processes it later on its own thread and
        // this callback returns at once.
        handler.obtainMessage(event, sessionId).sendToTarget();
    }

    public MediaDrmEventListener(DrmSessionState drmSessionState, DrmHost drmHost) {
        this.session = drmSessionState;
        this.host = drmHost;
    }
}
