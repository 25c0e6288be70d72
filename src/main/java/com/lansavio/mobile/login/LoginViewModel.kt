/*
 * Runs the sign-in, account-creation and password-reset flows for a login screen and publishes
 * progress, errors and the signed-in user id through observable values. Each flow sets isLoading,
 * runs its network call on the IO dispatcher and, on failure, maps the exception to a LoginError.
 * On success, the two account flows store the returned token, secret and user id in preferences,
 * record a usage event and register the device. They then publish userId and run web
 * authentication in a non-cancellable context.
 */
package com.lansavio.mobile.login

import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.notifications.push.DeviceRegistrar
import com.lansavio.repository.network.authapi.models.RegistrationDto
import com.lansavio.repository.network.authapi.models.SignInDto
import com.lansavio.repository.network.http.ResponseException
import com.lansavio.repository.network.mobileapi.dtos.TermStatus
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppPreferences
import com.lansavio.repository.network.authapi.client.AuthClient as AuthService
import unnamed.Failure
import unnamed.Logger
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.Repository
import unnamed.Success
import androidx.lifecycle.ViewModel as TagCache
import unnamed.UsageReporter

/**
 * The view model for signing in, creating an account and requesting a password reset.
 */
class LoginViewModel(
    val preferences: AppPreferences,
    private val repository: Repository,
    private val authService: AuthService,
    private val usageReporter: UsageReporter,
    private val deviceRegistrar: DeviceRegistrar,
    private val webAuthenticator: WebAuthenticator,
) : TagCache() {

    /**
     * Computed once when the view model is built, so a later change to the default locale is not
     * reflected. createAccount uses it as the mailing-list opt-in.
     */
    val isUsLocale = ObservableValue(Locale.getDefault() == Locale.US)
    val isLoading = ObservableValue<Boolean>()
    val userId = ObservableValue<Long>()
    val passwordResetEmail = ObservableValue<String>()
    val loginError = ObservableValue<LoginError?>()

    /** Opts the user in or out of the mailing list. */
    private suspend fun optInToMailingList(optIn: Boolean) {
        // The US-locale flag sent here is read again from Locale.getDefault(), not from
        // isUsLocale.
        val status = if (optIn) TermStatus.granted else TermStatus.dismissed
        val success = withContext(Dispatchers.IO) {
            repository.chooseMailingListStatus(status, Locale.getDefault() == Locale.US)
        }
        // A failed status choice is only logged, and the calling flow carries on.
        if (!success) Logger.error("There was a problem choosing the mailing list status.")
    }

    /**
     * Requests a password reset email and publishes the email or the error through the observable values.
     */
    suspend fun requestPasswordResetEmail(email: String) {
        isLoading.value = true
        val success = withContext(Dispatchers.IO) { repository.requestPasswordReset(email) }
        isLoading.value = false
        if (success) {
            usageReporter.track(UsageEvent.ONBOARDING_REQUEST_PASSWORD_RESET)
            // Set only on success. Observers use it to show which address the reset was sent to.
            passwordResetEmail.value = email
        } else {
            Logger.error("There was a problem requesting a password reset.")
            loginError.value = LoginError.PASSWORD_RESET
        }
    }

    /** Creates an account for the login data. If push token is supplied, it will register device for notifications. */
    suspend fun createAccount(pushToken: String?, registrationModel: RegistrationDto) {
        isLoading.value = true
        // Read before the network call, so the opt-in reflects the flag at the start of the flow.
        val optIn = isUsLocale.value == true

        val result = withContext(Dispatchers.IO) { authService.register(registrationModel) }

        if (result is Failure) {
            isLoading.value = false

            val ex = result.exception
            // Order matters: the message check comes before the status check, so a 400 response
            // whose message contains "Email is not available" yields EMAIL_TAKEN rather than
            // INVALID_CREDENTIALS.
            val error = when {
                ex is ResponseException && ex.message?.contains("Email is not available") == true -> {
                    Logger.warn("Attempting to create an account with an email that's in use.")
                    LoginError.EMAIL_TAKEN
                }
                ex is ResponseException && ex.statusCode == 400 -> {
                    Logger.warn("Invalid credentials when creating an account.")
                    LoginError.INVALID_CREDENTIALS
                }
                ex is IOException -> {
                    Logger.warn("There was a network problem while creating the account.")
                    LoginError.NETWORK_FAILURE
                }
                else -> {
                    Logger.exception(ex)
                    LoginError.ACCOUNT_CREATION
                }
            }

            // Active observers receive the error and then null, so an observer that attaches later
            // does not get the old error again.
            loginError.value = error
            loginError.value = null
            return
        }

        // Any result that is not a Failure is cast to Success here.
        val response = (result as Success).value

        // Credentials and user id are stored before device registration and the mailing-list call,
        // which follow.
        preferences.setToken(response.credentials.token)
        preferences.setSecret(response.credentials.secret)
        preferences.userId = response.userId
        usageReporter.track(UsageEvent.ONBOARDING_CREATE_A_NEW_ACCOUNT)

        // A push token selects Firebase registration; without one, the plain device registration
        // is used.
        if (pushToken != null)
        {
            deviceRegistrar.registerFirebaseDevice(pushToken)
        } else {
            deviceRegistrar.registerDevice()
        }

        // Awaited before userId is published, so observers see the user id only after this call
        // finishes.
        optInToMailingList(optIn)

        userId.value = response.userId
        // withContext waits for the launched child, so the function returns only after
        // authenticate completes, and cancelling the caller does not stop it.
        withContext(NonCancellable) {
            launch { webAuthenticator.authenticate() }
        }
    }

    /** Signs in with the provided email and password. If push token is supplied, it will register device for notifications. */
    suspend fun signIn(pushToken: String?, signInModel: SignInDto) {
        isLoading.value = true

        val result = withContext(Dispatchers.IO) {
            authService.signIn(signInModel)
        }

        if (result is Failure) {
            isLoading.value = false

            val ex = result.exception
            // Only a 400 response or an IOException publishes an error. Other failures are just
            // logged, and unlike createAccount, loginError is not reset to null afterwards.
            when {
                ex is ResponseException -> {
                    if (ex.statusCode == 400) {
                        loginError.value = LoginError.INVALID_CREDENTIALS
                    } else {
                        Logger.exception(ex)
                    }
                }
                ex is IOException -> {
                    loginError.value = LoginError.NETWORK_FAILURE
                    Logger.error("There was a problem signing in.")
                }
                else -> Logger.exception(ex)
            }
            return
        }

        val response = (result as Success).value

        preferences.setToken(response.credentials.token)
        preferences.setSecret(response.credentials.secret)
        preferences.userId = response.userId
        usageReporter.track(UsageEvent.ONBOARDING_SIGN_IN)

        if (pushToken != null) {
            deviceRegistrar.registerFirebaseDevice(pushToken)
        } else {
            deviceRegistrar.registerDevice()
        }

        // Published last, after credentials are stored, the event is tracked and the device is
        // registered.
        userId.value = response.userId

        withContext(NonCancellable) {
            launch { webAuthenticator.authenticate() }
        }
    }
}
