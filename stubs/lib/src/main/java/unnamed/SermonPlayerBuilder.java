package unnamed;

import android.content.Context;

/** Stands for SimpleExoPlayer.Builder as the sermon player service uses it. */
public class SermonPlayerBuilder extends ExoPlayerBuilder {
    public SermonPlayerBuilder(Context context) {
        super(context);
    }
}
