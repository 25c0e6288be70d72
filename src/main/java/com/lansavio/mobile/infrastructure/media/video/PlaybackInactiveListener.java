package com.lansavio.mobile.infrastructure.media.video;

import unnamed.Lambda;
import unnamed.Listener;
import unnamed.VoidResult;

/**
 * Clears the fullscreen flag, so this fragment's onPause pauses playback again.
 */
public final class PlaybackInactiveListener extends Lambda implements Listener {
    public final VideoPlayerFragment fragment;

    public PlaybackInactiveListener(VideoPlayerFragment videoPlayerFragment) {

        super(0);
        this.fragment = videoPlayerFragment;
    }

    @Override
    public VoidResult invoke() {
        this.fragment.getViewModel().isFullscreen.setValue(Boolean.FALSE);
        return VoidResult.INSTANCE;
    }
}
