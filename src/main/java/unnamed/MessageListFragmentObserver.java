/*
 * A single result observer class serves several message-list observers, and observerIndex fixes
 * which branch handles each value; the type of the value depends on the index. Index 0 reacts to a
 * loaded conversation by closing any earlier realtime socket and opening a new one. Index 1 opens
 * a link and records a video-chat usage event. Index 2 clears the input while a message is being
 * created and sets the button's clickability. Index 3 attaches a mention composer when mentions
 * are allowed. Any other index shows or hides the mention popup and toggles input. All branches
 * act on the fragment and its view model.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;

import com.lansavio.mobile.infrastructure.mention.MentionComposer;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.messages.conversation.ConversationViewModel;
import com.lansavio.mobile.messages.conversation.ConversationViewModel$openSocket$1;
import com.lansavio.mobile.messages.conversation.ConversationViewModel$openSocket$2;
import com.lansavio.mobile.messages.conversation.ConversationViewModel$openSocket$3;
import com.lansavio.mobile.messages.conversation.ConversationWebSocketListener;
import com.lansavio.mobile.messages.conversation.MessageListFragment;
import com.lansavio.mobile.messages.conversation.MessageListFragment$setupMentionComposer$1$1;
import com.lansavio.mobile.messages.conversation.MessageListFragment$setupViewModelObservers$12$1;
import com.lansavio.mobile.messages.conversation.MessageListFragment$setupViewModelObservers$3$1;
import com.lansavio.repository.models.message.conversation.Conversation;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MessageListFragmentObserver implements ResultCallback2 {
    /**
     * Values other than 0 to 3 fall to the mention popup branch, which expects a Boolean.
     */
    public final int observerIndex;
    public final MessageListFragment fragment;

    @Override
    public final void onResult(Object obj) {
        Uri uri;
        switch (this.observerIndex) {
            case 0:
                final MessageListFragment messageListFragment = this.fragment;
                Conversation conversation = (Conversation) obj;
                Intrinsics.checkNotNullParameter(messageListFragment, "this$0");
                // A null conversation leaves the existing socket untouched.
                if (conversation != null) {
                    final ConversationViewModel viewModel = messageListFragment.getViewModel();
                    if (viewModel.webSocket != null) {
                        // Code 1000 is the WebSocket normal-closure code, so the old connection is
                        // ended before it is replaced.
                        viewModel.webSocket.close(1000, "The conversation UI is stopped.");
                    }
                    WebSocketListenerFactory webSocketListenerFactory = viewModel.webSocketListenerFactory;
                    ConversationViewModel$openSocket$1 firstCallback = new ConversationViewModel$openSocket$1(viewModel);
                    ConversationViewModel$openSocket$2 secondCallback = new ConversationViewModel$openSocket$2(viewModel);
                    WebSocketListenerDependency dependency = (WebSocketListenerDependency) webSocketListenerFactory.delegateFactory.dependencyProvider.get();
                    // A fresh listener is built for each connection, wired to two view-model
                    // callbacks and a dependency taken from the factory's provider.
                    viewModel.webSocketListener = new ConversationWebSocketListener(dependency, firstCallback, secondCallback);
                    SocketRequest.Builder builder = new SocketRequest.Builder();
                    // The base URL can be overridden with the lansavio.websocketUrl system
                    // property. The path adds the conversation id; for example, id 42 gives the
                    // base followed by conversations/42/messages/realtime.
                    builder.url(System.getProperty("lansavio.websocketUrl", "wss://mobileapi.app.example/v1/") + "conversations/" + viewModel.conversationId + "/messages/realtime");
                    SocketRequest build = builder.build();
                    HttpClient httpClient = viewModel.httpClient;
                    ConversationWebSocketListener conversationWebSocketListener = viewModel.webSocketListener;
                    Intrinsics.checkNotNull(conversationWebSocketListener);
                    viewModel.webSocket = httpClient.newWebSocket(build, conversationWebSocketListener);
                    // Any earlier job is cancelled and cleared only after the new socket has been
                    // opened.
                    Job job = viewModel.job;
                    if (job != null) {
                        job.cancel(null);
                    }
                    viewModel.job = null;
                    // Queued messages start a coroutine in the view-model scope; when the queue is
                    // empty, nothing is launched.
                    if (!viewModel.pendingMessages.isEmpty()) {
                        BuildersKt.launch$default(DbUtil.getViewModelScope(viewModel), null, 0, new ConversationViewModel$openSocket$3(viewModel, null), 3, null);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                final MessageListFragment messageListFragment2 = this.fragment;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(messageListFragment2, "this$0");
                // A null string yields no URI, and in that case the link is not opened and no
                // event is recorded.
                if (str != null) {
                    uri = Uri.parse(str);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                } else {
                    uri = null;
                }
                if (uri != null) {
                    LinkUtils.openUriOrElse(messageListFragment2, uri, new MessageListFragment$setupViewModelObservers$12$1(messageListFragment2));
                    Pair4[] pairArr = new Pair4[1];
                    // The conversation must already be loaded; the not-null check throws
                    // otherwise.
                    Object conversationValue = messageListFragment2.getViewModel().conversationLiveData.getValue();
                    Intrinsics.checkNotNull(conversationValue);
                    pairArr[0] = new Pair4("conversationId", ((Conversation) conversationValue).getId());
                    // LinkedHashMap keeps insertion order, so for a thread link with a host the
                    // properties come out as conversationId, threadId and destination.
                    Map mutableMap = new LinkedHashMap(Intrinsics.mapCapacity(1));
                    MapUtils.putAll(mutableMap, pairArr);
                    if (messageListFragment2.getViewModel().threadId != null) {
                        Long threadId = messageListFragment2.getViewModel().threadId;
                        Intrinsics.checkNotNull(threadId);
                        mutableMap.put("threadId", threadId);
                    }
                    // A URI without a host, such as a relative one, leaves destination out of the
                    // event.
                    if (uri.getHost() != null) {
                        String host = uri.getHost();
                        Intrinsics.checkNotNull(host);
                        mutableMap.put("destination", host);
                    }
                    ((UsageReporterImpl) messageListFragment2.usageReporter).trackWithProperties(UsageEvent.MESSAGES_VIDEO_CHAT_STARTED, mutableMap);
                    return;
                }
                return;
            case 2:
                final MessageListFragment messageListFragment3 = this.fragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(messageListFragment3, "this$0");
                // When isCreating is true, the text is cleared and a coroutine is launched in the
                // view lifecycle scope. In every case, the button's clickability is the inverse of
                // the flag.
                Intrinsics.checkNotNullExpressionValue(bool, "isCreating");
                if (bool.booleanValue()) {
                    EditText editText = messageListFragment3.editText;
                    if (editText != null) {
                        editText.setText("");
                    }
                    LifecycleOwner viewLifecycleOwner = messageListFragment3.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                    BuildersKt.launch$default(MentionHelpers.getLifecycleCoroutineScope(viewLifecycleOwner), null, 0,
                            new MessageListFragment$setupViewModelObservers$3$1(messageListFragment3, null), 3, null);
                }
                ImageButton imageButton = messageListFragment3.inputField;
                if (imageButton != null) {
                    imageButton.setClickable(!bool.booleanValue());
                }
                return;
            case 3:
                final MessageListFragment messageListFragment4 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(messageListFragment4, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool2, "allowsMentions");
                // When mentions are not allowed, no composer is created and any earlier composer
                // stays in place.
                if (bool2.booleanValue()) {
                    AppCompatEditText appCompatEditText2 = messageListFragment4.editText;
                    // The edit text must exist at this point; the check throws if it is null.
                    Intrinsics.checkNotNull(appCompatEditText2);
                    MentionComposer mentionComposer = new MentionComposer(appCompatEditText2);
                    mentionComposer.queryListener = new MessageListFragment$setupMentionComposer$1$1(messageListFragment4);
                    messageListFragment4.mentionComposer = mentionComposer;
                    return;
                }
                return;
            default:
                final MessageListFragment messageListFragment5 = this.fragment;
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(messageListFragment5, "this$0");
                View view3 = messageListFragment5.mentionPopupFactory;
                if (view3 != null) {
                    // 0 and 8 are View.VISIBLE and View.GONE.
                    view3.setVisibility(bool3.booleanValue() ? 0 : 8);
                }
                // The layout is refreshed, and input is disabled for as long as the popup shows.
                messageListFragment5.refreshLayout();
                messageListFragment5.setInputEnabled(!bool3.booleanValue());
                return;
        }
    }

    public MessageListFragmentObserver(MessageListFragment messageListFragment, int i) {
        this.observerIndex = i;
        this.fragment = messageListFragment;
    }
}
