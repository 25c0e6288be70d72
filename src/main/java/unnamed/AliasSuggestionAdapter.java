/*
 * Shows mention suggestions in a RecyclerView list, with two row kinds: account suggestions and
 * alias suggestions. getItemViewType maps each item in the differ's current list to type 0 or 1.
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts the holder back
 * by the item's class and fills it. The three methods must stay in step, because a mismatch fails
 * a cast at bind time. Each bound row gets a click listener built from the owning adapter and the
 * item.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.media.MediaUtilitiesKt;
import com.lansavio.mobile.infrastructure.mention.MentionSuggestion;
import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.mention.AliasKind;

public final class AliasSuggestionAdapter extends DiffingAdapter {
    public final kotlin.jvm.functions.Function1<? super EncodedValue, kotlin.Unit> callbacks;

    public AliasSuggestionAdapter(kotlin.jvm.functions.Function1<? super EncodedValue, kotlin.Unit> callbacks) {
        // The diff callback goes to the base class, which keeps the current list in differ, where
        // every method here reads its items.
        super(SuggestionDiffCallback.INSTANCE);
        this.callbacks = callbacks;
    }

    @Override
    public int getItemViewType(int i) {
        // Type 0 is for account suggestions and 1 for alias suggestions, and onCreateViewHolder
        // relies on these exact values. Any other item class throws, so a new suggestion kind
        // needs a branch here and in both other methods.
        EncodedValue item = (EncodedValue) this.differ.current.get(i);
        if (item instanceof MentionSuggestion.Account) {
            return 0;
        }
        if (item instanceof AliasSuggestion) {
            return 1;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SuggestionViewHolder holder = (SuggestionViewHolder) viewHolder;
        EncodedValue item = (EncodedValue) this.differ.current.get(i);
        if (item instanceof MentionSuggestion.Account) {
            AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
            MentionSuggestion.Account accountSuggestion = (MentionSuggestion.Account) item;
            // A fresh listener is set on each bind because holders are recycled. It carries the
            // item shown now, not the one the row held before.
            accountViewHolder.itemView.setOnClickListener(new ClickActionListener(accountViewHolder.adapter, accountSuggestion));
            ImageView imageView = accountViewHolder.avatarView;
            Account account = accountSuggestion.account;
            // Group accounts load their picture with their kind passed along, and users go through
            // the avatar loader. Any other account subtype throws.
            if (account instanceof Account.Group) {
                MediaUtilitiesKt.loadImage(imageView, ((Account.Group) account).kind, account.getAvatarUrl());
            } else if (account instanceof Account.User) {
                MediaUtilitiesKt.loadAvatar(imageView, account.getAvatarUrl());
            } else {
                throw new NoWhenBranchMatchedException();
            }
            accountViewHolder.aliasView.setText(accountSuggestion.account.getAlias());
        } else if (item instanceof AliasSuggestion) {
            AliasViewHolder aliasViewHolder = (AliasViewHolder) holder;
            AliasSuggestion aliasSuggestion = (AliasSuggestion) item;
            aliasViewHolder.itemView.setOnClickListener(new ClickActionListener(aliasViewHolder.adapter, aliasSuggestion));
            TextView nameView = aliasViewHolder.displayNameView;
            AliasKind aliasKind = aliasSuggestion.alias;
            Context context = aliasViewHolder.itemView.getContext();
            nameView.setText(AccountMapper.toDisplayName(aliasKind, context));
            TextView descriptionView = aliasViewHolder.descriptionView;
            AliasKind kind = aliasSuggestion.alias;
            Context itemContext = aliasViewHolder.itemView.getContext();
            // The first alias kind addresses everyone, the next two address a group.
            int ordinal = kind.ordinal();
            String string;
            // An ordinal above 2 throws, so a new AliasKind constant needs a branch here. For
            // example, ordinal 2 gets the group description and ordinal 0 the everyone
            // description.
            if (ordinal != 0) {
                if (ordinal != 1 && ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                string = itemContext.getString(R.string.description_group_alias);
            } else {
                string = itemContext.getString(R.string.description_everyone_alias);
            }
            descriptionView.setText(string);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // The type values here must match getItemViewType. Passing the parent with false takes its
        // layout params without attaching the view, so the RecyclerView adds the view itself.
        switch (i) {
            case 0:
                View accountView = inflater.inflate(R.layout.list_item_account_info, viewGroup, false);
                return new AccountViewHolder(accountView);
            case 1:
                View aliasView = inflater.inflate(R.layout.list_item_alias_mention_suggestion, viewGroup, false);
                return new AliasViewHolder(aliasView);
            default:
                // Any type other than 0 or 1 ends in an IllegalArgumentException.
                throw new IllegalArgumentException(StringConcat2.concatWithInt("Unexpected view type: ", i));
        }
    }

    /**
     * Holds the alias row's name and description labels. They are looked up once when the holder
     * is made, so binding does not search the view tree again.
     */
    public final class AliasViewHolder extends SuggestionViewHolder {
        public static final int sentinel = 0;
        public final TextView descriptionView;
        public final TextView displayNameView;
        /**
         * Refers to the enclosing adapter, so the click listener set in onBindViewHolder can be
         * built from the holder alone.
         */
        final AliasSuggestionAdapter adapter = AliasSuggestionAdapter.this;

        public AliasViewHolder(View view) {
            super(view);
            this.displayNameView = (TextView) view.findViewById(R.id.label_alias_display_name);
            this.descriptionView = (TextView) view.findViewById(R.id.label_alias_description);
        }
    }

    /**
     * Holds the account row's avatar image and alias label, found once for each inflated view.
     */
    public final class AccountViewHolder extends SuggestionViewHolder {
        public static final int sentinel = 0;
        public final ImageView avatarView;
        public final TextView aliasView;
        final AliasSuggestionAdapter adapter = AliasSuggestionAdapter.this;

        public AccountViewHolder(View view) {
            super(view);
            this.avatarView = (ImageView) view.findViewById(R.id.account_avatar);
            this.aliasView = (TextView) view.findViewById(R.id.account_alias);
        }
    }
}
