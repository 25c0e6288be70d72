/*
 * Shows a paged list of sermons from the view model and sends taps to the player screen.
 * onViewCreated observes the view model's sermon, loading and message live data, swaps an error
 * child fragment into the container when a message arrives, and wires the error button once that
 * fragment has started. Scrolling down near the end clears hasMorePages before launching
 * fetchNextPage, so later scroll events start no second fetch until it is set true again.
 * Pull-to-refresh calls refreshSermons, and the recycler and adapter references live only from
 * onViewCreated to onDestroyView.
 */
package com.lansavio.mobile.sermons.sermonlist

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lansavio.mobile.R
import com.lansavio.mobile.home.HomeActivity
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.repository.models.sermon.Sermon
import kotlinx.coroutines.launch
import unnamed.ClickHandler
import unnamed.ClickHandler2
import unnamed.ErrorFragment
import unnamed.SermonListAdapter
import unnamed.SermonToPlayerAction
import unnamed.UiObserver2
import unnamed.UsageReporter
import unnamed.ValueObserverAdapter
import unnamed.navigateSafely

class SermonListFragment(factory: ViewModelProvider.Factory, private val usageReporter: UsageReporter) : Fragment(R.layout.fragment_sermon_list) {

    val containerId = R.id.container

    /**
     * Built lazily from the constructor's factory on first access, then kept for the fragment's
     * lifetime.
     */
    internal val viewModel: SermonListViewModel by viewModels { factory }

    init {
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        // Cleared so the fragment keeps no reference to the destroyed view hierarchy;
        // onViewCreated assigns both again.
        adapter = null
        recyclerView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // observe view model state
        viewModel.sermonsLiveData.observe(viewLifecycleOwner, ValueObserverAdapter(this))
        val progressBar: ProgressBar = ViewCompat.requireViewById(view, R.id.progress_sermons_loading)
        val refreshLayout = ViewCompat.requireViewById<SwipeRefreshLayout>(view, R.id.refresh_layout)
        viewModel.loadingLiveData.observe(viewLifecycleOwner, UiObserver2(progressBar, refreshLayout))
        viewModel.messageLiveData.observe(viewLifecycleOwner) { message ->
            if (message == null) return@observe
            // show the error in the container and wire its button once the error view exists
            val errorFragment = ErrorFragment(message)
            // Each non-null message builds a new ErrorFragment and replaces whatever child is in
            // the container.
            childFragmentManager.beginTransaction().replace(containerId, errorFragment).commit()
            // canRetry only picks which handler the error button gets.
            if (message.canRetry) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Suspends until the error fragment reaches STARTED, so its view exists before
                    // the listener is set; the launch runs in the view's lifecycle scope and is
                    // cancelled if the view is destroyed first.
                    errorFragment.whenStarted {
                        errorFragment.button?.setOnClickListener(ClickHandler(this@SermonListFragment))
                    }
                }
            } else {
                viewLifecycleOwner.lifecycleScope.launch {
                    errorFragment.whenStarted {
                        errorFragment.button?.setOnClickListener(ClickHandler2(this@SermonListFragment))
                    }
                }
            }
        }

        // init ui
        val sermonAdapter = SermonListAdapter(::openSermon, ::playSermon)
        recyclerView = view.findViewById<RecyclerView>(R.id.sermon_list)?.apply {
            adapter = sermonAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    if (layoutManager != null && dy > 0) {
                        val totalItemCount = layoutManager.itemCount
                        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                        val visibleThreshold = 15
                        // With 40 items, last visible position 25 gives 25 + 15 = 40 >= 40, so a
                        // fetch starts; position 24 gives 39 and does not.
                        val endHasBeenReached = lastVisibleItem + visibleThreshold >= totalItemCount

                        // fetch next page
                        if (viewModel.hasMorePages && endHasBeenReached) {
                            // Cleared before launching so further scroll events during the fetch
                            // do not start another one.
                            viewModel.hasMorePages = false

                            viewLifecycleOwner.lifecycleScope.launch {
                                viewModel.fetchNextPage()
                            }
                        }
                    }
                }
            })
        }
        // Inside the apply block above, adapter resolved to the RecyclerView's property, so this
        // line sets the fragment's own field.
        adapter = sermonAdapter
        ViewCompat.requireViewById<SwipeRefreshLayout>(view, R.id.refresh_layout).apply {
            setOnRefreshListener { viewLifecycleOwner.lifecycleScope.launch { viewModel.refreshSermons() } }
        }

        (activity as? HomeActivity)?.let { homeActivity ->

        }
    }

    private fun navigateToPlayer(sermon: Sermon, autoPlay: Boolean) {
        // autoPlay is the only value that differs between opening and playing a sermon.
        findNavController().navigateSafely(SermonToPlayerAction(sermon, autoPlay), null)
    }

    private fun openSermon(sermon: Sermon) {
        navigateToPlayer(sermon, false)
        // Navigation runs before the usage event is reported.
        usageReporter.trackWithProperties(UsageEvent.SERMONS_OPEN_SERMON, mapOf("sermonId" to sermon.id))
    }

    private fun playSermon(sermon: Sermon) {
        navigateToPlayer(sermon, true)
        // Reports the same event as openSermon, so the two actions are not told apart in usage
        // data.
        usageReporter.trackWithProperties(UsageEvent.SERMONS_OPEN_SERMON, mapOf("sermonId" to sermon.id))
    }

    var recyclerView: RecyclerView? = null
    var adapter: SermonListAdapter? = null

    companion object {
        private val NO_SCROLL_INDEX = 0
    }
}
