package unnamed

import android.content.Context
import com.lansavio.repository.database.AppDatabase
import com.lansavio.repository.network.http.interceptors.UnauthorizedInterceptor

/**
 * One factory for two products; the constructor used fixes kind, and get() relies on it to cast
 * its providers.
 */
class AppProviders : InstanceFactory<Any> {
    @JvmField val kind: Int
    @JvmField val module: Any
    /**
     * For kind 1 this supplies the HttpClient, not a Context.
     */
    @JvmField val contextProvider: InstanceProvider<*>
    /**
     * For kind 1 this supplies the UnauthorizedInterceptor.
     */
    @JvmField val migrationsProvider: InstanceProvider<*>

    constructor(
        module: DatabaseModule,
        contextProvider: InstanceProvider<*>,
        migrationsProvider: InstanceProvider<*>
    ) {
        kind = 0
        this.module = module
        this.contextProvider = contextProvider
        this.migrationsProvider = migrationsProvider
    }

    // Kind 0 builds the database, any other kind the HTTP client with the unauthorized interceptor.
    override fun get(): Any {
        return when (kind) {
            0 -> {
                val context = contextProvider.get() as Context
                // An empty set still builds the database, with no migrations registered.
                val migrations = migrationsProvider.get() as Set<DatabaseMigration>
                val builder = DatabaseBuilders.databaseBuilder(context, AppDatabase::class.java, "AppDatabase")
                val migArray = migrations.toTypedArray()
                val migrationsArray = migArray.copyOf()
                // The version set starts null, so it is created before recording versions.
                if (builder.migrationStartAndEndVersions == null) {
                    builder.migrationStartAndEndVersions = HashSet()
                }
                // Each migration's start and end versions are recorded before the migration is
                // registered.
                for (migration in migrationsArray) {
                    builder.migrationStartAndEndVersions!!.add(migration.startVersion)
                    builder.migrationStartAndEndVersions!!.add(migration.endVersion)
                }
                // Throws if the builder has no migration container.
                val migrationContainer = builder.migrationContainer!!
                for (migration in migrationsArray) {
                    migrationContainer.addMigration(migration)
                }
                builder.build() as AppDatabase
            }
            else -> {
                val client = contextProvider.get() as HttpClient
                val interceptor = migrationsProvider.get() as UnauthorizedInterceptor
                // Safe only for kind 1, which only the NetworkModule constructor sets.
                val networkModule = module as NetworkModule
                withInterceptor(networkModule, client, interceptor)
            }
        }
    }

    constructor(
        module: NetworkModule,
        contextProvider: InstanceProvider<*>,
        migrationsProvider: InstanceProvider<*>
    ) {
        kind = 1
        this.module = module
        this.contextProvider = contextProvider
        this.migrationsProvider = migrationsProvider
    }

    companion object {
        @JvmStatic
        fun withInterceptor(
            module: NetworkModule,
            client: HttpClient,
            interceptor: UnauthorizedInterceptor
        ): HttpClient {
            val builder = client.newBuilder()
            builder.addInterceptor(interceptor)
            return HttpClient(builder)
        }
    }
}
