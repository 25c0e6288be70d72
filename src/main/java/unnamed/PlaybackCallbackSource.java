package unnamed;

/**
 * Extends PlaybackCallback without adding any members of its own.
 */
public interface PlaybackCallbackSource extends PlaybackCallback {}
