package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.lansavio.mobile.R;
import com.lansavio.mobile.featuredgroup.FeaturedGroupFragment;
import com.lansavio.mobile.feedback.FeedbackFragment;
import com.lansavio.mobile.infrastructure.activities.AuthenticatedActivity;
import com.lansavio.mobile.infrastructure.date.FutureDateValidator;
import com.lansavio.mobile.infrastructure.editor.EditorFragment;
import com.lansavio.mobile.infrastructure.media.gallery.GalleryViewModel;
import com.lansavio.mobile.infrastructure.media.gallery.ImageGalleryActivity;
import com.lansavio.mobile.infrastructure.media.video.FullscreenVideoActivity;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.lansavio.mobile.infrastructure.view.ComposerView;
import com.lansavio.mobile.infrastructure.view.UrlPreview;
import com.lansavio.mobile.infrastructure.view.ViewUtilitiesKt;
import com.lansavio.mobile.login.LoginActivity;
import com.lansavio.mobile.messages.conversation.MessageContextMenu;
import com.lansavio.mobile.messages.conversation.MessageListFragment;
import com.lansavio.mobile.messages.createconversation.CreateTopicConversationFragment;
import com.lansavio.mobile.messages.createconversation.CreateTopicConversationFragment$onViewCreated$1$title$1;
import com.lansavio.mobile.messages.models.MessageViewModel;
import com.lansavio.mobile.messages.models.PendingMessage;
import com.lansavio.mobile.posts.composer.PostCreatorContainerFragment;
import com.lansavio.mobile.posts.reactions.ReactionsFragment;
import com.lansavio.mobile.search.SearchFragment;
import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.message.Message;
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind;

import java.time.ZoneOffset;

import androidx.navigation.Navigation;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DispatchingClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                Toolbar toolbar = (Toolbar)target;
                Navigation.findNavController(toolbar).popBackStack();
                return;
            case 1:
                FeaturedGroupFragment self = (FeaturedGroupFragment)target;
                view.setClickable(false);
                self.createCustomizeTask();
                return;
            case 2:
                FeedbackFragment self2 = (FeedbackFragment)target;
                self2.mediaChooser.launchChooser();
                return;
            case 3:
                AuthenticatedActivity authenticatedActivity = (AuthenticatedActivity)target;
                authenticatedActivity.getAppUpdateManager().completeUpdate();
                return;
            case 4:
                EditorFragment editorFragment = (EditorFragment)target;
                editorFragment.getEditorViewModel().getEditingActive().setValue(Boolean.FALSE);
                return;
            case 5:
                ImageGalleryActivity galleryActivity = (ImageGalleryActivity)target;
                ImageGalleryViewModel galleryViewModel = galleryActivity.getViewModel();
                GalleryViewModel item = (GalleryViewModel) galleryViewModel.items.get(galleryViewModel.currentIndex);
                if (item instanceof GalleryViewModel.File) {
                    // publish the file once, then clear the event
                    galleryViewModel.shareRequests.setValue(((GalleryViewModel.File) item).source);
                    galleryViewModel.shareRequests.setValue(null);
                }
                return;
            case 6:
                ComposerView composerView = (ComposerView)target;
                kotlin.jvm.functions.Function0 onSend = composerView.getOnSendRequested();
                if (onSend != null) {
                    onSend.invoke();
                }
                return;
            case 7:
                UrlPreview urlPreview = (UrlPreview)target;
                Listener onClear = urlPreview.onClear;
                if (onClear != null) {
                    onClear.invoke();
                }
                return;
            case 8:
                LoginActivity loginActivity = (LoginActivity)target;
                loginActivity.setMode(LoginActivity.LoginScreenMode.SIGN_IN);
                return;
            case 9:
                Message.Video video = (Message.Video)target;
                Context context = view.getContext();
                Uri uri = Uri.parse(video.video_.uri);
                FullscreenVideoActivity.start(context, uri);
                return;
            case 10:
                MessageContextMenu messageContextMenu = (MessageContextMenu)target;
                MessageViewModel mgr = messageContextMenu.viewModel;
                if (mgr != null) {
                    Message message = mgr.message;
                    if (message != null) {
                        messageContextMenu.onMoreEmojisClicked.send(message.getId());
                        messageContextMenu.popover.window.dismiss();
                    }
                }
                return;
            case 11:
                MessageListFragment listFragment = (MessageListFragment)target;
                listFragment.getMediaChooser().launchChooser();
                return;
            case 12:
                CreateTopicConversationFragment createTopicConversationFragment = (CreateTopicConversationFragment)target;
                List<Account> list = (List<Account>) ((LiveValue) createTopicConversationFragment.getViewModel().selectedAccounts.getValue()).getValue();
                boolean isEmpty = list == null || list.isEmpty();
                if (isEmpty) return;
                FragmentNavigation.reset(createTopicConversationFragment.appKeyValueStore);

                ArrayList<Long> trimmedAccountIds = new ArrayList<>(CollectionHelpers.sizeOrDefault(list, 10));
                Iterator<Account> iterator = list.iterator();
                while (iterator.hasNext()) {
                    trimmedAccountIds.add(Long.valueOf(iterator.next().getId()));
                }
                AppCompatEditText titleInput = createTopicConversationFragment.titleInput;
                boolean haveTitle = (titleInput != null && titleInput.getText() != null && titleInput.getText().length() > 0);
                String title = haveTitle ? titleInput.getText().toString() : ListUtils.joinToString(list, ", ", (String)null, (String)null, 0, (String)null, CreateTopicConversationFragment$onViewCreated$1$title$1.a, 30);
                long[] accountIds = ListUtils.toLongArray(trimmedAccountIds);
                Bundle bundle = createTopicConversationFragment.getArguments();
                PendingMessage pendingMessage = bundle == null ? null : (PendingMessage) bundle.getParcelable("pending_message");
                ConversationArgs conversationArgs = new ConversationArgs(0L, null, title, accountIds, ConversationKind.topic, pendingMessage, false, 67);
                NavigationController navController = FragmentNavigation.findNavController(createTopicConversationFragment);
                navController.popBackStack();
                BackStackEntry entry = navController.getCurrentEntry();
                Destination destination;
                boolean onConversationList = entry != null && (destination = entry.destination) != null && destination.id == R.id.dest_conversation_list;
                // the conversation screen lives in the messages graph, so enter it first when not already there
                if (!onConversationList) {
                    navController.navigate(R.id.graph_messages, null, null, null);
                }
                navController.navigate(R.id.nav_conversation, conversationArgs.toBundle(), null, null);
                return;
            case 13:
                Listener onMarkAsSold = (Listener)target;
                onMarkAsSold.invoke();
                return;
            case 14:
                PostCreatorContainerFragment containerFragment = (PostCreatorContainerFragment)target;
                containerFragment.getViewModel().posting.setValue(Boolean.TRUE);
                return;
            case 15:
                PostComposerFragment composerFragment = (PostComposerFragment)target;
                DateConstraints.Builder constraintsBuilder = new DateConstraints.Builder();
                constraintsBuilder.validator = new FutureDateValidator();
                long start = composerFragment.getAnnouncementDate().getStartDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
                constraintsBuilder.start = start;
                DateConstraints dateConstraints = constraintsBuilder.build();
                DateSelectionDialog.Builder pickerBuilder = new DateSelectionDialog.Builder(new SingleDaySelector());
                pickerBuilder.titleTextResId = R.string.title_end_announcement_date_picker;
                pickerBuilder.calendarConstraints = dateConstraints;
                pickerBuilder.selection = start;
                DateSelectionDialog endDatePicker = pickerBuilder.build();
                endDatePicker.show(composerFragment.getParentFragmentManager(), endDatePicker.toString());
                endDatePicker.positiveButtonListeners.add(new AnnouncementDateListener(composerFragment));
                return;
            case 16:
                PrayerEditorFragment prayerEditorFragment = (PrayerEditorFragment)target;
                String[] prayerContentOptions = view.getContext().getResources().getStringArray(R.array.prayer_content_choices);
                int prayerContentCurrentOption = prayerEditorFragment.getViewModel().contentChoice.index;
                AlertDialogBase.Builder dialogBuilder = new StyledDialogBuilder(view.getContext(), R.style.MaterialAlertDialogStyle);
                PrayerContentListener contentListener = new PrayerContentListener(prayerEditorFragment);
                DialogParams params = dialogBuilder.params;
                params.items = prayerContentOptions;
                params.onClickListener = contentListener;
                params.checkedItem = prayerContentCurrentOption;
                params.isSingleChoice = true;
                params.onDismissListener = new DismissListener(prayerEditorFragment);
                dialogBuilder.show();
                return;
            case 17:
                ReactionsFragment reactionsFragment = (ReactionsFragment)target;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(reactionsFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> reactionsFragment.getViewModel().fetchReactions((kotlin.coroutines.Continuation) continuation));
                return;
            case 18:
                EventSheet eventSheet = (EventSheet)target;
                eventSheet.dismiss();
                return;
            default:
                SearchFragment searchFragment = (SearchFragment)target;
                if (searchFragment.searchView != null) {
                    searchFragment.searchView.setQuery("", false);
                }

                if (searchFragment.accountSearchFragment != null) {
                    searchFragment.accountSearchFragment.clearQuery();
                }

                if (searchFragment.searchView != null) {
                    searchFragment.searchView.requestFocus();
                }

                if (searchFragment.searchView != null) {
                    InsetsController windowInsetsController = ViewUtilitiesKt.getWindowInsetsCompat(searchFragment.searchView);
                    if (windowInsetsController != null) {
                        windowInsetsController.impl.hide(8);
                    }
                }
                return;
        }
    }

    public DispatchingClickListener(EventSheet a) {
        kind = 18;
        this.target = a;
    }

    public DispatchingClickListener(Listener a) {
        kind = 13;
        this.target = a;
    }

    public DispatchingClickListener(Toolbar a) {
        kind = 0;
        this.target = a;
    }

    public DispatchingClickListener(FeaturedGroupFragment a) {
        kind = 1;
        this.target = a;
    }

    public DispatchingClickListener(FeedbackFragment a) {
        kind = 2;
        this.target = a;
    }

    public DispatchingClickListener(AuthenticatedActivity a) {
        kind = 3;
        this.target = a;
    }

    public DispatchingClickListener(EditorFragment a) {
        kind = 4;
        this.target = a;
    }

    public DispatchingClickListener(ImageGalleryActivity a) {
        kind = 5;
        this.target = a;
    }

    public DispatchingClickListener(ComposerView composerView) {
        kind = 6;
        this.target = composerView;
    }

    public DispatchingClickListener(UrlPreview a) {
        kind = 7;
        this.target = a;
    }

    public DispatchingClickListener(LoginActivity a) {
        kind = 8;
        this.target = a;
    }

    public DispatchingClickListener(MessageContextMenu a) {
        kind = 10;
        this.target = a;
    }

    public DispatchingClickListener(MessageListFragment a) {
        kind = 11;
        this.target = a;
    }

    public DispatchingClickListener(CreateTopicConversationFragment a) {
        kind = 12;
        this.target = a;
    }

    public DispatchingClickListener(PostCreatorContainerFragment a) {
        kind = 14;
        this.target = a;
    }

    public DispatchingClickListener(ReactionsFragment a) {
        kind = 17;
        this.target = a;
    }

    public DispatchingClickListener(SearchFragment a) {
        kind = 19;
        this.target = a;
    }

    public DispatchingClickListener(Message.Video a) {
        kind = 9;
        this.target = a;
    }

    public DispatchingClickListener(PostComposerFragment a) {
        kind = 15;
        this.target = a;
    }

    public DispatchingClickListener(PrayerEditorFragment a) {
        kind = 16;
        this.target = a;
    }
}
