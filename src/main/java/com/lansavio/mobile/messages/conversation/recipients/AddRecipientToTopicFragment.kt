/*
 * Lets the user search for people and gather them into a list to add to an existing conversation.
 * Each pick from the search goes into the view model's selectedAccounts, and the adapter is
 * rebuilt from that list, so the view model holds the selection. The add button and
 * addChosenRecipients both call addParticipants. The screen dismisses itself once the view model
 * reports true.
 */
package com.lansavio.mobile.messages.conversation.recipients

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.accounts.AccountRecyclerViewAdapter
import com.lansavio.mobile.messages.RecipientsChooserFragment
import com.lansavio.repository.models.accounts.AccountKind
import com.lansavio.repository.network.mobileapi.dtos.UserSearchScope
import java.util.EnumSet
import kotlinx.coroutines.launch
import unnamed.AccountListOptions
import com.lansavio.repository.models.accounts.Account
import unnamed.ConversationFragmentArgs as ConversationArgs
import unnamed.toAccountModel
import unnamed.toSubtitle

class AddRecipientToTopicFragment(
    factory: ViewModelProvider.Factory
) : RecipientsChooserFragment(defaultSearchOptions) {

    /**
     * Built lazily on first access, from the factory given to the constructor.
     */
    val viewModel: AddRecipientToTopicViewModel by viewModels { factory }

    override fun onDestroyView() {
        // The adapter is a field and outlives the view. Without this step, the next onViewCreated
        // would register the same observer a second time, which the adapter rejects with an
        // IllegalStateException.
        accountAdapter.unregisterAdapterDataObserver(adapterDataObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments bundle, the screen throws at once rather than opening with no
        // conversation to add to.
        val conversationId = arguments?.let { ConversationArgs.fromBundle(it).conversationId } ?: throw IllegalArgumentException(
            "A conversation must be specified in fragment arguments"
        )

        recipientsLayout?.hint = getString(R.string.hint_find_person)
        recipientsLabel?.visibility = View.VISIBLE
        recipientsList?.layoutManager = LinearLayoutManager(view.context)
        recipientsList?.adapter = accountAdapter
        recipientsList?.visibility = View.VISIBLE
        accountAdapter.registerAdapterDataObserver(adapterDataObserver)

        finishedAddingButton?.text = resources.getString(R.string.label_button_add_person)
        finishedAddingButton?.setOnClickListener {
            // Launched in the view's lifecycle scope, so the call is cancelled if the view is
            // destroyed before it finishes.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.addParticipants(conversationId)
            }
        }

        // An account already selected is not added again. The whole selection is re-mapped and
        // resubmitted each time, then the search box is cleared.
        accountSearchFragment?.setListener { account ->
            if (account !in viewModel.selectedAccounts) {
                viewModel.selectedAccounts.add(account)
            }
            // Picking two people gives a two-item list after the second pick, and picking the
            // first one again still gives two.
            accountAdapter.submitList(viewModel.selectedAccounts.map { account -> account.toAccountModel() })
            recipientsInput?.setText("")
        }

        // Only a true result dismisses; a false result keeps the screen open.
        viewModel.doneEditingConversationInternal.observe(viewLifecycleOwner) { if (it == true) dismiss() }
    }

    /** Whether any account has been chosen to add. */
    fun hasChosenRecipients(): Boolean = accountAdapter.itemCount > 0

    /** Adds the chosen accounts to conversation [conversationId], in the view's lifecycle scope. */
    fun addChosenRecipients(conversationId: Long) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.addParticipants(conversationId)
        }
    }

    private val accountAdapter = AccountRecyclerViewAdapter()
        .apply {
            // The cast throws ClassCastException if the adapter passes an item that is not an
            // Account.
            subtitleProvider = { account ->
                (account as Account).toSubtitle(resources)
            }
        }

    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        // Only insertions are handled; nothing here hides the button again.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Show the 'finished adding' button when an account is added.
            finishedAddingButton?.show()
        }
    }

    companion object {
        /**
         * Passed to the superclass constructor: search is limited to USER accounts in the
         * neighbors scope and leaves out the current user.
         */
        val defaultSearchOptions = AccountListOptions(includedKinds = EnumSet.of(AccountKind.USER), userSearchScope = UserSearchScope.neighbors, shouldOmitCurrentUser = true)
    }
}
