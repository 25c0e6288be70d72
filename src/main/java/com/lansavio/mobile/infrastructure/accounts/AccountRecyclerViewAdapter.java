/*
 * Shows accounts in a RecyclerView list, diffs updates through AccountDiffCallback and keys each
 * row by account id. Each row shows an avatar, an alias, an optional subtitle and a selected
 * marker. Callers plug in behaviour through three function fields: itemClickListener for taps,
 * enabledProvider to disable rows and subtitleProvider for the secondary text. The providers are
 * read at bind time, so a change to them affects only rows bound afterwards.
 */
package com.lansavio.mobile.infrastructure.accounts;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.media.MediaUtilitiesKt;
import com.lansavio.repository.models.accounts.Account;

import unnamed.AccountDiffCallback;
import unnamed.AccountListViewModel;
import kotlin.jvm.functions.Function1;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.ListAdapter;

public final class AccountRecyclerViewAdapter extends ListAdapter {

    /**
     * Starts as a no-op so that click handling never needs a null check; setItemClickListener
     * replaces it.
     */
    public Function1 itemClickListener = AccountRecyclerViewAdapter$itemClickListener$1.INSTANCE;

    public AccountRecyclerViewAdapter() {
        super(AccountDiffCallback.INSTANCE);
        // Stable ids rely on getItemId returning a distinct account id for each item in the list.
        setHasStableIds(true);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView accountAvatar;
        public final TextView accountInfo;
        public final ImageView selectedIcon;
        public final TextView accountAlias;

        public ViewHolder(View itemView) {
            super(itemView);
            accountInfo = (TextView) itemView.findViewById(R.id.account_info);
            accountAvatar = (ImageView) itemView.findViewById(R.id.account_avatar);
            selectedIcon = (ImageView) itemView.findViewById(R.id.image_selected_account);
            accountAlias = (TextView) itemView.findViewById(R.id.account_alias);
        }

        public static final int viewType = 0;
    }

    @Override
    public long getItemId(int position) {
        return ((AccountListViewModel) getItem(position)).account.getId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        View itemView = viewHolder.itemView;
        Object item = getItem(position);

        AccountListViewModel viewModel = (AccountListViewModel) item;

        // The lambda reads itemClickListener when the click happens, so a listener set after
        // binding still takes effect.
        itemView.setOnClickListener(v -> itemClickListener.invoke(viewModel.account));

        Account account = viewModel.account;

        Boolean isEnabled;

        if (enabledProvider != null) {
            isEnabled = (Boolean) enabledProvider.invoke(account);
        } else {
            isEnabled = null;
        }

        // A missing provider and a null answer are both treated as enabled.
        if (isEnabled == null) {
            isEnabled = true;
        }

        itemView.setEnabled(isEnabled);

        String accountSubtitle;

        if (subtitleProvider != null) {
            accountSubtitle = (String) subtitleProvider.invoke(account);
        } else {
            accountSubtitle = null;
        }

        // A null subtitle is turned into an empty string, which hides the info view just below.
        if (accountSubtitle == null) {
            accountSubtitle = "";
        }

        viewHolder.accountInfo.setText(accountSubtitle);
        // 8 is View.GONE and 0 is View.VISIBLE, so an empty subtitle takes no space in the row.
        viewHolder.accountInfo.setVisibility(TextUtils.isEmpty(accountSubtitle) ? 8 : 0);

        // Groups load their image by group kind and users get an avatar load; any other Account
        // subtype skips image loading here.
        if (account instanceof Account.Group) {
            MediaUtilitiesKt.loadImage(
                viewHolder.accountAvatar, ((Account.Group) account).kind, account.getAvatarUrl()
            );
        } else if (account instanceof Account.User) {
            MediaUtilitiesKt.loadAvatar(viewHolder.accountAvatar, account.getAvatarUrl());
        }

        viewHolder.accountAlias.setText(account.getAlias());
        // The check mark is visible only when the view model is marked selected.
        viewHolder.selectedIcon.setVisibility(!viewModel.isSelected ? 8 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself, but the parent is still
        // passed so that the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_account, parent, false);
        return new ViewHolder(view);
    }

    public final void setItemClickListener(Function1 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Both providers are optional: null means every row is enabled and no subtitle is shown.
     */
    public Function1 enabledProvider;
    public Function1 subtitleProvider;

}
