/*
 * Receives the outcome of a coil image load and hands a loaded drawable to the sermon player
 * activity's player view as its artwork. The start and error callbacks do nothing, so a
 * placeholder or a failed load leaves the current artwork in place.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import com.lansavio.mobile.sermons.playback.SermonPlayerActivity;

public final class ArtworkTarget implements coil.target.Target {

    public final SermonPlayerActivity activity;

    public ArtworkTarget(SermonPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(Drawable placeholder) {
    }

    @Override
    public void onSuccess(Drawable result) {
        Intrinsics.checkNotNullParameter(result, "result");
        SermonPlayerActivity sermonPlayerActivity = activity;
        int defaultAnimationDuration = SermonPlayerActivity.defaultExtra;
        com.google.android.exoplayer2.ui.a playerView = sermonPlayerActivity.getSermonPlayerView();
        // Only a different drawable instance is stored and followed by p(false); delivering the
        // same instance again skips both steps.
        if (playerView.a_11 != result) {
            playerView.a_11 = result;
            playerView.p(false);
        }
    }

    @Override
    public void onError(Drawable error) {
    }
}
