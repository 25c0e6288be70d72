package unnamed;

/**
 * Stands for the unidentified library service that MultiCallback kind 6 submits a session to; no
 * jar on the class path has it.
 */
public interface ViewHolderBinder {
    void submit(PlaybackSession session, RetryPolicy callback);
}
