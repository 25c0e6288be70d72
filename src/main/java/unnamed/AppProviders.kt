/*
 * Supplies either a Room AppDatabase or an OkHttpClient, depending on which constructor built the
 * instance. Both kinds share the same two provider fields, and get() reads them differently.
 * Storage reads a Context and a migration set, while network reads a client and an interceptor.
 * Nothing is cached, so each get() call builds a new object.
 */
package unnamed

import android.content.Context
import com.lansavio.repository.database.AppDatabase
import com.lansavio.repository.network.http.interceptors.UnauthorizedInterceptor
import androidx.room.Room
import androidx.room.migration.Migration
import javax.inject.Provider
import okhttp3.OkHttpClient

class AppProviders : Provider<Any> {
    /**
     * Set only by the constructors, as 0 for storage and 1 for network, and fixed afterwards.
     */
    @JvmField val kind: Int
    @JvmField val module: Any
    /**
     * When kind is 1, this supplies the OkHttpClient, not a Context.
     */
    @JvmField val contextProvider: Provider<*>
    /**
     * When kind is 1, this supplies the UnauthorizedInterceptor, not migrations.
     */
    @JvmField val migrationsProvider: Provider<*>

    constructor(
        module: StorageModule,
        contextProvider: Provider<*>,
        migrationsProvider: Provider<*>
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
                val migrations = migrationsProvider.get() as Set<Migration>
                // The database name is fixed, so every instance opens the same "AppDatabase"
                // database.
                val builder = Room.databaseBuilder(context, AppDatabase::class.java, "AppDatabase")
                val migArray = migrations.toTypedArray()
                val migrationsArray = migArray.copyOf()
                // addMigrations records each migration's start and end versions, then registers
                // it.
                builder.addMigrations(*migrationsArray)
                builder.build()
            }
            else -> {
                // A provider yielding another type makes this cast throw ClassCastException.
                val client = contextProvider.get() as OkHttpClient
                val interceptor = migrationsProvider.get() as UnauthorizedInterceptor
                val networkModule = module as NetworkModule
                withInterceptor(networkModule, client, interceptor)
            }
        }
    }

    constructor(
        module: NetworkModule,
        contextProvider: Provider<*>,
        migrationsProvider: Provider<*>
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
            client: OkHttpClient,
            interceptor: UnauthorizedInterceptor
        ): OkHttpClient {
            // newBuilder starts from the given client's settings, so the input client is left
            // without the added interceptor.
            val builder = client.newBuilder()
            builder.addInterceptor(interceptor)
            return builder.build()
        }
    }
}
