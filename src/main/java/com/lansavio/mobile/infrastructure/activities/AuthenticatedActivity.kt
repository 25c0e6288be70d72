/*
 * Base for signed-in screens that ties background work to the activity lifecycle. onStart builds
 * the hidden update chip, attaches the update listener and creates the shake detector. onStop
 * tears all three down. onResume restarts the sync collector and the presence/badge polling loop,
 * then sets the task description, logs a daily TouchPoint session and registers or refreshes the
 * notification device. It also starts shake detection and records pushes opened from
 * notifications. Dependencies come from the abstract properties a subclass provides.
 */
package com.lansavio.mobile.infrastructure.activities

import android.app.ActivityManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import com.lansavio.mobile.R
import com.lansavio.mobile.feedback.shake.ShakeFeedbackActivity
import com.lansavio.mobile.feedback.shake.screenshot.takeScreenshot
import com.lansavio.mobile.infrastructure.SignOutOperator
import com.lansavio.mobile.infrastructure.shake.ShakeSensitivity
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.notifications.push.DeviceRegistrar
import com.google.android.material.chip.Chip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import androidx.appcompat.app.AppCompatActivity as ActivityHost
import unnamed.ActivityUpdateListener
import unnamed.AppKeyValueStore
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener as AppUpdateListener
import com.google.android.play.core.appupdate.AppUpdateManager as AppUpdater
import unnamed.AuthenticatedScreen
import com.lansavio.mobile.infrastructure.BadgeUpdater
import unnamed.ChannelHolder
import unnamed.CompositeCallback
import unnamed.DispatchingClickListener
import unnamed.FeaturedGroupEventCollector
import androidx.fragment.app.FragmentFactory as FragmentLoader
import unnamed.CallbackDispatcher as LoggerAdapter
import unnamed.LoggerHolder
import unnamed.AppPreferences as RegistrationStore
import unnamed.Repository
import unnamed.ScreenshotSaved as ScreenshotSuccess
import unnamed.ShakeDetector
import unnamed.UsageReporter
import unnamed.awaitToken

/**
 * Base activity for screens shown while signed in: registers the device for notifications,
 * runs periodic presence and badge updates, shows the in-app update prompt and handles
 * shake feedback.
 */
@Suppress("TooManyFunctions", "DEPRECATION")
abstract class AuthenticatedActivity : ActivityHost(), AuthenticatedScreen {

    /**
     * Installed as the fragment factory in onCreate before super.onCreate runs, so the subclass
     * must have it ready that early.
     */
    abstract val settingsStore: FragmentLoader
    abstract val repository: Repository
    abstract val registrationStore: RegistrationStore
    abstract val signOutOperator: SignOutOperator
    abstract val syncController: ChannelHolder
    abstract val deviceRegistrar: DeviceRegistrar
    abstract val preferences: AppKeyValueStore
    abstract val usageTracker: UsageReporter

    /**
     * Built lazily on first use because the application context is not available while the
     * activity is still being constructed.
     */
    val appUpdateManager: AppUpdater by lazy {
        val context = applicationContext
        AppUpdateManagerFactory.create(context)
    }
    /**
     * Created once per activity instance; it is registered in onStart and unregistered in onStop.
     */
    val appUpdateListener: AppUpdateListener = ActivityUpdateListener(activity = this)

    /**
     * The chip, animator and detector exist only between onStart and onStop; onStop sets them back
     * to null.
     */
    var updateChip: Chip? = null
    @JvmField var updateAnimator: ViewPropertyAnimator? = null
    var shakeDetector: ShakeDetector? = null

    var pendingRestartFlag = false

    /**
     * Each resume cancels and replaces these jobs. lifecycleScope does not cancel them on pause,
     * so without the cancel every resume would add another collector or loop.
     */
    private var syncJob: Job? = null
    private var pollingJob: Job? = null
    /**
     * Compared by identity so that resuming with the same intent does not report the notification
     * open a second time.
     */
    private var trackedNotificationIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be set before super.onCreate so restored fragments are created through it
        supportFragmentManager.fragmentFactory = settingsStore

        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        syncJob?.cancel()
        syncJob = lifecycleScope.launch {
            syncController.channel.collect(FeaturedGroupEventCollector(signOutOperator))
        }

        pollingJob?.cancel()
        pollingJob = lifecycleScope.launch {
            // Power save mode is read once when the loop starts. A change while the screen stays
            // resumed takes effect only at the next onResume.
            val powerManager = ContextCompat.getSystemService(this@AuthenticatedActivity, PowerManager::class.java)
            val powerSaveModeEnabled = powerManager?.isPowerSaveMode ?: false

            while (isActive) {
                if (!powerSaveModeEnabled) {
                    // Presence and badge updates run as parallel child coroutines. Both are joined
                    // before the delay, so each round waits for the slower one and then pauses two
                    // minutes.
                    val presenceCoroutine = launch {
                        if (!repository.updatePassivePresence()) {
                            LoggerHolder.log.warn("Failed to send presence heartbeat")
                        }
                    }

                    // This loop only reads the timestamp. The default of 0 means a badge update
                    // runs on the first round. For example, with a last update 90 000 ms ago, 90
                    // 000 < 120 000 and the badge step is skipped.
                    val lastBadgeUpdateTime = registrationStore.sharedPreferences.getLong("LAST_BADGE_UPDATE_TIME", 0)
                    val shouldUpdateBadge = System.currentTimeMillis() - lastBadgeUpdateTime >= BADGE_UPDATE_INTERVAL

                    val updateBadgeCoroutine = if (shouldUpdateBadge) {
                        // Activities that do not implement BadgeUpdater skip the badge step.
                        launch {
                            (this@AuthenticatedActivity as? BadgeUpdater)?.updateBadges()
                        }
                    } else null

                    updateBadgeCoroutine?.join()
                    presenceCoroutine.join()
                }

                // The delay also runs under power save, so the loop still wakes every two minutes
                // but does no work.
                delay(BADGE_UPDATE_INTERVAL)
            }
        }

        lifecycleScope.launch {
            val description: String = getString(R.string.app_name)
            val icon: Int =
                R.mipmap.ic_launcher

            val color: Int =
                getColor(R.color.white)

            val taskDescription: ActivityManager.TaskDescription

            // From API 28 the task description accepts an icon resource id. Older versions need a
            // decoded Bitmap, which is loaded on the IO dispatcher so the main thread is not
            // blocked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                taskDescription =
                    ActivityManager.TaskDescription(description, icon, color)
                this@AuthenticatedActivity.setTaskDescription(taskDescription);
                return@launch
            }
            val iconBitmap: Bitmap? = withContext(Dispatchers.IO) {
                BitmapFactory.decodeResource(resources, icon);
            }

            taskDescription =
                ActivityManager.TaskDescription(description, iconBitmap, color)
            this@AuthenticatedActivity.setTaskDescription(taskDescription)
        }

        val registrationId = registrationStore.registrationId
        @Suppress("ComplexCondition")
        if (registrationId == "") {
            LoggerHolder.log.warn("Unable to log a TouchPoint session without a registration id")
        } else {
            // A missing timestamp defaults to 0, so the first session is always logged.
            val lastTouchPointSessionLogTime = registrationStore.sharedPreferences.getLong("LAST_SESSION_LOG_TIME", 0)
            val currentTime = System.currentTimeMillis()
            val timeDiffMillis = currentTime - lastTouchPointSessionLogTime

            // At most one TouchPoint session log per day
            if (timeDiffMillis.toDuration(DurationUnit.MILLISECONDS).inWholeDays > 0) {
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        repository.logTouchPointSession(registrationId)
                    }
                    // The saved time is the one captured when onResume ran, and it is written only
                    // after logTouchPointSession returns. If that call throws, the coroutine ends
                    // before anything is saved.
                    registrationStore.sharedPreferences.edit {
                        putLong("LAST_SESSION_LOG_TIME", currentTime)
                    }
                }
            }
        }

        // Read before the branch. If a registration id exists but no token is stored, neither
        // registration call is made.
        val existingToken = registrationStore.sharedPreferences.getString("NOTIFICATION_TOKEN", null)
        if (registrationStore.registrationId == "") {
            // No registration yet: fetch the Firebase token and register the device
            lifecycleScope.launch {
                val firebaseToken: String? = withContext(Dispatchers.IO) {
                    awaitToken()
                }

                // When no Firebase token can be obtained, the device is still registered through
                // the call that takes no token.
                if (firebaseToken != null) {
                    deviceRegistrar.registerFirebaseDevice(firebaseToken)
                } else {
                    deviceRegistrar.registerDevice()
                }
            }
        } else if (existingToken != null) {
            lifecycleScope.launch {
                deviceRegistrar.updateRegistration(existingToken)
            }
        }

        // Shake detection is on unless the preference is explicitly false. The detector is created
        // in onStart, so it is normally present here.
        if (preferences.sharedPreferences.getBoolean("SHAKE_ENABLED", true)) {
            ContextCompat.getSystemService(this, SensorManager::class.java)?.let {
                shakeDetector?.start(it)
            }
        }
        // The extra holds the link to report. hasExtra guards the key that the non-null assertion
        // below relies on.
        if (intent.hasExtra("nav_from_non_message_notification") && intent !== trackedNotificationIntent) {
            trackedNotificationIntent = intent
            usageTracker
                .trackWithProperties(
                    usageEvent =
                    UsageEvent.PUSH_NOTIFICATIONS_OPEN_PUSH_NOTIFICATION,
                    propertyMap =
                    mapOf("lansavioUrl" to intent.getStringExtra("nav_from_non_message_notification")!!)
                )
        }

        // The update info is requested on every resume, and its result is handed to
        // CompositeCallback.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(CompositeCallback(this))
    }

    override fun onStart() {
        super.onStart()

        // A fresh chip is built on each start and stays GONE until something makes it visible.
        // Taps are routed through DispatchingClickListener with this activity.
        updateChip = Chip(this, null).apply {
            chipBackgroundColor = AppCompatResources.getColorStateList(context, R.color.lansavioBlue)
            setTextColor(ContextCompat.getColor(context, R.color.white))
            elevation = resources.getDimension(R.dimen.elevation)
            text = resources.getString(R.string.app_update_restart_prompt)
            visibility = View.GONE
            setOnClickListener(DispatchingClickListener(this@AuthenticatedActivity))
        }
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
        // The chip is inserted at index 0 of the content view, so its elevation is what lifts it
        // above the screen content. onStop removes it again.
        ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content).addView(updateChip, 0, params)

        appUpdateManager.registerListener(appUpdateListener)
        appUpdateManager.appUpdateInfo.addOnSuccessListener(LoggerAdapter(this))

        // Created here, started in onResume and stopped in onStop
        // Lighter shake sensitivity outside production builds
        val sensitivity = if ("production" == "production") ShakeSensitivity.HARD
        else ShakeSensitivity.LIGHT
        // On a shake the detector logs a feedback visit, captures the window and opens
        // ShakeFeedbackActivity.
        shakeDetector = ShakeDetector(sensitivity).apply {
            onShake = {
                usageTracker
                    .trackWithProperties(
                        usageEvent =
                        UsageEvent.NAVIGATION_VISIT_FEEDBACK_VIEW,
                        propertyMap =
                        mapOf("arrivedBy" to "shake")
                    )
                LoggerHolder.log.info("Shake detected")
                val intent = Intent(this@AuthenticatedActivity, ShakeFeedbackActivity::class.java)
                val contentView: View = ActivityCompat.requireViewById(this@AuthenticatedActivity, android.R.id.content)
                lifecycleScope.launch {
                    // Only a successful capture adds the screenshot URI as a string extra. Any
                    // other result still opens the feedback screen, just without a screenshot.
                    when (val result = takeScreenshot(window, contentView)) {
                        is ScreenshotSuccess -> {
                            intent.putExtra("screenshot_key", result.uri.toString())
                        }
                        else -> Unit
                    }
                    this@AuthenticatedActivity.startActivity(intent)
                }
            }
        }
    }

    /**
     * Stops the sensor and drops the chip, animator and update listener before super.onStop,
     * mirroring what onStart set up.
     */
    override fun onStop() {
        shakeDetector?.stop()
        shakeDetector = null

        ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content).removeView(updateChip)
        updateAnimator?.cancel()

        updateAnimator = null
        updateChip = null
        appUpdateManager.unregisterListener(appUpdateListener)

        super.onStop()
    }

    companion object {
        /**
         * 2 minutes, which is 120 000 ms. It serves as both the minimum gap between badge updates
         * and the pause between polling rounds.
         */
        private val BADGE_UPDATE_INTERVAL =
            2.toDuration(DurationUnit.MINUTES)
                .inWholeMilliseconds

        const val DEFAULT_FLAGS = 0
    }
}
