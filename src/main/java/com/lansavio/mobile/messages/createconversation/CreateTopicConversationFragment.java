/*
 * Topic page of conversation creation. It builds on RecipientsChooserFragment's views, revealing
 * the title field and a list of the recipients chosen so far. Each account picked in the embedded
 * search fragment is added to the view model's participants list if it is not already there, and
 * the whole list is then pushed into a lazily created LiveData, which an observer registered in
 * onViewCreated watches. The view model is scoped to this fragment and built by the injected
 * factory, and the account adapter's data observer is registered in onViewCreated and removed in
 * onDestroyView.
 */
package com.lansavio.mobile.messages.createconversation;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.accounts.AccountRecyclerViewAdapter;
import com.lansavio.mobile.infrastructure.accounts.AccountSearchFragment;
import com.lansavio.mobile.messages.RecipientsChooserFragment;
import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.accounts.AccountKind;
import com.lansavio.repository.network.mobileapi.dtos.UserSearchScope;
import com.google.android.material.textfield.TextInputLayout;

import java.util.EnumSet;
import java.util.Objects;

import unnamed.AccountAdapterObserver;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import unnamed.MessageScreenSupportKt;
import unnamed.AccountListOptions;
import unnamed.AccountsChosenObserver;
import unnamed.AppKeyValueStore;
import unnamed.AppUtils2;
import unnamed.CallbackSink;
import unnamed.DispatchingClickListener;
import kotlin.jvm.internal.Lambda;

/**
 * Underlying view of create topic conversation.
 */
public final class CreateTopicConversationFragment extends RecipientsChooserFragment {
    /**
     * Limits search to user accounts in the neighbors scope; the options are shared by every
     * instance and passed to the superclass.
     */
    public static final AccountListOptions searchOptions;
    public final AppKeyValueStore appKeyValueStore;
    /**
     * Only built in the constructor; the view model is created on the first getViewModel call,
     * which requires the fragment to be attached.
     */
    public final Lazy viewModelLazy;
    public final AccountRecyclerViewAdapter accountAdapter;
    /**
     * Registered on accountAdapter each time a view is created and unregistered in onDestroyView,
     * so registrations do not pile up when the view is recreated.
     */
    public final AccountAdapterObserver adapterObserver;

    static {
        EnumSet kinds = EnumSet.of(AccountKind.USER);
        UserSearchScope scope = UserSearchScope.neighbors;
        // The last argument marks which of the other arguments take their default values.
        searchOptions = new AccountListOptions(kinds, null, scope, true, null, false, null, null, 242);
    }

    public CreateTopicConversationFragment(AppKeyValueStore appKeyValueStore, ViewModelProvider.Factory factory) {
        super(searchOptions);
        this.appKeyValueStore = appKeyValueStore;
        ViewModelFactoryProvider viewModelFactory = new ViewModelFactoryProvider(factory);
        // The view model store comes from this fragment itself, so the view model outlives
        // individual views and is shared across view recreations.
        OwnerProvider ownerProducer = new OwnerProvider(this);
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CreateTopicConversationViewModel.class),
                new ViewModelStoreProvider(ownerProducer), viewModelFactory);
        AccountRecyclerViewAdapter adapter = new AccountRecyclerViewAdapter();
        // Builds each row's subtitle from the account and this fragment's resources. The resources
        // are read when the subtitle is requested, so this needs the fragment to be attached at
        // that point.
        final class SubtitleProvider extends Lambda implements CallbackSink {
            @Override
            public Object invoke(Object o) {
                Account account = (Account) o;
                Resources resources = CreateTopicConversationFragment.this.getResources();
                return MessageScreenSupportKt.toSubtitle(account, resources);
            }

            public SubtitleProvider() {
                super(1);
            }
        }
        adapter.subtitleProvider = new SubtitleProvider();
        accountAdapter = adapter;
        adapterObserver = new AccountAdapterObserver(this);
    }

    @Override
    public void onDestroyView() {
        RecyclerView.Adapter adapter = this.accountAdapter;
        AccountAdapterObserver observer = this.adapterObserver;
        // Unregistered before the superclass tears down the view, matching the registration in
        // onViewCreated.
        adapter.unregisterAdapterDataObserver(observer);
        super.onDestroyView();
    }

    /** The conversation title field, null while the view is not bound. */
    public final com.google.android.material.textfield.TextInputEditText getTitleInput() {
        return this.conversationTitleInput;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Superclass setup runs first; each superclass view field is null-checked below before it
        // is used.
        super.onViewCreated(view, savedInstanceState);

        LinearLayout conversationTitleLayout = this.conversationTitleLayout;
        if (conversationTitleLayout != null) {
            conversationTitleLayout.setVisibility(View.VISIBLE);
        }
        TextInputLayout recipientsLayout = this.recipientsLayout;
        if (recipientsLayout != null) {
            recipientsLayout.setHint(getString(R.string.hint_add_person_to_pending_topic));
        }
        TextView recipientsLabel = this.recipientsLabel;
        if (recipientsLabel != null) {
            recipientsLabel.setVisibility(View.VISIBLE);
        }
        RecyclerView recipientsList = this.recipientsList;
        if (recipientsList != null) {
            recipientsList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
        if (this.recipientsList != null) {
            this.recipientsList.setAdapter(this.accountAdapter);
        }
        if (this.recipientsList != null) {
            this.recipientsList.setVisibility(View.VISIBLE);
        }

        RecyclerView.Adapter adapter = this.accountAdapter;
        AccountAdapterObserver observer = this.adapterObserver;
        // Registered on every view creation, balanced by the unregister in onDestroyView.
        adapter.registerAdapterDataObserver(observer);

        Button finishedAddingButton = this.finishedAddingButton;
        if (finishedAddingButton != null) {
            finishedAddingButton.setOnClickListener(new DispatchingClickListener(this));
        }

        AccountSearchFragment accountSearchFragment = this.accountSearchFragment;
        if (accountSearchFragment != null) {
            // Runs once for each chosen account. Example: picking the same account twice leaves a
            // single entry in participants, but the list is still published again both times.
            final class AccountChosenListener extends Lambda implements CallbackSink {
                @Override
                public Object invoke(Object o) {
                    Account account = (Account) o;
                    CreateTopicConversationViewModel viewModel = CreateTopicConversationFragment.this.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // An account already among the participants is not added again.
                    if (!viewModel.participants.contains(account)) {
                        viewModel.participants.add(account);
                    }
                    ((MutableLiveData) viewModel.accountsChosenInternal.getValue()).setValue(viewModel.participants);
                    // After the list is published, the search text is cleared and the recipients
                    // container is hidden, so another account can be searched for.
                    EditText recipientsInput = CreateTopicConversationFragment.this.recipientsInput;
                    if (recipientsInput != null) {
                        recipientsInput.setText("");
                    }
                    View container = CreateTopicConversationFragment.this.getRecipientsContainerView();
                    if (container != null) {
                        container.setVisibility(View.GONE);
                    }
                    return Unit.INSTANCE;
                }

                public AccountChosenListener() {
                    super(1);
                }
            }
            accountSearchFragment.setListener(new AccountChosenListener());
        }

        // Observe the accounts chosen
        ((MutableLiveData) getViewModel().accountsChosenInternal.getValue())
                .observe(getViewLifecycleOwner(), new AccountsChosenObserver(this));
    }

    /** Shows the button that starts the topic once a recipient has been added. */
    public final void showFinishedAddingButton() {
        if (this.finishedAddingButton != null) {
            this.finishedAddingButton.show();
        }
    }

    /** Lists the accounts chosen so far. */
    public final void showChosenAccounts(java.util.List<Account> accounts) {
        // Builds one row model per account, in the same order, and hands the adapter the whole
        // list in a single call; an empty input submits an empty list.
        java.util.List<unnamed.AccountListViewModel> rows = new java.util.ArrayList<>();
        for (Account account : accounts) {
            rows.add(unnamed.AppUtils2.toAccountModel(account));
        }
        this.accountAdapter.submitList(rows);
    }

    public final CreateTopicConversationViewModel getViewModel() {
        // The first call resolves the lazy and creates the view model, so it must come after the
        // fragment is attached.
        return (CreateTopicConversationViewModel) viewModelLazy.getValue();
    }
}
