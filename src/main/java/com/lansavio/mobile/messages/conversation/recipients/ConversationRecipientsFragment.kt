/*
 * Shows a conversation's recipients in a refreshable list, with swipe-to-remove and an add button
 * offered only when the navigation arguments mark recipients as editable. Data comes from the view
 * model: its recipients stream fills the adapter and its other streams end the refresh spinner or
 * report failed removals. A swipe hides the row at once, but the server removal is launched only
 * when the undo snackbar is dismissed without undo. The fragment also listens to navigation so it
 * can blank the action bar title on leaving this destination.
 */
package com.lansavio.mobile.messages.conversation.recipients

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.core.view.ViewCompat.requireViewById
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.infrastructure.view.SwipeDirection
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import unnamed.ConversationRecipientsFragmentArgs
import unnamed.FragmentViewModelFactory
import unnamed.SwipeToDismissCallback
import unnamed.UsageReporter
import unnamed.RecipientWithPresence
import com.lansavio.repository.models.accounts.Account
import unnamed.ConversationRecipientsViewModelFactory as ViewModelFactory
import unnamed.addDismissCallback
import unnamed.appCompatActivity
import unnamed.navigateToUrl
import unnamed.snackbarWithAction

/**
 * Fragment that provides the UI for viewing, adding, and removing recipients from a conversation.
 */
class ConversationRecipientsFragment(
    factory: ViewModelFactory,
    val usageReporter: UsageReporter
) :
    Fragment(R.layout.fragment_conversation_recipients),
    NavController.OnDestinationChangedListener {

    /**
     * Read for recipientsEditable, which gates both the add button and swipe removal.
     */
    internal val args: ConversationRecipientsFragmentArgs by navArgs()

    /**
     * These three view-bound references are set in onViewCreated and cleared in onDestroyView, so
     * each use goes through a null-safe call.
     */
    var swipeRefresh: SwipeRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    var adapter: ConversationRecipientsAdapter? = null
    /**
     * Kept in a field, not cleared with the views, so onDestroy can dismiss a removal snackbar
     * that is still showing.
     */
    private var snackbar: Snackbar? = null

    /**
     * Lazily built on first access through the factory handed to the constructor.
     */
    val viewModel by viewModels<ConversationRecipientsViewModel> {
        FragmentViewModelFactory(
            factory,
            this
        )
    }

    override fun onDestroyView() {
        recyclerView = null
        adapter = null
        swipeRefresh = null
        // Paired with the registration at the end of onViewCreated, so a recreated view does not
        // stack a second listener.
        findNavController().removeOnDestinationChangedListener(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        snackbar?.dismiss()
        snackbar = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        swipeRefresh = view.findViewById(R.id.refresh_layout)
        // Pulling to refresh only starts a fetch; the spinner is turned off by the
        // recipientsLiveData observer further down.
        swipeRefresh?.setOnRefreshListener {
            lifecycleScope.launch {
                viewModel.fetchRecipients()
            }
        }

        recyclerView = view.findViewById(R.id.recipients_list)

        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager
        adapter = ConversationRecipientsAdapter()
        recyclerView?.adapter = adapter
        adapter?.onItemClickListener = { recipient ->
            navigateToUrl(
                "https://social.example/${recipient.participant.username}".toUri(),
                navController = findNavController()
            )
        }

        // Looked up with requireViewById, so a layout lacking this button fails here rather than
        // silently skipping setup.
        requireViewById<FloatingActionButton>(view, R.id.button_add_people).apply {
            visibility = if (args.recipientsEditable) View.VISIBLE else View.GONE
            setOnClickListener {
                // Passes this fragment's own arguments to the add-recipients destination.
                findNavController().navigate(R.id.action_dest_conversation_recipients_to_dest_conversation_recipients_add, arguments)
            }
        }

        recyclerView?.let { list ->
            if (args.recipientsEditable) {
                // Swipe removal is wired only for editable conversations, in either direction.
                SwipeToDismissCallback(
                    list,
                    SwipeDirection.BOTH,
                    backgroundColorRes = R.color.red5,
                    iconRes = R.drawable.ic_close
                ).apply {
                    // Assumes every swiped row is a ParticipantViewHolder; any other holder type
                    // would throw on this cast.
                    onSwiped = { viewHolder ->
                        val participantViewHolder =
                            viewHolder as ConversationRecipientsAdapter.ParticipantViewHolder
                        val existingItems = adapter?.currentList
                        existingItems?.let {
                            // Builds a new list rather than changing currentList, and every entry
                            // whose id matches is dropped; for rows with ids a, b, c, swiping b
                            // submits a and c, while undo resubmits the captured a, b, c.
                            val updatedItems = it.toMutableList()
                            updatedItems.removeAll { item -> item.participant.id == participantViewHolder.recipientId }
                            adapter?.submitList(updatedItems)
                        }

                        snackbar = snackbarWithAction(list, R.string.label_recipient_removed)
                        val anchorId = if (resources.getBoolean(R.bool.isLargeScreen)) {
                            R.id.bottom_navigation
                        } else {
                            R.id.button_add_people
                        }
                        snackbar?.setAnchorView(anchorId)
                        var undone = false
                        snackbar?.setAction(getString(R.string.button_undo)) {
                            // Marking undo before resubmitting lets the dismiss callback below
                            // skip the server call.
                            undone = true
                            adapter?.submitList(existingItems)
                        }
                        // The recipient is only removed on the server once the snackbar goes away
                        // without undo having been chosen.
                        snackbar?.addDismissCallback {
                            if (!undone) {
                                // Launched in the scope of the snackbar view's lifecycle owner; if
                                // no owner is found, the call chain stops and nothing is launched.
                                snackbar?.view?.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                                    viewModel.removeRecipient(participantViewHolder.recipientId)
                                }
                            }
                        }
                        snackbar?.show()

                        usageReporter.trackWithProperties(
                            UsageEvent.MESSAGES_REMOVE_PEOPLE_FROM_CONVERSATION,
                            mapOf("numberRemoved" to 1)
                        )
                    }
                    // Choosing the row's action runs the same handler as swiping it.
                    onActionSelected = onSwiped
                }
            }
        }

        // A single space keeps the action bar title visibly empty on this screen.
        appCompatActivity()?.supportActionBar?.title = " "

        viewModel.recipients.observe(viewLifecycleOwner, Observer {
            adapter?.submitList(it)
        })

        // Any emission ends the refresh spinner, whatever its content.
        viewModel.recipientsLiveData.observe(viewLifecycleOwner, Observer {
            swipeRefresh?.isRefreshing = false
        })

        viewModel.removeError.observe(viewLifecycleOwner, Observer {
            // The failure message is shown only while the refresh view still exists.
            swipeRefresh?.run {
                Snackbar.make(this, R.string.alert_remove_recipient_failed, Snackbar.LENGTH_LONG)
                    .show()
            }
        })

        findNavController().addOnDestinationChangedListener(this)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Any other destination gets an empty title, replacing the single space set in
        // onViewCreated.
        if (destination.id != R.id.dest_conversation_recipients) {
            appCompatActivity()?.supportActionBar?.title = ""
        }
    }
}

/** The participant a row shows. */
private val RecipientWithPresence.participant: Account.User get() = user

/** The name in a participant's social profile address. */
private val Account.User.username: String get() = alias
