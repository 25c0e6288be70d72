/*
 * A zero-argument Kotlin function that sets the fragment's view-model isFullscreen flag to false
 * and returns Unit. With the flag cleared, VideoPlayerFragment.onPause goes back to saving and
 * pausing playback.
 */
package com.lansavio.mobile.infrastructure.media.video;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PlaybackInactiveListener extends Lambda implements Function0 {
    public final VideoPlayerFragment fragment;

    public PlaybackInactiveListener(VideoPlayerFragment videoPlayerFragment) {

        super(0);
        this.fragment = videoPlayerFragment;
    }

    @Override
    public Unit invoke() {
        this.fragment.getViewModel().isFullscreen.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
