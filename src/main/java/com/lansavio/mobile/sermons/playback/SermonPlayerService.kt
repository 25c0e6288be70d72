package com.lansavio.mobile.sermons.playback

import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import androidx.fragment.app.DrmManagerProvider
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.repository.models.sermon.SermonAsset
import unnamed.AppPreferences
import unnamed.AudioAttributesCompat
import unnamed.CompatUtil
import unnamed.ContainerExtractors
import kotlinx.coroutines.CoroutineScope
import unnamed.DataSourceFactory
import unnamed.DependencyManager
import unnamed.DrmManager
import unnamed.ExtractorProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import unnamed.LoadErrorPolicy
import unnamed.LoggerHolder
import unnamed.NotificationManager
import unnamed.PlaybackCallbackSource
import unnamed.PlaybackError
import unnamed.PlaybackItemBuilder
import unnamed.PlaybackRequest
import unnamed.PlaybackSession2
import unnamed.PlayerEventListener
import unnamed.ProgressiveSource
import unnamed.ResultCallbackWrapper
import unnamed.SermonPlayer
import unnamed.SermonPlayerBuilder
import unnamed.SermonPlayerBundle
import unnamed.SermonSessionCallback
import unnamed.SessionConnector
import unnamed.UsageReporter
import unnamed.UserKeyValueStore
import unnamed.buildHttpClient

/**
 * Started and bound service that owns one player and one media session for its whole lifetime, and
 * listens to its own player to save or clear each sermon's position.
 */
internal class SermonPlayerService : Service(), PlayerEventListener {

    var serviceScope: CoroutineScope? = null
    private lateinit var sessionConnector: SessionConnector
    /**
     * Stays null until a start command carries extras; player events before that are ignored.
     */
    private var playbackRequest: PlaybackRequest? = null
    private lateinit var usageReporter: UsageReporter
    var largeIcon: Bitmap? = null
    lateinit var userKeyValueStore: UserKeyValueStore
    private lateinit var dataSourceFactory: DataSourceFactory
    private var notificationManager: NotificationManager? = null
    private var serviceJob: Job? = null

    lateinit var player: SermonPlayer

    private val binder = PlayerBinder()

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        // The application must implement DependencyManager, or this cast throws.
        val injector = (application as DependencyManager).injector
        userKeyValueStore = injector.dependencies.userKeyValueStore()
        dataSourceFactory = injector.dependencies.httpClient().buildHttpClient()
        usageReporter = injector.usageReporterProvider.get()

        // Create coroutine scope tied to lifecycle of service.
        val job = Job()
        // Kept so onDestroy can cancel every coroutine launched in serviceScope.
        serviceJob = job
        serviceScope = CoroutineScope(Dispatchers.IO + job)

        // Build player with attributes for media playback.
        player = SermonPlayerBuilder(this).build().apply {
            val audioAttributes = AudioAttributesCompat(2, 0, 1, 1)
            addListener(this@SermonPlayerService)
            setAudioAttributes(audioAttributes, true)

            // Enable handling of noisy audio output unless the player was released.
            verifyApplicationThread()
            // Enabling the noisy-output handler is skipped for a released player.
            if (!released) {
                audioBecomingNoisyManager.setEnabled(true)
            }

            // Repeat all.
            repeatMode = 2
        }

        // Create and configure media session.
        val session = MediaSessionCompat(this, "com.lansavio.mobile.sermons.player.session").apply {
            isActive = true
        }

        sessionConnector = SessionConnector(session).apply {
            // Set the session listener and register it as a command receiver as well.
            val sessionListener = SermonSessionListener()
            // Any previous listener is also removed from commandReceivers, so only the current
            // listener receives commands.
            val currentListener = listener
            if (currentListener !== sessionListener) {
                if (currentListener != null) {
                    commandReceivers.remove(currentListener)
                }
                listener = sessionListener
                // The contains check keeps commandReceivers free of duplicates.
                if (!commandReceivers.contains(sessionListener)) {
                    commandReceivers.add(sessionListener)
                }
            }

            // Set player to allow local or remote control of playback.
            setPlayer(this@SermonPlayerService.player)
        }
    }

    override fun onDestroy() {
        // Release session.
        sessionConnector.session.apply {
            isActive = false
            release()
        }
        sessionConnector.setPlayer(null)

        notificationManager?.setPlayer(null)

        // Release player.
        player.apply {
            // The listener is removed before release, so no later player events reach
            // onPlayerStateChanged.
            playWhenReady = false
            removeListener(this@SermonPlayerService)
            release()
        }

        // Cancel coroutines and release coroutine scope.
        serviceJob?.cancel(null)
        // Nulled so later code finds no scope instead of one whose job is cancelled.
        serviceJob = null
        serviceScope = null

        largeIcon = null

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Get playback request from intent.
        val playbackRequest = intent?.extras?.let { PlaybackRequest.fromBundle(it) } ?: return START_STICKY
        val sermon = playbackRequest.sermon
        val autoPlay = playbackRequest.autoPlay

        // With no usable asset or URL the player keeps its previous source, but the notification
        // is still rebuilt.
        val playbackAsset = pickPlaybackAsset(sermon.assets)
        val mediaUrl = playbackAsset?.url

        if (mediaUrl != null) {
            val mediaItem = PlaybackItemBuilder().apply { uri = Uri.parse(mediaUrl) }.build()

            // Build a progressive media source, using DRM only when the item configures it and the platform supports it.
            val extractorProvider = ExtractorProvider(ContainerExtractors())
            val drmManagerProvider = DrmManagerProvider()
            val loadErrorPolicy = LoadErrorPolicy()
            val drmConfiguration = mediaItem.playbackProperties!!.drmConfiguration
            // DRM is used only when the item has a configuration and SDK_INT is at least 18;
            // otherwise UNSUPPORTED.
            val drmManager = if (drmConfiguration != null && CompatUtil.SDK_INT >= 18) {
                synchronized(drmManagerProvider.lock) {
                    // The manager is recreated only when the configuration differs from the one
                    // already held, under the provider's lock.
                    if (!CompatUtil.areEqual(drmConfiguration, drmManagerProvider.drmConfiguration)) {
                        drmManagerProvider.drmConfiguration = drmConfiguration
                        drmManagerProvider.manager = drmManagerProvider.createManager(drmConfiguration)
                    }
                    (drmManagerProvider.manager as DrmManager?)!!
                }
            } else {
                DrmManager.DRM_UNSUPPORTED
            }
            val mediaSource = ProgressiveSource(mediaItem, dataSourceFactory, extractorProvider, drmManager, loadErrorPolicy, 1048576)

            // Get last playback position from saved preferences.
            val preferences = userKeyValueStore as AppPreferences
            // Positions are stored per sermon id; 0 when none is saved, so playback starts at the
            // beginning.
            val lastPlaybackPosition = preferences.getSermonPlaybackStateKey(sermon.id).let {
                preferences.sharedPreferences.getLong(it, 0L)
            }

            player.apply {
                // Update player with new media source and seek to appropriate position.
                setMediaSource(mediaSource)
                prepare()
                // The seek follows setMediaSource and prepare, so it applies to the new source.
                seekTo(currentWindowIndex, lastPlaybackPosition)

                // Update play state based on auto play being requested.
                playWhenReady = autoPlay
            }
        }

        // Create bundle of current sermon and player for notification.
        val bundle = SermonPlayerBundle(playbackRequest.sermon, player, this)

        // Create notification callback.
        val notificationCallback = SermonSessionCallback(this@SermonPlayerService)

        // Create notification manager.
        notificationManager = NotificationManager(
            this,
            "media_channel",
            47,
            bundle,
            notificationCallback,
            null,
            R.drawable.exo_notification_small_icon,
            R.drawable.exo_notification_play,
            R.drawable.exo_notification_pause,
            R.drawable.exo_notification_stop,
            R.drawable.exo_notification_rewind,
            R.drawable.exo_notification_fastforward,
            R.drawable.exo_notification_previous,
            R.drawable.exo_notification_next,
            null,
            null
        ).apply {
            // Ensure notification is enabled.
            if (!started) {
                // Each property is set and invalidate called only when the value actually changes.
                started = true
                invalidate()
            }

            // Ensure notification is visible.
            if (!visible) {
                visible = true
                invalidate()
            }

            // Ensure we've set the media session token.
            val token = sessionConnector.session.sessionToken
            // areEqual also covers a null current token.
            if (!CompatUtil.areEqual(mediaSessionToken, token)) {
                mediaSessionToken = token
                invalidate()
            }

            // Ensure we've set the action listener.
            if (actionListener !== playerActionListener) {
                actionListener = playerActionListener
                invalidate()
            }

            // Set the notification player.
            setPlayer(this@SermonPlayerService.player)
        }

        // Save current playback request.
        this.playbackRequest = playbackRequest

        // START_STICKY lets the system recreate the service after it is killed, with a null intent
        // handled above.
        return START_STICKY
    }

    class SermonSessionListener : PlaybackCallbackSource

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Events arriving before any playback request are ignored.
        val sermon = playbackRequest?.sermon ?: return

        when (playbackState) {
            // Playback ended.
            4 -> {
                // Handle playback ended.
                LoggerHolder.info("Sermon playback ended")

                // Clear saved playback position.
                val preferences = userKeyValueStore as AppPreferences
                val key = preferences.getSermonPlaybackStateKey(sermon.id)
                // Once a sermon ends its position is cleared, so the next start begins at 0.
                preferences.sharedPreferences.edit().remove(key).apply()
            }
            // Player ready.
            3 -> {
                // Check if playback is paused.
                if (!playWhenReady) {
                    // Handle playback paused.
                    LoggerHolder.info("Sermon playback paused")

                    // Save current playback position.
                    val preferences = userKeyValueStore as AppPreferences

                    val currentPosition = player.currentPosition

                    val key = preferences.getSermonPlaybackStateKey(sermon.id)

                    // apply writes asynchronously; a pause while ready always overwrites the
                    // sermon's saved position.
                    preferences.sharedPreferences.edit().putLong(key, currentPosition).apply()
                } else {
                    // Handle playback started.
                    usageReporter.trackWithProperties(
                        UsageEvent.SERMONS_START_SERMON_PLAYBACK,
                        mapOf("sermonId" to sermon.id)
                    )
                    // This event is reported each time the callback sees ready with playWhenReady
                    // true, not once per sermon.
                    LoggerHolder.info("Sermon playback started")
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackError) {
        LoggerHolder.error("There was a problem with media playback: $error")
    }

    /**
     * Only play and seek act on the player and return true; every other action returns false.
     */
    private val playerActionListener = object : ResultCallbackWrapper(10000L, 15000L) {
        override fun onStopped(player: PlaybackSession2, reset: Boolean): Boolean {
            // Stopping the service leads to onDestroy, which releases the session, player and
            // coroutines.
            stopSelf()
            return false
        }

        override fun onNext(player: PlaybackSession2): Boolean {
            return false
        }

        override fun onPrevious(player: PlaybackSession2?): Boolean {
            return false
        }

        override fun onShuffleMode(player: PlaybackSession2, shuffleMode: Boolean): Boolean {
            return false

        }

        override fun onRepeatMode(player: PlaybackSession2, repeatMode: Int): Boolean {
            return false
        }

        override fun onTracksChanged(player: PlaybackSession2?): Boolean {
            return false
        }

        override fun onTracksInfoChanged(player: PlaybackSession2): Boolean {
            return false
        }

        override fun onFormatChanged(): Boolean {
            return false
        }

        override fun onPlayList(): Boolean {
            return false
        }

        override fun onPlay(player: PlaybackSession2, playWhenReady: Boolean): Boolean {
            player.playWhenReady = playWhenReady
            return true
        }

        override fun onSeekTo(player: PlaybackSession2, windowIndex: Int, positionMs: Long): Boolean {
            player.seekTo(windowIndex, positionMs)
            return true
        }
    }

    /**
     * Binder returned to clients that bind to [SermonPlayerService].
     */
    inner class PlayerBinder : Binder() { val service: SermonPlayerService get() = this@SermonPlayerService }

    companion object {
        /**
         * Picks an asset to use for initial media playback by prioritizing first any small video asset, then large video asset, then audio asset.
         *
         * @param sermonAssets A list of assets from which to choose one.
         * @return The asset to use for media playback, or null if no compatible type can be found.
         */
        @JvmStatic
        fun pickPlaybackAsset(sermonAssets: List<SermonAsset>?): SermonAsset? {
            // Type takes precedence over list order: any SmallVideo beats an earlier BigVideo or
            // Audio. A null or empty list, or one with none of the three types, returns null.
            return sermonAssets?.firstOrNull { it is SermonAsset.SmallVideo }
                ?: sermonAssets?.firstOrNull { it is SermonAsset.BigVideo }
                ?: sermonAssets?.firstOrNull { it is SermonAsset.Audio }
        }
    }
}
