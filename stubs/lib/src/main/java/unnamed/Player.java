package unnamed;

import android.os.Looper;
import android.util.Log;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Stands for ExoPlayer 2.14's SimpleExoPlayer as the app names it, with the private members the
 * app's code reaches into (verifyApplicationThread, released, audioBecomingNoisyManager and the
 * inner player as playbackController) opened up over SimpleExoPlayer's public API.
 */
public class Player extends SimpleExoPlayer {

    /** True once release() has run. */
    public boolean released;

    /** The noisy-output handler: enabling it turns on SimpleExoPlayer's own handling. */
    public final AudioBecomingNoisyManager audioBecomingNoisyManager = new AudioBecomingNoisyManager();

    /** The inner player that takes playback parameters. */
    public final PlaybackController playbackController = new PlaybackController();

    public Player(SimpleExoPlayer.Builder builder) {
        super(builder);
    }

    /** Warns when the player is used from a thread other than its application thread. */
    public void verifyApplicationThread() {
        if (Looper.myLooper() != getApplicationLooper()) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread.", new IllegalStateException());
        }
    }

    /** Takes the app's copy of ExoPlayer's audio attributes. */
    public void setAudioAttributes(AudioAttributesSource attributes, boolean handleAudioFocus) {
        setAudioAttributes(attributes.toAudioAttributes(), handleAudioFocus);
    }

    @Override
    public void release() {
        super.release();
        released = true;
    }

    public final class AudioBecomingNoisyManager {
        public void setEnabled(boolean enabled) {
            setHandleAudioBecomingNoisy(enabled);
        }
    }

    public final class PlaybackController {
        public void setPlaybackParameters(PlaybackParameters parameters) {
            Player.this.setPlaybackParameters(parameters);
        }
    }
}
