package unnamed

/** ExoPlayer's DrmSessionManager. */
typealias DrmSessions = com.google.android.exoplayer2.drm.DrmSessionManager
