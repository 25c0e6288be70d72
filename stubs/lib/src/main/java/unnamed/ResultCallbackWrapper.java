package unnamed;

import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.Player;

/**
 * Stands for ExoPlayer's DefaultControlDispatcher (with its rewind and fast-forward increments) as
 * the sermon player overrides it: each dispatch goes to the on... member of the same action.
 */
public abstract class ResultCallbackWrapper extends DefaultControlDispatcher {

    public ResultCallbackWrapper(long fastForwardIncrementMs, long rewindIncrementMs) {
        super(fastForwardIncrementMs, rewindIncrementMs);
    }

    public abstract boolean onStopped(Player player, boolean reset);
    public abstract boolean onNext(Player player);
    public abstract boolean onPrevious(Player player);
    public abstract boolean onShuffleMode(Player player, boolean shuffleMode);
    public abstract boolean onRepeatMode(Player player, int repeatMode);
    /** Prepare. */
    public abstract boolean onTracksChanged(Player player);
    /** Rewind and fast forward. */
    public abstract boolean onTracksInfoChanged(Player player);
    /** Whether rewind is enabled. */
    public abstract boolean onFormatChanged();
    /** Whether fast forward is enabled. */
    public abstract boolean onPlayList();
    public abstract boolean onPlay(Player player, boolean playWhenReady);
    public abstract boolean onSeekTo(Player player, int windowIndex, long positionMs);

    @Override public boolean dispatchStop(Player player, boolean reset) { return onStopped(player, reset); }
    @Override public boolean dispatchNext(Player player) { return onNext(player); }
    @Override public boolean dispatchPrevious(Player player) { return onPrevious(player); }
    @Override public boolean dispatchSetShuffleModeEnabled(Player player, boolean shuffleModeEnabled) { return onShuffleMode(player, shuffleModeEnabled); }
    @Override public boolean dispatchSetRepeatMode(Player player, int repeatMode) { return onRepeatMode(player, repeatMode); }
    @Override public boolean dispatchPrepare(Player player) { return onTracksChanged(player); }
    /**
     * Rewind and fast forward both reach onTracksInfoChanged, so that hook cannot tell them apart.
     * DefaultControlDispatcher instead seeks back by its rewind increment, or forward by its
     * fast-forward increment.
     */
    @Override public boolean dispatchRewind(Player player) { return onTracksInfoChanged(player); }
    @Override public boolean dispatchFastForward(Player player) { return onTracksInfoChanged(player); }
    /**
     * These answers come from the hooks, not from the increments passed to the constructor.
     * DefaultControlDispatcher enables each action only when its increment is above zero.
     */
    @Override public boolean isRewindEnabled() { return onFormatChanged(); }
    @Override public boolean isFastForwardEnabled() { return onPlayList(); }
    @Override public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) { return onPlay(player, playWhenReady); }
    @Override public boolean dispatchSeekTo(Player player, int windowIndex, long positionMs) { return onSeekTo(player, windowIndex, positionMs); }
}
