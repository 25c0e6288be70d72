/*
 * Pairs a Handler with a bandwidth-meter event listener and a mutable enabled flag; only the flag
 * can change after construction.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

import android.os.Handler;

public final class HandlerHolder {

    public final Handler handler;
    public final BandwidthMeter.EventListener listener;

    public boolean enabled;

    public HandlerHolder(Handler handler, BandwidthMeter.EventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
