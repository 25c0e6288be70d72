/*
 * Routes many unrelated callback interfaces through one class. Each constructor records an integer
 * kind and a target object, and each overridden method casts target to the type it expects before
 * acting on it. onRefresh and apply branch on kind. The other methods assume the one kind whose
 * target type they cast to, so calling them on an instance built for another kind throws a
 * ClassCastException. The callbacks cover list refresh, login-screen keyboard insets, the
 * shake-feedback setting, starting an in-app update, uploading events over HTTP, pruning and
 * reading a local event database, and hooks for Play services tasks, the decoder and Crashlytics.
 */
package unnamed

import android.content.IntentSender
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo as AppUpdateDetails
import android.database.Cursor
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsState
import androidx.preference.Preference
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lansavio.mobile.R
import com.lansavio.mobile.groups.GroupListFragment
import com.lansavio.mobile.infrastructure.activities.AuthenticatedActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.login.LoginActivity
import com.lansavio.mobile.mainmenu.settings.SettingsFragment
import com.lansavio.mobile.notifications.NotificationsFragment
import com.lansavio.mobile.sermons.sermonlist.SermonListFragment
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import unnamed.AuthenticatedScreen as ShakeFeedbackHost
import com.google.android.exoplayer2.text.SubtitleOutputBuffer
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent as NativeComponent
import com.google.firebase.inject.Provider

// Kind 16 is a Play services Tasks continuation that copies a task's outcome into a completion source.
internal typealias TaskContinuation = com.google.android.gms.tasks.Continuation<Any?, Any?>
private typealias PendingTask = com.google.android.gms.tasks.Task<Any?>
private typealias TaskCompletion = com.google.android.gms.tasks.TaskCompletionSource<Any?>
// Kinds 13-15 serve the project's own library copies SimpleDecoder, StateTracker and NativeSessionHolder.
private typealias InputChunkConsumer = com.google.android.exoplayer2.decoder.OutputBuffer.Owner<SubtitleOutputBuffer>
private typealias ResultListener = com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
private typealias ComponentAvailabilityHandler = com.google.firebase.inject.Deferred.DeferredHandler<NativeComponent>
// Kinds 7-10 are datatransport's CctTransportBackend.doSend and SQLiteEventStore lambdas. Public library
// types are used where they fit; the package-private ones have stand-ins in stubs/lib (unnamed.Cct*, Store*,
// EventMetadata, SqlEventRepository).
private typealias RequestFunction = com.google.android.datatransport.runtime.retries.Function<Any?, Any?, IOException>
private typealias GuardedSection = com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<Any>
private typealias EventDatabaseHelper = android.database.sqlite.SQLiteOpenHelper
private typealias TransportLog = com.google.android.datatransport.runtime.logging.Logging
private typealias UploadResponse = com.google.android.datatransport.cct.internal.LogResponse
private typealias EncodingFailure = com.google.firebase.encoders.EncodingException

// Each constructor fixes which callback `kind` this instance serves and what `target` it acts on.
class CallbackDispatcher : RequestFunction,
    SwipeRefreshLayout.OnRefreshListener,
    LongLookup,
    OnSuccessListener<Any?>,
    Preference.OnPreferenceChangeListener,
    TaskContinuation,
    StoreProducer,
    StoreFunction,
    ListenerConsumer,
    GuardedSection,
    InputChunkConsumer,
    ResultListener,
    ComponentAvailabilityHandler,
    InsetsListener {

    /**
     * Selects which callback this instance serves. It is fixed at construction to a value from 0
     * to 16, and onRefresh and apply branch on it.
     */
    val kind: Int
    /**
     * The object every callback acts on. Its runtime type must match kind, because the methods
     * cast it without checking.
     */
    val target: Any

    constructor(logger: DefaultLogger) {
        kind = 0
        target = logger
    }

    internal constructor(fragment: GroupListFragment) {
        kind = 1
        target = fragment
    }

    constructor(activity: AuthenticatedActivity) {
        kind = 2
        target = activity
    }

    constructor(activity: LoginActivity) {
        kind = 3
        target = activity
    }

    constructor(fragment: SettingsFragment) {
        kind = 4
        target = fragment
    }

    internal constructor(fragment: NotificationsFragment) {
        kind = 5
        target = fragment
    }

    constructor(fragment: SermonListFragment) {
        kind = 6
        target = fragment
    }

    /**
     * Kind 7: apply sends a CctRequest using this backend's encoder and read timeout.
     */
    constructor(backend: CctBackend) {
        kind = 7
        target = backend
    }

    /**
     * Kind 8: execute casts this to SqlEventRepository, so only that implementation works here.
     */
    constructor(eventRepository: EventRepository) {
        kind = 8
        target = eventRepository
    }

    /**
     * Kind 9: produce hands out this helper's writable database.
     */
    constructor(databaseHelper: EventDatabaseHelper) {
        kind = 9
        target = databaseHelper
    }

    /**
     * Kind 10: apply fills this map from a cursor, and the caller keeps the reference to read the
     * result.
     */
    constructor(metadataByEventId: MutableMap<Long, MutableSet<EventMetadata>>) {
        kind = 10
        target = metadataByEventId
    }

    /**
     * Kind 11: accept hands this exception to each FailureCallback it receives.
     */
    constructor(exception: Exception) {
        kind = 11
        target = exception
    }

    constructor(store: Store) {
        kind = 12
        target = store
    }

    constructor(decoder: SimpleDecoder) {
        kind = 13
        target = decoder
    }

    constructor(tracker: StateTracker) {
        kind = 14
        target = tracker
    }

    constructor(proxy: NativeSessionHolder) {
        kind = 15
        target = proxy
    }

    /**
     * Kind 16: then copies a finished task's outcome into this source.
     */
    constructor(completion: TaskCompletion) {
        kind = 16
        target = completion
    }

    /**
     * Serves kind 4. It saves the shake-to-feedback flag and starts or stops the activity's shake
     * detector, but only when the host activity is the shake host; otherwise nothing is stored.
     * The usage event is sent in every case, and returning true lets the preference keep the new
     * value.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val fragment = target as SettingsFragment
        // A non-Boolean value throws here, before any setting changes.
        val enabled = newValue as Boolean

        if (enabled) {
            val host = fragment.requireActivity() as? ShakeFeedbackHost
            if (host != null) {
                val currentActivity = host as AuthenticatedActivity
                (currentActivity.preferences as AppPreferencesStore).setShakeEnabled(true)
                // With no SensorManager the flag is still saved but the detector stays off.
                val sensorManager = ContextCompat.getSystemService(currentActivity, SensorManager::class.java)
                if (sensorManager != null) {
                    currentActivity.shakeDetector?.start(sensorManager)
                }
            }
        } else {
            val host = fragment.requireActivity() as? ShakeFeedbackHost
            if (host != null) {
                val currentActivity2 = host as AuthenticatedActivity
                (currentActivity2.preferences as AppPreferencesStore).setShakeEnabled(false)
                currentActivity2.shakeDetector?.stop()
            }
        }
        (fragment.usageReporter as AnalyticsTracker).trackWithProperties(
            UsageEvent.SETTINGS_TOGGLE_SHAKE_TO_FEEDBACK,
            mapOf(Pair("shakeEnabled", newValue)),
        )
        return true
    }

    /**
     * Kinds 1 and 6 launch their refresh in the fragment's view lifecycle scope, so the work is
     * cancelled when the view is destroyed. Kind 5 calls the fragment directly.
     */
    override fun onRefresh() {
        when (kind) {
            1 -> {
                val fragment = target as GroupListFragment
                val owner = fragment.viewLifecycleOwner
                owner.lifecycleScope.launch { fragment.viewModel.refresh() }
            }

            5 -> {
                val fragment = target as NotificationsFragment
                fragment.refresh()
            }

            else -> {
                // Every kind other than 1 and 5 lands here and is cast as a sermon list fragment.
                val fragment = target as SermonListFragment
                val owner = fragment.viewLifecycleOwner
                owner.lifecycleScope.launch { fragment.viewModel.refreshSermons() }
            }
        }
    }

    /**
     * Kind 11: the same stored exception is delivered to whatever FailureCallback is passed in, so
     * one instance can report one failure to several callbacks.
     */
    override fun accept(o: Any?) {
        val exception = target as Exception
        (o as FailureCallback).onFailure(exception)
    }

    /**
     * Kind 7 performs one upload and returns a CctResponse. Any other kind is treated as 10: it
     * groups cursor rows by event id and returns null.
     */
    override fun apply(o: Any?): Any? {
        when (kind) {
            7 -> {
                val backend = target as CctBackend
                val request = o as CctRequest
                TransportLog.d("CctTransportBackend", "Making request to: %s", request.url)
                // Opening does not connect yet. The connection is made when the output stream is
                // first requested below.
                val connection = request.url.openConnection() as HttpURLConnection
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                // Redirects are not followed here. A 301, 302 or 307 goes back to the caller with
                // its Location instead.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty(
                    "User-Agent",
                    String.format("datatransport/%s android/", "3.0.0")
                )
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                // Only failures while connecting and writing the gzip-compressed JSON body become
                // status codes: ConnectException and UnknownHostException give 500, and encoding
                // errors and other IOExceptions give 400. The two network exceptions must be
                // caught before IOException, their supertype. Failures after this block, such as
                // reading the status, propagate to the caller.
                try {
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.dataEncoder.encode(
                                request.body,
                                BufferedWriter(OutputStreamWriter(stream))
                            )
                        }
                    }
                } catch (e: ConnectException) {
                    TransportLog.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return CctResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    TransportLog.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return CctResponse(500, null, 0L)
                } catch (e: EncodingFailure) {
                    TransportLog.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return CctResponse(400, null, 0L)
                } catch (e: IOException) {
                    TransportLog.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return CctResponse(400, null, 0L)
                }
                // Reading responseCode waits for the server's reply.
                val responseCode = connection.responseCode
                TransportLog.i("CctTransportBackend", "Status Code: %d", responseCode)
                TransportLog.i(
                    "CctTransportBackend",
                    "Content-Type: %s", connection.getHeaderField("Content-Type")
                )
                TransportLog.i(
                    "CctTransportBackend",
                    "Content-Encoding: %s", connection.getHeaderField("Content-Encoding")
                )
                // For example, 307 skips to the final return with the Location URL and a wait of
                // 0, while 503 returns (503, null, 0). Only a 200 response has its body read.
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return CctResponse(responseCode, null, 0L)
                    }
                    connection.inputStream.use { inputStream ->
                        val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                        stream.use {
                            // The wait parsed from the JSON body tells the caller how long to hold
                            // off before the next request.
                            val nextRequestWaitMillis =
                                UploadResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                            return CctResponse(responseCode, null, nextRequestWaitMillis)
                        }
                    }
                }
                return CctResponse(responseCode, URL(connection.getHeaderField("Location")), 0L)
            }

            else -> {
                // Kind 10: column 0 is the event id, and columns 1 and 2 build one EventMetadata.
                @Suppress("UNCHECKED_CAST")
                val metadataByEventId = target as MutableMap<Long, MutableSet<EventMetadata>>
                val cursor = o as Cursor
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    var metadata = metadataByEventId[eventId]
                    // The first row for an id creates its set, and later rows with that id add to
                    // it, so the cursor need not be sorted.
                    if (metadata == null) {
                        metadata = HashSet()
                        metadataByEventId[eventId] = metadata
                    }
                    metadata.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
                }
                // The result lives only in the target map; the return value carries nothing.
                return null
            }
        }
    }

    /**
     * The update flow starts only when both checks pass. A SendIntentException is logged and not
     * rethrown. 1 is the request code passed to startUpdateFlowForResult.
     */
    override fun onSuccess(o: Any?) {
        // Serves kind 2, and the update info arrives as the task's success value.
        val activity = target as AuthenticatedActivity
        val updateInfo = o as AppUpdateDetails
        if (updateInfo.updateAvailability() == 2 && updateInfo.isUpdateTypeAllowed(0)) {
            Logger3.info(
                ("Starting update flow.\n                        - Current build version: 104060969\n                        - Updated build version: "
                    + updateInfo.availableVersionCode() + "\n                        - Install status: " + updateInfo.installStatus()
                    + "\n                    ").trimIndent()
            )
            try {
                if (updateInfo.isUpdateTypeAllowed(0)) {
                    activity.appUpdateManager.startUpdateFlowForResult(updateInfo, 0, activity, 1)
                }
            } catch (e: IntentSender.SendIntentException) {
                Logger3.error(e)
            }
        }
    }

    /**
     * Kind 8: deletes every event older than the configured maximum age and returns the number of
     * rows removed. For example, a clock at 1,000,000 ms with a maximum age of 600,000 ms gives a
     * cutoff of 400,000. Rows with timestamp_ms below 400,000 are deleted, and a row at exactly
     * 400,000 stays.
     */
    override fun execute(): Any {
        val eventStore = target as SqlEventRepository
        val cutoff = eventStore.clock.currentTimeMillis() - eventStore.config.maxEventAgeMillis
        val database = eventStore.database()
        // setTransactionSuccessful is reached only if delete returns. If delete throws, the
        // finally block ends the transaction without committing and the exception propagates.
        database.beginTransaction()
        val deleted: Int
        try {
            deleted = database.delete(
                "events",
                "timestamp_ms < ?",
                arrayOf(cutoff.toString())
            )
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return deleted
    }

    /**
     * Kind 13: holding the decoder's lock makes returning the buffer and waking the decode thread
     * one step, so no other code synchronized on that lock runs between them.
     */
    override fun releaseOutputBuffer(inputChunk: SubtitleOutputBuffer) {
        val decoder = target as SimpleDecoder
        val outputBuffer = inputChunk
        synchronized(decoder.lock) {
            decoder.releaseOutputBuffer(outputBuffer)
            decoder.wakeDecodeThread()
        }
    }

    /**
     * Kind 14: forwards the event unchanged to the tracker's listener.
     */
    override fun logEvent(s: String, bundle: Bundle?) {
        (target as StateTracker).listener.logEvent(s, bundle)
    }

    /**
     * Kind 15: runs when the deferred native component becomes available. It stores the provided
     * instance in the holder and logs first only if debug logging is enabled for the tag.
     */
    override fun handle(provider: Provider<NativeComponent>) {
        val proxy = target as NativeSessionHolder
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        proxy.deferredComponent.set(provider.get())
    }

    /**
     * Kind 3: adapts the login screen to the keyboard and pads the root view by the system-bar and
     * keyboard insets.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val activity = target as LoginActivity
        val mode = LoginActivity.LoginScreenMode.CREATE_ACCOUNT
        // Inset type 8 is the on-screen keyboard.
        if (insets.isVisible(8)) {
            // While the keyboard shows, the header is hidden to make room.
            activity.header.visibility = View.GONE
            val subheader = activity.subheader
            if (subheader != null) {
                // For example, density 3.0 in sign-in mode shows the subheader, while density 2.0
                // or create-account mode hides it.
                subheader.visibility =
                    if (!(activity.resources.displayMetrics.density < 2.5) && activity.screenMode != mode) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
            // verticalBias is 0 while the keyboard shows and 0.1 after it hides, only in create-account
            // mode.
            if (activity.screenMode == mode) {
                val layoutParams = activity.formContainer.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.verticalBias = 0.0f
                activity.formContainer.layoutParams = layoutParams
            }
        } else {
            // With the keyboard hidden, the header fades back in from transparent over 250 ms.
            activity.header.alpha = 0.0f
            activity.header.visibility = View.VISIBLE
            activity.header.animate().alpha(1.0f).setDuration(250L).start()
            // The subheader fades in only if the keyboard branch had hidden it.
            if (activity.subheader.visibility == View.GONE) {
                activity.subheader.alpha = 0.0f
                activity.subheader.visibility = View.VISIBLE
                activity.subheader.animate().alpha(1.0f).setDuration(250L).start()
            }
            // Below density 2.5 the subheader text is reset from the screen mode's ordinal and
            // faded in again. An ordinal above 2 throws.
            if (activity.resources.displayMetrics.density < 2.5) {
                activity.subheader.alpha = 0.0f
                activity.subheader.text = when (activity.screenMode.ordinal) {
                    0 -> activity.resources.getString(R.string.subheader_sign_in)
                    1 -> activity.resources.getString(R.string.subheader_terms)
                    2 -> activity.resources.getString(R.string.subheader_password_reset)
                    else -> throw NoWhenBranchMatchedException()
                }
                activity.subheader.animate().alpha(1.0f).setDuration(250L).start()
            }
            if (activity.screenMode == mode) {
                val layoutParams = activity.formContainer.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.verticalBias = 0.1f
                activity.formContainer.layoutParams = layoutParams
            }
        }
        // 15 covers the system bars together with the keyboard.
        val systemInsets = insets.getInsets(15)
        // Left and right padding are kept. Top and bottom follow the insets, so content clears the
        // system bars and, while it shows, the keyboard.
        view.setPadding(view.paddingLeft, systemInsets.top, view.paddingRight, systemInsets.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    /**
     * Kind 16: mirrors the finished task into the completion source. The continuation's own result
     * is null, so callers read the outcome from the source's task.
     */
    override fun then(task: PendingTask): Any? {
        val completion = target as TaskCompletion
        if (task.isSuccessful()) {
            completion.setResult(task.result)
        } else {
            val exception = task.exception
            completion.setException(exception!!)
        }
        return null
    }

    /**
     * Kind 12 delegates the lookup to the store.
     */
    override fun lookup(value: Long): Long {
        return (target as Store).lookup(value)
    }

    /**
     * Kind 9: the first call may open, create or upgrade the database, as SQLiteOpenHelper does.
     */
    override fun produce(): Any {
        return (target as EventDatabaseHelper).writableDatabase
    }
}
