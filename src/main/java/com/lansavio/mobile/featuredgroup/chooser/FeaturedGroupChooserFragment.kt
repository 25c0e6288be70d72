/*
 * Shows a scrolling list of featured groups from FeaturedGroupChooserViewModel and loads more
 * pages as the user scrolls down. Tapping a group saves it as the featured group, reports a usage
 * event and pops back. The view model's hasMore flag gates every page request.
 */
package com.lansavio.mobile.featuredgroup.chooser

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.accounts.AccountRecyclerViewAdapter
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.infrastructure.viewmodel.runLaunch
import com.lansavio.repository.models.accounts.Account
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment as BaseFragment
import unnamed.CollectionUtils
import androidx.lifecycle.ViewModelProvider.Factory as ServiceLocator
import unnamed.UsageReporter
import unnamed.ValueObserverAdapter
import unnamed.WeakReferenceDelegate

class FeaturedGroupChooserFragment(
    factory: ServiceLocator,
    private val usageReporter: UsageReporter,
) : BaseFragment(R.layout.fragment_featured_group_chooser) {
    /**
     * The view model is scoped to this fragment's own ViewModelStore and built by the injected
     * factory, so it survives view recreation.
     */
    private val viewModel by createViewModelLazy(
        FeaturedGroupChooserViewModel::class,
        { viewModelStore },
        { factory },
    )

    private var recyclerView: RecyclerView? = null

    val featuredGroupsAdapter: AccountRecyclerViewAdapter? = AccountRecyclerViewAdapter()

    override fun onDestroyView() {
        // Dropping the reference keeps the fragment from holding a destroyed view while it sits on
        // the back stack.
        recyclerView = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        recyclerView = view.findViewById(R.id.list_group_chooser)

        // The coroutine runs in the view's lifecycle scope, so it is cancelled if the view goes
        // away first. The save call comes before tracking and navigating back.
        featuredGroupsAdapter?.itemClickListener = { group ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Save the chosen group as the featured group.
                viewModel.repository.saveFeaturedGroup(group as Account.Group, null)
                // Track a usage event for the group selection.
                usageReporter.trackWithProperties(
                    UsageEvent.CHURCH_TAB_OVERRIDE_INFERRED_CHURCH_GROUP,
                    mapOf(
                        "groupId" to group.id,
                    ),
                )
                // Return to the previous screen.
                findNavController().popBackStack()
            }
        }
        // Items are cast to Account here and to Account.Group on tap, so an item of another type
        // would throw.
        featuredGroupsAdapter?.subtitleProvider = { group -> group as Account
            CollectionUtils.subtitleFor(group, resources)
        }

        val layoutManager = LinearLayoutManager(context)
        recyclerView?.setLayoutManager(layoutManager)

        recyclerView?.setAdapter(featuredGroupsAdapter)

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                // Load the next page when scrolled close to the end of the list.
                if (dy > 0) {
                    val visibleItemCount: Int = layoutManager.childCount
                    val totalItemCount: Int = layoutManager.itemCount
                    val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
                    val totalVisible = firstVisibleItemPosition + visibleItemCount
                    val visibleThreshold = 20

                    // For example, a first visible position of 10 and 8 children give 18, and 18 +
                    // 20 = 38. That reaches a total of 25, so a load is due, but with 50 items it
                    // is not.
                    val isNearEnd = totalVisible + visibleThreshold >= totalItemCount

                    if (viewModel.hasMore && isNearEnd) {
                        // Clearing hasMore before the fetch stops further scroll events from
                        // starting duplicate loads. The fetch sets it again from the size of the
                        // page it gets.
                        viewModel.hasMore = false
                        viewModel.runLaunch { fetchNextPageFeaturedGroups() }
                    }
                }
            }
        })

        viewModel.groups.observe(viewLifecycleOwner, ValueObserverAdapter(this))
    }
}
