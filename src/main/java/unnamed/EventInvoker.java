/*
 * Listener event that carries either a playback state or a composite key, plus an index. The
 * constructor that is used sets kind. Invoking the event on a listener forwards the timeline or
 * the key, together with the index, to the matching listener method.
 */
package unnamed;

import java.util.Objects;

public final class EventInvoker implements ListenerEvent {
    // 0 reports a timeline change, anything else an item change.
    public final int kind;
    public final int index;
    public final Object target;

    /**
     * Kind 0 path: the event reports the state's timeline.
     */
    public EventInvoker(PlaybackState playbackState, int i) {
        this.kind = 0;
        this.target = playbackState;
        this.index = i;
    }

    /**
     * Kind 1 path: the event reports the key.
     */
    public EventInvoker(CompositeKey key, int i) {
        this.kind = 1;
        this.target = key;
        this.index = i;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                PlaybackState playbackState = (PlaybackState) this.target;
                int i3 = this.index;
                ConsumerTarget listener = (ConsumerTarget) obj;
                if (playbackState.timeline.windowCount() == 1) {
                    WindowHolder window = new WindowHolder();
                    Object data = playbackState.timeline.getWindow(0, window).data;
                }
                // A null listener throws NullPointerException here, before the callback is
                // reached.
                Objects.requireNonNull(listener);
                listener.onTimelineChanged(playbackState.timeline, i3);
                return;
            }
            default: {
                CompositeKey key = (CompositeKey) this.target;
                int i2 = this.index;
                ((ConsumerTarget) obj).onItemChanged(key, i2);
                return;
            }
        }
    }
}
