/*
 * Gesture listener for two RecyclerView screens, chosen by kind: feed-detail replies (0) and
 * conversation messages (1). onDown clears $value. onLongPress consumes a pending skip in
 * $this_createLongPressListener, or else sets $value and looks up the view holder under the touch
 * point. For replies it passes a ReplyMenuHandler the fragment view's lifecycle scope. For
 * messages it marks the message as selected in the view model, shows only the menu actions that
 * apply and anchors the popover to the bubble. It then reports a usage event. Both BooleanHolders
 * come from the creator, so their values are shared with it.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.lansavio.mobile.R;
import com.lansavio.mobile.activityfeed.detail.ReplyMenuHandler;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.infrastructure.view.ViewUtilitiesKt;
import com.lansavio.mobile.messages.conversation.ConversationViewModel;
import com.lansavio.mobile.messages.conversation.MessageContextMenu;
import com.lansavio.mobile.messages.conversation.MessageListFragment;
import com.lansavio.mobile.messages.conversation.MessageListOwner;
import com.lansavio.mobile.messages.models.MessageState;
import com.lansavio.mobile.messages.models.MessageViewModel;
import com.lansavio.mobile.posts.replies.ReplyContextMenu;
import com.lansavio.repository.feed.models.FeedItem;
import com.lansavio.repository.models.message.Message;
import com.lansavio.repository.models.message.conversation.Conversation;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class LongPressGestureListener extends GestureDetector.SimpleOnGestureListener {
    // 0: reply list of a feed detail screen, 1: message list of a conversation
    public final int kind;
    /**
     * When true, the next long press is swallowed and this flag is reset, so it skips exactly one
     * press.
     */
    public final BooleanHolder $this_createLongPressListener;
    /**
     * Reset on every down event and set by a long press that passes the skip check, so it shows
     * whether the current gesture turned into a long press.
     */
    public final BooleanHolder $value;
    public final RecyclerView $view;
    /**
     * The owning fragment, cast to FeedDetailFragmentBase for kind 0 or MessageListFragment for
     * kind 1.
     */
    public final Object $this_apply;
    /**
     * The context menu, a ReplyContextMenu for kind 0 or a MessageContextMenu for kind 1.
     */
    public final Object $menu;

    public LongPressGestureListener(BooleanHolder booleanHolder, BooleanHolder booleanHolder2, RecyclerView recyclerView, FeedDetailFragmentBase feedDetailFragment, ReplyContextMenu replyContextMenu) {
        this.kind = 0;
        this.$this_createLongPressListener = booleanHolder;
        this.$value = booleanHolder2;
        this.$view = recyclerView;
        this.$this_apply = feedDetailFragment;
        this.$menu = replyContextMenu;
    }

    public LongPressGestureListener(BooleanHolder booleanHolder, BooleanHolder booleanHolder2, RecyclerView recyclerView, MessageListFragment messageListFragment, MessageContextMenu messageContextMenu) {
        this.kind = 1;
        this.$this_createLongPressListener = booleanHolder;
        this.$value = booleanHolder2;
        this.$view = recyclerView;
        this.$this_apply = messageListFragment;
        this.$menu = messageContextMenu;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Both kinds do the same thing here.
        switch (this.kind) {
            case 0:
                this.$value.value = false;
                return super.onDown(motionEvent);
            default:
                this.$value.value = false;
                return super.onDown(motionEvent);
        }
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        boolean z = true;
        switch (this.kind) {
            case 0: {
                BooleanHolder booleanHolder = this.$this_createLongPressListener;
                if (booleanHolder.value) {
                    booleanHolder.value = false;
                    return;
                }
                // This is set before the null and hit checks, so a long press on empty space still
                // marks the gesture.
                this.$value.value = true;
                if (motionEvent == null) {
                    return;
                }
                View childViewUnder = this.$view.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (childViewUnder == null) {
                    return;
                }
                RecyclerView.ViewHolder childViewHolder = this.$view.getChildViewHolder(childViewUnder);
                if (childViewHolder instanceof ReplyAdapter.ReplyViewHolder) {
                    ReplyAdapter.ReplyViewHolder replyViewHolder = (ReplyAdapter.ReplyViewHolder) childViewHolder;
                    // Without a loaded feed item no menu is opened.
                    FeedItem feedItem = (FeedItem) ((FeedDetailFragmentBase) this.$this_apply).getViewModel().getFeedItem().getValue();
                    if (feedItem == null) {
                        return;
                    }
                    LifecycleOwner lifecycleOwner = ((FeedDetailFragmentBase) this.$this_apply).getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
                    new ReplyMenuHandler(replyViewHolder, (ReplyContextMenu) this.$menu, feedItem, (FeedDetailFragmentBase) this.$this_apply).execute(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));
                    return;
                }
                return;
            }
            default: {
                BooleanHolder booleanHolder2 = this.$this_createLongPressListener;
                if (booleanHolder2.value) {
                    booleanHolder2.value = false;
                    return;
                }
                this.$value.value = true;
                if (motionEvent == null) {
                    return;
                }
                View childViewUnder2 = this.$view.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (childViewUnder2 == null) {
                    return;
                }
                RecyclerView.ViewHolder childViewHolder2 = this.$view.getChildViewHolder(childViewUnder2);
                if (childViewHolder2 instanceof MessageListOwner.MessageReactionViewHolder) {
                    MessageListOwner.MessageReactionViewHolder messageReactionViewHolder = (MessageListOwner.MessageReactionViewHolder) childViewHolder2;
                    Conversation conversation = (Conversation) ((MessageListFragment) this.$this_apply).getViewModel().getConversation().getValue();
                    // Nothing happens while another message is already selected or the
                    // conversation is not loaded yet.
                    if (((MessageListFragment) this.$this_apply).getViewModel().getSelectedMessage().getValue() != null || conversation == null) {
                        return;
                    }
                    // The value 0 is View.VISIBLE and reveals the overlay behind the pressed
                    // bubble.
                    messageReactionViewHolder.getBubbleOverlay().setVisibility(0);
                    ConversationViewModel conversationViewModel = ((MessageListFragment) this.$this_apply).getViewModel();
                    long id = messageReactionViewHolder.getItem().message.getId();
                    // A linear search by message id gives the position in messageList, or -1 if it
                    // is absent; e.g. ids [5, 9, 12] and id 9 give 1.
                    Iterator it = conversationViewModel.messageList.iterator();
                    int i = 0;
                    while (true) {
                        if (it.hasNext()) {
                            if (((MessageViewModel) it.next()).message.getId() == id) {
                                break;
                            }
                            i++;
                        } else {
                            i = -1;
                            break;
                        }
                    }
                    if (i != -1) {
                        MessageViewModel messageViewModel = (MessageViewModel) conversationViewModel.messageList.get(i);
                        // Mask 63 sets bits 0 to 5, so the first six fields keep their current
                        // values and only the seventh is replaced with true.
                        conversationViewModel.messageList.set(i, MessageViewModel.copy(messageViewModel, null, null, null, false, false, false, true, 63));
                    }
                    MessageContextMenu messageContextMenu = (MessageContextMenu) this.$menu;
                    boolean canRethread = ((MessageListFragment) this.$this_apply).canRethread(messageReactionViewHolder.getItem());
                    Objects.requireNonNull(messageContextMenu);
                    messageContextMenu.reloadRecentEmojis();
                    MessageViewModel messageModel = messageReactionViewHolder.getItem();
                    Message message2 = messageModel.message;
                    messageContextMenu.setViewModel(messageModel);
                    // On dismiss, the popover view's elevation goes back to 0 and the menu's view
                    // model is cleared.
                    messageContextMenu.getPopover().setOnDismiss(() -> { messageReactionViewHolder.getMenuPopover().animate().translationZ(0f).start(); messageContextMenu.setViewModel(null); return kotlin.Unit.INSTANCE; });
                    MessageContextMenu.MessageAction[] values = MessageContextMenu.MessageAction.values();
                    int length = values.length;
                    int i2 = 0;
                    // Every action is hidden first (8 is View.GONE), then only the ones that apply
                    // are shown again.
                    while (i2 < length) {
                        MessageContextMenu.MessageAction messageAction = values[i2];
                        i2++;
                        View actionView = messageContextMenu.getPopover().getContent().findViewById(messageAction.getId());
                        Intrinsics.checkNotNullExpressionValue(actionView, "popover.content.findView…aterialButton>(action.id)");
                        actionView.setVisibility(8);
                    }
                    // z starts true and stays true only when the current user created the message.
                    if (message2.getCreatorId() != ((MessageListFragment) this.$this_apply).currentUser.userId) {
                        z = false;
                    }
                    // Only the creator's sent messages get delete (unless already deleted) and
                    // edit (for text or deleted messages).
                    if (z && messageModel.isSent()) {
                        if (!(message2 instanceof Message.Deleted)) {
                            MessageContextMenu.showAction(messageContextMenu, MessageContextMenu.MessageAction.DELETE);
                        }
                        if ((message2 instanceof Message.Text) || (message2 instanceof Message.Deleted)) {
                            MessageContextMenu.showAction(messageContextMenu, MessageContextMenu.MessageAction.EDIT);
                        }
                    }
                    // Share and copy need real content, so deleted and unsupported messages don't
                    // get them.
                    if (!(message2 instanceof Message.Deleted) && !(message2 instanceof Message.Unsupported)) {
                        MessageContextMenu.showAction(messageContextMenu, MessageContextMenu.MessageAction.SHARE);
                        MessageContextMenu.showAction(messageContextMenu, MessageContextMenu.MessageAction.COPY);
                    }
                    // Retry is offered only when sending failed.
                    if (messageModel.sendingState == MessageState.FAILED) {
                        MessageContextMenu.showAction(messageContextMenu, MessageContextMenu.MessageAction.RETRY);
                    }
                    if (canRethread) {
                        MessageContextMenu.showAction(messageContextMenu, MessageContextMenu.MessageAction.RETHREAD);
                    }
                    AnchoredPopup popupHelper = messageContextMenu.getPopover();
                    View frameLayout2 = messageReactionViewHolder.getBubbleOverlay();
                    int dimension = (int) frameLayout2.getResources().getDimension(R.dimen.element_margin);
                    Context context = frameLayout2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "root.context");
                    // 8388613 = Gravity.END, 8388611 = Gravity.START, 80 = Gravity.BOTTOM
                    popupHelper.show(frameLayout2, dimension, (int) ViewUtilitiesKt.dpToPx(context, 20.0f), (z ? 8388613 : 8388611) | 80);
                    // The bubble is raised by the elevation dimension while the menu is open.
                    frameLayout2.animate().translationZ(frameLayout2.getResources().getDimension(R.dimen.elevation)).start();
                    UsageReporter usageReporter = ((MessageListFragment) this.$this_apply).usageReporter;
                    UsageEvent usageEvent = UsageEvent.MESSAGES_SHOW_CONTEXT_MENU_FOR_MESSAGE;
                    String conversationKind;
                    // Each Conversation subtype maps to a fixed label; any other subtype throws
                    // NoWhenBranchMatchedException, so a new subtype needs a branch here.
                    if (conversation instanceof Conversation.Person) {
                        conversationKind = "person";
                    } else if (conversation instanceof Conversation.Group) {
                        conversationKind = "group";
                    } else {
                        if (!(conversation instanceof Conversation.Topic)) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        conversationKind = "topic";
                    }
                    // The label is sent as the single property conversationKind of the tracked
                    // event.
                    Map eventProperties = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("conversationKind", conversationKind));
                    usageReporter.trackWithProperties(usageEvent, eventProperties);
                    return;
                }
                return;
            }
        }
    }
}
