/*
 * Shows a group's people in a paged list, and a separate list of search results when a query is
 * submitted. Paged data reaches PersonAdapter only after the view model's peopleLoaded turns true;
 * search results reach SearchAdapter through an observer. View references are set in onViewCreated
 * and cleared in onDestroyView, so each method reaches them through null-safe calls. Both adapters
 * send a tapped person to openPerson, which navigates with the person and the group.
 */
package com.lansavio.mobile.memberdirectory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lansavio.mobile.R
import com.lansavio.repository.models.memberdirectory.Person
import kotlinx.coroutines.launch
import unnamed.ErrorFragment
import unnamed.FragmentViewModelFactory
import unnamed.LiveDataObserver
import unnamed.MemberDirectoryFragmentArgs
import unnamed.MemberDirectoryViewModelFactory
import unnamed.ObserverDispatcher
import unnamed.SearchAdapter
import unnamed.UiObserver2
import unnamed.UsageReporter

/**
 * The member directory of a group: its people, page by page, and a search among them. The search
 * results take the list's place until the search is cleared; a person opens their detail screen.
 */
class MemberDirectoryFragment(
    factory: MemberDirectoryViewModelFactory,
    val usageReporter: UsageReporter,
) : Fragment() {

    companion object {
        /** The flags of the screen's merged callbacks that read it. */
        const val DEFAULT_FLAGS = 0
    }

    val navArgs = navArgs<MemberDirectoryFragmentArgs>()

    /**
     * The view model is built through the injected factory and is kept for this fragment while its
     * view is re-created.
     */
    internal val viewModel: MemberDirectoryViewModel by viewModels { FragmentViewModelFactory(factory, this) }

    @JvmField var searchResults: View? = null
    @JvmField var peopleList: View? = null
    @JvmField var emptyResultsLabel: View? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var searchView: SearchView? = null

    /**
     * The adapters live as long as the fragment and are attached to the lists of each new view.
     */
    private val personAdapter = PersonAdapter { openPerson(it) }
    /**
     * Any change of load state hides the refresh spinner, even one that starts a load.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { refreshLayout?.isRefreshing = false }
    private val searchAdapter = SearchAdapter { openPerson(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_member_directory, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        peopleList = view.findViewById<RecyclerView>(R.id.list_people)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = personAdapter
        }
        searchResults = view.findViewById<RecyclerView>(R.id.list_search_results)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = searchAdapter
        }
        emptyResultsLabel = view.findViewById<TextView>(R.id.label_empty_results)
        refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.refresh_directory)?.apply {
            // Refresh reloads the paged list from its source, and loadStateListener then stops the
            // spinner.
            setOnRefreshListener { personAdapter.refresh() }
        }
        searchView = view.findViewById<SearchView>(R.id.search_members)?.apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Runs in the view's lifecycle scope, so a search still under way is cancelled
                    // when the view is destroyed; a null query is sent as an empty one.
                    viewLifecycleOwner.lifecycleScope.launch { viewModel.fetchSearchResults(query.orEmpty()) }
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // An emptied search brings the people list back.
                    if (newText.isNullOrEmpty()) showPeople()
                    // Returning false leaves the SearchView's own handling of the text change in
                    // place.
                    return false
                }
            })
            findViewById<View>(androidx.appcompat.R.id.search_close_btn)?.setOnClickListener(unnamed.ClickHandler(this))
        }

        // Paired with the removal in onDestroyView, so the listener is attached only while the
        // view it updates exists.
        personAdapter.addLoadStateListener(loadStateListener)

        viewModel.peopleLoaded.observe(viewLifecycleOwner) { loaded ->
            // The people's pages exist only once the group's permission was checked.
            if (loaded == true) {
                // submitData suspends while the page is collected, so it runs in a coroutine of
                // the view's lifecycle.
                viewModel.people2?.observe(viewLifecycleOwner) { page ->
                    viewLifecycleOwner.lifecycleScope.launch { personAdapter.submitData(page) }
                }
            }
        }
        viewModel.searchResults.observe(viewLifecycleOwner, UiObserver2(this, searchAdapter))
        viewModel.permissionDenied.observe(viewLifecycleOwner, ObserverDispatcher(this))
        viewModel.groupNotFound.observe(viewLifecycleOwner, LiveDataObserver(this))
    }

    override fun onDestroyView() {
        // The listener is removed first, and then the fields are cleared so the fragment keeps no
        // reference to a destroyed view.
        personAdapter.removeLoadStateListener(loadStateListener)
        searchResults = null
        peopleList = null
        emptyResultsLabel = null
        refreshLayout = null
        searchView = null
        super.onDestroyView()
    }

    /** Replaces the directory with the error panel, as when the group was not found. */
    fun showErrorState() {
        childFragmentManager.commit {
            replace(R.id.container_directory, ErrorFragment())
        }
    }

    /** Pull-to-refresh reloads the people list, so it works only while that list is shown. */
    fun updateRefreshEnabled() {
        // A missing people list counts as hidden, so refresh is off while there is no view.
        refreshLayout?.isEnabled = peopleList?.isVisible == true
    }

    private fun showPeople() {
        searchResults?.isVisible = false
        emptyResultsLabel?.isVisible = false
        peopleList?.isVisible = true
        // This reads the visibility set just above, so it must run last.
        updateRefreshEnabled()
    }

    private fun openPerson(person: Person) {
        // A directory opened by a link knows its group by token: the one the view model loaded.
        val group = navArgs.value.group ?: viewModel.group
        findNavControllerOrNull()?.navigate(
            R.id.action_to_member_detail,
            Bundle().apply {
                putParcelable("person", person)
                putParcelable("group", group)
            },
        )
    }

    private fun findNavControllerOrNull() =
        try {
            // findNavController throws IllegalStateException outside a navigation host. The catch
            // turns that into null, and openPerson then does nothing.
            androidx.navigation.fragment.NavHostFragment.findNavController(this)
        } catch (e: IllegalStateException) {
            null
        }
}

/** The group's people, page by page: a row shows a person's name and opens their detail. */
class PersonAdapter(val onPersonClick: (Person) -> Unit) :
    PagingDataAdapter<Person, PersonAdapter.PersonViewHolder>(PersonDiff) {

    class PersonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.label_person_name)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder =
        PersonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_person_search, parent, false))

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        // Paging placeholders come back as null and are left unbound.
        val person = getItem(position) ?: return
        // The display name wins; with neither name the row's text is null.
        holder.name.text = person.name?.display ?: person.name?.first
        // Set on every bind, so a recycled row opens the person it now shows.
        holder.itemView.setOnClickListener { onPersonClick(person) }
    }

    private object PersonDiff : DiffUtil.ItemCallback<Person>() {
        /**
         * Rows match by id. A person with the same id but a changed name fails areContentsTheSame
         * and is rebound in place.
         */
        override fun areItemsTheSame(oldItem: Person, newItem: Person): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Person, newItem: Person): Boolean = oldItem == newItem
    }
}
