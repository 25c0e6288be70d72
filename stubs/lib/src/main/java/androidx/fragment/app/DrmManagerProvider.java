package androidx.fragment.app;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;

/**
 * Stands for ExoPlayer 2.14's DefaultDrmSessionManagerProvider as the sermon player names it, with
 * its private state open (see {@link a}).
 */
public class DrmManagerProvider {
    private final a provider = new a();
    public final Object lock = provider.a;
    public MediaItem.DrmConfiguration drmConfiguration;
    public DrmSessionManager manager;

    public DrmSessionManager createManager(MediaItem.DrmConfiguration drmConfiguration) {
        return provider.d(drmConfiguration);
    }
}
