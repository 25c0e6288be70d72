/*
 * Builds the app's dependency graph and then, in a fixed order, wires up everything that depends
 * on it when the process starts. Version numbers are parsed from the version name, the graph is
 * created, and migrations, the image loader and a logging tree are set up from objects the graph
 * provides. Logging and the image loader are in place before the migrations run, and onCreate
 * blocks until all migrations finish. On Android O and later it then registers three notification
 * channels. The instance is stored in a static field so other code can reach the graph without a
 * Context.
 */
package com.lansavio.mobile

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import coil.Coil

import com.lansavio.mobile.infrastructure.migration.AppMigrationManager
import com.lansavio.mobile.infrastructure.migration.DraftMessageMigration
import com.lansavio.mobile.infrastructure.migration.DraftPostMigration
import com.lansavio.mobile.infrastructure.migration.FeaturedGroupMigration
import com.lansavio.mobile.infrastructure.migration.HardwareIdentifierMigration
import com.google.common.collect.ImmutableSet
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.runBlocking

import timber.log.Timber

import unnamed.ApiModule
import unnamed.AppGraph
import unnamed.AppImageLoaderFactory
import unnamed.AppInjector
import unnamed.ItemSource as AppMigration
import unnamed.AppModule
import unnamed.AppVersion
import unnamed.CrashlyticsTree
import unnamed.DataModule
import timber.log.Timber.DebugTree as DebugLogTree
import com.google.android.gms.common.GoogleApiAvailability as DeviceIdProvider
import unnamed.InjectorOwner
import unnamed.LocalDataMigration
import unnamed.NetworkModule
import unnamed.PreferencesMigration
import unnamed.ServiceModule
import unnamed.StorageModule

/**
 * Acts as the InjectorOwner, so its injector is set in onCreate, before any activity or service
 * can ask for it.
 */
class Application : android.app.Application(), InjectorOwner {

    /**
     * These lateinit fields are only set in onCreate, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var injector: AppInjector
    lateinit var appMigrationManager: AppMigrationManager
    lateinit var imageLoaderFactory: AppImageLoaderFactory
    lateinit var loggingTree: Timber.Tree

    override fun onCreate() {
        super.onCreate()
        // Instance is set first, so code called later in onCreate can already reach it.
        Instance = this

        val applicationContext = getApplicationContext()

        // Parse the {major}.{minor}.{patch} part of the version name
        val versionMatch = AppVersion.versionRegex.find("4.13.2 (104060969)", 0)
            ?: throw IllegalArgumentException(
                "The argument '4.13.2 (104060969)' does not contain any {major}.{minor}.{patch} formatted version."
            )
        // If the regex match is "4.13.2", splitting on '.' gives ["4", "13", "2"], which becomes
        // AppVersion(4, 13, 2) with the full name kept. A part that is not a number makes toInt
        // throw.
        val versionParts = versionMatch.value.split('.')
        val appVersion = AppVersion(
            versionParts[0].toInt(),
            versionParts[1].toInt(),
            versionParts[2].toInt(),
            "4.13.2 (104060969)"
        )
        // The graph has to exist before the next steps, because the migrations, the image loader
        // and the crash tree all take their dependencies from injector.graph.
        this.injector = AppInjector(
            AppGraph(
                AppModule(19),
                DataModule(16),
                StorageModule(23),
                ServiceModule(19),
                NetworkModule(20),
                ServiceModule(21),
                ApiModule(),
                applicationContext,
                appVersion
            )
        )

        // Each migration gets the stores it reads from and writes to. AppMigrationManager also
        // gets appPreferences, so it keeps its own state there, apart from the migrations' data.
        appMigrationManager = AppMigrationManager(
            injector.graph.context,
            injector.graph.appPreferences(),
            ImmutableSet.of<AppMigration>(
                PreferencesMigration(
                    injector.graph.appPreferences(),
                    PreferenceManager.getDefaultSharedPreferences(injector.graph.context)
                ),
                DraftMessageMigration(
                    injector.graph.userDataStore(),
                    injector.graph.keyValueStore()
                ),
                DraftPostMigration(
                    injector.graph.userDataStore(),
                    injector.graph.postDraftStoreProvider.get()
                ),
                FeaturedGroupMigration(
                    injector.graph.userDataStore(),
                    injector.graph.keyValueStore()
                ),
                LocalDataMigration(
                    injector.graph.context,
                    injector.graph.userDataStore()
                ),
                HardwareIdentifierMigration(
                    injector.graph.context,
                    DeviceIdProvider.getInstance(),
                    injector.graph.keyValueStore()
                ),
            ),
        )

        injector.graph.authenticatedUser()
        imageLoaderFactory = AppImageLoaderFactory(injector.graph.networkClient(), injector.graph.context)

        // FirebaseCrashlytics.getInstance throws IllegalStateException when Firebase is not
        // initialised. In that case crashlytics is null, and the collection setting below is
        // skipped through the safe call.
        val crashlytics = try {
            FirebaseCrashlytics.getInstance()
        } catch (e: IllegalStateException) {
            null
        }
        val debugTree: Timber.Tree = DebugLogTree()
        val crashlyticsTree = CrashlyticsTree(
            try {
                FirebaseCrashlytics.getInstance()
            } catch (e: IllegalStateException) {
                null
            },
            injector.graph.authenticatedUser(),
        )

        // Only the production flavor reports to Crashlytics
        // The development flavor should include Timber logs
        val isProduction = "production" == "production"
        crashlytics?.setCrashlyticsCollectionEnabled(isProduction)
        // The chosen tree is planted right after this. Coil then gets the image loader, and the
        // migrations run inside runBlocking, which holds onCreate until every migration finishes.
        // Because of this order, log output from the migrations goes through this tree.
        loggingTree = if (isProduction) crashlyticsTree else debugTree

        // Plant the log handler
        Timber.plant(loggingTree)

        // Set the image loader right away
        Coil.setImageLoader(imageLoaderFactory)

        // Run migration
        runBlocking { appMigrationManager.runMigrations() }

        // Set up notification channels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26. The !! throws if the system does not return a
            // NotificationManager.
            val notificationManager = ContextCompat.getSystemService(this, NotificationManager::class.java)!!

            val defaultNotificationName = getString(R.string.default_notification_channel_title)
            // The default channel uses normal importance and a green light.
            val defaultNotificationChannel =
                NotificationChannel(
                    "default_channel",
                    defaultNotificationName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            defaultNotificationChannel.enableLights(true)
            defaultNotificationChannel.lightColor = getColor(R.color.lansavioGreen)
            defaultNotificationChannel.description =
                getString(R.string.default_notification_channel_description)

            val messageNotificationName = getString(R.string.messages_notification_channel_title)
            // Message notifications use high importance, so they can show as heads-up alerts.
            val messageNotificationChannel =
                NotificationChannel(
                    "messages_channel",
                    messageNotificationName,
                    NotificationManager.IMPORTANCE_HIGH
                )
            messageNotificationChannel.enableLights(true)
            messageNotificationChannel.lightColor = getColor(R.color.lansavioGreen)
            messageNotificationChannel.description =
                getString(R.string.messages_notification_channel_description)

            val mediaNotificationName = getString(R.string.media_notification_channel_title)
            // Media notifications use low importance with no light, so they don't make a sound.
            val mediaNotificationChannel =
                NotificationChannel(
                    "media_channel",
                    mediaNotificationName,
                    NotificationManager.IMPORTANCE_LOW
                )
            mediaNotificationChannel.enableLights(false)
            mediaNotificationChannel.description =
                getString(R.string.media_notification_channel_description)

            val channels =
                listOf(defaultNotificationChannel, messageNotificationChannel, mediaNotificationChannel)
            // Creating a channel whose id already exists does not add a new one. Android updates
            // only its name and description and keeps the importance the user or an earlier run
            // set.
            notificationManager.createNotificationChannels(channels)
        }
    }

    /**
     * Instance gives static access to the Application once onCreate has run. Reading it earlier
     * throws.
     */
    companion object {
        @JvmStatic
        lateinit var Instance: Application
    }
}
