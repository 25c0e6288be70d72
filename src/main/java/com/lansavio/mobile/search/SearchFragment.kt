/*
 * Provides a base fragment that puts a search field in the host's title bar and lists matching
 * accounts in a child AccountSearchFragment. onCreate obtains a SearchViewModel that holds the
 * query, and onViewCreated later reads it. onViewCreated wires the child fragment and the toolbar,
 * then replays any stored query. submitQuery stores the query, searches accounts and then calls
 * the subclass hook. onDestroyView undoes the title bar changes and drops every view reference.
 */
package com.lansavio.mobile.search

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.net.toUri
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.accounts.AccountSearchFragment
import com.lansavio.mobile.infrastructure.view.getWindowInsetsCompat
import unnamed.AccountListOptions
import unnamed.BaseFragment
import unnamed.DispatchingClickListener
import unnamed.SearchQueryListener
import unnamed.SearchViewModel
import unnamed.UsageReporter
import unnamed.ViewModelFactory
import unnamed.getTitleBar
import unnamed.getDispatcherElement
import unnamed.setCustomViewShown
import unnamed.setTitleShown
import unnamed.setCustomLayout
import unnamed.launchBrowser

internal abstract class SearchFragment(
    private val accountListOptions: AccountListOptions,
    val extraOptions: UsageReporter?,
) : BaseFragment() {
    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var searchViewModel: SearchViewModel

    @JvmField var searchView: SearchView? = null
    @JvmField var accountSearchFragment: AccountSearchFragment? = null
    @JvmField var searchToolbarView: View? = null

    init {
        layoutResId = R.layout.fragment_search
    }

    abstract fun onQuerySubmitted(query: String)

    open fun onQueryChanged(query: String) {
        // Do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same instance, with its query, is returned when the view
        // is recreated.
        searchViewModel = ViewModelProvider(this, ViewModelFactory(2)).get(SearchViewModel::class.java)
    }

    override fun onDestroyView() {
        val view = view
        if (view != null) {
            // Hides the soft keyboard before the view goes away.
            view.getWindowInsetsCompat()?.let { it.hide(WindowInsetsCompat.Type.ime()) }
        }
        // These three calls reverse the title bar setup done in onViewCreated.
        getDispatcherElement()?.getTitleBar()?.setCustomViewShown(false)
        getDispatcherElement()?.getTitleBar()?.setTitleShown(true)
        getDispatcherElement()?.getTitleBar()?.setCustomView(null as View?)
        // Detaches the listener, which holds this fragment, before the view reference is dropped.
        searchView?.setOnQueryTextListener(null)
        searchView = null
        searchToolbarView = null
        accountSearchFragment = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the layout has no fragment with this id, or if that fragment is of another
        // type.
        accountSearchFragment =
            childFragmentManager.findFragmentById(R.id.fragment_account_search) as AccountSearchFragment
        accountSearchFragment!!.filter = accountListOptions
        accountSearchFragment?.setListener { account ->
            val uri = ("https://community.example/" + account.token).toUri()
            launchBrowser(uri, context = requireContext())
        }

        // Set up the search view
        getDispatcherElement()?.getTitleBar()?.setCustomViewShown(true)
        getDispatcherElement()?.getTitleBar()?.setTitleShown(false)
        getDispatcherElement()?.getTitleBar()?.setCustomLayout(R.layout.toolbar_search)
        // Only works after setCustomLayout, because the custom view and searchView come from the
        // toolbar_search layout.
        searchToolbarView = getDispatcherElement()?.getTitleBar()?.getCustomView()
        searchView = searchToolbarView?.findViewById(R.id.search_view)

        // Reenter the previous query
        if (searchViewModel.query.isNotEmpty()) {
            accountSearchFragment?.searchAccounts(searchViewModel.query)
            searchView?.setQuery(searchViewModel.query, false)
        }

        // Listen for search queries
        searchView?.setOnQueryTextListener(SearchQueryListener(this))
        val closeButton = searchView?.findViewById<ImageView>(R.id.search_close_btn)
        closeButton?.setOnClickListener(DispatchingClickListener(this))
    }

    /** The search field's query was submitted: keep it, search accounts for it and tell the subclass. */
    internal fun submitQuery(query: String) {
        // Stored first, so a recreated view can replay this query.
        searchViewModel.query = query
        accountSearchFragment?.searchAccounts(query)
        onQuerySubmitted(query)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
