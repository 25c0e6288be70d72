package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.media.MediaUtilitiesKt;
import com.lansavio.mobile.infrastructure.view.RoundedCornerImageView;
import com.lansavio.repository.models.message.Message;
import com.lansavio.repository.models.message.conversation.Conversation;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists conversations in three row types: person (1), group (2) and topic (3). Item ids are
 * conversation ids, so they must stay unique and stable across list updates.
 */
public final class ConversationAdapter extends ListAdapter {
    public final Function1<Conversation, Unit> listener;
    public final Function0<Unit> onListChanged;

    public ConversationAdapter(Function1<Conversation, Unit> listener, Function0<Unit> onListChanged) {
        super(ConversationDiffCallback.INSTANCE);
        this.listener = listener;
        this.onListChanged = onListChanged;
        // With stable ids, getItemId must return the same id for the same conversation on every
        // list.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return ((Conversation)getItem(position)).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // Any Conversation subtype other than the three throws. These numbers must match the
        // switch in onCreateViewHolder.
        Conversation conversation = (Conversation)getItem(position);
        int viewType;
        if(conversation instanceof Conversation.Person) {
            viewType = 1;
        } else if(conversation instanceof Conversation.Group) {
            viewType = 2;
        } else {
            if(!(conversation instanceof Conversation.Topic)) {
                throw new IllegalStateException();
            }

            viewType = 3;
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Conversation conversation = (Conversation)getItem(position);
        if(conversation instanceof Conversation.Person) {
            PersonViewHolder holderPerson = (PersonViewHolder)holder;
            Conversation.Person conversationPerson = (Conversation.Person)conversation;
            holderPerson.bind(conversationPerson);
            // Tags the row with the conversation id so it can be identified from its view.
            holderPerson.itemView.setTag(conversationPerson.id);
            View avatarView = holderPerson.itemView.findViewById(R.id.person_avatar);
            Intrinsics.checkNotNullExpressionValue(avatarView, "itemView.findViewById<Im…View>(R.id.person_avatar)");
            MediaUtilitiesKt.loadAvatar((ImageView)avatarView, conversationPerson.avatarUrl);
        } else if(conversation instanceof Conversation.Topic) {
            TopicViewHolder holderTopic = (TopicViewHolder)holder;
            Conversation.Topic conversationTopic = (Conversation.Topic)conversation;
            holderTopic.bind(conversationTopic);
            holderTopic.itemView.setTag(conversationTopic.id);
            List listAvatarUrls = conversationTopic.avatarUrls;
            // getOrNull yields null for an empty list instead of throwing. Slots two to four are
            // set only when their URL exists. Slots without a URL are left as they are until
            // clearIcons runs on recycle.
            MediaUtilitiesKt.loadAvatar(holderTopic.topLeftIcon, (String)CollectionsKt.getOrNull(listAvatarUrls, 0));
            if(listAvatarUrls.size() > 1) {
                MediaUtilitiesKt.loadAvatar(holderTopic.topRightIcon, (String)listAvatarUrls.get(1));
            }

            if(listAvatarUrls.size() > 2) {
                MediaUtilitiesKt.loadAvatar(holderTopic.bottomLeftIcon, (String)listAvatarUrls.get(2));
            }

            if(listAvatarUrls.size() > 3) {
                MediaUtilitiesKt.loadAvatar(holderTopic.bottomRightIcon, (String)listAvatarUrls.get(3));
            }

            // With 0 or 1 avatars only the top-left icon shows (8 hides, 0 shows). With 2 or 3
            // avatars all four slots are visible, even those without a URL.
            boolean singleAvatar = listAvatarUrls.size() <= 1;

            holderTopic.topRightIcon.setVisibility(singleAvatar?8:0);
            holderTopic.bottomLeftIcon.setVisibility(singleAvatar?8:0);
            holderTopic.bottomRightIcon.setVisibility(singleAvatar?8:0);
            // The count text shows only from 5 users up. Examples: 6 users gives extra 2, shown
            // with the single-digit string. 13 users gives 9, which switches to the
            // multiple-digits string, and that string takes no number.
            holderTopic.extraCountText.setVisibility(conversationTopic.userCount < 5?8:0);
            int extraCount = conversationTopic.userCount - 4;
            if(extraCount > 0) {
                holderTopic.extraCountText.setText(extraCount < 9
                        ? holderTopic.itemView.getContext().getResources().getString(R.string.label_conversation_avatar_extra_single_digit, Integer.valueOf(extraCount))
                        : holderTopic.itemView.getContext().getResources().getString(R.string.label_conversation_avatar_extra_multiple_digits));
            }
        } else if(conversation instanceof Conversation.Group) {
            GroupViewHolder holderGroup = (GroupViewHolder)holder;
            Conversation.Group conversationGroup = (Conversation.Group)conversation;
            holderGroup.bind(conversationGroup);
            holderGroup.itemView.setTag(conversationGroup.id);
            // Avatars fill iconViews in list order. From the sixth avatar on there is no slot,
            // getOrNull returns null, and the avatar is skipped. Views beyond the avatar count
            // keep their current drawable.
            int indexIterator = 0;
            Iterator iterator = conversationGroup.avatarUrls.iterator();
            while(iterator.hasNext()) {
                String urlAvatar = (String)iterator.next();
                ImageView iconGroup = (ImageView)CollectionsKt.getOrNull(holderGroup.iconViews, indexIterator);
                if(iconGroup != null) {
                    MediaUtilitiesKt.loadAvatar(iconGroup, urlAvatar);
                }

                ++indexIterator;
            }

            MediaUtilitiesKt.loadImage(holderGroup.mainIcon, conversationGroup.groupKind, conversationGroup.groupUrl);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // 1 gives the person layout and 2 the group layout. Every other value falls through to the
        // topic layout.
        return viewType != 1?(viewType != 2?new TopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_topic_conversation, parent, false)):new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_conversation, parent, false))):new PersonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_person_conversation, parent, false));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only topic and group rows hold avatar icons. Clearing them keeps a reused row from
        // showing the previous conversation's avatars.
        IconsHolder iconsHolderException = holder instanceof IconsHolder?(IconsHolder)holder:null;
        if(iconsHolderException != null) {
            iconsHolderException.clearIcons();
        }

    }

    @Override
    public void onCurrentListChanged(List previousList, List currentList) {
        Intrinsics.checkNotNullParameter(previousList, "previousList");
        Intrinsics.checkNotNullParameter(currentList, "currentList");
        // Runs after each new list has been applied.
        onListChanged.invoke();
    }

    /**
     * Inner class so that bind can reach the enclosing adapter for the click listener.
     */
    public abstract class ConversationViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_FLAG = 0;
        public Conversation conversation;

        public ConversationViewHolder(View view) {
            super(view);
        }

        public void bind(Conversation conversation) {
            this.conversation = conversation;
            final ConversationAdapter adapter = ConversationAdapter.this;
            // Replaced on every bind so a click refers to the conversation bound now, not an
            // earlier one.
            this.itemView.setOnClickListener(new ClickActionListener(adapter, conversation));
            TextView textConversationTitle = (TextView)this.itemView.findViewById(R.id.text_conversation_title);
            String title = conversation.getTitle();
            String valueTextConversationTitle;
            // A null or empty title falls back to a title built from the conversation.
            if(title == null || title.length() == 0) {
                Context titleContext = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(titleContext, "itemView.context");
                valueTextConversationTitle = AppUtils2.conversationTitle(conversation, titleContext);
            } else {
                valueTextConversationTitle = conversation.getTitle();
            }
            textConversationTitle.setText(valueTextConversationTitle);

            Message latestMessage = conversation.getLatestMessage();
            TextView textLastMessage = (TextView)this.itemView.findViewById(R.id.text_latest_message);
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            Typeface font = ResourcesCompat.getFont(context, R.font.source_sans_pro);
            // Uses the default typeface when the font cannot be loaded.
            textLastMessage.setTypeface(font == null ? Typeface.DEFAULT : font);

            CharSequence valueTextLastMessage;
            // Image and video previews put the creator name into a string resource. Text uses the
            // message text. Deleted is italicised over its whole length. A null message matches no
            // branch and reaches the throw below.
            if(latestMessage instanceof Message.Image || latestMessage instanceof Message.ImageDeprecated) {
                valueTextLastMessage = textLastMessage.getContext().getString(R.string.label_image_message_preview, latestMessage.getCreatorName());
            } else if(latestMessage instanceof Message.Text) {
                valueTextLastMessage = ((Message.Text)latestMessage).text_;
            } else if(latestMessage instanceof Message.Video) {
                valueTextLastMessage = textLastMessage.getContext().getString(R.string.label_video_message_preview, latestMessage.getCreatorName());
            } else if(latestMessage instanceof Message.Deleted) {
                String textDeleted = this.itemView.getContext().getString(R.string.deleted_message_text);
                Intrinsics.checkNotNullExpressionValue(textDeleted, "itemView.context.getStri…ing.deleted_message_text)");
                SpannableString spannableTxtMsg = new SpannableString(textDeleted);
                int lengthSpannable = spannableTxtMsg.length();
                Context spanContext = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(spanContext, "itemView.context");
                spannableTxtMsg.setSpan(MessageListSupportKt.createSourceSansItalicSpan(spanContext), 0, lengthSpannable, 17);
                valueTextLastMessage = SpannedString.valueOf(spannableTxtMsg);
                Intrinsics.checkNotNullExpressionValue(valueTextLastMessage, "valueOf(this)");
            } else {
                if(!(latestMessage instanceof Message.Unsupported)) {
                    throw new IllegalStateException();
                }

                valueTextLastMessage = textLastMessage.getContext().getString(R.string.label_unsupported_message_preview, latestMessage.getCreatorName());
            }

            textLastMessage.setText(valueTextLastMessage);
            View badgeConversation = this.itemView.findViewById(R.id.badge_list_item_conversation);
            Intrinsics.checkNotNullExpressionValue(badgeConversation, "itemView.findViewById<Vi…e_list_item_conversation)");
            // The unread badge shows only with unread messages and no unread mention. Otherwise it
            // is 4, which hides it but keeps its space. The mention badge shows only with a
            // mention and is otherwise 8, hidden without space. Both can never show together.
            badgeConversation.setVisibility(!conversation.getHasUnreadMention() && conversation.getUnreadCount() != 0?0:4);
            View badgeMention = this.itemView.findViewById(R.id.mention_badge_list_item_conversation);
            Intrinsics.checkNotNullExpressionValue(badgeMention, "itemView.findViewById<Vi…e_list_item_conversation)");
            badgeMention.setVisibility(conversation.getHasUnreadMention()?0:8);
        }
    }

    /**
     * Four corner avatar slots plus the extra-count text. clearIcons empties the images but leaves
     * the text.
     */
    public final class TopicViewHolder extends ConversationViewHolder implements IconsHolder {
        public final RoundedCornerImageView topLeftIcon;
        public final RoundedCornerImageView topRightIcon;
        public final RoundedCornerImageView bottomLeftIcon;
        public final RoundedCornerImageView bottomRightIcon;
        public final TextView extraCountText;

        public TopicViewHolder(View view) {
            super(view);
            View found = view.findViewById(R.id.icon_topic_top_left);
            Intrinsics.checkNotNullExpressionValue(found, "view\n            .findVi…R.id.icon_topic_top_left)");
            this.topLeftIcon = (RoundedCornerImageView)found;
            found = view.findViewById(R.id.icon_topic_top_right);
            Intrinsics.checkNotNullExpressionValue(found, "view\n            .findVi….id.icon_topic_top_right)");
            this.topRightIcon = (RoundedCornerImageView)found;
            found = view.findViewById(R.id.icon_topic_bottom_left);
            Intrinsics.checkNotNullExpressionValue(found, "view\n            .findVi…d.icon_topic_bottom_left)");
            this.bottomLeftIcon = (RoundedCornerImageView)found;
            found = view.findViewById(R.id.icon_topic_bottom_right);
            Intrinsics.checkNotNullExpressionValue(found, "view\n            .findVi….icon_topic_bottom_right)");
            this.bottomRightIcon = (RoundedCornerImageView)found;
            found = view.findViewById(R.id.text_topic_icon);
            Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.text_topic_icon)");
            this.extraCountText = (TextView)found;
        }

        @Override
        public void clearIcons() {
            topLeftIcon.setImageDrawable(null);
            topRightIcon.setImageDrawable(null);
            bottomLeftIcon.setImageDrawable(null);
            bottomRightIcon.setImageDrawable(null);
        }
    }

    public final class PersonViewHolder extends ConversationViewHolder {
        public PersonViewHolder(View view) {
            super(view);
        }
    }

    public final class GroupViewHolder extends ConversationViewHolder implements IconsHolder {
        public final ImageView mainIcon;
        public final List iconViews;

        public GroupViewHolder(View view) {
            super(view);
            View found = view.findViewById(R.id.icon_group_main);
            Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.icon_group_main)");
            this.mainIcon = (ImageView)found;
            // The order here, top right, right, bottom, bottom right, bottom left, is the order
            // avatars are assigned in onBindViewHolder.
            ImageView[] views = new ImageView[5];
            found = view.findViewById(R.id.icon_group_top_right);
            Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.icon_group_top_right)");
            views[0] = (ImageView)found;
            found = view.findViewById(R.id.icon_group_right);
            Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.icon_group_right)");
            views[1] = (ImageView)found;
            found = view.findViewById(R.id.icon_group_bottom);
            Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.icon_group_bottom)");
            views[2] = (ImageView)found;
            found = view.findViewById(R.id.icon_group_bottom_right);
            Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.icon_group_bottom_right)");
            views[3] = (ImageView)found;
            found = view.findViewById(R.id.icon_group_bottom_left);
            Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.icon_group_bottom_left)");
            views[4] = (ImageView)found;
            this.iconViews = CollectionsKt.listOf(views);
        }

        @Override
        public void clearIcons() {
            Iterator iterator = iconViews.iterator();

            while(iterator.hasNext()) {
                ((ImageView)iterator.next()).setImageDrawable(null);
            }
        }
    }
}
