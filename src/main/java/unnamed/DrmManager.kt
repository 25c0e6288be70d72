package unnamed

/** ExoPlayer's DrmSessionManager, as the sermon player names it. */
typealias DrmManager = com.google.android.exoplayer2.drm.DrmSessionManager
