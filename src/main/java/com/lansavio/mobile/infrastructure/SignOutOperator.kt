/*
 * Ends a signed-in session. signOut returns early when no user is stored and logs the reason. On
 * devices with Google Play Services it also removes the server-side device registration, the
 * messaging token and the installation. It then drops web cookies, commits cleared preferences,
 * wipes the database on the IO dispatcher, cancels notifications and restarts HomeActivity in a
 * new task. The repository must be a Repo for the database step, or the cast throws.
 */
package com.lansavio.mobile.infrastructure

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.lansavio.mobile.home.HomeActivity
import com.lansavio.repository.infrastructure.auth.SignOutReason
import com.google.android.gms.common.ConnectionResult
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.withContext
import unnamed.AppPreferences
import unnamed.Failure
import com.google.android.gms.common.GoogleApiAvailability as InstallationChecker
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import javax.inject.Provider as Provider2
import unnamed.Repository
import com.lansavio.repository.Repo
import com.google.firebase.crashlytics.FirebaseCrashlytics as SearchQueryUpdater
import com.google.firebase.installations.FirebaseInstallations as SharedInstance
import kotlinx.coroutines.tasks.await

class SignOutOperator(
    private val context: Context,
    private val repository: Repository,
    private val preferences: AppPreferences,
    private val installationChecker: InstallationChecker,
    private val pushTokenStore: Provider2<SearchQueryUpdater>,
    private val installationProvider: Provider2<SharedInstance>,
    private val messagingProvider: Provider2<FirebaseMessaging>
) {
    /**
     * Lets sign-outs not started by the user be logged at error level with a throwable.
     */
    class ForcedSignOutException(message: String) : Exception(message)

    suspend fun signOut(reason: SignOutReason) {
        /**
         * A userId of -1 is treated as signed out, so nothing is torn down.
         */
        if (preferences.userId == -1L) {
            return
        }

        with(Timber.asTree()) {
            when (reason) {
                SignOutReason.USER_INITIATED -> i("Signing out at user request.")
                SignOutReason.WEB -> e(ForcedSignOutException("Signing out at the website's direction."))
                SignOutReason.MOBILEAPI -> e(ForcedSignOutException("Signing out at mobileapi's direction."))
            }
        }

        // Only perform operations for the device if it has Google Play Services.
        if (installationChecker.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            val installation = installationProvider.get()
            // await suspends until the installation id Task finishes, and rethrows its failure,
            // which skips every later step.
            val installationId = installation.id.await()

            val deviceRegistrationResponse = withContext(Dispatchers.IO) { repository.deleteRegistrationsForDevice(installationId) }
            // A failed deregistration is only logged, and sign-out goes on.
            if (deviceRegistrationResponse is Failure) {
                Timber.e(deviceRegistrationResponse.exception, "Failed to cleanup device registration during sign out for $installationId")
            }

            pushTokenStore.get().setUserId("")
            messagingProvider.get().deleteToken()
            installation.delete()
        }

        // unauthenticate
        CookieManager.getInstance().removeAllCookies { }

        // Remove all preferences
        preferences.sharedPreferences.edit(commit = true) {
            // commit = true writes synchronously, so the cleared preferences are on disk before
            // the tables are cleared and the activity restarts.
            clear()
        }

        withContext(Dispatchers.IO) {
            (repository as Repo).database.clearAllTables()
        }

        ContextCompat.getSystemService(context, NotificationManager::class.java)
            ?.cancelAll()

        /**
         * NEW_TASK allows starting from a non-activity context, and CLEAR_TASK removes the
         * existing back stack so no signed-in screens remain.
         */
        Intent(context, HomeActivity::class.java)
            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
            .run { context.startActivity(this) }
    }
}
