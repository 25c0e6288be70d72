/*
 * Plays one video URI, passed in the "video_url" extra by the companion's start, in a full-screen
 * view with mute, speed, share and picture-in-picture controls. onCreate builds and prepares a
 * player for that URI, stores it in the companion's static currentPlayer, then calls
 * setupVideoPlayer to bind it to the VideoPlayer view and a new media session and to wire the
 * view's callbacks. The activity listens to the player only between onResume and onPause, and uses
 * those events to toggle the keep-screen-on flag. releasePlayer tears down the player, view
 * binding and session; it runs from onDestroy, onBackPressed, the share callback, and onStop while
 * in picture-in-picture. Because currentPlayer and pendingExitAction are companion fields, they
 * are shared by every instance and outlive any one of them.
 */
package com.lansavio.mobile.infrastructure.media.video

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.util.Rational
import android.view.WindowManager
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.SignOutOperator
import com.lansavio.mobile.infrastructure.activities.AuthenticatedActivity
import com.lansavio.mobile.infrastructure.view.hideSystemBars
import com.lansavio.mobile.notifications.push.DeviceRegistrar
import java.util.Objects
import unnamed.AppKeyValueStore
import unnamed.AudioAttributesSpec
import unnamed.ChannelHolder
import com.google.android.exoplayer2.util.Assertions as Checks
import unnamed.DataSourceFactory
import unnamed.DataSourceFactoryBuilder
import unnamed.DefaultExtractors
import unnamed.DependencyManager
import unnamed.DrmSessions
import unnamed.ErrorPolicy
import unnamed.ExoPlayerBuilder
import unnamed.FragmentLoader
import unnamed.MediaItemBuilder
import unnamed.PlatformUtil
import unnamed.PlaybackParams
import unnamed.Player
import unnamed.PlayerListener
import unnamed.ProgressiveExtractorFactory
import unnamed.ProgressiveSource
import unnamed.Repository
import unnamed.SessionConnector
import unnamed.UsageReporter
import unnamed.AppPreferences as UserPreferences

/**
 * Plays a video full screen, with picture-in-picture support.
 */
class FullscreenVideoActivity : AuthenticatedActivity(), PlayerListener {
    /**
     * These getters forward to lateinit fields filled in onCreate, so reading them before that
     * injection throws UninitializedPropertyAccessException.
     */
    override val settingsStore: FragmentLoader
        get() = fragmentFactory

    override lateinit var deviceRegistrar: DeviceRegistrar

    override lateinit var repository: Repository

    override val registrationStore: UserPreferences
        get() = userPreferences

    override val preferences: AppKeyValueStore
        get() = appPreferences

    override val usageTracker: UsageReporter
        get() = usageReporter

    override lateinit var syncController: ChannelHolder

    override lateinit var signOutOperator: SignOutOperator

    private lateinit var fragmentFactory: FragmentLoader
    private lateinit var userPreferences: UserPreferences
    private lateinit var appPreferences: AppKeyValueStore
    private lateinit var usageReporter: UsageReporter
    private lateinit var dataSourceFactory: DataSourceFactory

    /**
     * Non-null only after setupVideoPlayer has bound the view and opened a session; releasePlayer
     * and setupVideoPlayer both treat it as that marker.
     */
    private var videoPlayer: VideoPlayer? = null
    /**
     * Set true only by the picture-in-picture callback and reset in onResume; onStop reads it to
     * decide between a full release and a pause.
     */
    private var inPictureInPicture = false
    /**
     * Assigned only in setupVideoPlayer before videoPlayer is set, so it is already initialised
     * whenever releasePlayer gets past its videoPlayer null check.
     */
    private lateinit var sessionConnector: SessionConnector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies before calling super.onCreate().
        val injector = (application as DependencyManager).injector
        fragmentFactory = injector.fragmentMap()
        deviceRegistrar = injector.deviceRegistrar()
        // Fails fast with a NullPointerException carrying this message if the component returns
        // null.
        repository = Objects.requireNonNull(
            injector.dependencies.repository(),
            "Cannot return null from a non-@Nullable component method"
        )
        userPreferences = injector.dependencies.userPreferences()
        appPreferences = injector.dependencies.appPreferences()
        usageReporter = injector.usageReporterProvider.get()
        injector.dependencies.syncController()
        syncController = Objects.requireNonNull(
            injector.dependencies.signOutSentinel(),
            "Cannot return null from a non-@Nullable component method"
        )
        signOutOperator = injector.signOutOperator()

        val httpClientDependency = injector.dependencies.httpClientDependency()
        // Must exist before the media source is built below, which reads this factory.
        dataSourceFactory = DataSourceFactoryBuilder.buildHttpClient(httpClientDependency)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fullscreen_video)

        // load the player with this media item
        val videoUrl = intent.getParcelableExtra<Uri>("video_url")
        // Without the extra no player is built, and setupVideoPlayer binds whatever currentPlayer
        // already holds or returns if it is null.
        if (videoUrl != null) {
            val attrs = AudioAttributesSpec(3, 0, 1, 1, null)

            val builder = ExoPlayerBuilder(this)
            // checkState throws IllegalStateException if build has already run, guarding each
            // builder setting.
            Checks.checkState(!builder.buildCalled)
            builder.audioAttributes = attrs
            builder.handleAudioFocus = true
            Checks.checkState(!builder.buildCalled)
            builder.handleWakeLock = true
            Checks.checkState(!builder.buildCalled)
            builder.wakeMode = 2
            val exoPlayer = builder.build()

            val mediaItemBuilder = MediaItemBuilder()
            mediaItemBuilder.uri = videoUrl
            val mediaItem = mediaItemBuilder.build()

            val extractors = DefaultExtractors()
            val extractorFactory = ProgressiveExtractorFactory(extractors)
            val drmProvider = androidx.fragment.app.a()
            val errorPolicy = ErrorPolicy()
            val playbackProperties = mediaItem.playbackProperties
            // Throws at once if the item has no playback properties, so the !! on the next line
            // never fails.
            Objects.requireNonNull(playbackProperties)
            val drmConfiguration = playbackProperties!!.drmConfiguration

            // DRM sessions need a DRM configuration and API level 18 or later
            val drmSessions: DrmSessions = if (drmConfiguration != null && PlatformUtil.sdkInt >= 18) {
                synchronized(drmProvider.a) {
                    if (!PlatformUtil.areEqual(drmConfiguration, drmProvider.b)) {
                        drmProvider.b = drmConfiguration
                        drmProvider.c = drmProvider.d(drmConfiguration)
                    }
                    (drmProvider.c as DrmSessions?) ?: throw NullPointerException()
                }
            } else {
                DrmSessions.DRM_UNSUPPORTED
            }

            // Combines the item, HTTP data sources, default extractors, DRM sessions and error
            // policy into one progressive source.
            val mediaSource = ProgressiveSource(mediaItem, dataSourceFactory, extractorFactory, drmSessions, errorPolicy, 1048576, null)
            exoPlayer.setMediaSource(mediaSource)
            // prepare followed by setPlayWhenReady(true) starts playback as soon as enough is
            // buffered.
            exoPlayer.prepare()
            exoPlayer.setPlayWhenReady(true)

            // Kept in the companion rather than the instance, so later instances, listeners and
            // callbacks all read this same player.
            currentPlayer = exoPlayer
        }

        // Hardware volume keys control the media stream.
        volumeControlStream = AudioManager.STREAM_MUSIC

        // Runs after setContentView because it looks up R.id.video_player.
        setupVideoPlayer()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent's URI is not read; this only rebinds the existing currentPlayer to a
        // fresh session.
        setupVideoPlayer()
    }

    override fun onStop() {
        // In picture-in-picture, stopping tears the player down entirely; otherwise playback is
        // only paused below.
        if (inPictureInPicture)  {
            releasePlayer()
        }

        videoPlayer?.a?.setPlayWhenReady(false)
        // Finishes on stop only when this is its task's root and not already finishing.
        if (isTaskRoot && !isFinishing) {
            finish()
        }
        super.onStop()
    }

    override fun onDestroy() {
        // releasePlayer returns early once videoPlayer is null, so a second call after
        // onBackPressed or share does nothing.
        releasePlayer()
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            videoPlayer?.let {
                // Bars are hidden again each time the window regains focus.
                hideSystemBars(it)
            }
        }
    }

    override fun onBackPressed() {
        releasePlayer()
        super.onBackPressed()
    }

    override fun onPause() {
        // Removed here and re-added in onResume, so screen-on handling reacts only while the
        // activity is resumed.
        currentPlayer?.removeListener(this)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        currentPlayer?.addListener(this)
        // A resumed activity is treated as having left picture-in-picture.
        inPictureInPicture = false

        videoPlayer?.let {
            hideSystemBars(it)
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Keep the screen on only while the video is actually playing
        if (playbackState == 3 && playWhenReady) {
            // Both conditions must hold; a paused or buffering player falls to the else branch and
            // lets the screen sleep.
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        videoPlayer?.f_3 = !isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            videoPlayer?.d()
        } else {
            videoPlayer?.j()
        }
    }

    private fun releasePlayer() {
        if (videoPlayer == null) {
            return
        }

        // A non-null pendingExitAction is invoked instead of release(), so the player is not
        // released here; both static fields are cleared either way.
        if (pendingExitAction == null) {
            currentPlayer?.release()
        } else {
            pendingExitAction?.invoke()
        }

        pendingExitAction = null
        currentPlayer = null

        videoPlayer?.h(null)
        videoPlayer = null

        // Deactivates and releases the session, then detaches the connector from the player.
        sessionConnector.mediaSession.isActive = false
        sessionConnector.mediaSession.release()
        sessionConnector.setPlayer(null)
    }

    private fun setupVideoPlayer() {
        // Does nothing, leaving the view unbound, when there is no player.
        val player = currentPlayer
            ?: return

        // Each call creates a new session and connector, including calls from onNewIntent.
        // A session set up by an earlier call is still live while videoPlayer is non-null.
        if (videoPlayer != null) {
            // Releases the previous session first so that repeated calls do not leave two sessions
            // active.
            sessionConnector.mediaSession.isActive = false
            sessionConnector.mediaSession.release()
            sessionConnector.setPlayer(null)
        }
        val mediaSession = MediaSessionCompat(this, "com.lansavio.mobile.infrastructure.media.video")
        mediaSession.isActive = true
        sessionConnector = SessionConnector(mediaSession)
        sessionConnector.setPlayer(player)

        val controllerView = findViewById<VideoPlayer>(R.id.video_player)!!
        controllerView.h(player)
        // The mute button starts selected only when the player's volume is exactly 0.
        controllerView.volumeSelected = player.volume == 0f

        val playbackParams = PlaybackParams(player.playbackParameters.speed, player.playbackParameters.pitch)
        player.verifyApplicationThread()
        // Re-applies the player's current speed and pitch; verifyApplicationThread checks that the
        // call is on the application thread.
        player.playbackController.setPlaybackParameters(playbackParams)

        // Sharing closes playback: the player is released and the activity finished.
        controllerView.shareListener = {
            releasePlayer()
            finish()
        }

        // Toggle example: selected false becomes true and volume goes to 0f; pressing again sets
        // false and 1f.
        controllerView.volumeListener = {
            controllerView.volumeSelected = !controllerView.volumeSelected

            // mute while the volume button is selected
            currentPlayer?.setVolume(
                if (controllerView.volumeSelected) {
                    0f
                } else {
                    1f
                }
            )
        }

        controllerView.pipListener = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val width = currentPlayer?.videoSize?.width
                val height = currentPlayer?.videoSize?.height
                // Uses the video's size when a player exists, for example 1920x1080 gives
                // Rational(1920, 1080); with no player it falls back to 16:9.
                val ratio = if (width != null && height != null) {
                    Rational(width, height)
                } else {
                    Rational(16, 9)
                }
                val params = PictureInPictureParams.Builder()
                    .setAspectRatio(ratio)
                    .build()
                enterPictureInPictureMode(params)
                inPictureInPicture = true
            }
        }

        controllerView.playbackSpeedListener = { speedRate: Float ->
            currentPlayer?.run {
                // Only speed comes from the view; pitch is reset to 1, so picking 1.5 gives speed
                // 1.5 and pitch 1.
                val newPlaybackParams = PlaybackParams(speedRate, 1f)
                verifyApplicationThread()
                playbackController.setPlaybackParameters(newPlaybackParams)
            }
        }

        // Set last, once the session and every callback are in place.
        videoPlayer = controllerView
    }

    companion object {
        @JvmField
        var pendingExitAction: (() -> Unit)? = null

        @JvmField
        var currentPlayer: Player? = null

        @JvmStatic
        fun start(context: Context, videoUri: Uri) {
            val intent = createIntent(context, videoUri)
            context.startActivity(intent)
        }

        private fun createIntent(context: Context, videoUri: Uri): Intent {
            val intent = Intent(context, FullscreenVideoActivity::class.java)
            // The key must match the one onCreate reads with getParcelableExtra.
            intent.putExtra("video_url", videoUri)

            return intent
        }
    }
}

/**
 * File-private wrapper that forwards to the imported hideSystemBars extension.
 */
private fun hideSystemBars(view: android.view.View) = view.hideSystemBars()
