/*
 * Shows a dialog where the user picks a group to post to, using an account search child fragment
 * that is limited to groups. onViewCreated sets up that child's filter, selection listener and
 * subtitles, then connects the search field to helpers that receive this dialog. A chosen group
 * leaves through destinationListener. The view model, built by the given ServiceLocator, supplies
 * the current user for subtitles and a query-submission signal observed for the view's lifetime.
 */
package com.lansavio.mobile.posts.composer.destinationpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.accounts.AccountSearchFragment
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.accounts.AccountKind
import com.lansavio.repository.network.mobileapi.dtos.GroupSearchScope
import com.lansavio.repository.network.mobileapi.dtos.UserSearchScope
import com.google.android.material.textfield.TextInputEditText
import java.util.EnumSet
import unnamed.AccountListOptions
import androidx.fragment.app.DialogFragment as BaseDialogFragment
import unnamed.EditorTextWatcher
import unnamed.CollectionUtils as DbUtil
import androidx.lifecycle.ViewModelLazy as LazyValue
import unnamed.LiveDataObserver
import unnamed.SearchEditorActionListener
import unnamed.ServiceLocator
import unnamed.WeakReferenceDelegate

class DestinationPickerDialog(
    factory: ServiceLocator,
    val currentUser: Account?,
    val enableAll: Boolean,
    val destinationListener: ((Account.Group) -> Unit)?
) : BaseDialogFragment() {
    var accountSearchFragment by WeakReferenceDelegate<AccountSearchFragment?>(null)
    private var searchInput by WeakReferenceDelegate<TextInputEditText?>(null)
    /**
     * The view model is created on first access and kept in this fragment's view-model store, so
     * it outlives configuration changes.
     */
    val viewModel: DestinationPickerViewModel by LazyValue(
        DestinationPickerViewModel::class, { this.viewModelStore }, { factory })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, before the dialog itself is built, for the alert theme to
        // take effect.
        setStyle(
            STYLE_NORMAL,
            R.style.ThemeOverlay_MaterialComponents_Dialog_Alert
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_destination_picker, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.shouldSubmitQuery.observe(viewLifecycleOwner, LiveDataObserver(this))
        // The hard cast throws if the layout holds no AccountSearchFragment under this id.
        accountSearchFragment =
            childFragmentManager.findFragmentById(R.id.fragment_account_list) as AccountSearchFragment
        // Only groups the user is allowed to post to are offered
        accountSearchFragment?.filter = (
            AccountListOptions(
                EnumSet.of(AccountKind.GROUP),
                GroupSearchScope.mine,
                UserSearchScope.all, false, EnumSet.of(AccountKind.GROUP),
                enableAll,
                { !(it?.createPost != true) },
                currentUser, 0
            )
        )
        // Selections that are not groups are dropped, and nothing happens when destinationListener
        // is null.
        accountSearchFragment?.setListener({
            (it as? Account.Group)?.let {
                destinationListener?.invoke(it)
            }
        })
        // A group whose id matches the view model's user id gets the own-account label. The else
        // branch's cast holds because every non-group yields a null id, which an earlier branch
        // always takes.
        accountSearchFragment?.accountAdapter2?.subtitleProvider = {
            when ((it as? Account.Group)?.id) {
                viewModel.currentUser.userId -> getString(R.string.label_my_lansavio_info)
                null -> ""
                else -> DbUtil.subtitleFor(it as Account.Group, resources)
            }
        }
        searchInput = view.findViewById(R.id.input_search)
        // Both helpers are given this dialog rather than the text field.
        searchInput?.setOnEditorActionListener(SearchEditorActionListener(this))
        searchInput?.addTextChangedListener(EditorTextWatcher(this))
    }
}
