package unnamed;

import android.view.View;

import com.lansavio.mobile.infrastructure.media.video.VideoPlayer;

import kotlin.jvm.functions.Function0;

/** The video player's up button (kind 0) and exit fullscreen button (kind 1): each runs its listener, if any. */
public final class VideoPlayerBackClickListener implements View.OnClickListener {
    public final VideoPlayer player;
    public final int kind;

    public VideoPlayerBackClickListener(VideoPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Function0 listener = this.kind == 0 ? this.player.upListener : this.player.exitFullscreenListener;
        if (listener != null) {
            listener.invoke();
        }
    }
}
