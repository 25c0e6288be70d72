/*
 * Holds one event and replays it to whatever listener is passed to accept. The callback is chosen
 * by kind: 0 is insert, 1 is remove, 2 is prepare then update, and any other value is a playback
 * state change. The first constructor takes a caller-chosen kind with a Key2 and a number. The
 * second fixes kind at 3.
 */
package unnamed;

public final class DispatchingConsumer2 implements ListenerEvent {
    public final Object target;
    public final int  position;
    public final int kind;

    @Override
    public final void accept(final Object listener) {
        if (kind == 0) {
            Key2 key = (Key2) target;
            int count = position;
            ((ListenerTarget) listener).onInserted(key, count);
        } else if (kind == 1) {
            Key2 key = (Key2) target;
            int count = position;
            ((ListenerTarget) listener).onRemoved(key, count);
        } else if (kind == 2) {
            Key2 key = (Key2) target;
            int offset = position;
            // For kind 2, onPrepare always runs before onUpdated for the same key.
            ListenerTarget listenerTarget = (ListenerTarget) listener;
            listenerTarget.onPrepare(key);
            listenerTarget.onUpdated(key, offset);
        } else {
            // Only the second constructor stores a PlaybackState, so the first constructor must be
            // given kind 0, 1 or 2.
            PlaybackState state = (PlaybackState) target;
            ((ConsumerTarget) listener).onStateChanged(state.playWhenReady, position);
        }
    }

    public DispatchingConsumer2(Key2 key, int position, int kind) {
        this.kind = kind;
        this.target = key;
        this.position = position;
    }

    public DispatchingConsumer2(PlaybackState state, int position) {
        this.kind = 3;
        this.target = state;
        this.position = position;
    }
}
