/*
 * Uses one View.OnClickListener class to serve many different screens. Each constructor stores a
 * target and a kind code. onClick switches on that code, casts the target back to the type that
 * constructor took, and runs that screen's click action. Kinds 0 to 18 have their own cases, and
 * kind 19, which only the SearchFragment constructor sets, falls into the default branch.
 * Instances share no state: every action reads or updates the target's own view models, navigation
 * controller or callbacks at the moment of the click.
 */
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

    /**
     * Selects the branch in onClick and is fixed by the constructor; it must match the runtime
     * type of target, or the cast in onClick throws ClassCastException.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; its type depends on kind and ranges from fragments and
     * activities to a plain Kotlin function or a video message.
     */
    public final Object target;

    @Override
    public void onClick(View view) {
        // Each case returns right after its action, so no case falls through into the next one.
        switch (kind) {
            case 0:
                Toolbar toolbar = (Toolbar)target;
                // Pops the back stack of the navigation controller that is found from the
                // toolbar's view hierarchy.
                Navigation.findNavController(toolbar).popBackStack();
                return;
            case 1:
                FeaturedGroupFragment self = (FeaturedGroupFragment)target;
                // The clicked view stops accepting clicks before the customize task starts, so
                // further taps on it are ignored unless something makes it clickable again.
                view.setClickable(false);
                self.createCustomizeTask();
                return;
            case 2:
                FeedbackFragment self2 = (FeedbackFragment)target;
                self2.getMediaChooser().launchChooser();
                return;
            case 3:
                AuthenticatedActivity authenticatedActivity = (AuthenticatedActivity)target;
                // Asks the activity's app update manager to complete an update; the click does
                // nothing else.
                authenticatedActivity.getAppUpdateManager().completeUpdate();
                return;
            case 4:
                EditorFragment editorFragment = (EditorFragment)target;
                // Hides the editor's suggestions by writing FALSE into the LiveData that the view
                // model exposes.
                editorFragment.getEditorViewModel().getSuggestionsVisible().setValue(Boolean.FALSE);
                return;
            case 5:
                ImageGalleryActivity galleryActivity = (ImageGalleryActivity)target;
                ImageGalleryViewModel galleryViewModel = galleryActivity.getViewModel();
                // Reads the item at the current position from the items LiveData, which assumes
                // the list is loaded and the position is in range; otherwise get throws.
                GalleryViewModel item = (GalleryViewModel) galleryViewModel.getGalleryItems().getValue().get(galleryViewModel.getCurrentPosition());
                // Only file items react, so any other gallery item type makes the click a no-op.
                if (item instanceof GalleryViewModel.File) {
                    // publish the file once, then clear the event
                    galleryViewModel.openCurrentFile();
                    galleryViewModel.getOpenFileEvent().setValue(null);
                }
                return;
            case 6:
                ComposerView composerView = (ComposerView)target;
                kotlin.jvm.functions.Function0 onSend = composerView.getOnSendRequested();
                // The send callback is optional: when none is set, the click is ignored.
                if (onSend != null) {
                    onSend.invoke();
                }
                return;
            case 7:
                UrlPreview urlPreview = (UrlPreview)target;
                kotlin.jvm.functions.Function0<kotlin.Unit> onClear = urlPreview.getRemoveListener();
                // Follows the same optional-callback pattern as kind 6, using the preview's remove
                // listener.
                if (onClear != null) {
                    onClear.invoke();
                }
                return;
            case 8:
                LoginActivity loginActivity = (LoginActivity)target;
                // Switches the login screen to sign-in mode; no navigation happens here.
                loginActivity.setMode(LoginActivity.LoginScreenMode.SIGN_IN);
                return;
            case 9:
                Message.Video video = (Message.Video)target;
                Context context = view.getContext();
                // Parses the video's uri string and passes it, together with the clicked view's
                // context, to start the fullscreen player.
                Uri uri = Uri.parse(video.video_.uri);
                FullscreenVideoActivity.start(context, uri);
                return;
            case 10:
                MessageContextMenu messageContextMenu = (MessageContextMenu)target;
                MessageViewModel mgr = messageContextMenu.getViewModel();
                // Acts only when the menu has a view model and that model holds a message;
                // otherwise the click is ignored and the popover stays open.
                if (mgr != null) {
                    Message message = mgr.message;
                    if (message != null) {
                        // Passes the whole view model to the more-emojis callback first, and only
                        // after that dismisses the popover's window.
                        messageContextMenu.getOnMoreEmojisClicked().invoke(mgr);
                        messageContextMenu.getPopover().popupWindow.dismiss();
                    }
                }
                return;
            case 11:
                MessageListFragment listFragment = (MessageListFragment)target;
                // Does the same chooser launch as kind 2, but on the message list's own media
                // chooser.
                listFragment.getMediaChooser().launchChooser();
                return;
            case 12:
                CreateTopicConversationFragment createTopicConversationFragment = (CreateTopicConversationFragment)target;
                // The chosen accounts sit two LiveData levels deep: the outer value is itself a
                // MutableLiveData, and its value is the list.
                List<Account> list = (List<Account>) ((androidx.lifecycle.MutableLiveData) createTopicConversationFragment.getViewModel().accountsChosenInternal.getValue()).getValue();
                boolean isEmpty = list == null || list.isEmpty();
                // When the chosen accounts are null or empty, nothing is recorded and no
                // navigation happens.
                if (isEmpty) return;
                MessageScreenSupportKt.recordConversationStart(createTopicConversationFragment.appKeyValueStore);

                // Copies each account id, in list order, into a list sized to the account count;
                // this list later becomes the long array handed to the conversation.
                ArrayList<Long> trimmedAccountIds = new ArrayList<>(list.size());
                Iterator<Account> iterator = list.iterator();
                while (iterator.hasNext()) {
                    trimmedAccountIds.add(Long.valueOf(iterator.next().getId()));
                }
                AppCompatEditText titleInput = createTopicConversationFragment.getTitleInput();
                boolean haveTitle = (titleInput != null && titleInput.getText() != null && titleInput.getText().length() > 0);
                // Text in the title input wins; otherwise the title is the account aliases joined
                // by comma and space with no length limit, so aliases ann and bo give "ann, bo".
                String title = haveTitle ? titleInput.getText().toString() : kotlin.collections.CollectionsKt.joinToString(list, ", ", "", "", -1, "...", account -> account.getAlias());
                long[] accountIds = kotlin.collections.CollectionsKt.toLongArray(trimmedAccountIds);
                Bundle bundle = createTopicConversationFragment.getArguments();
                // Reads the pending message from the fragment arguments under the key
                // pending_message; if there are no arguments, it stays null.
                PendingMessage pendingMessage = bundle == null ? null : (PendingMessage) bundle.getParcelable("pending_message");
                ConversationFragmentArgs conversationArgs = new ConversationFragmentArgs(-1L, null, title, accountIds, ConversationKind.topic, pendingMessage, false);
                androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(createTopicConversationFragment);
                // Pops the create screen before reading the current entry, so the check below
                // looks at the screen underneath it.
                navController.popBackStack();
                androidx.navigation.NavBackStackEntry entry = navController.getCurrentBackStackEntry();
                androidx.navigation.NavDestination destination;
                boolean onConversationList = entry != null && (destination = entry.getDestination()) != null && destination.getId() == R.id.dest_conversation_list;
                // the conversation screen lives in the messages graph, so enter it first when not already there
                if (!onConversationList) {
                    navController.navigate(R.id.graph_messages, null, null, null);
                }
                // Both paths finish with the same navigation, using the conversation arguments
                // serialized by toBundle.
                navController.navigate(R.id.nav_conversation, conversationArgs.toBundle(), null, null);
                return;
            case 13:
                kotlin.jvm.functions.Function0 onMarkAsSold = (kotlin.jvm.functions.Function0)target;
                // Here target is itself the callback, and it is invoked with no arguments.
                onMarkAsSold.invoke();
                return;
            case 14:
                PostCreatorContainerFragment containerFragment = (PostCreatorContainerFragment)target;
                // Only sets isPosting to TRUE; nothing else happens in this branch.
                containerFragment.getViewModel().isPosting().setValue(Boolean.TRUE);
                return;
            case 15:
                PostComposerFragment composerFragment = (PostComposerFragment)target;
                // Builds date constraints that use FutureDateValidator and whose visible range
                // starts at the current month in UTC.
                com.google.android.material.datepicker.CalendarConstraints.Builder constraintsBuilder = new com.google.android.material.datepicker.CalendarConstraints.Builder();
                constraintsBuilder.setValidator(new FutureDateValidator());
                // Converts the announcement end date to epoch milliseconds at UTC midnight; the
                // picker receives this as its initial selection.
                long start = composerFragment.getComposerViewModel().getEndAnnouncingDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
                constraintsBuilder.setStart(com.google.android.material.datepicker.MaterialDatePicker.thisMonthInUtcMilliseconds());
                com.google.android.material.datepicker.CalendarConstraints dateConstraints = constraintsBuilder.build();
                com.google.android.material.datepicker.MaterialDatePicker.Builder<Long> pickerBuilder = com.google.android.material.datepicker.MaterialDatePicker.Builder.datePicker();
                pickerBuilder.setTitleText(R.string.title_end_announcement_date_picker);
                pickerBuilder.setCalendarConstraints(dateConstraints);
                pickerBuilder.setSelection(start);
                com.google.android.material.datepicker.MaterialDatePicker<Long> endDatePicker = pickerBuilder.build();
                // The picker uses its own toString as the fragment tag, and the positive-button
                // listener, an AnnouncementDateListener bound to the composer fragment, is added
                // after show.
                endDatePicker.show(composerFragment.getParentFragmentManager(), endDatePicker.toString());
                endDatePicker.addOnPositiveButtonClickListener(new AnnouncementDateListener(composerFragment));
                return;
            case 16:
                PrayerEditorFragment prayerEditorFragment = (PrayerEditorFragment)target;
                String[] prayerContentOptions = view.getContext().getResources().getStringArray(R.array.prayer_content_choices);
                // Preselects the choice at the current content's enum ordinal, so the
                // prayer_content_choices array must list its choices in the same order as that
                // enum.
                int prayerContentCurrentOption = prayerEditorFragment.getComposerState().content.ordinal();
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(view.getContext(), R.style.MaterialAlertDialogStyle);
                PrayerContentListener contentListener = new PrayerContentListener(prayerEditorFragment);
                dialogBuilder.setSingleChoiceItems(prayerContentOptions, prayerContentCurrentOption, contentListener);
                // Selection goes to PrayerContentListener and dismissal goes to DismissListener;
                // both are bound to the same editor fragment.
                dialogBuilder.setOnDismissListener(new DismissListener(prayerEditorFragment));
                dialogBuilder.show();
                return;
            case 17:
                ReactionsFragment reactionsFragment = (ReactionsFragment)target;
                // fetchReactions is a suspend call, so it runs in a coroutine launched in the
                // fragment's view lifecycle scope with the default start mode.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(reactionsFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> reactionsFragment.getViewModel().fetchReactions((kotlin.coroutines.Continuation) continuation));
                return;
            case 18:
                com.google.android.material.bottomsheet.BottomSheetDialogFragment eventSheet = (com.google.android.material.bottomsheet.BottomSheetDialogFragment)target;
                eventSheet.dismiss();
                return;
            default:
                // Kind 19, set by the SearchFragment constructor, lands here.
                SearchFragment searchFragment = (SearchFragment)target;
                if (searchFragment.searchView != null) {
                    // Clears the query without submitting it, because the second argument is
                    // false.
                    searchFragment.searchView.setQuery("", false);
                }

                if (searchFragment.accountSearchFragment != null) {
                    searchFragment.accountSearchFragment.clearQuery();
                }

                // Each step checks searchView for null on its own, so a missing search view skips
                // those steps but still lets the account search be cleared.
                if (searchFragment.searchView != null) {
                    searchFragment.searchView.requestFocus();
                }

                if (searchFragment.searchView != null) {
                    androidx.core.view.WindowInsetsControllerCompat windowInsetsController = ViewUtilitiesKt.getWindowInsetsCompat(searchFragment.searchView);
                    if (windowInsetsController != null) {
                        windowInsetsController.hide(8);
                    }
                }
                return;
        }
    }

    /**
     * Each constructor pins kind to the branch that casts target back to its parameter type; kinds
     * 9, 15 and 16 come from the last constructors, out of numeric order.
     */
    public DispatchingClickListener(com.google.android.material.bottomsheet.BottomSheetDialogFragment a) {
        kind = 18;
        this.target = a;
    }

    public DispatchingClickListener(kotlin.jvm.functions.Function0 a) {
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
