/*
 * Shows a conversation's participants in a RecyclerView, each row with avatar, alias and presence
 * text. ListAdapter diffs submitted lists through ParticipantDiffCallback, and each participant's
 * user id serves as its stable item id, so rows keep their identity across updates. Row clicks go
 * to the public onItemClickListener, which does nothing until a caller assigns another function.
 */
package com.lansavio.mobile.messages.conversation.recipients;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.media.MediaUtilitiesKt;
import com.lansavio.repository.network.mobileapi.dtos.UserActivityStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ModelMappers;
import unnamed.ParticipantDiffCallback;
import unnamed.RecipientWithPresence;

/**
 * Adapter for conversation participants.
 */
public final class ConversationRecipientsAdapter extends ListAdapter<RecipientWithPresence, RecyclerView.ViewHolder> {
    /**
     * The listener is read when a click happens, not when a row is bound, so a listener assigned
     * after binding still receives clicks on rows already shown.
     */
    public Function1<? super RecipientWithPresence, Unit> onItemClickListener = NoOpParticipantClickListener.INSTANCE;

    public ConversationRecipientsAdapter() {
        super(ParticipantDiffCallback.INSTANCE);
        // RecyclerView rejects this call once the adapter has observers, so it has to happen here,
        // before the adapter is attached to a list.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getUser().id;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ParticipantViewHolder.
        ParticipantViewHolder holder = (ParticipantViewHolder) viewHolder;
        RecipientWithPresence participant = getItem(position);
        holder.recipientId = participant.getUser().id;

        MediaUtilitiesKt.loadAvatar(holder.avatar, participant.getUser().avatarUrl);

        holder.aliasLabel.setText(participant.getUser().alias);
        // Away participants get the gray5 alias color and every other status gets gray7; both
        // branches set a color because a recycled holder still carries the color of the row it
        // showed before.
        if (participant.getPresence().status == UserActivityStatus.away) {
            TextView aliasLabel = holder.aliasLabel;
            Context context = aliasLabel.getContext();
            aliasLabel.setTextColor(ContextCompat.getColor(context, R.color.gray5));
        } else {
            TextView aliasLabel = holder.aliasLabel;
            Context context = aliasLabel.getContext();
            aliasLabel.setTextColor(ContextCompat.getColor(context, R.color.gray7));
        }

        TextView presenceLabel = holder.presenceLabel;
        Context context = presenceLabel.getContext();
        presenceLabel.setText(ModelMappers.formatPresence(context, participant.getPresence()));

        View root = holder.root;
        // A new listener on each bind captures this row's participant, so a recycled view never
        // reports the participant it showed earlier.
        root.setOnClickListener(v -> onItemClickListener.invoke(participant));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_conversation_participant, parent, false);
        return new ParticipantViewHolder(view);
    }

    public final class ParticipantViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public final View root;
        public final ImageView avatar;
        public final TextView aliasLabel;
        public final TextView presenceLabel;
        /** The account id of the participant bound to this row. */
        public long recipientId;

        /**
         * The three child views are looked up once per inflated row here, so binding only sets
         * their content.
         */
        public ParticipantViewHolder(View view) {
            super(view);
            root = view;
            View avatarView = view.findViewById(R.id.user_avatar);
            avatar = (ImageView) avatarView;
            View aliasView = view.findViewById(R.id.label_user_alias);
            aliasLabel = (TextView) aliasView;
            View presenceView = view.findViewById(R.id.label_user_presence);
            presenceLabel = (TextView) presenceView;
        }
    }
}
