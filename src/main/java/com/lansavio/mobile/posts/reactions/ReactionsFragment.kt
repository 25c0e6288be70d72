/*
 * Shows a bottom sheet of the accounts that reacted to a post, with a pager page and a tab for
 * each reaction kind. Subclasses supply the view model. The fragment binds three of its
 * observables to the UI: reactions drive the pager and tabs, loading drives the sheet's view
 * state, and loadFailed controls the retry button's visibility. Tapping a row opens that user's
 * profile address through navigation and records a usage event. The retry button calls
 * fetchReactions again, which refreshes all three observables.
 */
package com.lansavio.mobile.posts.reactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import unnamed.AccountsAdapter
import com.lansavio.repository.models.accounts.AccountInfo
import unnamed.AnalyticsTracker
import unnamed.ButtonVisibilityObserver
import unnamed.OpenUriAction
import androidx.navigation.fragment.findNavController
import unnamed.navigateSafely
import unnamed.ReactionTabBinder
import unnamed.UiStateObserver
import unnamed.UsageReporter
import unnamed.ViewUpdateListener as ViewStateObserver

abstract class ReactionsFragment(private val usageTracker: UsageReporter) : BottomSheetDialogFragment() {

    companion object {
        val initialTabIndex = 0
    }

    abstract val viewModel: ReactionsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_reactions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val adapter = AccountsAdapter { reacting ->
            // The rows hand over the reacting user.
            val user = reacting as AccountInfo.User

            // The profile address is built from the user's id, and the user's alias is passed
            // along with it in OpenUriAction.
            val url = "https://community.example/${user.id}".toUri()
            findNavController().navigateSafely(OpenUriAction(url, user.alias))

            (usageTracker as AnalyticsTracker).trackWithProperties(UsageEvent.NAVIGATION_VISIT_USER_PROFILE, mapOf("arrivedBy" to "reaction"))
        }

        val tabs = view.findViewById<TabLayout>(R.id.tabs_reaction_kind)
        // requireViewById throws if the pager is missing from the layout, whereas the findViewById
        // on the line above returns null instead.
        val pager = ViewCompat.requireViewById<ViewPager2>(view, R.id.pager_reaction_kinds).apply {
            setAdapter(adapter)
        }

        // The binder gets the adapter and the pager and is registered as the pager's page change
        // callback, so it is called on every page switch.
        val tabSubscription = ReactionTabBinder(adapter, pager)
        pager.registerOnPageChangeCallback(tabSubscription)

        (dialog as BottomSheetDialog).behavior.peekHeight =
            resources.getDimension(R.dimen.bottom_sheet_peek_height).toInt()

        val retryButton = ViewCompat.requireViewById<MaterialButton>(view, R.id.button_retry).apply {
            setOnClickListener {
                // The suspend fetch runs in the view lifecycle scope, so it is cancelled when the
                // view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.fetchReactions()
                }
            }
        }

        // All three observers are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed and are not registered twice if the view is recreated.
        viewModel.reactions.observe(viewLifecycleOwner, UiStateObserver(pager, adapter, tabs, this))
        viewModel.loading.observe(viewLifecycleOwner, ViewStateObserver(view, 3))
        viewModel.loadFailed.observe(viewLifecycleOwner, ButtonVisibilityObserver(retryButton, 1))
    }

}
