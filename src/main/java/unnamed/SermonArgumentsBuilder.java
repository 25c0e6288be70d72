package unnamed;

import android.os.Bundle;

import com.lansavio.repository.models.sermon.Sermon;

/**
 * Builds the sermon player destination's arguments ("sermon", "autoplay") for a sermon; autoplay
 * holds when the player was already past idle.
 */
public final class SermonArgumentsBuilder {
    private final Sermon sermon;
    private final int playbackState;

    public SermonArgumentsBuilder(Sermon sermon, int playbackState) {
        this.sermon = sermon;
        this.playbackState = playbackState;
    }

    public Bundle build() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("sermon", sermon);
        bundle.putBoolean("autoplay", playbackState != com.google.android.exoplayer2.Player.STATE_IDLE);
        return bundle;
    }
}
