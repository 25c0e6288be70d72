/*
 * Registers this device for push notifications with a repository and keeps that registration up to
 * date. On a successful registration, the registration id and the values sent are stored in the
 * user preferences. Later updates compare the current values against those stored values and send
 * only what changed. The device name is worked out once per instance, while the model and OS
 * strings are worked out once in the companion object and shared by all instances. The public
 * calls do nothing while the store's userId is -1.
 */
package com.lansavio.mobile.notifications.push

import android.os.Build
import android.provider.Settings
import androidx.core.content.edit
import com.lansavio.mobile.R
import com.lansavio.repository.Repo
import com.lansavio.repository.network.http.ResponseException
import android.content.Context as DeviceNameProvider
import unnamed.AppKeyValueStore
import unnamed.AppPreferences as UserKeyValueStore
import unnamed.AppVersion
import unnamed.Failure
import unnamed.Logger
import unnamed.MessagingSetup
import unnamed.Repository
import unnamed.Success
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/** Facade for registering this device to push notifications. */
class DeviceRegistrar(
    private val repository: Repository,
    private val appKeyValueStore: AppKeyValueStore,
    private val userKeyValueStore: UserKeyValueStore,
    deviceNameProvider: DeviceNameProvider,
    private val firebase: MessagingSetup,
    private val version: AppVersion,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Set once in init and never changed afterwards; register sends it and updateRegistration
     * compares it with the stored DEVICE_NAME.
     */
    private val deviceName: String

    init {
        // Prefer the Bluetooth name, then the model, then a localized placeholder.
        deviceName = Settings.Secure.getString(deviceNameProvider.contentResolver, "bluetooth_name").let { bluetoothName ->
            if (!bluetoothName.isNullOrEmpty()) {
                bluetoothName
            } else {
                Build.MODEL.let { modelName ->
                    if (!modelName.isNullOrEmpty()) {
                        modelName
                    } else {
                        // The exception is only logged, so construction still succeeds and the
                        // localized placeholder becomes the name that is sent.
                        Logger.logException(RuntimeException("Unable to determine a device name."))
                        deviceNameProvider.getString(R.string.unknown_device_name)
                    }
                }
            }
        }
    }

    /**
     * Sends the hardware id and the device details to the repository, and persists them only if
     * the repository returns a registration id. The stored device name, token, OS version and app
     * version are the baseline that updateRegistration later compares against.
     */
    private suspend fun register(
        hardwareId: String,
        notificationToken: String?,
    ) {
        val registrationId = (repository as Repo).createRegistrationForDevice(
            hardwareId,
            deviceModel,
            deviceName,
            notificationToken,
            osVersion,
            version.versionName
        )
        // A null id means nothing is persisted, so any previously stored values stay in place as
        // the comparison baseline.
        if (registrationId != null) {
            userKeyValueStore.sharedPreferences.edit {
                putString("REGISTRATION_ID", registrationId)
            }
            userKeyValueStore.setDeviceName(deviceName)
            userKeyValueStore.setNotificationToken(notificationToken)
            userKeyValueStore.setOperatingSystemVersion(osVersion)
            userKeyValueStore.setAppVersion(version.versionName)
            Logger.logInfo(
                """
                    New device registration successful.
                    RegistrationId: $registrationId
                    Notification Token: $notificationToken
                """.trimIndent()
            )
        } else {
            Logger.logWarning("There was a problem creating the registration for this device.")
        }
    }

    /**
     * Uses the value awaited from the messaging setup's installations task as the hardware id, and
     * always registers with the given token.
     */
    suspend fun registerFirebaseDevice(notificationToken: String) {
        if (userKeyValueStore.userId == -1L) {
            return
        }

        val hardwareId = firebase.installations.await()
        register(hardwareId, notificationToken)
    }

    suspend fun registerDevice() {
        if (userKeyValueStore.userId == -1L) {
            return
        }

        // A random UUID is written only when the store returns an empty id. getDeviceId is then
        // called again rather than reusing the local value, so the id registered is whatever the
        // store returns after the write.
        if (appKeyValueStore.getDeviceId() == "") {
            val deviceId = UUID.randomUUID().toString()
            appKeyValueStore.sharedPreferences.edit {
                putString("APP_GENERATED_DEVICE_ID", deviceId)
            }
        }

        // The token is null here, so the token persisted in register becomes null as well.
        register(appKeyValueStore.getDeviceId(), notificationToken = null)
    }

    /**
     * Builds an update that always carries the token and sets each other field only when it
     * differs from the stored value. For example, if the stored APP_VERSION is "1.2" and
     * versionName is "1.3", only appVersion is set, and the token is still sent.
     */
    suspend fun updateRegistration(
        hardwareId: String,
        notificationToken: String,
    ): UpdateResult {
        val registrationUpdate = RegistrationUpdate(notificationToken)

        // When nothing is stored, getString returns null, which never equals the non-null
        // deviceName, so the name is included.
        if (userKeyValueStore.sharedPreferences.getString("DEVICE_NAME", null) != deviceName) {
            registrationUpdate.deviceName = deviceName
        }

        if (userKeyValueStore.sharedPreferences.getString("OPERATING_SYSTEM_VERSION", null) != osVersion) {
            registrationUpdate.operatingSystemVersion = osVersion
        }

        if (userKeyValueStore.sharedPreferences.getString("APP_VERSION", null) != version.versionName) {
            registrationUpdate.appVersion = version.versionName
        }

        val currentNotificationToken = userKeyValueStore.sharedPreferences.getString("NOTIFICATION_TOKEN", null)

        // Skips the network call only when the token matches the stored one and no other field was
        // set.
        if (registrationUpdate.notificationToken == currentNotificationToken &&
            registrationUpdate.deviceName == null &&
            registrationUpdate.operatingSystemVersion == null &&
            registrationUpdate.appVersion == null
        ) {
            Logger.logInfo("No registration update is necessary.")
            return UpdateResult.UNNECESSARY
        }

        // The repository call runs on ioDispatcher; the preference reads above and the writes
        // below run on the caller's context.
        val uploadResult = withContext(ioDispatcher) {
            (repository as Repo).updateRegistrationForDevice(
                userKeyValueStore.registrationId,
                hardwareId,
                registrationUpdate.deviceName,
                registrationUpdate.notificationToken,
                registrationUpdate.operatingSystemVersion,
                registrationUpdate.appVersion
            )
        }

        return when (uploadResult) {
            is Success -> {
                // Only the fields that were sent are persisted, so unchanged values keep their
                // stored copies.
                userKeyValueStore.setNotificationToken(registrationUpdate.notificationToken)
                registrationUpdate.deviceName?.let { userKeyValueStore.setDeviceName(it) }
                registrationUpdate.operatingSystemVersion?.let { userKeyValueStore.setOperatingSystemVersion(it) }
                registrationUpdate.appVersion?.let { userKeyValueStore.setAppVersion(it) }

                Logger.logInfo("Device registration update successful: $registrationUpdate")
                UpdateResult.SUCCESS
            }

            is Failure -> {
                // A 404 response is reported separately so callers can re-register; any other
                // failure maps to ERROR. No preferences are written in either case.
                if (uploadResult.exception.let { it is ResponseException && it.statusCode == 404 }) {
                    Logger.logWarning("Could not update registration ${userKeyValueStore.registrationId} because the hardware id ($hardwareId) was not found.")
                    UpdateResult.DEVICE_NOT_FOUND
                } else {
                    Logger.logWarning("There was a problem updating the registration for this device.")
                    UpdateResult.ERROR
                }
            }
        }
    }

    /**
     * Prefers the app-generated id and falls back to the installations value only when that id is
     * empty.
     */
    suspend fun updateRegistration(notificationToken: String) {
        if (userKeyValueStore.userId == -1L) {
            return
        }

        var hardwareId = appKeyValueStore.getDeviceId()

        if (hardwareId == "") {
            hardwareId = firebase.installations.await()
        }

        val updateResult = updateRegistration(hardwareId, notificationToken)

        // If we weren't able to find the registration on the server, re-register using the new token.
        if (updateResult == UpdateResult.DEVICE_NOT_FOUND) {
            Logger.logInfo("Re-registering $hardwareId—initiated by registration update.")
            register(hardwareId, notificationToken)
        }
    }

    enum class UpdateResult {
        UNNECESSARY,
        SUCCESS,
        DEVICE_NOT_FOUND,
        ERROR
    }

    companion object {
        /**
         * Adds the model only if it does not already contain the manufacturer, and adds the
         * product only if it does not contain the model. For example, manufacturer "Acme", model
         * "Z5" and product "zeta" give "Acme Z5(zeta)", with no space before the parenthesis.
         */
        val deviceModel = StringBuilder().let {
            val manufacturer = Build.MANUFACTURER
            it.append(manufacturer)
            val model = Build.MODEL
            if (model != null && !model.contains(manufacturer, ignoreCase = true)) {
                it.append(" ").append(model)
            }
            val product = Build.PRODUCT
            if (product != null && !product.contains(model, ignoreCase = true)) {
                it.append("(").append(product).append(")")
            }
            it.toString()
        }

        /**
         * An empty string is stored and compared whenever RELEASE is null.
         */
        val osVersion = Build.VERSION.RELEASE ?: ""
    }
}
