/*
 * Three playback commands: start, stop, or stop and also reset the replay cache.
 */
package unnamed;

public enum PlaybackCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE;
}
