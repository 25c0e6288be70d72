/*
 * Sends a ban appeal as feedback through the repository and publishes progress and outcome as
 * LiveData. submitAppeal ignores blank text, then sets isLoading. It takes the stored device id,
 * or awaits the installations task when that is empty. The send runs on ioDispatcher, and the
 * result is published. Because of the setValue calls, it must run on the main thread.
 */
package com.lansavio.mobile.infrastructure.banappeal

import com.lansavio.repository.Repo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import unnamed.AppKeyValueStore
import unnamed.AppPreferencesStore
import unnamed.MessagingSetup
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.Repository
import androidx.lifecycle.ViewModel as TagCache

class BanAppealViewModel(
    val repo : Repository,
    val ioDispatcher : CoroutineDispatcher,
    val firebase : MessagingSetup,
    val appKeyValueStore : AppKeyValueStore
) : TagCache() {

    val isLoading = ObservableValue<Boolean>()
    val result = ObservableValue<Boolean?>()

    suspend fun submitAppeal(appeal : String) {
        if (appeal.isBlank()) {
            return
        }

        isLoading.setValue(true)

        val appPreferencesStore = appKeyValueStore as AppPreferencesStore
        val deviceId = if (appPreferencesStore.getDeviceId() != "") {
            appPreferencesStore.getDeviceId()
        } else {
            firebase.installations.await()
        }

        result.setValue(withContext(ioDispatcher) {
            (repo as Repo).sendFeedback("[Sift Ban Appeal] $appeal",
                deviceId, emptyList())
        })
        // Resetting result to null straight away means observers that attach later receive null
        // instead of the earlier outcome.
        result.setValue(null)
        isLoading.setValue(false)
    }
}
