package unnamed;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for ExoPlayer's MediaSessionConnector (extension-mediasession, not on the class path),
 * with the members the app reaches into open: the session, the current listener (playback
 * preparer) and the command receivers. It keeps the session's playback state in step with the
 * player and sends the session's transport controls and commands to it.
 */
public class SessionConnector {
    private static final long ACTIONS = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SEEK_TO
            | PlaybackStateCompat.ACTION_STOP;

    public final MediaSessionCompat session;
    public final MediaSessionCompat mediaSession;
    public PlaybackCallback listener;
    public final List<PlaybackCallback> commandReceivers = new ArrayList<>();
    private Player player;
    private final Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onEvents(Player player, Player.Events events) {
            invalidatePlaybackState();
        }
    };

    public SessionConnector(MediaSessionCompat session) {
        this.session = session;
        this.mediaSession = session;
    }

    public void setPlayer(Player player) {
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
            session.setCallback(new SessionCallback());
        } else {
            session.setCallback(null);
        }
        invalidatePlaybackState();
    }

    private void invalidatePlaybackState() {
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        if (player == null) {
            builder.setActions(0).setState(PlaybackStateCompat.STATE_NONE, 0, 0);
            session.setPlaybackState(builder.build());
            return;
        }
        // A player error never shows here: the state comes only from the playback state and
        // play-when-ready flag, whereas the real MediaSessionConnector reports STATE_ERROR when
        // the player has an error.
        int state;
        switch (player.getPlaybackState()) {
            case Player.STATE_BUFFERING:
                state = player.getPlayWhenReady() ? PlaybackStateCompat.STATE_BUFFERING : PlaybackStateCompat.STATE_PAUSED;
                break;
            case Player.STATE_READY:
                state = player.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
                break;
            case Player.STATE_ENDED:
                state = PlaybackStateCompat.STATE_STOPPED;
                break;
            default:
                state = PlaybackStateCompat.STATE_NONE;
        }
        float speed = player.isPlaying() ? player.getPlaybackParameters().speed : 0f;
        // The actions are a fixed set, whereas the real connector works them out from the player
        // and its preparer, adding actions such as rewind, fast-forward and prepare.
        builder.setActions(ACTIONS)
                .setBufferedPosition(player.getBufferedPosition())
                .setState(state, player.getCurrentPosition(), speed);
        session.setPlaybackState(builder.build());
    }

    private final class SessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {
            // An idle player is not prepared here, and listener is never asked; the real connector
            // prepares through the playback preparer, or the player itself, before playing.
            if (player == null) return;
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                player.seekTo(player.getCurrentWindowIndex(), 0);
            }
            player.setPlayWhenReady(true);
        }

        @Override
        public void onPause() {
            if (player != null) player.setPlayWhenReady(false);
        }

        @Override
        public void onSeekTo(long positionMs) {
            if (player != null) player.seekTo(player.getCurrentWindowIndex(), positionMs);
        }

        @Override
        public void onStop() {
            if (player != null) player.stop();
        }

        @Override
        public void onCommand(String command, Bundle extras, ResultReceiver cb) {
            if (player == null) return;
            for (PlaybackCallback receiver : commandReceivers) {
                if (receiver.onCommand(player, command, extras, cb)) {
                    return;
                }
            }
        }
    }
}
