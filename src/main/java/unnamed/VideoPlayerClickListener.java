/*
 * Forwards a click to one of the player's listeners: type 0 calls volumeListener, any other type
 * pipListener. The listener is read at click time, so one set after construction is still used,
 * and a null listener makes the click do nothing.
 */
package unnamed;

import android.view.View;

import com.lansavio.mobile.infrastructure.media.video.VideoPlayer;

public final class VideoPlayerClickListener implements View.OnClickListener {

    public final int type;

    public final VideoPlayer player;

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0: {
                kotlin.jvm.functions.Function0 action = this.player.volumeListener;
                if (action != null) {
                    action.invoke();
                }
                return;
            }
            default: {
                kotlin.jvm.functions.Function0 action = this.player.pipListener;
                if (action != null) {
                    action.invoke();
                }
                return;
            }
        }
    }

    public VideoPlayerClickListener(VideoPlayer videoPlayer, int i) {
        this.type = i;
        this.player = videoPlayer;
    }
}
