/*
 * Delivers one playback-state change to a listener. kind picks which ConsumerTarget callback runs
 * and which field of the captured PlaybackState it receives.
 */
package unnamed;

import java.util.Objects;

public final class ConsumerAdapter implements ListenerEvent {
	public final PlaybackState source;
	public final int kind;

	public ConsumerAdapter(PlaybackState source, int kind) {
		this.kind = kind;
		this.source = source;
	}

	@Override
	public final void invoke(Object listener) {
		// Kind 0 sends playWhenReadyReason, 1 sends playbackError, and any other value sends
		// isLoading. In every branch the listener must be a ConsumerTarget.
		switch (this.kind) {
			case 0: {
			PlaybackState ad = this.source;
			((ConsumerTarget)listener).onPlayWhenReadyReasonChanged(ad.playWhenReadyReason);
			return;
			}
			case 1: {
			PlaybackState ad = this.source;
			((ConsumerTarget)listener).onPlaybackErrorChanged(ad.playbackError);
			return;
			}
			default: {
			PlaybackState state = this.source;
			ConsumerTarget target = (ConsumerTarget) listener;
			boolean loading = state.isLoading;
			// A null listener throws NullPointerException here, before the callback is invoked.
			Objects.requireNonNull(target);
			target.onLoadingChanged(this.source.isLoading);
			}
		}
	}
}
