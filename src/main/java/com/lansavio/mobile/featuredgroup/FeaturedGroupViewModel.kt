/*
 * Turns the repository's stream of featured groups into one action for the church tab, and
 * publishes the results of task creation and external URL opening as observable values. Only the
 * first featured group in each emission is used; it is cached in featuredGroup and mapped to a
 * website, custom-settings, empty, no-settings or select-church event. Construction starts a
 * refresh of the featured groups on the IO dispatcher. createCustomizeTask reads the cached group,
 * so it only finds a group id after the flow has been collected and has emitted a non-null group.
 */
package com.lansavio.mobile.featuredgroup

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.repository.models.accounts.MembershipKind
import com.lansavio.repository.models.featuredgroup.FeaturedGroup
import com.lansavio.repository.models.featuredgroup.settings.SettingsKind
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppKeyValueStore
import unnamed.CustomSettingsEvent
import unnamed.Empty
import unnamed.FeaturedGroupEvent as FeaturedGroupViewModelAction
import unnamed.LinkUtils
import unnamed.Logger3 as Logger
import unnamed.NoSettingsEvent
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.OpenWebsiteEvent
import unnamed.Repository
import unnamed.SelectChurchEvent
import unnamed.Success
import unnamed.UsageReporter

class FeaturedGroupViewModel(
    private val repository: Repository,
    private val ioDispatcher: CoroutineDispatcher,
    private val appKeyValueStore: AppKeyValueStore,
    private val usageReporter: UsageReporter
) : ViewModel() {
    /**
     * Written as a side effect each time featuredGroupFlow maps a value, so it stays null until
     * that flow is collected, and goes back to null when the repository emits an empty list.
     */
    var featuredGroup: FeaturedGroup? = null
    /*
should we prompt the user about the church tab task
when we show the website
     */
    val promptChurchTabTask: ObservableValue<Unit> = ObservableValue()

    /*
  maps the featured group to the action the church tab should take
   */
    private val featuredGroupFlow: Flow<FeaturedGroupViewModelAction> = repository.featuredGroups.map { it.firstOrNull()?.featuredGroup }.map {
        featuredGroup = it
        if (it == null) {
            Logger.log("User is not in any church groups.")
            usageReporter.track(UsageEvent.CHURCH_TAB_DOES_NOT_HAVE_A_CHURCH_GROUP)
            SelectChurchEvent
        } else {
            // The settings kind is nullable, so the when covers Website, Custom and null.
            when (val settingsKind = it.settingsKind) {
                is SettingsKind.Website -> {
                    val connectUrl = it.group.organizationUrl
                    if (connectUrl == null) {
                        Logger.log("User's featured group doesn't have an organization url")
                        usageReporter.trackWithProperties(UsageEvent.CHURCH_TAB_CHURCH_GROUP_DOES_NOT_HAVE_A_WEBSITE_SET, mapOf(Pair("groupId", it.group.id)))
                        // Empty carries whether the user is an admin of the group, plus the
                        // group's alias.
                        Empty(it.group.membership == MembershipKind.ADMIN, it.group.alias)
                    } else {
                        // The preference defaults to true, so a missing key still prompts, and the
                        // prompt is only raised for admins.
                        if (appKeyValueStore.sharedPreferences.getBoolean(
                                "SHOULD_PROMPT_CHURCH_TAB_TASK",
                                true
                            )
                        ) {
                            if (it.group.membership == MembershipKind.ADMIN) {
                                promptChurchTabTask.setValue(Unit)
                            }
                        }
                        usageReporter.trackWithProperties(UsageEvent.CHURCH_TAB_CHURCH_WEBSITE_LOADED, mapOf(Pair("website", connectUrl)))
                        OpenWebsiteEvent(LinkUtils.withHttpScheme(connectUrl))
                    }
                }
                is SettingsKind.Custom                                                                             -> {
                    // availableActions may be null, and comparing with true maps both null and
                    // false to no access.
                    val hasSeeMembersAccess = it.group.availableActions?.seeMembers == true
                    CustomSettingsEvent(
                        customizeSettings =  settingsKind,
                        group = it.group,
                        hasSeeMembersAccess = hasSeeMembersAccess
                    )
                }
                null                                                                                               -> NoSettingsEvent
            }
        }
    }

    fun getFeaturedGroupFlow(): Flow<FeaturedGroupViewModelAction> = featuredGroupFlow

    /**
     * Each attempt sets true or false and then immediately null, so a non-null value marks a
     * finished attempt.
     */
    private val customizeTaskResult = ObservableValue<Boolean?>()
    fun getCustomizeTaskResult(): ObservableValue<Boolean?> =
        customizeTaskResult

    init {
        // Launched in viewModelScope, so the refresh is cancelled if the view model is cleared
        // first.
        viewModelScope.launch(ioDispatcher) {
            repository.updateFeaturedGroup()
        }
    }

    /**
     * setValue runs on the caller's context after withContext returns, and LiveData.setValue must
     * be called on the main thread.
     */
    suspend fun createCustomizeTask(name: String, label: String, value: String) {
        // without a featured group there is no group to create the task for
        val groupId = featuredGroup?.group?.id
        if (groupId == null) {
            customizeTaskResult.setValue(false)
            customizeTaskResult.setValue(null)
            return
        }
        val taskResult = withContext(ioDispatcher) {
            repository.createCustomizeChurchTabTask(
                groupId,
                name,
                label,
                value
            )
        }
        // Any result other than Success, including an error, is reported as false.
        customizeTaskResult.setValue(taskResult is Success)
        customizeTaskResult.setValue(null)
    }

    private var externalUrl = ObservableValue<Uri?>()
    fun getExternalUrl() = externalUrl

    suspend fun openUrlExternally(uri: Uri) {
        // Only kiosk check-in URIs get a sign-in token added; every other URI is published
        // unchanged.
        if (!LinkUtils.isKioskCheckinUri(uri)) {
            externalUrl.setValue(uri)
            return
        }
        val result = withContext(ioDispatcher) {
            repository.getSignInToken()
        }
        // On success the token is appended as the identityToken query parameter; if the fetch
        // fails the plain URI is still published, so the page opens without it.
        if (result is Success) {
            externalUrl.setValue(
                uri.buildUpon()
                    .appendQueryParameter("identityToken", result.value)
                    .build()
            )
        } else {
            externalUrl.setValue(uri)
        }
    }
}
