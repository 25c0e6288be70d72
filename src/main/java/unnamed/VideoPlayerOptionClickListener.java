package unnamed;

import android.view.View;

import com.lansavio.mobile.infrastructure.media.video.VideoPlayer;

import kotlin.jvm.functions.Function0;

/** The video player's fullscreen button (kind 0) and share button (kind 1): each runs its listener, if any. */
public final class VideoPlayerOptionClickListener implements View.OnClickListener {
    public final VideoPlayer player;
    public final int kind;

    public VideoPlayerOptionClickListener(VideoPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Function0 listener = this.kind == 0 ? this.player.fullscreenListener : this.player.shareListener;
        if (listener != null) {
            listener.invoke();
        }
    }
}
