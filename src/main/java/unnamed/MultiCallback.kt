/*
 * Bundles thirteen callback roles into one class: each secondary constructor fixes an integer kind
 * from its argument's type, and each overridden method casts target to the type that method
 * expects. Only handle and onConfigureTab branch on type; every other method relies on the cast
 * alone, so calling it on an instance built for another kind throws ClassCastException. The roles
 * cover sorting picked media into result callbacks, reacting to the usage-report preference,
 * filling tab views, wiring an analytics connector into a shared registry, scoring codec support,
 * deriving vsync timing, and transaction, submission, refresh and latch hooks.
 */
package unnamed

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.util.Log
import android.view.Display
import android.view.View
import android.widget.TextView
import androidx.preference.Preference
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.media.chooser.MediaChooserType
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.mainmenu.settings.SettingsFragment
import com.lansavio.mobile.posts.composer.PostCreatorContainerFragment
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import androidx.activity.result.ActivityResultCallback as ResultCallback
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.exoplayer2.Format as ReleaseTarget
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo as CodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException as CodecQueryException
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy as TabConfigurer
import com.google.firebase.analytics.connector.AnalyticsConnector as AnalyticsBridge
import com.google.firebase.analytics.connector.AnalyticsConnector as AnalyticsBridgeImpl
import com.google.firebase.crashlytics.internal.Logger as CrashLogger
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger as BlockingEventLogger
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger as OriginEventLogger
import com.amplitude.api.Amplitude as AnalyticsClients
import unnamed.AnalyticsTracker as AnalyticsUsageReporter
import unnamed.MessageReactionRow.Item as ReactionEntry
import androidx.core.content.MimeTypeFilter as MimeMatcher
import com.lansavio.mobile.memberdirectory.PersonAdapter as PersonAdapterHolder

// Kind 12 is a Play services Tasks continuation; kinds 10 and 11 are firebase-inject deferred handlers. Kinds 5,
// 6, 7, 9, 10 and 11 serve library code: package-private or unidentified library types have stand-ins in
// stubs/lib (StoreProducer, Scorer, RemoteTask, VideoFrameReleaseTiming, AnalyticsRegistry, AnalyticsListener...).
private typealias CompletionSignal = com.google.android.gms.tasks.Task<Any?>
/**
 * Each generic supertype is fixed to Any? so that one class can implement all of them at once.
 */
private typealias DeferredHandler = com.google.firebase.inject.Deferred.DeferredHandler<Any?>
private typealias DependencyProvider = com.google.firebase.inject.Provider<Any?>
private typealias ValueProducer = StoreProducer

// Callbacks of several kinds in one class; [type] selects which one [target] belongs to.
class MultiCallback private constructor(val type: Int, val target: Any) :
    ResultCallback<Any?>,
    Preference.OnPreferenceChangeListener,
    SwipeRefreshLayout.OnRefreshListener,
    TaskContinuation,
    ValueProducer,
    TabConfigurer,
    Scorer,
    RemoteTask,
    DeferredHandler {

    /**
     * The kind numbers are positional and are matched by the when branches below, so renumbering a
     * constructor means updating those branches too.
     */
    constructor(target: ImagePickerLauncher) : this(0, target)
    constructor(target: SettingsFragment) : this(1, target)
    constructor(target: PersonAdapterHolder) : this(2, target)
    constructor(target: Map<String, Any?>) : this(3, target)
    constructor(target: PostCreatorContainerFragment) : this(4, target)
    constructor(target: SQLiteDatabase) : this(5, target)
    constructor(target: PlaybackSession) : this(6, target)
    constructor(target: ReleaseTarget) : this(7, target)
    constructor(target: RetryPolicyHolder) : this(8, target)
    constructor(target: VideoFrameReleaseTiming) : this(9, target)
    constructor(target: AnalyticsRegistry) : this(10, target)
    constructor(target: String) : this(11, target)
    constructor(target: CountDownLatch) : this(12, target)

    /**
     * Kind 10 wires an analytics connector into the registry; every other kind takes the else
     * branch.
     */
    override fun handle(provider: DependencyProvider) {
        when (type) {
            10 -> {
                val registry = target as AnalyticsRegistry
                val logger = CrashLogger.getLogger()
                logger.d("AnalyticsConnector now available.")
                val connector = provider.get() as AnalyticsBridge
                val originLogger = OriginEventLogger(connector)
                val listener = AnalyticsListener(11)
                val bridge = connector as AnalyticsBridgeImpl
                // A null handle means registration failed, so the "crash" origin is tried next,
                // and the warning is logged only when that fallback succeeds.
                var handle = bridge.registerAnalyticsConnectorListener("clx", listener)
                if (handle == null) {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d(
                            "FirebaseCrashlytics",
                            "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                            null,
                        )
                    }
                    handle = bridge.registerAnalyticsConnectorListener("crash", listener)
                    if (handle != null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                            null,
                        )
                    }
                }
                if (handle != null) {
                    logger.d("Registered Firebase Analytics listener.")
                    val breadcrumbReceiver = BreadcrumbAnalyticsEventReceiver()
                    // The blocking logger wraps the origin logger with a 500 millisecond timeout.
                    val blockingLogger = BlockingEventLogger(originLogger, 500, TimeUnit.MILLISECONDS)
                    // The handler copy and the four field writes happen under the registry's
                    // monitor, so other code locking the same registry sees them applied together
                    // rather than partly.
                    synchronized(registry) {
                        for (handler in registry.breadcrumbHandlers) {
                            breadcrumbReceiver.registerBreadcrumbHandler(handler)
                        }
                        listener.breadcrumbReceiver = breadcrumbReceiver
                        listener.eventReceiver = blockingLogger
                        registry.breadcrumbSource = breadcrumbReceiver
                        registry.eventLogger = blockingLogger
                    }
                } else {
                    // This is reached only when both the "clx" and the "crash" attempts returned
                    // null.
                    logger.w("Could not register Firebase Analytics listener; a listener is already registered.")
                }
            }
            else -> {
                // This branch casts target to String, which holds only for kind 11, and adds a
                // fresh kind-11 callback built from that same string as a consumer.
                val deferredProvider = (provider.get() as DeferredComponentImpl).deferredProvider
                (deferredProvider as DeferredProviderImpl).addConsumer(MultiCallback(target as String))
            }
        }
    }

    /**
     * Returns 1 when the codec supports the format, 0 when it does not, and -1 when the query
     * throws; it needs a kind-7 instance.
     */
    override fun test(item: Any?): Int {
        val format = target as ReleaseTarget
        val codecInfo = item as CodecInfo
        return try {
            if (codecInfo.isFormatSupported(format)) 1 else 0
        } catch (e: CodecQueryException) {
            -1
        }
    }

    fun updateDisplayRefreshRate(display: Display?) {
        val helper = target as VideoFrameReleaseTiming
        if (display != null) {
            // At 60 Hz, 1E09 / 60 is 16666666.67, which truncates to 16666666 ns; the offset is
            // then 16666666 * 80 / 100 = 13333332. Multiplying before dividing keeps the integer
            // precision.
            val durationNs = (1E09 / display.refreshRate).toLong()
            helper.vsyncDurationNs = durationNs
            helper.vsyncOffsetNs = durationNs * 80L / 100L
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // unset
            helper.vsyncDurationNs = -9223372036854775807L
            helper.vsyncOffsetNs = -9223372036854775807L
        }
    }

    /**
     * newValue is cast to Boolean, so a null or non-Boolean value throws; the toggle event is
     * tracked before the new state is applied.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val fragment = target as SettingsFragment
        val sendUsage = newValue as Boolean
        (fragment.usageReporter as AnalyticsUsageReporter).trackWithProperties(
            UsageEvent.SETTINGS_TOGGLE_SEND_USAGE_REPORTS,
            mapOf("sendingEnabled" to sendUsage),
        )

        // When the value is true, the reporter's applyOptOut runs; when it is false, the shared
        // client instance is opted out directly.
        if (sendUsage) {
            (fragment.usageReporter as AnalyticsUsageReporter).applyOptOut()
        } else {
            val client = AnalyticsClients.getInstance()
            // setOptOut posts the opt-out to the client's log thread, and only once it is initialized.
            client.setOptOut(true)
        }

        // Returning true lets the preference store the new value.
        return true
    }

    /**
     * This opens a transaction and returns nothing, so the caller must end it on the same
     * database.
     */
    override fun produce(): Any? {
        (target as SQLiteDatabase).beginTransaction()
        return null
    }

    /**
     * The completion is wrapped in a RetryPolicy before the session is submitted to the binder
     * passed in as obj.
     */
    override fun bindTo(obj: Any?, completion: CompletionSource) {
        (obj as ViewHolderBinder).submit(target as PlaybackSession, RetryPolicy(completion))
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (type) {
            3 -> {
                val reactions = target as Map<*, *>
                // position indexes the map's iteration order, so the map must list its entries in
                // tab order, and a position past the end throws.
                val (key, value) = reactions.toList()[position]
                tab.setCustomView(R.layout.tab_message_reaction)
                tab.customView?.let { view ->
                    val emojiTextView = view.requireViewById<TextView>(R.id.text_emoji)
                    // The "all_reactions" key hides the emoji and shows a text label in its place.
                    emojiTextView.visibility =
                        if (key == "all_reactions") View.GONE
                        else View.VISIBLE

                    val labelTextView = view.requireViewById<TextView>(R.id.text_label)
                    if (key != "all_reactions") emojiTextView.text = key as CharSequence

                    labelTextView.text = buildString {
                        if (key == "all_reactions") {
                            append(emojiTextView.context.getString(R.string.label_all_reactions))
                            append(" ")
                        }
                        // For example, "all_reactions" holding five entries shows the label
                        // followed by " 5", and any other key holding three entries shows that key
                        // as the emoji and "3" as the label. Elements that are not ReactionEntry
                        // are not counted.
                        append((value as Iterable<*>).filterIsInstance<ReactionEntry>().size.toString())
                    }
                }
            }
            else -> {
                val fragment = target as PostCreatorContainerFragment
                val context = tab.view.context
                // postKindIcons and postKindTitles are read at the same position, so both need at
                // least as many entries as there are tabs.
                val iconRes = fragment.postKindIcons[position]
                tab.setIcon(AppCompatResources.getDrawable(context, iconRes))
                tab.setText(
                    tab.view.context.getString(
                        fragment.postKindTitles[
                            position
                        ]
                    )
                )
            }
        }
    }

    /**
     * A pull-to-refresh delegates to the adapter holder's refresh.
     */
    override fun onRefresh() {
        (target as PersonAdapterHolder).refresh()
    }

    override fun onActivityResult(result: Any?) {
        val holder = target as ImagePickerLauncher
        val uris = result as Array<Uri>?
        var videoUri: Uri? = null
        // Both stored uris are cleared before the result is read, so a cancelled pick resets them
        // as well.
        holder.pendingUri = null
        holder.cameraUri = null

        if (uris != null) {

            val contentResolver = holder.context.contentResolver
            val images = ArrayList<Uri>()
            for (uri in uris) {
                // Uris served by the holder's own authority are skipped; every other uri gets a
                // persistable read grant.
                if (uri.authority != holder.authority) {
                    contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION,
                    )
                }

                val mimeType = contentResolver.getType(uri)
                // Only the first video is taken; any later one must pass as an image
                if (MimeMatcher.matches(mimeType, MediaChooserType.VIDEO.mimeTypes.first()) && videoUri == null) {
                    videoUri = uri
                    continue
                }
                // Any uri that fails the image check, including a second video, drops the whole
                // batch: only NoMediaSelected fires. For example, [video, image, video] yields
                // NoMediaSelected.
                if (!MimeMatcher.matches(mimeType, MediaChooserType.IMAGE.mimeTypes.first())) {
                    holder.callback.invoke(NoMediaSelected)
                    return
                }
                images.add(uri)
            }

            // One video plus images fires VideoSelected and then ImagesSelected, and an empty
            // array fires neither.
            if (videoUri != null) {
                holder.callback.invoke(VideoSelected(arrayOf(videoUri)))
            }
            if (images.size > 0) {
                holder.callback
                    .invoke(ImagesSelected(images.toTypedArray()))
            }
            return
        }
        // A null result, such as a cancelled picker, reports NoMediaSelected.
        holder.callback.invoke(NoMediaSelected)
    }

    /**
     * Counting down releases any thread that is waiting on the latch for this task; the
     * continuation's result is always null.
     */
    override fun then(task: CompletionSignal): Any? {
        (target as CountDownLatch).countDown()
        return null
    }
}
