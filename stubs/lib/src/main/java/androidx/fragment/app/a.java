package androidx.fragment.app;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.common.primitives.Ints;

import java.util.Map;

/**
 * Stands for ExoPlayer 2.14's DefaultDrmSessionManagerProvider under its shrunk name, with its
 * private state open: a (the lock), b (the last DRM configuration), c (the manager built for it)
 * and d (builds a manager for a configuration).
 */
public class a {
    public final Object a = new Object();
    public MediaItem.DrmConfiguration b;
    public DrmSessionManager c;

    /**
     * d only builds a manager. Unlike the library's get, it never takes lock a and never caches
     * the result in b and c.
     */
    public DrmSessionManager d(MediaItem.DrmConfiguration drmConfiguration) {
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
        HttpMediaDrmCallback httpDrmCallback = new HttpMediaDrmCallback(
                drmConfiguration.licenseUri == null ? null : drmConfiguration.licenseUri.toString(),
                drmConfiguration.forceDefaultLicenseUri,
                dataSourceFactory);
        for (Map.Entry<String, String> entry : drmConfiguration.requestHeaders.entrySet()) {
            httpDrmCallback.setKeyRequestProperty(entry.getKey(), entry.getValue());
        }
        DefaultDrmSessionManager drmSessionManager = new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(drmConfiguration.uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .setMultiSession(drmConfiguration.multiSession)
                .setPlayClearSamplesWithoutKeys(drmConfiguration.playClearContentWithoutKey)
                .setUseDrmSessionsForClearContent(Ints.toArray(drmConfiguration.sessionForClearTypes))
                .build(httpDrmCallback);
        drmSessionManager.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, drmConfiguration.getKeySetId());
        return drmSessionManager;
    }
}
