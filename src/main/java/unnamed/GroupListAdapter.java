/*
 * Shows a list of Account.Group items in a RecyclerView, one inflated list_item_group row per
 * group. Diffing is delegated to GroupDiffCallback, and item ids come from each group's id, so
 * rows keep their identity across list updates. Binding fills the avatar, alias and info text,
 * then sets visibility and click handlers for the pin, accept and ignore controls according to
 * whether the group carries a pending invite. The four callbacks are stored here and reached
 * through GroupClickListener instances, which receive this adapter, the bound group and a tag that
 * tells the controls apart.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.media.MediaUtilitiesKt;
import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.accounts.Invite;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GroupListAdapter extends ListAdapter {
    public final Function1 onItemClick;
    public final Function1 onPinClick;
    public final Function1 onAcceptClick;
    public final Function1 onIgnoreClick;

    public GroupListAdapter(Function1 onItemClick, Function1 onPinClick, Function1 onAcceptClick, Function1 onIgnoreClick) {
        super(GroupDiffCallback.INSTANCE);
        this.onItemClick = onItemClick;
        this.onPinClick = onPinClick;
        this.onAcceptClick = onAcceptClick;
        this.onIgnoreClick = onIgnoreClick;
        // Stable ids require getItemId to return a distinct, unchanging value per group; two
        // groups sharing an id would confuse RecyclerView's view reuse and change animations.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return ((Account.Group) getItem(position)).id;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GroupViewHolder holder = (GroupViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Account.Group group = (Account.Group) getItem(position);
        Intrinsics.checkNotNullExpressionValue(group, "group");
        Intrinsics.checkNotNullParameter(group, "group");
        View itemView = holder.itemView;
        // Listeners are set anew on every bind because views are recycled; keeping the old one
        // would act on whichever group the row showed before. Tags 0 to 3 mark the row, pin,
        // accept and ignore handlers.
        itemView.setOnClickListener(new GroupClickListener(this, group, 0));
        View avatarView = holder.itemView.findViewById(R.id.group_avatar);
        Intrinsics.checkNotNullExpressionValue(avatarView, "itemView.findViewById<Im\u2026eView>(R.id.group_avatar)");
        MediaUtilitiesKt.loadImage((ImageView) avatarView, group.kind, group.avatarUrl);
        ((TextView) holder.itemView.findViewById(R.id.group_alias)).setText(group.alias);
        TextView infoView = (TextView) holder.itemView.findViewById(R.id.group_info);
        Resources resources = holder.itemView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "itemView.resources");
        infoView.setText(GroupFormatting.getInfoText(group, resources));

        // Pin button is hidden for pending invites and tinted by pinned state
        ImageButton pinButton = (ImageButton) holder.itemView.findViewById(R.id.group_pin);
        Intrinsics.checkNotNullExpressionValue(pinButton, "");
        Invite invite = group.invite;
        // Visibility is assigned in both directions on each bind, since a recycled row may still
        // carry the state of another group.
        pinButton.setVisibility(invite != null ? View.GONE : View.VISIBLE);
        int tint;
        // areEqual is null-safe, so a null isPinned is treated like false and gets the gray tint.
        if (Intrinsics.areEqual(group.isPinned, Boolean.TRUE)) {
            Context context = pinButton.getContext();
            tint = ContextCompat.getColor(context, R.color.lansavioBlue);
        } else {
            Context context = pinButton.getContext();
            tint = ContextCompat.getColor(context, R.color.gray4);
        }
        pinButton.setImageTintList(ColorStateList.valueOf(tint));
        pinButton.setOnClickListener(new GroupClickListener(this, group, 1));

        // Invite buttons are only shown for pending invites
        Button acceptButton = (Button) holder.itemView.findViewById(R.id.button_accept_invite);
        Intrinsics.checkNotNullExpressionValue(acceptButton, "");
        // Accept and ignore use the opposite test from the pin button: with an invite they show
        // and the pin hides, and without one the reverse.
        acceptButton.setVisibility(group.invite == null ? View.GONE : View.VISIBLE);
        acceptButton.setOnClickListener(new GroupClickListener(this, group, 2));
        Button ignoreButton = (Button) holder.itemView.findViewById(R.id.button_ignore_invite);
        Intrinsics.checkNotNullExpressionValue(ignoreButton, "");
        ignoreButton.setVisibility(group.invite == null ? View.GONE : View.VISIBLE);
        ignoreButton.setOnClickListener(new GroupClickListener(this, group, 3));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R\u2026tem_group, parent, false)");
        return new GroupViewHolder(view);
    }

    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public GroupViewHolder(View itemView) {
            super(itemView);
        }
    }
}
