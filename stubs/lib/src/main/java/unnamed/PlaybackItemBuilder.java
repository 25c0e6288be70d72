package unnamed;

/** Stands for ExoPlayer's MediaItem.Builder as the sermon player service uses it. */
public class PlaybackItemBuilder extends MediaItemBuilder {
}
