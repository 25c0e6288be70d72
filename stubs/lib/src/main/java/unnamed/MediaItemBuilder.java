package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;

/** Stands for ExoPlayer's MediaItem.Builder with its uri field open. */
public class MediaItemBuilder {
    public Uri uri;

    public MediaItem build() {
        return new MediaItem.Builder().setUri(uri).build();
    }
}
