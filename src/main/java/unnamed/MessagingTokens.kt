package unnamed

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

/**
 * Fetches this device's Firebase messaging token. Null when Firebase is not set up in this process
 * (no default FirebaseApp), so the caller registers the device without a token.
 */
suspend fun awaitToken(): String? =
    try {
        FirebaseMessaging.getInstance().token.await()
    } catch (e: IllegalStateException) {
        null
    }
