/*
 * One callback type whose observerKind chooses how the message list reacts to each incoming
 * result. The reactions are draft restoration, command handling, gallery navigation, profile
 * navigation, submitting a list to the adapter, and a notification step for a conversation. Every
 * branch works on the fragment given to the constructor and casts the incoming object to the type
 * it expects. A kind must therefore be paired only with a result source of that type, or a
 * ClassCastException follows.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState;
import com.lansavio.mobile.infrastructure.mention.MentionComposer;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.messages.conversation.ConversationCommand;
import com.lansavio.mobile.messages.conversation.ConversationViewModel;
import com.lansavio.mobile.messages.conversation.MessageListFragment;
import com.lansavio.mobile.messages.conversation.MessageListFragment$setupViewModelObservers$13$1;
import com.lansavio.mobile.notifications.push.PushNotificationChannel;
import com.lansavio.repository.models.message.conversation.Conversation;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MessageListObserver implements ResultCallback2 {
    public final int observerKind;
    public final MessageListFragment fragment;

    public MessageListObserver(MessageListFragment messageListFragment, int i) {
        this.observerKind = i;
        this.fragment = messageListFragment;
    }

    @Override
    public final void onResult(Object obj) {
        // Ends true when the draft has no mentions, null or empty, and only kind 1 reads it.
        boolean z = false;
        switch (this.observerKind) {
            case 0: {
                MessageListFragment fragment = this.fragment;
                List list = (List) obj;
                jP.j(fragment, "this$0");
                return;
            }
            case 1: {
                MessageListFragment fragment = this.fragment;
                DraftMessage draftMessage = (DraftMessage) obj;
                jP.j(fragment, "this$0");
                // Null text leaves the current draft alone; non-null text updates both the view
                // model's copy and the visible field.
                String text = draftMessage.text;
                if (text != null) {
                    fragment.getViewModel().draftText = text;
                    fragment.setDraftText(text);
                }
                List<LocalImage> images = draftMessage.images;
                if (images != null) {
                    for (LocalImage localImage : images) {
                        // Images that resolve to an asset are staged again as succeeded uploads
                        // and the staged list is republished; others are added again from their
                        // local URI.
                        if (AppUtils.getAmberAsset(localImage) != null) {
                            ConversationViewModel viewModel = fragment.getViewModel();
                            ResultWrapper stagedImage = new ResultWrapper(localImage, ImageUploadState.SUCCEEDED, false, null, 12);
                            Objects.requireNonNull(viewModel);
                            // Keyed by local URI, so a second image with the same URI replaces the
                            // earlier staged entry.
                            viewModel.stagedAssets.put(((LocalImage) stagedImage.image).localUri, stagedImage);
                            viewModel.stagedAssetsData.k(ListUtils.toList(viewModel.stagedAssets.values()));
                        } else {
                            Uri uri = Uri.parse(localImage.localUri);
                            jP.i(uri, "parse(this)");
                            fragment.addImage(uri);
                        }
                    }
                }
                Collection collection = draftMessage.mentions;
                if (collection == null || collection.isEmpty()) {
                    z = true;
                }
                // Mentions go to the view model even without a composer, and are pushed into the
                // composer only if one exists.
                if (!z) {
                    ConversationViewModel viewModel = fragment.getViewModel();
                    List mentions = draftMessage.mentions;
                    viewModel.pendingMentions = mentions;
                    MentionComposer mentionComposer = fragment.mentionComposer;
                    if (mentionComposer != null) {
                        jP.h(mentions);
                        mentionComposer.addMentions(mentions);
                    }
                }
                // Runs for every draft, including one with no text, images or mentions.
                fragment.getViewModel().mentionsEnabled.j(fragment.getViewLifecycleOwner());
                return;
            }
            case 2: {
                MessageListFragment fragment = this.fragment;
                ConversationCommand conversationCommand = (ConversationCommand) obj;
                jP.j(fragment, "this$0");
                // Only VIDEO starts work, in the view lifecycle scope so it is tied to the
                // fragment's view; every other command is ignored.
                if (conversationCommand == ConversationCommand.VIDEO) {
                    NL viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    jP.i(viewLifecycleOwner, "viewLifecycleOwner");
                    CoroutineLauncher.launch$default(MentionHelpers.getLifecycleCoroutineScope(viewLifecycleOwner), null, 0, new MessageListFragment$setupViewModelObservers$13$1(fragment, null), 3, null);
                    return;
                }
                return;
            }
            case 3: {
                MessageListFragment fragment = this.fragment;
                GalleryArgs args = (GalleryArgs) obj;
                jP.j(fragment, "this$0");
                // Null args skip both the navigation and the usage event; the event records
                // isStaged false and the image count, e.g. count 3 for three images.
                if (args != null) {
                    Q50.g(fragment).n(R.id.dest_image_gallery, args.toBundle(), null, null);
                    UsageReporter usageReporter = fragment.usageReporter;
                    UsageEvent usageEvent = UsageEvent.NAVIGATION_VISIT_ASSET_GALLERY;
                    y10[] properties = new y10[2];
                    properties[0] = new y10("isStaged", Boolean.FALSE);
                    properties[1] = new y10("count", Integer.valueOf(args.images.length));
                    Map propertyMap = IO.N(properties);
                    ((AnalyticsTracker) usageReporter).trackWithProperties(usageEvent, propertyMap);
                    return;
                }
                return;
            }
            case 4: {
                MessageListFragment fragment = this.fragment;
                VoidResult voidResult = (VoidResult) obj;
                jP.j(fragment, "this$0");
                Conversation conversation = (Conversation) fragment.getViewModel().conversationData.d();
                String token = conversation == null ? null : conversation.getToken();
                // Both a non-null result and a token on the current conversation are needed; the
                // token is appended to a fixed base address to build the profile URI.
                if (voidResult == null || token == null) {
                    return;
                }
                Uri uri = Uri.parse("https://social.example/" + token);
                jP.i(uri, "parse(this)");
                CompatUtils.navigateWithDirections(Q50.g(fragment), new OpenUriAction(uri, null), null);
                UsageReporter usageReporter = fragment.usageReporter;
                UsageEvent usageEvent = UsageEvent.NAVIGATION_VISIT_USER_PROFILE;
                Map properties = jP.t(new y10("arrivedBy", "conversation"));
                ((AnalyticsTracker) usageReporter).trackWithProperties(usageEvent, properties);
                return;
            }
            case 5: {
                MessageListFragment fragment = this.fragment;
                List list = (List) obj;
                jP.j(fragment, "this$0");
                DiffingAdapter diffingAdapter = fragment.adapter;
                // A list that arrives before the adapter exists is dropped, not queued.
                if (diffingAdapter == null) {
                    return;
                }
                diffingAdapter.submitList(list);
                return;
            }
            // Handles every kind other than 0 to 5, including negative ones.
            default: {
                BaseFragment baseFragment = this.fragment;
                Conversation conversation = (Conversation) obj;
                jP.j(baseFragment, "this$0");
                if (conversation == null) {
                    return;
                }
                // Loading is set before the context and manager checks, so it stays set even when
                // either is missing.
                baseFragment.setLoading(true);
                Context context = baseFragment.getContext();
                if (context == null) {
                    return;
                }
                Object lock = Ak.a;
                NotificationManager notificationManager = ColorResolver.getSystemService(context, NotificationManager.class);
                if (notificationManager == null) {
                    return;
                }
                // The conversation id is passed as its decimal string together with the MESSAGE
                // channel.
                Checks.notify(notificationManager, PushNotificationChannel.MESSAGE, String.valueOf(conversation.getId()));
                return;
            }
        }
    }
}
