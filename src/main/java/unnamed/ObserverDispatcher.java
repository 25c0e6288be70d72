/*
 * Routes androidx.lifecycle Observer callbacks for thirty different receivers through one class:
 * each constructor stores a receiver in target together with a fixed tag, and onChanged switches
 * on that tag to cast target and the incoming value to the types that receiver's handler expects.
 * Tag 0 is handled in the else branch, tags 1 to 28 each have their own case, and tag 29 is the
 * only constructor value that reaches the default branch. The handlers push lists into adapters,
 * toggle view visibility, write results into navigation back-stack entries or pop them, and launch
 * post-creation coroutines while reporting usage events. Because each constructor overload pairs
 * one receiver type with one tag and both fields are final, the cast of target in a branch always
 * matches the object the constructor received. Only the cast of value depends on which observable
 * the instance is attached to.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lansavio.mobile.R;
import com.lansavio.mobile.activityfeed.ActivityFeedFragment;
import com.lansavio.mobile.featuredgroup.churchselector.ChurchSelectorFragment;
import com.lansavio.mobile.home.HomeActivity;
import com.lansavio.mobile.infrastructure.accounts.AccountSearchFragment;
import com.lansavio.mobile.infrastructure.editor.EditorFragment;
import com.lansavio.mobile.infrastructure.emojipicker.EmojiPickerBottomSheet;
import com.lansavio.mobile.infrastructure.media.MediaUtilitiesKt;
import com.lansavio.mobile.infrastructure.media.gallery.ImageGalleryActivity;
import com.lansavio.mobile.infrastructure.media.gallery.ImageGalleryAdapter;
import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.lansavio.mobile.infrastructure.mention.MentionLabelKind;
import com.lansavio.mobile.infrastructure.mention.MentionSuggestionPopup;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.login.LoginActivity;
import com.lansavio.mobile.memberdirectory.MemberDirectoryFragment;
import com.lansavio.mobile.memberdirectory.memberdetail.MemberDetailFragment;
import com.lansavio.mobile.messages.conversation.ConversationFragment;
import com.lansavio.mobile.messages.conversation.editmessage.MessageEditorFragment;
import com.lansavio.mobile.messages.conversation.reactions.MessageReactionsFragment;
import com.lansavio.mobile.messages.conversation.recipients.AddRecipientToTopicFragment;
import com.lansavio.mobile.messages.conversation.recipients.ConversationRecipientsFragment;
import com.lansavio.mobile.messages.conversationlist.ConversationListFragment;
import com.lansavio.mobile.messages.createconversation.CreateTopicConversationFragment;
import com.lansavio.mobile.posts.ForSalePostFragment;
import com.lansavio.mobile.posts.PostFragment;
import com.lansavio.mobile.posts.composer.EditPostContainerFragment;
import com.lansavio.mobile.posts.composer.PostCreationSignal;
import com.lansavio.mobile.posts.composer.article.ArticlePostCreatorFragment;
import com.lansavio.mobile.posts.composer.article.ArticleTextEditorFragment;
import com.lansavio.mobile.posts.composer.article.EditArticlePostViewModel;
import com.lansavio.mobile.posts.composer.forsale.EditForSalePostFragment;
import com.lansavio.mobile.posts.composer.forsale.ForSalePostCreatorFragment;
import com.lansavio.mobile.posts.composer.regular.RegularPostCreatorFragment;
import com.lansavio.mobile.sermons.playback.SermonPlayerActivity;
import com.lansavio.repository.feed.models.FeedItem;
import com.lansavio.repository.feed.models.Post;
import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.accounts.AccountKind;
import com.lansavio.repository.models.assets.AmberAsset;
import com.lansavio.repository.models.post.PostTarget;
import com.lansavio.repository.models.sermon.Sermon;
import com.lansavio.repository.models.sermon.Speaker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.lansavio.mobile.messages.conversation.MessageListFragment;
import com.lansavio.mobile.messages.conversation.MessageListOwner;
import com.lansavio.mobile.infrastructure.accounts.AccountRecyclerViewAdapter;
import java.util.Set;

/**
 * Observer shared by many screens; {@link #tag} selects which screen handles the changed value.
 */
public final class ObserverDispatcher implements Observer {
    /**
     * Set only by the constructor overloads and read by onChanged to pick a branch. The thirty
     * overloads use each value from 0 to 29 exactly once, and 29 has no case label of its own.
     */
    public final int tag;
    /**
     * The receiver for the chosen branch, typed as Object so that one field can hold any of the
     * thirty receiver types. Each branch casts it back to the type its constructor accepted.
     */
    public final Object target;

    /**
     * Called with each new value from the observed source. Every branch casts value without an
     * instanceof check, so attaching an instance to a source of an unexpected type fails with
     * ClassCastException. Each branch returns after its own work, so at most one handler runs per
     * call.
     */
    @Override
    public final void onChanged(Object value) {
        // Declared up front so cases 26 and 28 can assign them; they hold the event handed to the
        // usage tracker in those branches.
        UsageEvent saveEditsEvent;
        UsageEvent reportedEvent;
        // Default destination label for the post-creation analytics in cases 27 and 28. It is
        // replaced by a fixed own-account label when the selected group id equals the user's id,
        // or by the selected group's kind when that kind is non-null.
        String destinationKind = "unknown";
        // The create and retry events form the pair that cases 27 and 28 choose from: ordinal 0 of
        // the creation signal keeps the create event and ordinal 1 switches to the retry event.
        UsageEvent retryEvent = UsageEvent.POST_COMPOSER_RETRY_CREATE_POST;
        UsageEvent postEvent = UsageEvent.POST_COMPOSER_CREATE_POST;
        int tag = this.tag;
        // Tag 0 is not a case label; its handler is the else branch at the end of the method.
        if (tag != 0) {
            switch (tag) {
                // Tag 1 shows the delete action only while the observed flag is true. The
                // Intrinsics checks throw NullPointerException if the menu or the flag is null,
                // and findItem must find the delete item or setVisible fails.
                case 1: {
                    Menu menu = (Menu) this.target;
                    Boolean canDelete = (Boolean) value;
                    Intrinsics.checkNotNullParameter(menu, "$toolbarMenu");
                    MenuItem findItem = menu.findItem(R.id.action_delete);
                    Intrinsics.checkNotNullExpressionValue(canDelete, "canDelete");
                    findItem.setVisible(canDelete.booleanValue());
                    return;
                }
                case 2: {
                    ChurchSelectorFragment churchSelectorFragment = (ChurchSelectorFragment) this.target;
                    List accounts = (List) value;
                    Intrinsics.checkNotNullParameter(churchSelectorFragment, "this$0");
                    // canLoadMore becomes true when the new list is at least as long as what the
                    // adapter holds now. For example, 20 items shown and 40 received gives true,
                    // while 20 shown and 15 received gives false. The count is read before
                    // submitList, so it reflects the previous list.
                    churchSelectorFragment.canLoadMore = churchSelectorFragment.churchAdapter.getItemCount() <= accounts.size();
                    AccountRecyclerViewAdapter diffingAdapter = churchSelectorFragment.churchAdapter;
                    // Each Account is converted to the adapter's model type in order, into a list
                    // presized to the input size, and the whole converted list is submitted at
                    // once.
                    ArrayList accountModels = new ArrayList(accounts.size());
                    Iterator accountIterator = accounts.iterator();
                    while (accountIterator.hasNext()) {
                        accountModels.add(AppUtils2.toAccountModel((Account) accountIterator.next()));
                    }
                    diffingAdapter.submitList(accountModels);
                    return;
                }
                case 3: {
                    HomeActivity homeActivity = (HomeActivity) this.target;
                    Integer newNotifications = (Integer) value;
                    Set topLevelDestinationIds = HomeActivity.topLevelDestinationIds;
                    Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                    // The badge view may be absent, and then the value is ignored. Otherwise
                    // counts below 1 hide the badge and counts of 1 or more show it: 0 gives GONE
                    // and 3 gives VISIBLE.
                    View view = homeActivity.getActivityFeedBadge();
                    if (view != null) {
                        Intrinsics.checkNotNullExpressionValue(newNotifications, "newNotifications");
                        view.setVisibility(newNotifications.intValue() < 1 ? View.GONE : View.VISIBLE);
                        return;
                    }
                    return;
                }
                case 4: {
                    AccountSearchFragment accountSearchFragment = (AccountSearchFragment) this.target;
                    List accounts = (List) value;
                    Intrinsics.checkNotNullParameter(accountSearchFragment, "this$0");
                    // A null adapter only skips the list update; the loading state is cleared in
                    // both cases, so the search stops showing as busy even when no list could be
                    // shown.
                    AccountRecyclerViewAdapter accountAdapter2 = accountSearchFragment.getAccountAdapter2();
                    if (accountAdapter2 != null) {
                        Intrinsics.checkNotNullExpressionValue(accounts, "accounts");
                        // A new List built by toList is submitted rather than the observed
                        // instance itself.
                        accountAdapter2.submitList(kotlin.collections.CollectionsKt.toList(accounts));
                    }
                    accountSearchFragment.setLoading(false);
                    return;
                }
                case 5: {
                    EditorFragment editorFragment = (EditorFragment) this.target;
                    List mentions = (List) value;
                    Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                    // The mention adapter is nullable, so suggestion lists that arrive while it is
                    // null are dropped rather than queued.
                    DiffingAdapter mentionAdapter = editorFragment.mentionAdapter;
                    if (mentionAdapter != null) {
                        mentionAdapter.submitList(mentions);
                    }
                    return;
                }
                case 6: {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) this.target;
                    Integer scrollPosition = (Integer) value;
                    Intrinsics.checkNotNullParameter(gridLayoutManager, "$layoutManager");
                    Intrinsics.checkNotNullExpressionValue(scrollPosition, "scrollPosition");
                    // Scrolls so the given position sits flush with the start of the grid (offset
                    // 0); a value of 12 puts item 12 at the top edge.
                    gridLayoutManager.scrollToPositionWithOffset(scrollPosition.intValue(), 0);
                    return;
                }
                case 7: {
                    ImageGalleryAdapter imageGalleryAdapter = (ImageGalleryAdapter) this.target;
                    List images = (List) value;
                    Intrinsics.checkNotNullParameter(imageGalleryAdapter, "$imageGalleryAdapter");
                    // Tag 7 passes the image list straight to the gallery adapter without
                    // converting it.
                    imageGalleryAdapter.submitList(images);
                    return;
                }
                case 8: {
                    ViewPager2 viewPager2 = (ViewPager2) this.target;
                    PageChange pageRequest = (PageChange) value;
                    // Jumps straight to the requested page with smooth scrolling turned off, so
                    // intermediate pages are not animated through.
                    viewPager2.setCurrentItem(pageRequest.getPosition(), false);
                    return;
                }
                case 9: {
                    LoginActivity loginActivity = (LoginActivity) this.target;
                    Boolean isLoading = (Boolean) value;
                    Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                    // The progress bar is looked up by id on each change rather than cached.
                    ProgressBar progressBar = (ProgressBar) loginActivity.findViewById(R.id.progress_submit);
                    Intrinsics.checkNotNullExpressionValue(isLoading, "isLoading");
                    // While loading, the submit button fades out together with the buttons for the
                    // other routes, so none can be pressed during the request.
                    if (isLoading.booleanValue()) {
                        Button button = loginActivity.getSubmitButton();
                        Intrinsics.checkNotNullExpressionValue(button, "buttonSubmit");
                        loginActivity.fadeOutButton(button);
                        // The mode test is mapped to 1 or 0 so that sign-in mode takes case 1,
                        // hiding create-account and forgot-password, and any other mode takes the
                        // default, hiding only the sign-in button.
                        switch (loginActivity.getMode() == LoginActivity.LoginScreenMode.SIGN_IN ? 1 : 0) {
                            case 1: {
                                Button createAccountButton = loginActivity.getCreateAccountButton();
                                Intrinsics.checkNotNullExpressionValue(createAccountButton, "buttonCreateAccount");
                                loginActivity.fadeOutButton(createAccountButton);
                                Button forgotPasswordButton = loginActivity.getForgotPasswordButton();
                                Intrinsics.checkNotNullExpressionValue(forgotPasswordButton, "buttonForgotPassword");
                                loginActivity.fadeOutButton(forgotPasswordButton);
                                break;
                            }
                            default: {
                                Button signInButton = loginActivity.getSignInButton();
                                Intrinsics.checkNotNullExpressionValue(signInButton, "buttonSignIn");
                                loginActivity.fadeOutButton(signInButton);
                                break;
                            }
                        }
                        // Fades the progress bar in to full opacity; TaskRunnable is given the bar
                        // and runs as the animation starts.
                        progressBar.animate().alpha(1.0f).withStartAction(new TaskRunnable(progressBar)).start();
                        return;
                    }
                    // When loading ends the bar fades to transparent, and ProgressEndAction, given
                    // both the bar and the activity, runs once that fade has finished.
                    progressBar.animate().alpha(0.0f).withEndAction(new ProgressEndAction(progressBar, loginActivity)).start();
                    return;
                }
                case 10: {
                    MemberDirectoryFragment memberDirectoryFragment = (MemberDirectoryFragment) this.target;
                    Boolean error = (Boolean) value;
                    Intrinsics.checkNotNullParameter(memberDirectoryFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(error, "error");
                    // Only a true value replaces the directory container with an error screen;
                    // false leaves the current content in place.
                    if (error.booleanValue()) {
                        String string = memberDirectoryFragment.getString(R.string.error_directory_forbidden);
                        ErrorFragment errorFragment = new ErrorFragment();
                        Bundle bundle = new Bundle();
                        // The message travels in the arguments Bundle under message_key, and the
                        // key is left out when getString returns null.
                        if (string != null) {
                            bundle.putCharSequence("message_key", string);
                        }
                        errorFragment.setArguments(bundle);
                        // The error screen is placed in the directory container of this fragment,
                        // replacing what it showed.
                        FontLoader.replaceFragment(memberDirectoryFragment, R.id.container_directory, errorFragment);
                        return;
                    }
                    return;
                }
                case 11: {
                    MemberDetailFragment memberDetailFragment = (MemberDetailFragment) this.target;
                    VoidResult voidResult = (VoidResult) value;
                    Intrinsics.checkNotNullParameter(memberDetailFragment, "this$0");
                    // Any value emitted on this source, whatever it holds, replaces the detail
                    // container with an error screen carrying the record-loading message.
                    String string = memberDetailFragment.getString(R.string.error_loading_record);
                    ErrorFragment errorFragment = new ErrorFragment();
                    Bundle bundle = new Bundle();
                    if (string != null) {
                        bundle.putCharSequence("message_key", string);
                    }
                    errorFragment.setArguments(bundle);
                    FontLoader.replaceFragment(memberDetailFragment, R.id.container, errorFragment);
                    return;
                }
                case 12: {
                    ConversationFragment conversationFragment = (ConversationFragment) this.target;
                    List messages = (List) value;
                    Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                    // Nothing happens while the message adapter is null.
                    MessageListOwner messageAdapter = conversationFragment.adapter;
                    if (messageAdapter != null) {
                        // Emptiness is sampled before submitList so that the first delivery to an
                        // empty adapter can be told apart from later updates.
                        boolean wasEmpty = messageAdapter.getItemCount() == 0;
                        Intrinsics.checkNotNullExpressionValue(messages, "messages");
                        messageAdapter.submitList(kotlin.collections.CollectionsKt.toList(messages));
                        // On the first load, move to the conversation's scroll target.
                        if (wasEmpty) {
                            RecyclerView recyclerView = conversationFragment.recyclerView;
                            if (recyclerView != null) {
                                recyclerView.scrollToPosition(MessageListFragment.DEFAULT_INDEX);
                            }
                        }
                        return;
                    }
                    return;
                }
                case 13: {
                    MessageEditorFragment messageEditorFragment = (MessageEditorFragment) this.target;
                    Boolean success = (Boolean) value;
                    Intrinsics.checkNotNullParameter(messageEditorFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(success, "success");
                    // On success the editor closes by popping the back stack; on failure it stays
                    // open and logs the id of the message taken from its navigation arguments.
                    if (success.booleanValue()) {
                        androidx.navigation.fragment.NavHostFragment.findNavController(messageEditorFragment).popBackStack();
                        return;
                    } else {
                        Logger.error("There was a problem updating a message in conversation: " + messageEditorFragment.getNavArgs().message.getId());
                        return;
                    }
                }
                case 14: {
                    MaterialButton materialButton = (MaterialButton) this.target;
                    Boolean showRetry = (Boolean) value;
                    Intrinsics.checkNotNullExpressionValue(materialButton, "retryButton");
                    // True shows the retry button and false hides it with GONE, so it takes no
                    // layout space.
                    materialButton.setVisibility(!showRetry.booleanValue() ? View.GONE : View.VISIBLE);
                    return;
                }
                case 15: {
                    AddRecipientToTopicFragment addRecipientToTopicFragment = (AddRecipientToTopicFragment) this.target;
                    Boolean done = (Boolean) value;
                    Intrinsics.checkNotNullParameter(addRecipientToTopicFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(done, "done");
                    // The screen closes only once the done flag is true; false leaves it open.
                    if (done.booleanValue()) {
                        androidx.navigation.fragment.NavHostFragment.findNavController(addRecipientToTopicFragment).popBackStack();
                        return;
                    }
                    return;
                }
                case 16: {
                    ConversationRecipientsFragment conversationRecipientsFragment = (ConversationRecipientsFragment) this.target;
                    Boolean failed = (Boolean) value;
                    Intrinsics.checkNotNullParameter(conversationRecipientsFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(failed, "failed");
                    RecyclerView recyclerView;
                    // A Snackbar needs a view to attach to, so a failure reported while the
                    // recycler view is null is not shown, and a false value never shows anything.
                    if (!failed.booleanValue() || (recyclerView = conversationRecipientsFragment.getRecyclerView()) == null) {
                        return;
                    }
                    Snackbar snackbar = Snackbar.make(recyclerView, R.string.alert_remove_recipient_failed, Snackbar.LENGTH_LONG);
                    // The isLargeScreen boolean resource chooses the anchor: the bottom navigation
                    // on large screens, otherwise the add-people button, so the snackbar appears
                    // above it.
                    snackbar.setAnchorView(conversationRecipientsFragment.getResources().getBoolean(R.bool.isLargeScreen) ? R.id.bottom_navigation : R.id.button_add_people);
                    snackbar.show();
                    return;
                }
                case 17: {
                    ConversationListFragment conversationListFragment = (ConversationListFragment) this.target;
                    Long updateTime = (Long) value;
                    Intrinsics.checkNotNullParameter(conversationListFragment, "this$0");
                    // Any new update time triggers a recount of the badge counts; the value itself
                    // is not passed on.
                    conversationListFragment.updateBadgeCounts();
                    return;
                }
                case 18: {
                    CreateTopicConversationFragment createTopicConversationFragment = (CreateTopicConversationFragment) this.target;
                    List<? extends Account> accounts = (List) value;
                    Intrinsics.checkNotNullParameter(createTopicConversationFragment, "this$0");
                    AccountRecyclerViewAdapter accountAdapter = createTopicConversationFragment.accountAdapter;
                    Intrinsics.checkNotNullExpressionValue(accounts, "accounts");
                    // Accounts are converted one by one to adapter models, in order, before the
                    // list is submitted.
                    ArrayList accountModels = new ArrayList(accounts.size());
                    for (Account account : accounts) {
                        accountModels.add(AppUtils2.toAccountModel(account));
                    }
                    accountAdapter.submitList(accountModels);
                    return;
                }
                case 19: {
                    ForSalePostFragment forSalePostFragment = (ForSalePostFragment) this.target;
                    Post.ForSale forSale = (Post.ForSale) value;
                    Intrinsics.checkNotNullParameter(forSalePostFragment, "this$0");
                    NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(forSalePostFragment);
                    androidx.navigation.NavBackStackEntry currentBackStackEntry = navController.getCurrentBackStackEntry();
                    androidx.lifecycle.SavedStateHandle savedStateHandle;
                    // The post is stored in the current entry's SavedStateHandle under
                    // edited_post_id; with no current entry or handle nothing is stored.
                    if (currentBackStackEntry == null || (savedStateHandle = currentBackStackEntry.getSavedStateHandle()) == null) {
                        return;
                    }
                    savedStateHandle.set("edited_post_id", forSale);
                    return;
                }
                case 20: {
                    PostFragment postFragment = (PostFragment) this.target;
                    Post post = (Post) value;
                    Intrinsics.checkNotNullParameter(postFragment, "this$0");
                    LifecycleOwner viewLifecycleOwner = postFragment.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                    // The post update runs in a coroutine launched in the scope obtained for the
                    // view lifecycle owner, so the work is tied to the fragment's view.
                    kotlinx.coroutines.BuildersKt.launch(MentionHelpers.INSTANCE.getLifecycleCoroutineScope(viewLifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> { postFragment.getViewModel().updatePost(post); return kotlin.Unit.INSTANCE; });
                    return;
                }
                case 21: {
                    ImageButton imageButton = (ImageButton) this.target;
                    Boolean showMention = (Boolean) value;
                    Intrinsics.checkNotNullParameter(imageButton, "$mentionButton");
                    // True shows the mention button and false hides it with GONE.
                    imageButton.setVisibility(!showMention.booleanValue() ? View.GONE : View.VISIBLE);
                    return;
                }
                case 22: {
                    PostComposerFragment postComposerFragment = (PostComposerFragment) this.target;
                    PostTarget postTarget = (PostTarget) value;
                    Intrinsics.checkNotNullParameter(postComposerFragment, "this$0");
                    // Only group targets are forwarded; any other PostTarget subtype, or null,
                    // sets the composer's target to null.
                    postComposerFragment.getComposerViewModel().setPostTarget(postTarget instanceof PostTarget.Group ? (PostTarget.Group) postTarget : null);
                    return;
                }
                case 23: {
                    ArticlePostCreatorFragment articlePostCreatorFragment = (ArticlePostCreatorFragment) this.target;
                    DraftPost articleDraft = (DraftPost) value;
                    Intrinsics.checkNotNullParameter(articlePostCreatorFragment, "this$0");
                    // A null draft is ignored. A non-null draft is copied into the editor's draft,
                    // and fetchedDraft is then reset to null so that the same fetched draft is not
                    // held there for reapplying.
                    if (articleDraft != null) {
                        articlePostCreatorFragment.getViewModel().getDraft().setValue(articleDraft);
                        articlePostCreatorFragment.getViewModel2().fetchedDraft.setValue(null);
                        return;
                    }
                    return;
                }
                case 24: {
                    MentionSuggestionPopup mentionSuggestionPopup = (MentionSuggestionPopup) this.target;
                    MentionLabelKind mentionLabelKind = (MentionLabelKind) value;
                    Intrinsics.checkNotNullParameter(mentionSuggestionPopup, "$mentionSuggestionPopUp");
                    Intrinsics.checkNotNullExpressionValue(mentionLabelKind, "labelKind");
                    // The popup label is updated to the new label kind; a null kind fails the
                    // Intrinsics check first.
                    mentionSuggestionPopup.updateLabel(mentionLabelKind);
                    return;
                }
                case 25: {
                    EditArticlePostViewModel editArticlePostViewModel = (EditArticlePostViewModel) this.target;
                    StagedAssetState resultWrapper = (StagedAssetState) value;
                    Intrinsics.checkNotNullParameter(editArticlePostViewModel, "this$0");
                    // The staged asset state is not inspected; each change only asks the view
                    // model to recompute whether saving is allowed.
                    editArticlePostViewModel.updateCanSave();
                    return;
                }
                case 26: {
                    EditForSalePostFragment editForSalePostFragment = (EditForSalePostFragment) this.target;
                    Post.ForSale forSale = (Post.ForSale) value;
                    Intrinsics.checkNotNullParameter(editForSalePostFragment, "this$0");
                    UsageReporter usageReporter = editForSalePostFragment.getSuggestionProvider();
                    // The save-edits event is tracked before navigating, through the reporter cast
                    // to AnalyticsTracker.
                    saveEditsEvent = UsageEvent.POST_SAVE_POST_EDITS;
                    ((AnalyticsTracker) usageReporter).track(saveEditsEvent);
                    NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(editForSalePostFragment);
                    // The edited post goes into the previous entry's SavedStateHandle under
                    // edited_post_id so the screen underneath can read it after the pop. The write
                    // has to come before popBackStack, and it is skipped when there is no previous
                    // entry or handle.
                    androidx.navigation.NavBackStackEntry previousBackStackEntry = navController.getPreviousBackStackEntry();
                    if (previousBackStackEntry != null) {
                        androidx.lifecycle.SavedStateHandle savedStateHandle = previousBackStackEntry.getSavedStateHandle();
                        if (savedStateHandle != null) {
                            savedStateHandle.set("edited_post_id", forSale);
                        }
                    }
                    // The pop happens even when no previous entry existed to receive the result.
                    navController.popBackStack();
                    return;
                }
                case 27: {
                    ForSalePostCreatorFragment forSalePostCreatorFragment = (ForSalePostCreatorFragment) this.target;
                    PostCreationSignal postCreationSignal = (PostCreationSignal) value;
                    Intrinsics.checkNotNullParameter(forSalePostCreatorFragment, "this$0");
                    // A null signal is what this branch writes at its end as a reset, so null
                    // returns at once and does not reset again.
                    if (postCreationSignal == null) {
                        return;
                    }
                    Account.Group group = (Account.Group) forSalePostCreatorFragment.getViewModel().getSelectedGroup().getValue();
                    Long groupId = group == null ? null : group.id;
                    PostTarget postTarget = (PostTarget) forSalePostCreatorFragment.getViewModel().getPostTarget().getValue();
                    // Creation and reporting need all three: a selected group, a post target and
                    // posting enabled. If any is missing, only the signal reset at the end runs.
                    if (groupId != null && postTarget != null && forSalePostCreatorFragment.isPostingEnabled()) {
                        List stagedAssets = (List) forSalePostCreatorFragment.getViewModel().getUploadedAssets().getValue();
                        List assetIds = null;
                        // Only staged assets whose upload state is SUCCEEDED count. Each is mapped
                        // to an asset id and null ids are dropped: three staged images, one still
                        // uploading and two succeeded of which one yields no id, give a list of
                        // one id.
                        if (stagedAssets != null) {
                            ArrayList uploadedAssets = new ArrayList();
                            for (Object stagedAsset : stagedAssets) {
                                if (((StagedAssetState) stagedAsset).getUploadState() == ImageUploadState.SUCCEEDED) {
                                    uploadedAssets.add(stagedAsset);
                                }
                            }
                            ArrayList ids = new ArrayList();
                            Iterator it = uploadedAssets.iterator();
                            while (it.hasNext()) {
                                AmberAsset amberAsset = AppUtils.getAmberAsset(((StagedAssetState) it.next()).getMedia());
                                String id = amberAsset == null ? null : amberAsset.getId();
                                if (id != null) {
                                    ids.add(id);
                                }
                            }
                            assetIds = ids;
                        }
                        LifecycleOwner viewLifecycleOwner = forSalePostCreatorFragment.getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                        // The view model gets the group id and the resolved account kind; the
                        // reporting below runs after launch returns and does not depend on whether
                        // the creation succeeds.
                        kotlinx.coroutines.BuildersKt.launch(MentionHelpers.INSTANCE.getLifecycleCoroutineScope(viewLifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> forSalePostCreatorFragment.getForSaleViewModel().createForSalePost(groupId, forSalePostCreatorFragment.getViewModel().resolveAccountKind(), (kotlin.coroutines.Continuation) continuation));
                        // Ordinal 0 keeps the create event and ordinal 1 switches to retry; any
                        // further PostCreationSignal constant would throw
                        // NoWhenBranchMatchedException.
                        int ordinal = postCreationSignal.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            postEvent = retryEvent;
                        }
                        // A group id equal to the user's id takes the fixed own-account label.
                        // Otherwise the selected group is read again and its kind is used if
                        // non-null, else the label stays unknown.
                        if (groupId.longValue() == forSalePostCreatorFragment.getViewModel().getUserId()) {
                            destinationKind = "myLansavio";
                        } else {
                            Account.Group selectedGroup = (Account.Group) forSalePostCreatorFragment.getViewModel().getSelectedGroup().getValue();
                            if (selectedGroup != null) {
                                String groupKind = selectedGroup.kind;
                                if (groupKind != null) {
                                    destinationKind = groupKind;
                                }
                            }
                        }
                        UsageReporter usageReporter = forSalePostCreatorFragment.getSuggestionProvider();
                        kotlin.Pair[] pairs = new kotlin.Pair[3];
                        pairs[0] = new kotlin.Pair("postKind", "forSale");
                        Integer imageCount;
                        // imageCount is the number of successful uploads that yielded ids, or 0
                        // when there was no uploaded-assets value; two ids give the string 2.
                        if (assetIds == null) {
                            imageCount = 0;
                        } else {
                            imageCount = Integer.valueOf(assetIds.size());
                        }
                        pairs[1] = new kotlin.Pair("imageCount", imageCount.toString());
                        pairs[2] = new kotlin.Pair("destinationKind", destinationKind);
                        ((AnalyticsTracker) usageReporter).trackWithProperties(postEvent, kotlin.collections.MapsKt.mapOf(pairs));
                    }
                    // Reset after every non-null signal, whether or not a post was created, so the
                    // same signal is not handled twice.
                    forSalePostCreatorFragment.getViewModel().creationSignal.setValue(null);
                    return;
                }
                case 28: {
                    RegularPostCreatorFragment regularPostCreatorFragment = (RegularPostCreatorFragment) this.target;
                    PostCreationSignal postCreationSignal = (PostCreationSignal) value;
                    Intrinsics.checkNotNullParameter(regularPostCreatorFragment, "this$0");
                    if (postCreationSignal == null) {
                        return;
                    }
                    Account.Group group = (Account.Group) regularPostCreatorFragment.getViewModel().getSelectedGroup().getValue();
                    Long groupId = group == null ? null : group.id;
                    PostTarget postTarget = (PostTarget) regularPostCreatorFragment.getViewModel().getPostTarget().getValue();
                    // Unlike the for-sale branch, the account kind is resolved before the guard,
                    // so it is read even when no post is created.
                    AccountKind accountKind = regularPostCreatorFragment.getViewModel().resolveAccountKind();
                    if (groupId != null && postTarget != null && regularPostCreatorFragment.isPostingEnabled()) {
                        LifecycleOwner viewLifecycleOwner = regularPostCreatorFragment.getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                        kotlinx.coroutines.BuildersKt.launch(MentionHelpers.INSTANCE.getLifecycleCoroutineScope(viewLifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> regularPostCreatorFragment.getComposerViewModel().createRegularPost(groupId, accountKind, (kotlin.coroutines.Continuation) continuation));
                        // Same ordinal mapping as the for-sale branch, but the chosen event is
                        // stored in reportedEvent and postEvent stays unchanged.
                        int ordinal = postCreationSignal.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            reportedEvent = retryEvent;
                        } else {
                            reportedEvent = postEvent;
                        }
                        if (groupId.longValue() == regularPostCreatorFragment.getViewModel().getUserId()) {
                            destinationKind = "myLansavio";
                        } else {
                            Account.Group selectedGroup = (Account.Group) regularPostCreatorFragment.getViewModel().getSelectedGroup().getValue();
                            if (selectedGroup != null) {
                                String groupKind = selectedGroup.kind;
                                if (groupKind != null) {
                                    destinationKind = groupKind;
                                }
                            }
                        }
                        UsageReporter usageReporter = regularPostCreatorFragment.getSuggestionProvider();
                        kotlin.Pair[] pairs = new kotlin.Pair[3];
                        pairs[0] = new kotlin.Pair("postKind", "regular");
                        // Here imageCount is the size of the composer's asset list, with no
                        // filtering by upload state, so assets still uploading are counted too.
                        String imageCount = String.valueOf(regularPostCreatorFragment.getComposerViewModel().getAssets().size());
                        pairs[1] = new kotlin.Pair("imageCount", imageCount);
                        pairs[2] = new kotlin.Pair("destinationKind", destinationKind);
                        ((AnalyticsTracker) usageReporter).trackWithProperties(reportedEvent, kotlin.collections.MapsKt.mapOf(pairs));
                    }
                    // Reset after every non-null signal, so an observed null returns early and
                    // each signal is handled once.
                    regularPostCreatorFragment.getViewModel().creationSignal.setValue(null);
                    return;
                }
                default: {
                    // Reached only by tag 29. A null speaker account hides the avatar and passes a
                    // null URL to loadAvatar.
                    SermonPlayerActivity sermonPlayerActivity = (SermonPlayerActivity) this.target;
                    Account speakerAccount = (Account) value;
                    Intrinsics.checkNotNullParameter(sermonPlayerActivity, "this$0");
                    ImageView speakerAvatar = (ImageView) sermonPlayerActivity.findViewById(R.id.avatar_speaker);
                    Intrinsics.checkNotNullExpressionValue(speakerAvatar, "speakerAvatar");
                    speakerAvatar.setVisibility(speakerAccount == null ? View.GONE : View.VISIBLE);
                    MediaUtilitiesKt.loadAvatar(speakerAvatar, speakerAccount == null ? null : speakerAccount.getAvatarUrl());
                    TextView textView = (TextView) sermonPlayerActivity.findViewById(R.id.text_speaker_info);
                    Sermon sermon = (Sermon) sermonPlayerActivity.getViewModel().getCurrentSermon().getValue();
                    Intrinsics.checkNotNullExpressionValue(textView, "speakerDetails");
                    Speaker speaker;
                    // The info line is hidden only when the sermon speaker's name, the account
                    // alias and the presentation date are all null; any one of them being present
                    // shows it.
                    textView.setVisibility(((sermon == null || (speaker = sermon.speaker) == null) ? null : speaker.name) == null && (speakerAccount == null ? null : speakerAccount.getAlias()) == null && (sermon == null ? null : sermon.datePresented) == null ? View.GONE : View.VISIBLE);
                    ZonedDateTime zonedDateTime;
                    if (sermon == null) {
                        zonedDateTime = null;
                    } else {
                        zonedDateTime = sermon.datePresented;
                    }
                    String speakerName;
                    Speaker sermonSpeaker;
                    // The sermon's own speaker name is preferred, and the account alias is the
                    // fallback when the sermon, its speaker or the name is null.
                    if (sermon != null && (sermonSpeaker = sermon.speaker) != null) {
                        speakerName = sermonSpeaker.name;
                    } else {
                        speakerName = null;
                    }
                    if (speakerName == null) {
                        speakerName = speakerAccount == null ? null : speakerAccount.getAlias();
                    }
                    String formattedDate;
                    if (zonedDateTime == null) {
                        formattedDate = null;
                    } else {
                        // The date is formatted from its epoch milliseconds using the text view's
                        // context, so the output follows that context's locale.
                        formattedDate = DateUtils.formatDateTime(textView.getContext(), zonedDateTime.toInstant().toEpochMilli(), 20);
                    }
                    // Both a name and a date are shown through the combined label.
                    boolean hasNameAndDate = formattedDate != null && speakerName != null && speakerName.length() != 0;
                    // Three outcomes: a date with a non-empty name goes through the
                    // label_speaker_info format string; no date gives the name alone, which may be
                    // null; otherwise the date alone. An empty name with a date therefore shows
                    // just the date.
                    SpannableStringBuilder speakerInfo = SpannableStringBuilder.valueOf(hasNameAndDate ? textView.getContext().getString(R.string.label_speaker_info, speakerName, formattedDate) : formattedDate == null ? speakerName : formattedDate);
                    // Highlighting is applied to the date and to the name within the built text,
                    // in that order; either part may be null when it is missing.
                    SermonPlayerActivity.applyHighlightSpan(speakerInfo, textView, formattedDate);
                    SermonPlayerActivity.applyHighlightSpan(speakerInfo, textView, speakerName);
                    textView.setText(speakerInfo);
                    return;
                }
            }
        } else {
            // Tag 0 merges the updated feed item into the activity feed first and only afterwards
            // reads the current back-stack entry's SavedStateHandle.
            ActivityFeedFragment activityFeedFragment = (ActivityFeedFragment) this.target;
            FeedItem feedItem = (FeedItem) value;
            Intrinsics.checkNotNullParameter(activityFeedFragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(feedItem, "updated");
            activityFeedFragment.updateFeedItem(feedItem);
            NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(activityFeedFragment);
            androidx.navigation.NavBackStackEntry currentBackStackEntry = navController.getCurrentBackStackEntry();
            if (currentBackStackEntry != null) {
                androidx.lifecycle.SavedStateHandle savedStateHandle = currentBackStackEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    // The edited post is read here but not applied.
                    FeedItem editedItem = (FeedItem) savedStateHandle.get("edited_post_id");
                }
            }
            return;
        }
    }

    /**
     * Each overload fixes the tag for its receiver type, so the static type of the argument picks
     * the branch of onChanged that will run.
     */
    public ObserverDispatcher(Menu target) {
        tag = 1;
        this.target = target;
    }

    public ObserverDispatcher(ImageButton target) {
        tag = 21;
        this.target = target;
    }

    public ObserverDispatcher(GridLayoutManager target) {
        tag = 6;
        this.target = target;
    }

    /**
     * Tag 8 expects a PageChange value and reads its position.
     */
    public ObserverDispatcher(ViewPager2 target) {
        tag = 8;
        this.target = target;
    }

    public ObserverDispatcher(ActivityFeedFragment target) {
        tag = 0;
        this.target = target;
    }

    public ObserverDispatcher(ChurchSelectorFragment target) {
        tag = 2;
        this.target = target;
    }

    public ObserverDispatcher(HomeActivity target) {
        tag = 3;
        this.target = target;
    }

    public ObserverDispatcher(AccountSearchFragment target) {
        tag = 4;
        this.target = target;
    }

    public ObserverDispatcher(EditorFragment target) {
        tag = 5;
        this.target = target;
    }

    public ObserverDispatcher(ImageGalleryAdapter target) {
        tag = 7;
        this.target = target;
    }

    public ObserverDispatcher(MentionSuggestionPopup target) {
        tag = 24;
        this.target = target;
    }

    public ObserverDispatcher(LoginActivity target) {
        tag = 9;
        this.target = target;
    }

    public ObserverDispatcher(MemberDirectoryFragment target) {
        tag = 10;
        this.target = target;
    }

    public ObserverDispatcher(MemberDetailFragment target) {
        tag = 11;
        this.target = target;
    }

    public ObserverDispatcher(ConversationFragment target) {
        tag = 12;
        this.target = target;
    }

    public ObserverDispatcher(MessageEditorFragment target) {
        tag = 13;
        this.target = target;
    }

    public ObserverDispatcher(AddRecipientToTopicFragment target) {
        tag = 15;
        this.target = target;
    }

    public ObserverDispatcher(ConversationRecipientsFragment target) {
        tag = 16;
        this.target = target;
    }

    public ObserverDispatcher(ConversationListFragment target) {
        tag = 17;
        this.target = target;
    }

    public ObserverDispatcher(CreateTopicConversationFragment target) {
        tag = 18;
        this.target = target;
    }

    public ObserverDispatcher(ForSalePostFragment target) {
        tag = 19;
        this.target = target;
    }

    public ObserverDispatcher(PostFragment target) {
        tag = 20;
        this.target = target;
    }

    public ObserverDispatcher(ArticlePostCreatorFragment target) {
        tag = 23;
        this.target = target;
    }

    public ObserverDispatcher(EditArticlePostViewModel target) {
        tag = 25;
        this.target = target;
    }

    public ObserverDispatcher(EditForSalePostFragment target) {
        tag = 26;
        this.target = target;
    }

    public ObserverDispatcher(ForSalePostCreatorFragment target) {
        tag = 27;
        this.target = target;
    }

    public ObserverDispatcher(RegularPostCreatorFragment target) {
        tag = 28;
        this.target = target;
    }

    /**
     * Tag 29 has no case label of its own and is served by the default branch of onChanged.
     */
    public ObserverDispatcher(SermonPlayerActivity target) {
        tag = 29;
        this.target = target;
    }

    /**
     * Tag 14 treats the button as a retry control that the observed flag shows or hides.
     */
    public ObserverDispatcher(MaterialButton target) {
        tag = 14;
        this.target = target;
    }

    /**
     * Tag 22 forwards group post targets to the composer's view model.
     */
    public ObserverDispatcher(PostComposerFragment target) {
        tag = 22;
        this.target = target;
    }
}
