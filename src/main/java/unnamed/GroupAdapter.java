/*
 * List adapter that shows Account.Group items as shortcut rows. onCreateViewHolder inflates
 * list_item_group_feed_shortcut into a plain GroupViewHolder. onBindViewHolder takes the group at
 * that position from the current list, loads its avatar from kind and avatarUrl, shows its alias
 * as the label and attaches an ActionClickListener. That listener gets the group, the holder and
 * this adapter, whose public usageReporter it can read.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.infrastructure.media.MediaUtilitiesKt;
import com.lansavio.repository.models.accounts.Account;

import kotlin.jvm.internal.Intrinsics;

public final class GroupAdapter extends ListAdapter {

    public final UsageReporter usageReporter;

    public GroupAdapter(UsageReporter usageReporter) {
        // ListAdapter uses this diff callback to decide which rows change when a new list is
        // submitted.
        super(AccountGroupDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(usageReporter, "usageReporter");
        this.usageReporter = usageReporter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(com.lansavio.mobile.R.layout.list_item_group_feed_shortcut, parent, false);

        Intrinsics.checkNotNullExpressionValue(itemView, "inflater.inflate(\n      \u2026     false,\n            )");
        return new GroupViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder holder2 = (GroupViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        // Reads getCurrentList directly, so position must lie within the current list or get
        // throws.
        Account.Group group = (Account.Group) getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(group, "getItem(position)");
        final Account.Group group2 = group;
        Intrinsics.checkNotNullParameter(group2, "group");
        // requireViewById throws when the row layout lacks the view, instead of returning null.
        View requireViewById = ViewCompat.requireViewById(holder2.itemView, com.lansavio.mobile.R.id.image_group_avatar);
        Intrinsics.checkNotNullExpressionValue(requireViewById, "requireViewById<ImageVie\u2026 R.id.image_group_avatar)");
        MediaUtilitiesKt.loadImage((ImageView) requireViewById, group2.kind, group2.avatarUrl);
        View requireViewById2 = ViewCompat.requireViewById(holder2.itemView, com.lansavio.mobile.R.id.label_group);
        TextView textView = (TextView) requireViewById2;
        textView.setText(group2.alias);
        // A new listener is set on every bind and replaces the one from the row's previous group,
        // so a recycled row reports its current group.
        holder2.itemView.setOnClickListener(new ActionClickListener(group2, holder2, this));

    }

    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public GroupViewHolder(View view) {
            super(view);
        }
    }
}
