/*
 * Six fixed playback rates, each pairing a float multiplier, from 0.5 up to 2.0, with the text
 * label shown for it.
 */
package com.lansavio.mobile.infrastructure.media.video.playbackspeed;

public enum PlaybackSpeed {
    VERY_SLOW(0.5F, "0.5x"),
    SLOW(0.75F, "0.75x"),
    NORMAL(1.0F, "1x"),
    FAST(1.25F, "1.25x"),
    VERY_FAST(1.5F, "1.5x"),
    DOUBLE(2.0F, "2x");

    public final float speedMultiplier;
    public final String label;

    PlaybackSpeed(final float speedMultiplier, final String label) {
        this.speedMultiplier = speedMultiplier;
        this.label = label;
    }
}
