/*
 * Base screen for choosing conversation recipients. Subclasses supply the account list options,
 * which are passed on as the filter of a child AccountSearchFragment once the view exists. The
 * fragment is the text watcher for its own recipients input, so each edit goes through a 500 ms
 * debouncer before the child search runs or is cleared. onViewCreated fills the protected view
 * fields that subclasses use, and onDestroyView releases them, removes the watcher and cancels any
 * pending debounced work.
 */
package com.lansavio.mobile.messages

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.accounts.AccountSearchFragment
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.TimeUnit
import unnamed.AccountListOptions
import unnamed.Debouncer
import unnamed.DismissOnClickListener
import unnamed.WeakReferenceDelegate

abstract class RecipientsChooserFragment(protected val accountListOptions: AccountListOptions) : Fragment(R.layout.fragment_choose_conversation_recipients), TextWatcher {
    @JvmField protected var conversationTitleLayout: TextInputLayout? = null
    @JvmField protected var conversationTitleInput: TextInputEditText? = null
    @JvmField protected var recipientsLayout: TextInputLayout? = null
    @JvmField protected var recipientsInput: TextInputEditText? = null
    @JvmField protected var recipientsLabel: TextView? = null
    @JvmField protected var recipientsList: RecyclerView? = null
    @JvmField protected var finishedAddingButton: ExtendedFloatingActionButton? = null
    @JvmField protected var accountSearchFragment: AccountSearchFragment? = null

    private var debouncer: Debouncer? = null

    /**
     * The container is read and written only through this delegate, and it is the one view
     * reference that onDestroyView leaves alone.
     */
    private val recipientsContainerDelegate = WeakReferenceDelegate<FragmentContainerView>()
    private var recipientsContainer by recipientsContainerDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        conversationTitleLayout = view.findViewById(R.id.layout_input_conversation_title)
        conversationTitleInput = view.findViewById(R.id.input_conversation_title)
        recipientsLayout = view.findViewById(R.id.layout_input_recipients)
        // Registering the fragment itself as the watcher is why onDestroyView must remove it
        // before the input reference is dropped.
        recipientsInput = view.findViewById<TextInputEditText?>(R.id.input_recipients)?.apply {
            addTextChangedListener(this@RecipientsChooserFragment)
        }
        recipientsLabel = view.findViewById(R.id.label_recipients)
        recipientsList = view.findViewById(R.id.list_recipients)
        finishedAddingButton = view.findViewById(R.id.button_finished_adding_recipients)
        debouncer = Debouncer()

        recipientsContainer = view.findViewById(R.id.fragment_create_conversation_account_suggestion)
        // The non-nullable cast requires the layout to host an AccountSearchFragment under this
        // id, or it throws. Setting the filter here means every later search or clear uses the
        // subclass's options.
        accountSearchFragment = (childFragmentManager.findFragmentById(R.id.fragment_create_conversation_account_suggestion) as AccountSearchFragment).apply {
            filter = accountListOptions
        }
    }

    override fun onDestroyView() {
        conversationTitleInput = null
        conversationTitleLayout = null
        recipientsInput?.removeTextChangedListener(this)
        recipientsInput = null
        recipientsLayout = null
        // Cancels any debounced search still waiting to run before the debouncer is discarded.
        debouncer?.job?.cancel()
        debouncer = null
        recipientsLabel = null
        recipientsList = null
        finishedAddingButton = null
        accountSearchFragment = null
        super.onDestroyView()
    }

    override fun beforeTextChanged(string: CharSequence?, i: Int, i1: Int, i2: Int) {}

    /**
     * Only onTextChanged acts, because the search needs just the new full text.
     */
    override fun onTextChanged(string: CharSequence?, i: Int, i1: Int, i2: Int) {
        // A search typed after a pick shows the suggestions that the pick hid.
        if (!string.isNullOrEmpty()) recipientsContainer?.visibility = View.VISIBLE
        // Each edit passes its own callback, so only the text of the latest edit is meant to reach
        // the search once typing pauses.
        debouncer?.debounce(500, TimeUnit.MILLISECONDS) {
            // Uses the text as it was when this change happened; a null sequence triggers nothing.
            string?.toString()?.let {
                // Example: clearing the field gives "", so with prepopulated list kinds the query
                // is cleared, and with none an empty search runs; typing "an" always calls
                // searchAccounts("an").
                if (it.isEmpty() && accountListOptions.prepopulatedListKinds.isNotEmpty()) {
                    accountSearchFragment?.clearQuery()
                } else {
                    accountSearchFragment?.searchAccounts(it)
                }
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {}

    /** The container of the account search, hidden once an account is picked. */
    protected val recipientsContainerView: FragmentContainerView? get() = recipientsContainer

    /** Leaves this screen for the one before it. */
    protected fun dismiss() {
        findNavController().popBackStack()
    }

    /**
     * Does nothing when the fragment has no context, such as when it is detached. Otherwise it
     * shows an alert with only an OK button.
     */
    internal fun showCannotStartConversationDialog() {
        context?.let {
            AlertDialog.Builder(it, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(getString(R.string.app_name))
                .setMessage(getString(R.string.message_cant_start_conversation))
                .setPositiveButton(getString(R.string.button_ok), DismissOnClickListener.INSTANCE)
                .show()
        }
    }

}
