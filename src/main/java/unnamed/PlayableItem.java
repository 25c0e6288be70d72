package unnamed;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

/** What the player notification shows of the item playing: ExoPlayer's MediaDescriptionAdapter. */
public interface PlayableItem extends PlayerNotificationManager.MediaDescriptionAdapter {
}
