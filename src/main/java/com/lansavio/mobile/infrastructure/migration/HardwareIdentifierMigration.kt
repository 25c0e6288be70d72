/*
 * A migration step that offers itself only to older app versions on devices with Play services.
 * When it runs, it works on the IO dispatcher. It first deletes the Firebase Installations
 * instance. It then asks the repository to delete the device registered under an id derived from
 * ANDROID_ID. It reports success when there is no id, when deletion succeeds, or when the server
 * answers 404.
 */
package com.lansavio.mobile.infrastructure.migration

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.lansavio.repository.Repo
import com.lansavio.repository.network.http.ResponseException
import java.io.IOException
import java.net.HttpURLConnection
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.android.gms.common.GoogleApiAvailability as AvailabilityChecker
import unnamed.Failure as FailureResult
import unnamed.ItemSource
import timber.log.Timber
import unnamed.Repository
import com.google.firebase.installations.FirebaseInstallations as SharedInstance
import unnamed.Success as SuccessResult

class HardwareIdentifierMigration(
    private val context: Context,
    private val availabilityChecker: AvailabilityChecker,
    private val repository: Repository
) : ItemSource {

    override val title: String
        get() = migrationId

    private val migrationId = HardwareIdentifierMigration::class.simpleName!!

    /**
     * Computed once at construction: the ANDROID_ID bytes become a name-based UUID string, so the
     * same ANDROID_ID always yields the same id. It is null when the setting is absent.
     */
    @SuppressLint("HardwareIds")
    private val hardwareId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        ?.let { UUID.nameUUIDFromBytes(it.toByteArray()).toString() }

    /**
     * Both conditions must hold. For example, version code 104060845 with the availability check
     * returning 0 is selected, while 104060846 is not.
     */
    override fun isSelected(currentVersionCode: Int) =
        currentVersionCode <= 104060845 && availabilityChecker.isGooglePlayServicesAvailable(context) == 0

    suspend override fun fetchData(): Boolean = withContext(Dispatchers.IO) {
        try {
            val instance = SharedInstance.getInstance()
            instance.delete()

            val id = hardwareId ?: return@withContext true // if we don't have an id, just succeed

            val result = (repository as Repo).deleteDevice(id)
            // a device that is not found counts as success as well
            val notFound = result is FailureResult &&
                (result.exception as? ResponseException)?.statusCode == HttpURLConnection.HTTP_NOT_FOUND
            return@withContext notFound || result is SuccessResult
        } catch (e: IOException) {
            // Only IOException is caught; it logs a warning and falls through to false. Other
            // exception types propagate to the caller.
            Timber.w("Hardware id migration failed due to network I/O.")
        }

        false
    }
}
