/*
 * Shows a paged account list that is either a prepopulated list, used while the search query is
 * empty, or the results of a typed query. The view model holds the query, the loaded accounts, the
 * loaded count and the hasMorePages flag. The fragment observes accountsState to feed the adapter
 * and hide the spinner. Scrolling near the end fetches the next page and clears hasMorePages
 * first, so further scroll events start no fetch while it stays false. The public fetch and search
 * methods use viewLifecycleOwner, so they may only be called while the fragment has a view.
 */
package com.lansavio.mobile.infrastructure.accounts

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import com.lansavio.repository.models.accounts.AccountKind
import kotlinx.coroutines.launch
import unnamed.AccountListOptions
import androidx.fragment.app.Fragment as BaseFragment
import androidx.lifecycle.Observer
import com.lansavio.repository.models.accounts.Account
import androidx.lifecycle.ViewModelProvider.Factory as ServiceLocator
import com.google.common.base.Strings as StringUtils2
import unnamed.WeakReferenceDelegate
import java.util.EnumSet

open class AccountSearchFragment(factory: ServiceLocator) : BaseFragment(R.layout.fragment_accounts_list) {
    /**
     * Read at view creation and on each fetch; callers replace it before onViewCreated so that
     * selectedAccount reaches the view model.
     */
    var filter: AccountListOptions = AccountListOptions(EnumSet.of(AccountKind.GROUP, AccountKind.USER))
    private val viewModel: AccountSearchViewModel by viewModels { factory }


    /**
     * The adapter outlives each view, so onDestroyView detaches it rather than leaving the old
     * RecyclerView holding it.
     */
    private var accountAdapter: AccountRecyclerViewAdapter? = AccountRecyclerViewAdapter()
    val accountAdapter2: AccountRecyclerViewAdapter? get() = accountAdapter

    /**
     * Posts to the UI thread through the activity, so nothing happens while the fragment is
     * detached; the spinner and the list always get opposite visibility.
     */
    fun setLoading(isLoading: Boolean) {
        val progressRunnable = Runnable { progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE; recyclerView?.visibility = if (isLoading) View.GONE else View.VISIBLE }
        activity?.runOnUiThread(progressRunnable)
    }

    private var progressBar: ProgressBar? = null
    private var recyclerView: RecyclerView? = null

    override fun onDestroyView() {
        recyclerView?.adapter = null;
        recyclerView = null;

        progressBar = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // With an active query the shown results are kept; only the empty-query state reloads the
        // prepopulated list.
        if (StringUtils2.isNullOrEmpty(viewModel.searchQuery))
            fetchPrepopulatedAccountsIfEnabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.selectedAccount = filter.selectedAccount
        // Each emission is copied into a new list before submitting, and any result ends the
        // loading state.
        viewModel.accountsState.observe(viewLifecycleOwner, Observer { accounts -> accountAdapter?.submitList(accounts.toList()); setLoading(false) })

        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView = view.findViewById(R.id.list_accounts)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = accountAdapter
        recyclerView?.itemAnimator = null // disable animations
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only when scrolling down
                if (dy > 0) {
                    val pastVisibleItems =
                        layoutManager.findFirstVisibleItemPosition()
                    val totalItemCount =
                        layoutManager.itemCount

                    // With first visible 30, 10 children and 60 total, 30+10+20=60 reaches 60 and
                    // loads; at first visible 29 it does not.
                    val PAGING_COUNT = 20 // buffer to trigger loading more

                    // Whether the end of the list is within the buffer
                    val lastItemIsVisible =
                        pastVisibleItems + layoutManager.childCount + PAGING_COUNT >= totalItemCount

                    if (viewModel.hasMorePages && lastItemIsVisible) {
                        // Cleared before launching, so repeated onScrolled calls during one fetch
                        // launch nothing more.
                        viewModel.hasMorePages = false
                        MentionHelpers.getLifecycleCoroutineScope(viewLifecycleOwner).launch {
                            // The prepopulated source is paged only when enabled and no query is
                            // set; otherwise the current query is paged.
                            if (!filter.prepopulatedListKinds.isEmpty() && StringUtils2.isNullOrEmpty(
                                    viewModel.searchQuery
                                )
                            ) {
                                viewModel.fetchNextPagePrepopulatedAccounts(filter)
                            } else {
                                viewModel.fetchNextPageAccounts(
                                    viewModel.searchQuery,
                                    filter
                                )
                            }
                        }
                    }
                }
            }
        })

        progressBar = view.findViewById(R.id.progress)
        // The spinner starts visible only when a prepopulated list is expected to load.
        progressBar?.visibility = if(filter.prepopulatedListKinds.isEmpty()) View.GONE else View.VISIBLE
    }

    fun clearQuery() {
        // Already empty, so there is nothing to clear or reload.
        if (StringUtils2.isNullOrEmpty(viewModel.searchQuery))
            return
        viewModel.searchQuery = ""
        // Without a prepopulated list nothing loads, so the old results just go.
        if (filter.prepopulatedListKinds.isEmpty()) accountAdapter?.submitList(null) else setLoading(true)
        fetchPrepopulatedAccountsIfEnabled()
    }

    fun fetchPrepopulatedAccountsIfEnabled() {
        if (!filter.prepopulatedListKinds.isEmpty()) {
            MentionHelpers.getLifecycleCoroutineScope(viewLifecycleOwner).launch {
                // Paging restarts from zero, and the My Lansavio item, when enabled, stays first.
                viewModel.accounts.clear()
                viewModel.loadedCount = 0
                if (filter.shouldPrepopulateHome) {
                    viewModel.accounts.add(viewModel.myLansavioItem)
                }
                viewModel.fetchNextPagePrepopulatedAccounts(filter)
            }
        }
    }

    fun searchAccounts(query: String) {
        // An empty query is ignored here; clearQuery handles returning to the empty state.
        if (StringUtils2.isNullOrEmpty(query)) {
            return
        }

        if (viewModel.searchQuery == query)  // not a new search
            return

        viewModel.searchQuery = query
        MentionHelpers.getLifecycleCoroutineScope(viewLifecycleOwner)
            .launch {
                // The count and accounts are reset before the fetch, so the first page replaces
                // the old results instead of being appended.
                setLoading(true)
                viewModel.loadedCount = 0
                viewModel.accounts.clear()
                viewModel.fetchNextPageAccounts(query, filter)
            }
    }

    fun setListener(listener: ((Account) -> Unit)?) {
        // Passing null removes the click handling.
        accountAdapter?.itemClickListener = listener
    }

}
