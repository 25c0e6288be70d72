/*
 * Dispatchable that, when dispatched, hands a DispatchRunnable2 wrapping this poster to
 * PlaybackUtil.post with the host's handler, instead of running the work inline.
 */
package unnamed;

import android.os.Handler;

import java.util.Objects;

public class ListenerPoster implements Dispatchable {

    public final HandlerHost host;
    public final CallbackDispatcher2 dispatcher;
    public ListenerSink sink;
    public boolean dispatched;

    public ListenerPoster(HandlerHost host, CallbackDispatcher2 callbackDispatcher2) {
        this.host = host;
        this.dispatcher = callbackDispatcher2;
    }

    @Override
    public void dispatch() {
        Handler handler = this.host.handler;
        // The host must have a handler; a null one throws NullPointerException before anything is
        // posted.
        Objects.requireNonNull(handler);
        PlaybackUtil.post(handler, new DispatchRunnable2(this));
    }
}
