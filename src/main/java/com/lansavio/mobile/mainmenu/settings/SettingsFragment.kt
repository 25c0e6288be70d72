/*
 * Builds the settings screen from an XML preference resource, then fills in summaries and attaches
 * change and click listeners to individual entries by key. Click listeners record usage events,
 * navigate to in-app destinations or web pages, open the store review page, or emit a
 * user-initiated sign-out on a shared channel. The featured-group summary comes from the view
 * model's observable value, and onResume asks the view model to run updateFeaturedGroup on every
 * resume so the summary stays current. The shake toggle reads and writes its value directly
 * through the key-value store's shared preferences.
 */
package com.lansavio.mobile.mainmenu.settings

import android.os.Bundle
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.infrastructure.viewmodel.runLaunch
import com.lansavio.repository.feed.models.FeedSortOrder
import com.lansavio.repository.infrastructure.auth.SignOutReason
import kotlinx.coroutines.launch
import unnamed.AppKeyValueStore
import unnamed.AppPreferences
import unnamed.ChannelHolder as AuthChannel
import androidx.navigation.ActionOnlyNavDirections as NavAction
import unnamed.OpenUriAction
import com.google.android.gms.common.GoogleApiAvailability as PlayServicesAvailability
import unnamed.UsageReporter
import unnamed.navigateSafely
import unnamed.LinkUtils
import unnamed.showSnackbar

/**
 * An Settings fragment which shows app settings in a hierarchical style.
 */
class SettingsFragment(
    private val userPreferences: AppPreferences,
    private val appPreferences: AppKeyValueStore,
    val usageReporter: UsageReporter,
    private val signOutAuthority: AuthChannel,
    factory: ViewModelProvider.Factory
) : PreferenceFragmentCompat() {
    /**
     * Created lazily with the injected factory on first access, and scoped to this fragment.
     */
    private val viewModel: SettingsViewModel by viewModels { factory }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run first: findPreference only finds entries after the resource has been inflated,
        // and the non-null assertion on FEED_SORT_ORDER below throws if that key is absent.
        setPreferencesFromResource(R.xml.preferences, rootKey)

        findPreference<Preference>("pref_key_sign_out")
            ?.summary = userPreferences.currentUserEmail

        // Display the current sort order and update it dynamically as it is changed
        userPreferences.feedSortOrder.let { sortOrder ->
            val sortListPref: ListPreference = findPreference("FEED_SORT_ORDER")!!
            // The list's entry values are FeedSortOrder codes, as the preference stores them.
            sortListPref.summary = sortOrderLabel(sortOrder)
            // Update the display if the preference changes
            sortListPref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                sortListPref.summary = sortOrderLabel(FeedSortOrder.values().first { it.code == (newValue as String).toInt() })
                // The new value arrives as the stored string, so "2" is parsed to 2 and matched
                // against each code; returning true lets the preference save it.
                true
            }
        }

        findPreference<Preference>("pref_key_send_usage_info")?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _: Preference, newValue: Any ->
            if (newValue as Boolean) {
                usageReporter.track(UsageEvent.SETTINGS_TOGGLE_SEND_USAGE_REPORTS)
            } else {
                usageReporter.track(UsageEvent.SETTINGS_TOGGLE_SEND_USAGE_REPORTS)
            }
            // Returning true accepts the toggle so the switch persists its new state.
            true
        }

        // Observed with the fragment as owner; a null group, or an alias that is null or blank
        // such as "  ", shows the "none" string instead.
        viewModel.featuredGroup.observe(this) {
            findPreference<Preference>("pref_key_featured_group")
                ?.summary = it?.takeIf { q -> !q.alias.isNullOrBlank() }
                ?.alias
                ?: getString(R.string.none)
        }

        // The review entry is only shown when the availability check reports success (0)
        findPreference<Preference>("pref_key_review")?.let {
            it.isVisible = PlayServicesAvailability.getInstance().isGooglePlayServicesAvailable(it.context) == 0
        }

        // Checked state is read from shared preferences with a default of true, and the cast
        // assumes this key is declared as a SwitchPreferenceCompat.
        findPreference<Preference>("SHAKE_ENABLED")?.apply {
            (this as SwitchPreferenceCompat).isChecked = appPreferences.sharedPreferences.getBoolean("SHAKE_ENABLED", true)
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                appPreferences.sharedPreferences.edit().putBoolean("SHAKE_ENABLED", newValue as Boolean).apply()
                true
            }
        }

        // Special handling for specific keys
        setClickListener("pref_key_account_edit") {
            // The event is tracked before navigating, with an arrivedBy property recording that
            // the visit came from this menu.
            usageReporter.trackWithProperties(
                UsageEvent.NAVIGATION_VISIT_ACCOUNT_PREFERENCES_SCREEN,
                mapOf("arrivedBy" to "settings menu")
            )
            findNavController().navigateSafely(
                OpenUriAction("https://company.example/account/edit".toUri(), getString(R.string.pref_title_account))
            )
        }
        setClickListener("pref_key_notifications") {
            findNavController().navigateSafely(
                OpenUriAction("https://company.example/account/edit/notifications".toUri(), getString(R.string.pref_title_notifications))
            )
        }
        setClickListener("pref_key_oss_licenses") {
            findNavController().navigateSafely(
                NavAction(R.id.action_dest_settings_to_dest_oss_license_list)
            )
        }
        setClickListener("pref_key_privacy_notice") {
            findNavController().navigateSafely(
                OpenUriAction("https://company.example/privacy".toUri(), getString(R.string.pref_title_notice))
            )
        }
        setClickListener("pref_key_about_lansavio") {
            findNavController().navigateSafely(
                OpenUriAction("https://company.example/about".toUri(), getString(R.string.pref_title_lansavio))
            )
        }
        setClickListener("pref_key_featured_group") {
            findNavController().navigateSafely(NavAction(R.id.action_dest_settings_to_dest_group_chooser))
        }
        setClickListener("pref_key_review") {
            // The trailing lambda shows a snackbar anchored to the bottom navigation; the safe
            // call on view skips it when the fragment has no view.
            LinkUtils.openUriOrElse(this, getString(R.string.url_app_store_review).toUri()) {
                view?.showSnackbar(R.string.error_opening_external_url, anchorViewId = R.id.bottom_navigation)
            }
            // Runs after the open attempt regardless of its outcome, so review prompts stop even
            // if the store page failed to open.
            appPreferences.setShouldNeverPromptReview(true)
            usageReporter.track(UsageEvent.FEEDBACK_OPEN_APP_STORE_REVIEW)
        }
        setClickListener("pref_key_sign_out") {
            usageReporter.track(UsageEvent.NAVIGATION_SIGN_OUT)
            // emit is a suspend call, so it runs in the view lifecycle scope and is cancelled if
            // the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                signOutAuthority.channel.emit(SignOutReason.USER_INITIATED)
            }
        }
    }

    /**
     * Exhaustive over FeedSortOrder without an else branch, so a new constant fails compilation
     * until it gets a label here.
     */
    private fun sortOrderLabel(order: FeedSortOrder) = when (order) {
        FeedSortOrder.RELEVANCE -> getString(R.string.label_relevance)
        FeedSortOrder.CREATED_DATE -> getString(R.string.label_created_date)
        FeedSortOrder.ACTIVITY -> getString(R.string.label_activity_sort)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the group chooser refreshes the featured-group
        // summary through the observer set in onCreatePreferences.
        viewModel.runLaunch {
            updateFeaturedGroup()
        }
    }

    /**
     * Keys not present in the inflated hierarchy are silently skipped; returning true marks the
     * click as handled.
     */
    private fun setClickListener(key: String, onClick: () -> Unit) {
        findPreference<Preference>(key)?.let { preference ->
            preference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                onClick()
                true
            }
        }
    }
}
