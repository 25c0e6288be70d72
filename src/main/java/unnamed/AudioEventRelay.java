/*
 * Pairs an AudioSink with a Handler on the constructing thread's Looper and a stream event
 * callback built from both.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;

public final class AudioEventRelay {
    public final AudioSink sink;
    public final Handler handler;
    public final AudioTrack.StreamEventCallback eventCallback;

    public AudioEventRelay(final AudioSink listener) {
        sink = listener;
        handler = new Handler();

        eventCallback = new AudioStreamEventCallback(this, listener);
    }
}
