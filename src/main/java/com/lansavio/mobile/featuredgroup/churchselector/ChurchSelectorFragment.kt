/*
 * Shows a searchable, paged list of church groups and links the user to the one they tap. The
 * fragment turns the shared toolbar into a search bar while it is shown, and puts it back in
 * restoreToolbar. Search, paging and selection all go through the view model with runLaunch.
 * Results, loading state and update outcomes come back through LiveData observers bound to the
 * view lifecycle.
 */
package com.lansavio.mobile.featuredgroup.churchselector

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.accounts.AccountRecyclerViewAdapter
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.infrastructure.view.getWindowInsetsCompat
import com.lansavio.mobile.infrastructure.viewmodel.runLaunch
import com.lansavio.repository.models.accounts.Account
import unnamed.BaseFragment
import unnamed.ObserverDispatcher as ChurchResultsObserver
import unnamed.UiObserver2 as LoadingObserver
import unnamed.LoggerHolder
import unnamed.SearchEditorActionListener
import androidx.lifecycle.ViewModelProvider.Factory as ServiceLocator
import unnamed.ValueObserverAdapter as SelectionFinishedObserver
import unnamed.UsageReporter
import unnamed.ViewUpdateListener as UpdateFailedObserver
import unnamed.dispatcher
import unnamed.progressHost
import unnamed.setTitleVisible
import unnamed.setSearchVisible
import unnamed.setToolbarLayout
import unnamed.setNavigationIcon
import unnamed.setNavigationListener

class ChurchSelectorFragment(
        factory: ServiceLocator,
        private val usageReporter: UsageReporter):
    BaseFragment() {

    /**
     * Gates paging. The scroll listener clears it before it requests a page, so later scroll
     * events cannot queue more requests. This file never sets it back to true, so whatever re-arms
     * paging must do that through this public field.
     */
    @JvmField var canLoadMore: Boolean = false

    /**
     * The view model is created lazily from the injected factory the first time it is used. Here
     * that is in setupViews or a later click.
     */
    private val viewModel: ChurchSelectorViewModel by viewModels { factory }

    @JvmField val churchAdapter = AccountRecyclerViewAdapter()

    init {
        layoutId = R.layout.fragment_church_selector

        // A subtitle reads like "Austin, TX" only when the item is an Account.Group with both a
        // city and a state abbreviation. Any other case gets an empty string.
        churchAdapter.subtitleProvider = {
            val group = it as? Account.Group
            if (group?.city != null && group.stateAbbreviation != null) resources.getString(R.string.city_state_format, group.city, group.stateAbbreviation)
            else ""
        }

        // The tapped item is cast to Account, and the cast throws if the adapter holds anything
        // else. Tracking runs right away and does not wait for the update launched above it.
        churchAdapter.itemClickListener = { group -> group as Account
            viewModel.runLaunch {
                it.updateUserWithSelectedChurch(group.id)
            }
            usageReporter.trackWithProperties(UsageEvent.CHURCH_TAB_ASSOCIATE_WITH_A_CHURCH_GROUP, mapOf("groupId" to group.id))
        }
    }

    /**
     * This reverses each toolbar change that setupViews makes: title shown, search hidden,
     * navigation listener and icon cleared. The super call runs last.
     */
    override fun restoreToolbar() {
        dispatcher?.progressHost?.setTitleVisible(true)
        dispatcher?.progressHost?.setSearchVisible(false)
        dispatcher?.progressHost?.setNavigationListener(null)
        dispatcher?.progressHost?.setNavigationIcon(null)

        super.restoreToolbar()
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        dispatcher?.progressHost?.setTitleVisible(false)
        dispatcher?.progressHost?.setSearchVisible(true)
        dispatcher?.progressHost?.setToolbarLayout(R.layout.toolbar_church_selector)

        // getDrawable can return null. In that case the tint is skipped and a null icon is set.
        val closeDrawable = ContextCompat.getDrawable(view.context, R.drawable.ic_close)
        closeDrawable?.setTint(view.context.getColor(R.color.gray6))
        dispatcher?.progressHost?.setNavigationIcon(closeDrawable)

        val resultRecyclerView = view.requireViewById<RecyclerView>(R.id.results_churches)

        resultRecyclerView.adapter = churchAdapter
        resultRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = recyclerView.layoutManager as? LinearLayoutManager
                lm?.let {
                    // Only downward scrolls can trigger paging.
                    if (dy > 0) {
                        val firstVisibleItem = it.findFirstVisibleItemPosition()
                        val visibleItemCount = it.itemCount
                        val lookAheadItemsToLoad = 20

                        // itemCount is the total number of adapter items. Example: first visible
                        // 30, 10 children and a look-ahead of 20 give 60. If the list holds 60
                        // items, 60 >= 60, so the next page loads.
                        if (canLoadMore && ((firstVisibleItem + it.childCount + lookAheadItemsToLoad) >= visibleItemCount)) {
                            canLoadMore = false
                            LoggerHolder.info("Paging new items")
                            viewModel.runLaunch {
                                it.loadNextPage()
                            }
                        }
                    }
                }
            }
        })

        val churchSearchEditText = view.requireViewById<EditText>(R.id.input_search_churches)
        // 8 is the IME insets type: show the soft keyboard
        churchSearchEditText.getWindowInsetsCompat()?.show(8)
        churchSearchEditText.requestFocus()
        // A query kept by the view model is put back into the field when the view is recreated.
        viewModel.searchQuery?.let { query ->
            churchSearchEditText.setText(query)
            churchSearchEditText.invalidate()
        }
        churchSearchEditText.setOnEditorActionListener(ChurchSearchActionListener(churchSearchEditText, this))

        // Binding to viewLifecycleOwner detaches these observers when the view is destroyed. This
        // keeps a recreated view from stacking duplicates.
        viewModel.churchResults.observe(viewLifecycleOwner, ChurchResultsObserver(this))
        viewModel.loading.observe(viewLifecycleOwner, LoadingObserver(resultRecyclerView, view))
        viewModel.updateFailed.observe(viewLifecycleOwner, UpdateFailedObserver(view, 0))
        viewModel.updateSucceeded.observe(viewLifecycleOwner, SelectionFinishedObserver(this))
    }

    /** Searches churches for [query]; the view model keeps the query for a recreated view. */
    internal fun searchChurches(query: String) {
        viewModel.runLaunch { it.search(query) }
    }

    companion object {
        const val defaultPosition = 0
    }
}
