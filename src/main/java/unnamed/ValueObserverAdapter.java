/*
 * Routes LiveData-style value changes to one of many screen or view-model reactions through a
 * single Observer class. Each constructor overload takes a different target type and fixes a
 * matching kind. onChanged switches on that kind, casts the incoming value to the type that branch
 * expects, and calls one private handler. That handler casts target back to the constructor's type
 * and updates views, adapters, navigation, analytics or view-model state. Because kind and target
 * are final and set together, a target always meets the handler written for its type, as long as
 * it was built through these constructors.
 */
package unnamed;

import androidx.lifecycle.Observer;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lansavio.mobile.R;
import com.lansavio.mobile.activityfeed.ActivityFeedFragment;
import com.lansavio.mobile.featuredgroup.chooser.FeaturedGroupChooserFragment;
import com.lansavio.mobile.featuredgroup.churchselector.ChurchSelectorFragment;
import com.lansavio.mobile.home.HomeActivity;
import com.lansavio.mobile.infrastructure.editor.EditorFragment;
import com.lansavio.mobile.infrastructure.media.gallery.ImageGalleryActivity;
import com.lansavio.mobile.infrastructure.media.gallery.OpenErrorAction;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.lansavio.mobile.infrastructure.media.video.FullscreenVideoActivity;
import com.lansavio.mobile.infrastructure.media.video.VideoPlayer;
import com.lansavio.mobile.infrastructure.media.video.VideoPlayerFragment;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.infrastructure.view.ViewUtilitiesKt;
import com.lansavio.mobile.login.LoginActivity;
import com.lansavio.mobile.memberdirectory.memberdetail.interaction.PersonInteractionFragment;
import com.lansavio.mobile.messages.conversation.ConversationFragment;
import com.lansavio.mobile.messages.conversation.recipients.ConversationRecipientsFragment;
import com.lansavio.mobile.messages.conversation.threads.ThreadFragment;
import com.lansavio.mobile.messages.conversationlist.ConversationListFragment;
import com.lansavio.mobile.messages.models.MessageViewModel;
import com.lansavio.mobile.posts.composer.PostCreationSignal;
import com.lansavio.mobile.posts.composer.ReplyEditorFragment;
import com.lansavio.mobile.posts.composer.announcement.AnnouncementPostCreatorFragment;
import com.lansavio.mobile.posts.composer.article.ArticlePostCreatorFragment;
import com.lansavio.mobile.posts.composer.article.ArticlePostEditorFragment;
import com.lansavio.mobile.posts.composer.article.EditArticlePostViewModel;
import com.lansavio.mobile.posts.composer.forsale.ForSalePostEditorFragment;
import com.lansavio.mobile.posts.composer.prayer.PrayerPostCreatorFragment;
import com.lansavio.mobile.posts.composer.regular.RegularPostCreatorFragment;
import com.lansavio.mobile.posts.composer.regular.RegularPostEditorFragment;
import com.lansavio.mobile.sermons.sermonlist.SermonListFragment;
import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.assets.AmberAsset;
import com.lansavio.repository.models.mention.Mention;
import com.lansavio.repository.models.post.PostTarget;
import com.google.android.material.snackbar.Snackbar;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import com.lansavio.mobile.infrastructure.accounts.AccountRecyclerViewAdapter;
import com.lansavio.mobile.messages.conversation.MessageListOwner;
import com.lansavio.mobile.messages.conversation.recipients.ConversationRecipientsAdapter;

public final class ValueObserverAdapter implements Observer {
    /**
     * Kept as Object and cast inside each handler to the exact type its constructor took.
     */
    public final Object target;
    // Selects which observer behaviour a() runs for the held target.
    public final int kind;

    @Override
    public final void onChanged(Object value) {
        // Kind 24 has no case of its own and reaches default. A value of the wrong runtime type
        // fails with ClassCastException at the cast. A null Boolean or Integer fails when a
        // handler unboxes it.
        switch (kind) {
        default:
            onSermonsChanged((List) value);
            return;
        case 23:
            onRegularEditorMentionsChanged((List) value);
            return;
        case 22:
            onRegularDraftChanged((DraftPost) value);
            return;
        case 21:
            onPrayerDraftChanged((DraftPost) value);
            return;
        case 20:
            onForSaleMentionsChanged((List) value);
            return;
        case 19:
            onArticleBodyChanged((String) value);
            return;
        case 18:
            onArticleBodyHtmlLoaded((String) value);
            return;
        case 17:
            onArticleGroupChanged((Account.Group) value);
            return;
        case 16:
            onComposerMentionsChanged((List) value);
            return;
        case 15:
            onAnnouncementSignal((PostCreationSignal) value);
            return;
        case 14:
            onReplyMentionPickerVisibilityChanged((Boolean) value);
            return;
        case 13:
            onMarkAllReadResult((Boolean) value);
            return;
        case 12:
            onThreadMessagesChanged((List) value);
            return;
        case 11:
            onRecipientsChanged((List) value);
            return;
        case 10:
            onRethreadError((VoidResult) value);
            return;
        case 9:
            onDateSelected((LocalDate) value);
            return;
        case 8:
            onPasswordResetSent((String) value);
            return;
        case 7:
            onFullscreenChanged((Boolean) value);
            return;
        case 6:
            onGalleryFileChanged((AmberAsset.File) value);
            return;
        case 5:
            onToolbarVisibilityChanged((Boolean) value);
            return;
        case 4:
            onMentionPickerVisibilityChanged((Boolean) value);
            return;
        case 3:
            onChurchSelectionFinished((Boolean) value);
            return;
        case 2:
            onFeaturedGroupsChanged((List) value);
            return;
        case 1:
            onCanEditChanged((Boolean) value);
            return;
        case 0:
            onNotificationCountChanged((Integer) value);
            return;
        }
    }

    /**
     * Shows the drawable fully opaque when the count is positive and fully transparent otherwise.
     * A count of 3 gives 255, and a count of 0 or any negative count gives 0.
     */
    private void onNotificationCountChanged(Integer newNotificationCount) {
        ((Drawable) target).setAlpha(newNotificationCount > 0 ? 255 : 0);
    }

    private void onCanEditChanged(Boolean canEdit) {
        ((Menu) target).findItem(R.id.action_edit).setVisible(canEdit);
    }

    /**
     * The adapter may be null before the fragment has created it; the update is then dropped
     * rather than queued.
     */
    private void onFeaturedGroupsChanged(List groups) {
        FeaturedGroupChooserFragment this_ = (FeaturedGroupChooserFragment) target;

        AccountRecyclerViewAdapter adapter = this_.getFeaturedGroupsAdapter();
        if (adapter != null) {
            adapter.submitList(groups);
        }
    }

    private void onChurchSelectionFinished(Boolean isFinished) {
        ChurchSelectorFragment this_ = (ChurchSelectorFragment) target;

        // Only true acts. False, or a repeated false, leaves navigation untouched.
        if (isFinished) {
            NavController navController = NavHostFragment.findNavController(this_);
            // popBackStack() runs on the controller before navigating to the featured-group graph; keep this
            // order.
            navController.popBackStack();

            navController.navigate(R.id.graph_featured_group, null, null, null);
        }
    }

    /**
     * The mention list and its touch interceptor are always switched together, so the interceptor
     * covers the screen only while the list is shown. GONE also removes them from layout.
     */
    private void onMentionPickerVisibilityChanged(Boolean visible) {
        EditorFragment this_ = (EditorFragment) target;

        View mentionList = this_.mentionChoicesList;
        if (mentionList != null) {
            mentionList.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        View mentionTouchInterceptor = this_.mentionTouchInterceptor;
        if (mentionTouchInterceptor != null) {
            mentionTouchInterceptor.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void onToolbarVisibilityChanged(Boolean isVisible) {
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) target;

        if (isVisible) {
            ViewUtilitiesKt.fadeIn(toolbar);
        } else {
            ViewUtilitiesKt.fadeOut(toolbar);
        }
    }

    private void onGalleryFileChanged(AmberAsset.File file) {
        ImageGalleryActivity this_ = (ImageGalleryActivity) target;

        // A null file is ignored. The root gallery layout is handed to OpenErrorAction for the
        // case where the URI cannot be opened directly.
        if (file != null) {
            ConstraintLayout view = (ConstraintLayout) this_.findViewById(R.id.root_gallery);

            Uri uri = Uri.parse(file.uri);
            LinkUtils.openUriOrFallback(uri, this_, new OpenErrorAction(view));
        }

    }

    private void onFullscreenChanged(Boolean isFullscreen) {
        VideoPlayerFragment this_ = (VideoPlayerFragment) target;

        // Entering fullscreen calls h with null on the inline view. It then sets
        // FullscreenVideoActivity.pendingExitAction to a lambda that writes false to the view
        // model's isFullscreen and returns Unit.
        if (isFullscreen) {
            com.google.android.exoplayer2.ui.a playerView = this_.videoPlayer;
            if (playerView != null) {
                playerView.h(null);
            }

            FullscreenVideoActivity.pendingExitAction = () -> { this_.getViewModel().isFullscreen.setValue(false); return kotlin.Unit.INSTANCE; };
        } else {
            // Leaving fullscreen passes the view model's player to h. It then copies the player's
            // current playback speed into the speed selector, so a speed chosen in fullscreen
            // carries over.
            VideoPlayer videoPlayer = this_.videoPlayer;
            if (videoPlayer != null) {
                videoPlayer.h(this_.getViewModel().player);
            }

            // The field is read again and null-checked again before selectPlaybackSpeed().
            videoPlayer = this_.videoPlayer;
            if (videoPlayer != null) {
                videoPlayer.selectPlaybackSpeed(this_.getViewModel().player.getPlaybackParameters().speed);
            }

            // volumeMute follows the player's volume: exactly 0.0F gives true, any other value (0.5F, 1.0F) gives
            // false.
            VideoPlayerViewModel viewModel = this_.getViewModel();
            viewModel.volumeMute.setValue((
                (viewModel.player.getVolume() == 0.0F)));
        }

    }

    private void onPasswordResetSent(String email) {
        LoginActivity this_ = (LoginActivity) target;

        // Switches back to sign-in mode before the snackbar is shown. The email is formatted into
        // the success message.
        this_.setMode(LoginActivity.LoginScreenMode.SIGN_IN)

        ;

        ConstraintLayout constraintLayout = this_.getRootLayout();

        String string = this_.getString(R.string.label_reset_password_success, new Object[] { email });

        Snackbar snackbar = SnackbarExtensionsKt.makeSnackbar(constraintLayout, string, Snackbar.LENGTH_LONG);
        snackbar.show();

        // Focusing the password field and selecting all its text means the next keystrokes replace
        // any old password.
        this_.getPasswordInput().requestFocus();

        this_.getPasswordInput().selectAll();
    }

    private void onDateSelected(LocalDate value) {
        EditText dateOfBirthInput = (EditText) target;

        // The date becomes milliseconds at local midnight in the system time zone. A null date
        // fails here, before the input is checked. For example, a date in a UTC+2 zone yields the
        // instant of 22:00 UTC on the previous day.
        long birthdayMillis = (value
                .atStartOfDay(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli());

        // The formatted text uses the input's own context, so it follows that context's locale.
        if (dateOfBirthInput != null) {
            dateOfBirthInput.setText(DateUtils.formatDateTime(dateOfBirthInput.getContext(), birthdayMillis, 32786));
        }

    }

    private void onRethreadError(VoidResult result) {
        ConversationFragment this_ = (ConversationFragment) target;

        // Any non-null result counts as an error to report; null means nothing happened. The
        // snackbar is anchored to the composer container so it sits above it.
        if (result != null) {
            View view = this_.getView();
            // With no view, for example after it was destroyed, the error is silently dropped.
            if (view != null) {
                Snackbar snackbar = SnackbarExtensionsKt.makeSnackbar(view, R.string.error_rethreading_message, Snackbar.LENGTH_LONG);
                snackbar.setAnchorView(R.id.message_composer_container);
                snackbar.show();
            }
        }

    }

    private void onRecipientsChanged(List items) {
        ConversationRecipientsFragment this_ = (ConversationRecipientsFragment) target;

        ConversationRecipientsAdapter diffingAdapter = this_.getAdapter();
        if (diffingAdapter != null) {
            // The adapter receives a list built by toList rather than the observed list itself.
            diffingAdapter.submitList(kotlin.collections.CollectionsKt.toList(items));
        }

        SwipeRefreshLayout swipeRefreshLayout = this_.getSwipeRefresh();
        if (swipeRefreshLayout != null) {
            // The refresh spinner stops on every update, whether or not the list changed.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void onThreadMessagesChanged(List localMessages) {
        ThreadFragment this_ = (ThreadFragment) target;

        MessageListOwner diffingAdapter = this_.adapter;
        if (diffingAdapter != null) {
            // Emptiness is read before submitList, so the scroll below happens only when the
            // adapter starts out empty. That is the first load, not later updates.
            boolean isEmpty = diffingAdapter.getItemCount() == 0;
            ArrayList threadMessages = new ArrayList<>();
            // Keeps only messages that isThreadMessage accepts for this fragment's thread id; the
            // others stay out of the adapter.
            for (Object message : localMessages) {
                if (this_.isThreadMessage((MessageViewModel) message, this_.getThreadId())) {
                    threadMessages.add(message);
                }
            }
            diffingAdapter.submitList(kotlin.collections.CollectionsKt.toList(threadMessages));
            if (isEmpty) {
                RecyclerView recyclerView = this_.recyclerView;

                if (recyclerView != null) {
                    // Scrolls to the last filtered message. Five messages give position 4, and
                    // zero messages give max(-1, 0) = 0.
                    recyclerView.scrollToPosition(Math.max(threadMessages.size() - 1, 0));
                }
            }
        }

    }

    private void onMarkAllReadResult(Boolean success) {
        ConversationListFragment this_ = (ConversationListFragment) target;

        // On success the badge counts are refreshed. On failure a snackbar is anchored to the
        // bottom navigation on large screens, and to the create-conversation button otherwise.
        if (success) {
            this_.updateBadgeCounts();
        } else {
            RecyclerView recyclerView = this_.getConversationList();

            if (recyclerView != null) {
                Snackbar snackbar = SnackbarExtensionsKt.makeSnackbar(recyclerView, R.string.alert_mark_all_conversations_failed, Snackbar.LENGTH_LONG);
                snackbar.setAnchorView(this_.getResources().getBoolean(R.bool.isLargeScreen) ? R.id.bottom_navigation :
                                            R.id.button_create_conversation);
                snackbar.show();

            }

        }

    }

    private void onReplyMentionPickerVisibilityChanged(Boolean visible) {
        ReplyEditorFragment this_ = (ReplyEditorFragment) target;

        // Only showing the picker is tracked; hiding it records nothing.
        if (visible) {
            this_.usageReporter.track(UsageEvent.ACTIVITY_FEED_SHOW_REPLY_MENTION_PICKER);
        }

    }

    private void onAnnouncementSignal(PostCreationSignal signal) {
        AnnouncementPostCreatorFragment this_ = (AnnouncementPostCreatorFragment) target;

        // A null signal means no request is pending. The handler's own write of null at the end
        // brings it back here and does nothing.
        if (signal != null) {
            if (this_.isPostingEnabled()) {
                Account.Group selectedGroup = (Account.Group) this_.getContainerViewModel().getSelectedGroup().getValue();
                // Posting needs both a selected group id and a post target; missing either one
                // leads to the no-destination error.
                Long selectedGroupId = selectedGroup == null ? null : selectedGroup.id;
                PostTarget selectedTarget = (PostTarget) this_.getContainerViewModel().getPostTarget().getValue();

                if (selectedGroupId != null && selectedTarget != null && this_.isPostingEnabled()) {
                    androidx.lifecycle.LifecycleOwner viewLifecycleOwner = this_.getViewLifecycleOwner();
                    // The post is created in a coroutine tied to the view's lifecycle, so it is
                    // started here and not awaited. Tracking below runs right after the launch,
                    // before the post has finished.
                    kotlinx.coroutines.BuildersKt.launch(MentionHelpers.INSTANCE.getLifecycleCoroutineScope(viewLifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> this_.getComposerViewModel().createAnnouncementPost(selectedGroupId, this_.getContainerViewModel().resolveAccountKind(), (kotlin.coroutines.Continuation) continuation));
                    UsageEvent usageEvent;
                    // Ordinal 0 records a first attempt and ordinal 1 a retry. Any other ordinal
                    // throws NoWhenBranchMatchedException before anything is tracked or cleared.
                    switch(signal.ordinal()) {
                    case 0: 
                        usageEvent = UsageEvent.POST_COMPOSER_CREATE_POST;
                        break;
                    case 1: 
                        usageEvent = UsageEvent.POST_COMPOSER_RETRY_CREATE_POST;
                        break;
                    default: 
                        throw new kotlin.NoWhenBranchMatchedException();
                    }

                    // The selected group is read again for its kind. A missing group or kind is
                    // reported as "unknown", and imageCount is always "0" for announcements.
                    Account.Group group = (Account.Group) this_.getContainerViewModel().getSelectedGroup().getValue();
                    String destinationKind = group == null ? null : group.kind;
                    if (destinationKind == null) destinationKind = "unknown";

                    this_.getSuggestionProvider().trackWithProperties(usageEvent,
                            kotlin.collections.MapsKt.mapOf(new kotlin.Pair("postKind", "announcement"), new kotlin.Pair("imageCount", "0"), new kotlin.Pair("destinationKind", destinationKind)));
                } else {
                    View view = this_.getView();
                    // Returning here skips the reset of creationSignal below, so the signal is
                    // left set when the view is gone.
                    if (view == null) return;
                    Snackbar.make(view, R.string.error_no_destination, Snackbar.LENGTH_LONG).show();
                }
            }

            // The signal is cleared even when isPostingEnabled() was false. It is not retried after the
            // fragment becomes ready.
            this_.getContainerViewModel().creationSignal.setValue(null);
        }

    }

    private void onComposerMentionsChanged(List mentionTargets) {
        PostComposerFragment this_ = (PostComposerFragment)this.target;
        PostComposerViewModel mentionTextModel = this_.getMentionTextModel();

        List accounts = null;
        // Keeps only account mentions, in their original order. A null list sends an empty list to
        // setMentions rather than null.
        if (mentionTargets != null) {
            ArrayList filtered = new ArrayList<>();
            accounts = filtered;
            for (Object mention : mentionTargets) {
                if (mention instanceof Mention.Account) {
                    filtered.add(mention);
                }
            }
        }

        mentionTextModel.setMentions(accounts == null ? java.util.Collections.emptyList() : accounts);
    }

    private void onArticleGroupChanged(Account.Group group) {
        ArticlePostCreatorFragment this_ = (ArticlePostCreatorFragment) target;

        StagedAssetState assetDraft = this_.getViewModel2().getImageState().getValue();
        boolean groupChanged;
        // A staged image is restaged only when it has an owner id that differs from the new
        // group's id. Owner 7 with group 12 restages, while owner 12 or no owner leaves it as is.
        if (assetDraft != null) {
            Long groupId = assetDraft.getOwnerId();
            if (groupId == null || groupId == group.id) {
                groupChanged = false;
            } else {
                groupChanged = true;
            }
            if (groupChanged) {
                Uri uri = Uri.parse(assetDraft.getLocalImage().localUri);
                this_.stageUri(uri);
            }
        }
        
    }

    private void onArticleBodyHtmlLoaded(String htmlArticle) {
        ArticlePostEditorFragment this_ = (ArticlePostEditorFragment) target;

        EditText editText = this_.bodyInput;

        if (editText != null) {
            // Loads the HTML body, then puts the cursor after the last character so typing
            // continues at the end.
            RichTextFormatter.setHtmlText(editText, htmlArticle, null);
            editText.setSelection(editText.getText().length());
        }

    }

    private void onArticleBodyChanged(String it) {
        EditArticlePostViewModel this_ = (EditArticlePostViewModel) target;
        // The new body text itself is ignored. Any change just makes the view model recompute
        // whether saving is allowed.
        this_.updateCanSave();
    }

    private void onForSaleMentionsChanged(List mentionTargets) {
        ForSalePostEditorFragment this_ = (ForSalePostEditorFragment)target;
        MentionTextModel mentionTextModel = this_.getDraftModel();

        List accounts = null;
        // Same account-only filter as the other mention handlers: a null input becomes an empty
        // list, and non-account mentions are dropped.
        if (mentionTargets != null) {
            ArrayList filtered = new ArrayList<>();
            accounts = filtered;
            for (Object mention : mentionTargets) {
                if (mention instanceof Mention.Account) {
                    filtered.add(mention);
                }
            }
        }

        mentionTextModel.setMentions(accounts == null ? java.util.Collections.emptyList() : accounts);
    }

    private void onPrayerDraftChanged(DraftPost pm) {
        PrayerPostCreatorFragment this_ = (PrayerPostCreatorFragment)this.target;

        // A non-null draft is copied into the view model before refreshSignal is cleared, so the
        // draft is already in place when the signal resets. A null draft changes nothing.
        if (pm != null) {
            this_.getViewModel().getDraft().setValue(pm);
            this_.getViewModel().refreshSignal.setValue(null);
        }
    }

    private void onRegularDraftChanged(DraftPost pm) {
        RegularPostCreatorFragment this_ = (RegularPostCreatorFragment)this.target;

        // Same order as the prayer draft: store the draft first, then clear resetSignal on the
        // composer view model.
        if (pm != null) {
            this_.getViewModel().getDraft().setValue(pm);
            this_.getComposerViewModel().resetSignal.setValue(null);
        }
    }

    private void onRegularEditorMentionsChanged(List mentionTargets) {
        RegularPostEditorFragment this_ = (RegularPostEditorFragment)target;
        ComposerViewModel mentionTextModel = this_.getComposerViewModel();

        List accounts = null;
        // Filters to account mentions only. A null list gives an empty mention list, never null.
        if (mentionTargets != null) {
            ArrayList filtered = new ArrayList<>();
            accounts = filtered;
            for (Object mention : mentionTargets) {
                if (mention instanceof Mention.Account) {
                    filtered.add(mention);
                }
            }
        }

        mentionTextModel.setMentions(accounts == null ? java.util.Collections.emptyList() : accounts);
    }

    private void onSermonsChanged(List sermons) {
        SermonListFragment this_ = (SermonListFragment) target;

        View recyclerView = this_.getRecyclerView();
        if (recyclerView != null) {
            // 0 is View.VISIBLE, so the list shows only when it has at least one sermon, and an
            // empty list hides it with GONE. A null list fails at isEmpty.
            recyclerView.setVisibility(!sermons.isEmpty() ? 0 : View.GONE);
        }

        SermonListAdapter diffingAdapter = this_.getAdapter();
        if (diffingAdapter != null) {
            // The adapter gets a list built by toList. A missing adapter skips the update, but the
            // visibility change above still applies.
            diffingAdapter.submitList(kotlin.collections.CollectionsKt.toList(sermons));
        }

        android.app.Activity hostActivity = this_.getActivity();
        HomeActivity homeActivity = null;

        if (hostActivity instanceof HomeActivity) {
            homeActivity = (HomeActivity) hostActivity;
        }

    }

    /**
     * Each constructor pairs its target type with the one kind whose handler casts to that type. A
     * Drawable gives kind 0, which drives onNotificationCountChanged.
     */
    public ValueObserverAdapter(Drawable target) {
        this.kind = 0;
        this.target = target;
    }

    public ValueObserverAdapter(Menu target) {
        this.kind = 1;
        this.target = target;
    }

    public ValueObserverAdapter(EditText target) {
        this.kind = 9;
        this.target = target;
    }

    public ValueObserverAdapter(Toolbar target) {
        this.kind = 5;
        this.target = target;
    }

    public ValueObserverAdapter(FeaturedGroupChooserFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public ValueObserverAdapter(ChurchSelectorFragment target) {
        this.kind = 3;
        this.target = target;
    }

    public ValueObserverAdapter(EditorFragment target) {
        this.kind = 4;
        this.target = target;
    }

    public ValueObserverAdapter(ImageGalleryActivity target) {
        this.kind = 6;
        this.target = target;
    }

    public ValueObserverAdapter(VideoPlayerFragment target) {
        this.kind = 7;
        this.target = target;
    }

    public ValueObserverAdapter(LoginActivity target) {
        this.kind = 8;
        this.target = target;
    }

    public ValueObserverAdapter(ConversationFragment target) {
        this.kind = 10;
        this.target = target;
    }

    public ValueObserverAdapter(ConversationRecipientsFragment target) {
        this.kind = 11;
        this.target = target;
    }

    public ValueObserverAdapter(ThreadFragment target) {
        this.kind = 12;
        this.target = target;
    }

    public ValueObserverAdapter(ConversationListFragment target) {
        this.kind = 13;
        this.target = target;
    }

    public ValueObserverAdapter(ReplyEditorFragment target) {
        this.kind = 14;
        this.target = target;
    }

    public ValueObserverAdapter(AnnouncementPostCreatorFragment target) {
        this.kind = 15;
        this.target = target;
    }

    public ValueObserverAdapter(ArticlePostCreatorFragment target) {
        this.kind = 17;
        this.target = target;
    }

    public ValueObserverAdapter(ArticlePostEditorFragment target) {
        this.kind = 18;
        this.target = target;
    }

    public ValueObserverAdapter(EditArticlePostViewModel target) {
        this.kind = 19;
        this.target = target;
    }

    public ValueObserverAdapter(ForSalePostEditorFragment target) {
        this.kind = 20;
        this.target = target;
    }

    public ValueObserverAdapter(PrayerPostCreatorFragment target) {
        this.kind = 21;
        this.target = target;
    }

    public ValueObserverAdapter(RegularPostCreatorFragment target) {
        this.kind = 22;
        this.target = target;
    }

    public ValueObserverAdapter(RegularPostEditorFragment target) {
        this.kind = 23;
        this.target = target;
    }

    /**
     * Kind 24 matches no case label; onChanged reaches onSermonsChanged through the default
     * branch.
     */
    public ValueObserverAdapter(SermonListFragment target) {
        this.kind = 24;
        this.target = target;
    }

    /**
     * Kind 16 sends mention updates to onComposerMentionsChanged, which casts target back to
     * PostComposerFragment.
     */
    public ValueObserverAdapter(PostComposerFragment target) {
        this.kind = 16;
        this.target = target;
    }
}
