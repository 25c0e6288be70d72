package unnamed;

import com.google.android.exoplayer2.audio.AudioAttributes;

/**
 * What the player replacements take as audio attributes: anything that gives ExoPlayer's own
 * AudioAttributes (the app's copy of that class does).
 */
public interface AudioAttributesSource {
    AudioAttributes toAudioAttributes();
}
