package unnamed

import android.content.Context
import com.lansavio.repository.Repo
import com.lansavio.repository.feed.ActivityFeedRepo
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import com.squareup.moshi.Moshi
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * The application-wide object graph. The network, database and Repo come from [ServiceContainer];
 * this graph adds the preference stores and hands them all out. Objects are built on first use and
 * kept, except where a method says otherwise.
 */
class AppGraph(
    appModule: AppModule,
    dataModule: DataModule,
    storageModule: StorageModule,
    sessionModule: ServiceModule,
    networkModule: NetworkModule,
    authModule: ServiceModule,
    apiModule: ApiModule,
    val context: Context,
    val appVersion: AppVersion,
) {
    val services = ServiceContainer(
        appModule,
        dataModule,
        storageModule,
        sessionModule,
        networkModule,
        authModule,
        apiModule,
        context,
        appVersion,
    )

    private val appPreferences by lazy { AppPreferencesStore(context) }
    private val userPreferences by lazy { AppPreferences(context) }
    private val httpClient by lazy { services.createHttpClient() }

    /** The store of app-wide values, which outlive a sign-out. */
    fun appPreferences(): AppPreferencesStore = appPreferences

    /** The store of the signed-in user's values, cleared on sign-out. */
    fun userPreferences(): AppPreferences = userPreferences
    fun userDataStore(): AppPreferences = userPreferences
    fun userKeyValueStore(): AppPreferences = userPreferences

    fun repository(): Repository = services.getRepository()
    fun keyValueStore(): Repository = repository()

    /** The activity feed and its post drafts, on the Repo's database and API. */
    private val activityFeedRepository by lazy {
        (repository() as Repo).let { ActivityFeedRepo(it.database, it.mobileApi) }
    }
    fun activityFeedRepository(): ActivityFeedRepository = activityFeedRepository

    /** Where post drafts are kept: the activity feed's repository. */
    val postDraftStoreProvider: Provider<ActivityFeedRepository> = Provider { activityFeedRepository() }

    /** Reads the signed-in user's credentials anew on every call. */
    fun authenticatedUser(): AuthenticatedUser = services.getAuthenticatedUser()
    fun currentUser(): AuthenticatedUser = authenticatedUser()

    /** The plain client (logging and user agent, no OAuth signature). */
    fun networkClient(): OkHttpClient = httpClient
    fun httpClient(): OkHttpClient = httpClient

    /** The client of the realtime (websocket) connections: the plain client plus the OAuth signature. */
    private val realtimeClient by lazy { services.createRealtimeClient() }
    fun realtimeClient(): OkHttpClient = realtimeClient

    /** The Moshi of the API services, with the app's enum adapters. */
    private val moshi by lazy { services.getMoshi() }
    fun moshi(): Moshi = moshi
    fun httpClientDependency(): OkHttpClient = httpClient

    /** Carries sign-out requests from anywhere to the screen that signs out. */
    fun channelHolder(): ChannelHolder = services.getUserSettings()
    fun syncController(): ChannelHolder = channelHolder()
    fun signOutSentinel(): ChannelHolder = channelHolder()

    /** Builds the Repo and its clients ahead of first use. */
    fun warmUp() {
        repository()
    }
}
