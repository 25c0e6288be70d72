/*
 * Shows the user's groups in a paged, swipe-refreshable list, with a menu action that opens group
 * search. List callbacks turn taps, pin toggles and invite replies into coroutine calls on the
 * view model, and some of them also record usage events. The view references are set in
 * onViewCreated and cleared in onDestroyView. All work started from the view runs in the view
 * lifecycle scope, so it is cancelled when the view is destroyed.
 */
package com.lansavio.mobile.groups

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.repository.models.accounts.Account
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment as BaseFragment
import androidx.lifecycle.ViewModelProvider.Factory as ServiceLocator
import unnamed.ClickHandler
import unnamed.GroupListAdapter
import unnamed.UiObserver2 as UiObserver
import unnamed.UsageReporter

/**
 * The constructor takes arguments, so the framework can only recreate this fragment through a
 * FragmentFactory that supplies them.
 */
internal class GroupListFragment(
    factory: ServiceLocator,
    private val usageStatsReporter: UsageReporter
) : BaseFragment(R.layout.fragment_groups_list) {

    /**
     * Created lazily on first access with the injected factory, and kept for the fragment's
     * lifetime rather than the view's.
     */
    internal val viewModel: GroupListViewModel by viewModels { factory }
    /**
     * These references are null before onViewCreated, after onDestroyView, or when the layout
     * lacks the id.
     */
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var progressBar: ProgressBar? = null
    @JvmField var swipeRefreshLayout: SwipeRefreshLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_group_list, menu)
    }

    override fun onDestroyView() {
        // Clearing these stops the fragment holding a destroyed view hierarchy while it stays on
        // the back stack.
        swipeRefreshLayout = null
        recyclerView = null
        progressBar = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false for unknown items lets the activity or other fragments handle them.
        return when(item.itemId) {
            R.id.action_search_groups -> {
                findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_groupListFragment_to_groupSearchFragment)
                )
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = GroupListAdapter(
            ::handleItemClick,
            ::handlePinClick,
            ::handleAcceptInvite,
            ::handleIgnoreInvite
        )
        val layoutManager = LinearLayoutManager(view.context)
        val bottomPadding = view.resources.getDimensionPixelSize(R.dimen.group_list_bottom_padding)
        recyclerView = view.findViewById<RecyclerView?>(R.id.list_accounts)?.apply {
            setPadding( 0, 0, 0, bottomPadding)
            // Items can scroll through the bottom padding, so the last row can move clear of
            // whatever sits over that strip.
            clipToPadding = false
            this.layoutManager = layoutManager
            this.adapter = adapter
            addOnScrollListener(object: RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls can trigger paging; upward or horizontal moves are
                    // ignored.
                    if (dy > 0) {
                        val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                        val totalItemCount = layoutManager.itemCount
                        val visibleItemCount = layoutManager.childCount
                        val threshold = 20

                        // Example: 10 visible rows, first visible at 75, 100 items gives
                        // 10+75+20=105>=100, so it is near the end; with first visible at 60 the
                        // sum is 90 and nothing loads.
                        val isNearEnd = (visibleItemCount + pastVisibleItems + threshold) >= totalItemCount

                        // Load the next page once the user scrolls close to the end of the list
                        if (viewModel.hasMorePages && isNearEnd) {
                            // The flag is cleared before launching, so rapid scroll callbacks
                            // start only one fetch until something sets it back to true.
                            viewModel.hasMorePages = false
                            viewLifecycleOwner.lifecycleScope.launch {
                                viewModel.fetchNextPageUserGroups()
                            }
                        }
                    }
                }
            })
        }
        progressBar = view.findViewById(R.id.progress)
        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout?>(R.id.refresh_layout)?.apply {
            setOnRefreshListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.refresh()
                }
            }
        }
        view.findViewById<ExtendedFloatingActionButton?>(R.id.button_create_group)?.apply {
            setOnClickListener {
                ClickHandler(this@GroupListFragment).onClick(it)
            }
        }

        // Bound to the view lifecycle so updates stop reaching the adapter once the view is
        // destroyed.
        viewModel.groupsState.observe(viewLifecycleOwner, UiObserver(adapter, this))
    }

    private fun handleItemClick(account: Account) {
        // Navigates by deep link; NavController throws if no destination in the graph matches this
        // URI.
        val uri = "https://community.example/${account.token}".toUri()
        findNavController().navigate(uri)
    }

    private fun handlePinClick(group: Account.Group) {
        // A null pin state counts as unpinned, so the toggle pins it.
        val isPinned = !(group.isPinned ?: false)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateGroupPin(
                groupId = group.id,
                pinned = isPinned
            )
            // Runs only after updateGroupPin returns inside the coroutine, so an exception there
            // skips the event.
            usageStatsReporter.trackWithProperties(
                UsageEvent.GROUPS_TOGGLE_PINNED_STATUS,
                mapOf("pinned" to isPinned)
            )
        }
    }

    private fun handleAcceptInvite(group: Account.Group) {
        val inviteId = group.invite?.id
        // Groups without an invite id do nothing and record no event.
        if (inviteId != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.acceptInvite(
                    groupId = group.id,
                    inviteId = inviteId
                )
            }
            // Recorded immediately outside the coroutine, so the event is logged even if
            // acceptInvite later fails or is cancelled.
            usageStatsReporter.trackWithProperties(
                UsageEvent.GROUPS_ACCEPT_INVITE,
                mapOf("groupKind" to group.kind)
            )
        }
    }

    private fun handleIgnoreInvite(group: Account.Group) {
        val inviteId = group.invite?.id
        if (inviteId != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.ignoreInvite(
                    groupId = group.id,
                    inviteId = inviteId
                )
            }
            // Like accept, this event is logged without waiting for ignoreInvite to finish.
            usageStatsReporter.trackWithProperties(
                UsageEvent.GROUPS_IGNORE_INVITE,
                mapOf("groupKind" to group.kind)
            )
        }
    }
}
