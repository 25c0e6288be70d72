package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Stands for ExoPlayer 2.14's SimpleExoPlayer.Builder with its fields open, as the app's code sets
 * them; build() hands them to the real builder.
 */
public class ExoPlayerBuilder {
    public final Context context;
    public boolean buildCalled;
    public AudioAttributesSource audioAttributes;
    public boolean handleAudioFocus;
    public boolean handleWakeLock;
    public int wakeMode;

    public ExoPlayerBuilder(Context context) {
        this.context = context;
    }

    public Player build() {
        com.google.android.exoplayer2.util.Assertions.checkState(!buildCalled);
        buildCalled = true;
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context);
        if (audioAttributes != null) {
            builder.setAudioAttributes(audioAttributes.toAudioAttributes(), handleAudioFocus);
        }
        if (handleWakeLock) {
            builder.setWakeMode(wakeMode);
        }
        return new Player(builder);
    }
}
