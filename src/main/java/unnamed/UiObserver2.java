/*
 * One ResultCallback2 implementation serves twenty different screen bindings, each recording a
 * kind from 0 to 19 plus two captured objects through its own constructor. When a value arrives,
 * onResult switches on that kind and casts target, source and the value to the types that branch
 * expects. It then updates views, adapters, view models, the action bar or navigation. Only the
 * pairing of constructor and branch links the two, so a constructor's parameter types must match
 * the casts in its branch or a ClassCastException follows. The roles of target and source are not
 * consistent: in some branches the fragment is the target, in others the source.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lansavio.mobile.R;
import com.lansavio.mobile.activityfeed.ActivityFeedFragment;
import com.lansavio.mobile.activityfeed.detail.FeedDetailViewModel;
import com.lansavio.mobile.featuredgroup.FeaturedGroupFragment;
import com.lansavio.mobile.featuredgroup.churchselector.ChurchSelectorFragment;
import com.lansavio.mobile.groups.GroupListFragment;
import com.lansavio.mobile.infrastructure.emojipicker.EmojiPickerBottomSheet;
import com.lansavio.mobile.infrastructure.media.MediaUtilitiesKt;
import com.lansavio.mobile.infrastructure.media.gallery.ImageGalleryActivity;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.infrastructure.view.SegmentedLayout;
import com.lansavio.mobile.infrastructure.view.ViewUtilitiesKt;
import com.lansavio.mobile.mainmenu.MainMenuFragment;
import com.lansavio.mobile.memberdirectory.MemberDirectoryFragment;
import com.lansavio.mobile.memberdirectory.memberdetail.interaction.PersonInteractionFragment;
import com.lansavio.mobile.messages.conversation.ConversationFragment;
import com.lansavio.mobile.messages.conversation.MessageListFragment;
import com.lansavio.mobile.posts.PostSetupUtilitiesKt;
import com.lansavio.mobile.posts.composer.PostEditorFragment;
import com.lansavio.mobile.posts.composer.ReplyEditorViewModel;
import com.lansavio.mobile.posts.prayer.PrayerPostFragment;
import com.lansavio.mobile.sermons.sermonlist.SermonListFragment;
import com.lansavio.repository.feed.models.FeedItem;
import com.lansavio.repository.feed.models.Reply;
import com.lansavio.repository.models.memberdirectory.interaction.InteractionKind;
import com.lansavio.repository.models.message.conversation.Conversation;
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;

import java.util.Iterator;
import java.util.List;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Shared observer for several screens; {@code kind} selects which screen's
 * views are updated when a new value arrives.
 */
public final class UiObserver2 implements ResultCallback2 {
    /**
     * Second captured object; depending on kind it is a fragment, a view, a button, an adapter, a
     * progress bar or a NavController, and each branch casts it accordingly.
     */
    public final Object source;
    /**
     * First captured object, typed per kind in the same way as source; being final, it stays the
     * same for the observer's whole life.
     */
    public final Object target;
    /**
     * Selects the onResult branch and is fixed by which constructor overload ran; the switch below
     * has no default branch.
     */
    public final int kind;

    @Override
    public void onResult(Object value) {
        // Most branches begin with Kotlin null checks on their captured objects or the value,
        // which throw at once if one is null, before any view is touched.
        switch (kind) {
            // Kind 0: the value is a Long, and the refresh spinner is switched on before the feed
            // adapter reloads so it shows during the reload.
            case 0: {
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) target;
                ActivityFeedFragment fragment = (ActivityFeedFragment) source;
                Long scrollToId = (Long) value;
                Intrinsics.checkNotNullParameter(refreshLayout, "$refreshLayout");
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                refreshLayout.setRefreshing(true);

                androidx.lifecycle.LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");

                // The feed reloads; once loaded, the fragment's load-state listener scrolls to a
                // newly created item.
                fragment.getActivityFeedAdapter().refresh();

                NavBackStackEntry holder = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                if (holder != null) {
                    SavedStateHandle savedState = holder.getSavedStateHandle();
                    if (savedState != null) {
                        Long wasCreated = (Long)savedState.get("WAS_FEED_ITEM_CREATED");
                    }
                }
                break;
            }
            // Kind 1 slides the compose bar vertically: y becomes 0 when the value is true and
            // minus postComposeBarHeight otherwise, so with a height of 120 the bar moves to -120,
            // above its parent's top edge. The start action sets the view model's loadMorePending
            // flag before the motion begins, and DispatchRunnable2 runs when it ends.
            case 1: {
                ConstraintLayout composeBar = (ConstraintLayout) target;
                ActivityFeedFragment fragment1 = (ActivityFeedFragment) source;
                Boolean isVisible = (Boolean) value;
                Intrinsics.checkNotNullParameter(composeBar, "$composeBar");
                Intrinsics.checkNotNullParameter(fragment1, "this$0");

                ViewPropertyAnimator animator =
                        composeBar.animate().withStartAction(() -> fragment1.getViewModel().loadMorePending = true);
                // A null value fails here, before booleanValue is called in the animation chain.
                Intrinsics.checkNotNullExpressionValue(isVisible, "isVisible");
                animator
                        .y(isVisible.booleanValue() ? 0 : -fragment1.postComposeBarHeight)
                        .withEndAction(new DispatchRunnable2(fragment1))
                        .start();
                break;
            }
            // Kind 2 applies an edited reply: the value is a ReplyDiff whose id is matched against
            // the view model's replies.
            case 2: {
                FeedDetailFragmentBase fragment2 = (FeedDetailFragmentBase) target;
                NavController navController = (NavController) source;
                ReplyEditorViewModel.ReplyDiff diff = (ReplyEditorViewModel.ReplyDiff) value;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter(navController, "$navController");

                // Observers of visibleReplies are removed before the list is rewritten, and a new
                // ComposerCallback is attached afterwards; LiveData delivers the latest value to a
                // newly active observer, so the fresh callback receives the updated list.
                fragment2.getViewModel().getVisibleReplies().removeObservers(fragment2.getViewLifecycleOwner());

                FeedDetailViewModel model = fragment2.getViewModel();
                Intrinsics.checkNotNullExpressionValue(diff, "replyDiff");

                Objects.requireNonNull(model);
                // If no feed item is loaded, no reply is changed, but the observer is still
                // re-attached below.
                FeedItem item = model.getFeedItem().getValue();

                if (item != null) {
                    // Linear search for the first reply whose replyId equals the diff's id,
                    // leaving index at -1 when none does; for replies with ids 7, 9 and 12 and a
                    // diff id of 9, index ends at 1.
                    Iterator iterator = model.getReplies().iterator();

                    int index = 0;
                    while(true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }

                        Reply reply = (Reply) iterator.next();
                        boolean idsMatch = diff.getId() == reply.replyId;
                        if (idsMatch) {
                            break;
                        }

                        index += 1;
                    }

                    // The matched Reply is changed in place: it is marked edited and given the new
                    // text, mentions and link preview.
                    if (index != -1) {
                        Reply reply = (Reply) model.getReplies().get(index);
                        reply.edited = true;
                        reply.text = diff.getText();
                        List mentions = diff.getMentions();
                        // Throws if the diff carries null mentions, after edited and text have
                        // already been changed on the reply.
                        Intrinsics.checkNotNullParameter(mentions, "<set-?>");
                        reply.mentions = mentions;
                        reply.preview = diff.getUrl();

                        // The feed item and visibleReplies each receive a new list built from the
                        // replies, so the list objects differ from the view model's own, though
                        // the Reply objects inside are shared.
                        item.setReplies(kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) model.getReplies()));
                        model.getVisibleReplies().setValue(kotlin.collections.CollectionsKt.toList(model.getReplies()));
                    }
                }

                // Attached even when no reply matched or no feed item was loaded, so the observer
                // removed above is always replaced.
                fragment2.getViewModel().getVisibleReplies().observe(fragment2.getViewLifecycleOwner(), new ComposerCallback(fragment2, 0));

                NavBackStackEntry holder = navController.getCurrentBackStackEntry();
                if (holder != null) {
                    SavedStateHandle savedState = holder.getSavedStateHandle();
                    if (savedState != null) {
                        ReplyEditorViewModel.ReplyDiff editedDiff = (ReplyEditorViewModel.ReplyDiff)savedState.get("edited_reply_id");
                    }
                }
                break;
            }
            // Kind 3 toggles between content and spinner: while loading, the coordinator layout is
            // GONE (8) and feedProgress VISIBLE (0), and the reverse once loading ends.
            case 3: {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
                FeedDetailFragmentBase fragment3 = (FeedDetailFragmentBase) source;
                Boolean isLoading = (Boolean) value;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "coordinatorLayout");
                Intrinsics.checkNotNullExpressionValue(isLoading, "isLoading");
                coordinatorLayout.setVisibility(isLoading.booleanValue() ? 8 : 0);

                // feedProgress may be null, in which case only the coordinator layout and the
                // action bar change.
                View feedProgress = fragment3.feedProgress;
                if (feedProgress != null) {
                    feedProgress.setVisibility(isLoading.booleanValue() ? 0 : 8);
                }

                // The support action bar is shown while loading and hidden afterwards; when the
                // fragment has no AppCompatActivity host or the host has no action bar, this step
                // is skipped.
                if (isLoading) {
                    AppCompatActivity host = AppUtils2.getDispatcherElement(fragment3);
                    if (host != null) {
                        ActionBar progressHost = host.getSupportActionBar();
                        if (progressHost != null) {
                            progressHost.show();
                        }
                    }
                } else {
                    AppCompatActivity host = AppUtils2.getDispatcherElement(fragment3);
                    if (host != null) {
                        ActionBar progressHost = host.getSupportActionBar();
                        if (progressHost != null) {
                            progressHost.hide();
                        }
                    }
                }
                break;
            }
            // Kind 4 updates the show-earlier-replies control from a reply count.
            case 4: {
                TextView showMoreRepliesButton = (TextView) target;
                FeedDetailFragmentBase fragment4 = (FeedDetailFragmentBase) source;
                Integer extraReplyCount = (Integer) value;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                Intrinsics.checkNotNullExpressionValue(showMoreRepliesButton, "showMoreRepliesButton");

                // Hidden only when there are no further replies to show.
                int visibility = (extraReplyCount == null || extraReplyCount.intValue() != 0) ? 0 : 8;

                showMoreRepliesButton.setVisibility(visibility);
                Resources resources = fragment4.getResources();
                // A null count has already made the control visible at the step above and fails
                // here, so its text is left unchanged.
                Intrinsics.checkNotNullExpressionValue(extraReplyCount, "extraReplyCount");
                // The count both picks the plural form and fills the format argument, so 3 yields
                // the plural text for three earlier replies, and 0 still sets text on the now
                // hidden view.
                showMoreRepliesButton.setText(resources.getQuantityString(R.plurals.label_show_earlier_replies, extraReplyCount.intValue(), extraReplyCount));
                break;
            }
            // Kind 5 acts only when the value is false; the reaction button then mirrors the view
            // model's isReacting and is visible only if it holds exactly TRUE, so null counts as
            // hidden. A true value changes nothing, and a null value throws when unboxed in the
            // condition.
            case 5: {
                FeedDetailFragmentBase fragment5 = (FeedDetailFragmentBase) target;
                MaterialButton reactionButton = (MaterialButton) source;
                Boolean reacting = (Boolean) value;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                if (!reacting) {
                    boolean v = Intrinsics.areEqual(fragment5.getViewModel().isReacting().getValue(), Boolean.TRUE);
                    Intrinsics.checkNotNullExpressionValue(reactionButton, "reactionButton");
                    boolean isReacting = v;
                    reactionButton.setVisibility(isReacting ? 0 : 8);
                }
                break;
            }
            // Kind 6 treats the value as three-state: TRUE relabels the error button with the
            // success text and clears the church-tab task prompt flag in preferences, FALSE makes
            // the button clickable again, and null does nothing.
            case 6: {
                ErrorFragment errorFragment = (ErrorFragment) target;
                FeaturedGroupFragment fragment6 = (FeaturedGroupFragment) source;
                Boolean success = (Boolean) value;
                Intrinsics.checkNotNullParameter(errorFragment, "$errorFragment");
                Intrinsics.checkNotNullParameter(fragment6, "this$0");
                if (Intrinsics.areEqual(success, Boolean.TRUE)) {
                    Button errorButton = errorFragment.errorButton;
                    if (errorButton != null) {
                        errorButton.setText(fragment6.getString(R.string.label_create_task_success));
                    }
                    ((AppPreferencesStore)fragment6.appKeyValueStore).setShouldPromptChurchTabTask(false);
                } else if (Intrinsics.areEqual(success, Boolean.FALSE)) {
                    Button errorButton = errorFragment.errorButton;
                    if (errorButton != null) {
                        errorButton.setClickable(true);
                    }
                }
                break;
            }
            // Kind 7 swaps the result list and its progress bar by loading state; the progress
            // view is looked up by id from the root view on each call, and a missing
            // result_progress fails the null check.
            case 7: {
                RecyclerView recyclerView = (RecyclerView) target;
                View rootView = (View) source;
                Boolean isLoading = (Boolean) value;
                Intrinsics.checkNotNullParameter(rootView, "$view");

                Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                Intrinsics.checkNotNullExpressionValue(isLoading, "isLoading");
                recyclerView.setVisibility(isLoading.booleanValue() ? 8 : 0);

                View view = rootView.findViewById(R.id.result_progress);
                Intrinsics.checkNotNullExpressionValue(view, "view.findViewById<Progre…ar>(R.id.result_progress)");
                view.setVisibility(isLoading.booleanValue() ? 0 : 8);
                break;
            }
            // Kind 8 handles a loaded group list: after the list is submitted, the list view is
            // shown, the progress bar hidden and any pull-to-refresh spinner stopped, with each
            // fragment view skipped when null.
            case 8: {
                GroupListAdapter groupsAdapter = (GroupListAdapter) target;
                GroupListFragment fragment7 = (GroupListFragment) source;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(groupsAdapter, "$groupsAdapter");
                Intrinsics.checkNotNullParameter(fragment7, "this$0");
                groupsAdapter.submitList(list);

                View recyclerView = fragment7.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                }

                View progressBar = fragment7.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                SwipeRefreshLayout swipeRefreshLayout = fragment7.swipeRefreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            }
            // Kind 9 shows emoji results; the adapter gets a list copy, while the no-results label
            // follows whether the delivered list is empty.
            case 9: {
                EmojiPickerAdapter emojiAdapter = (EmojiPickerAdapter) target;
                TextView noResultsLabel = (TextView) source;
                List emojis = (List) value;
                Intrinsics.checkNotNullParameter(emojiAdapter, "$emojiAdapter");
                Intrinsics.checkNotNullExpressionValue(emojis, "emojis");

                List sortedImmutable = kotlin.collections.CollectionsKt.toList(emojis);
                emojiAdapter.submitList(sortedImmutable);

                Intrinsics.checkNotNullExpressionValue(noResultsLabel, "noResultsLabel");
                boolean isEmpty = emojis.isEmpty();
                noResultsLabel.setVisibility(isEmpty ? 0 : 8);
                break;
            }
            // Kind 10 fades the file name and the open-file button in or out together, so both
            // always move in the same direction.
            case 10: {
                TextView fileNameTextView = (TextView) target;
                Button openFileButton = (Button) source;
                Boolean isVisible = (Boolean) value;
                Intrinsics.checkNotNullExpressionValue(isVisible, "isVisible");
                if (isVisible) {
                    Intrinsics.checkNotNullExpressionValue(fileNameTextView, "fileNameTextView");
                    ViewUtilitiesKt.fadeIn(fileNameTextView);
                    Intrinsics.checkNotNullExpressionValue(openFileButton, "openFileButton");
                    ViewUtilitiesKt.fadeIn(openFileButton);
                } else {
                    Intrinsics.checkNotNullExpressionValue(fileNameTextView, "fileNameTextView");
                    ViewUtilitiesKt.fadeOut(fileNameTextView);
                    Intrinsics.checkNotNullExpressionValue(openFileButton, "openFileButton");
                    ViewUtilitiesKt.fadeOut(openFileButton);
                }
                break;
            }
            // Kind 11 fills the navigation header: avatar, alias shown as the full name, and
            // email, plus the ban label and appeal button, both visible only for a banned user.
            case 11: {
                View view2 = (View) target;
                MaterialButton appealBanButton = (MaterialButton) source;
                NavHeaderState headerState = (NavHeaderState) value;
                Intrinsics.checkNotNullParameter(view2, "$view");

                View view = view2.findViewById(R.id.image_avatar);
                Intrinsics.checkNotNullExpressionValue(view, "view.findViewById<ImageView>(R.id.image_avatar)");
                ImageView imageAvatar = (ImageView) view;
                MediaUtilitiesKt.loadAvatar(imageAvatar, headerState.getAvatarUrl());

                ((TextView) view2.findViewById(R.id.label_full_name)).setText(headerState.getAlias());
                ((TextView) view2.findViewById(R.id.label_email)).setText(headerState.getEmail());

                View banLabel = view2.findViewById(R.id.label_user_ban);
                Intrinsics.checkNotNullExpressionValue(banLabel, "view.findViewById<TextView>(R.id.label_user_ban)");
                banLabel.setVisibility(headerState.isBanned() ? 0 : 8);

                Intrinsics.checkNotNullExpressionValue(appealBanButton, "appealBanButton");
                appealBanButton.setVisibility(headerState.isBanned() ? View.VISIBLE : View.GONE);
                break;
            }
            // Kind 12 shows member search results: the keyboard is hidden, the people list is
            // always hidden, and the results container and empty label take opposite visibilities
            // from whether the list is empty.
            case 12: {
                MemberDirectoryFragment fragment8 = (MemberDirectoryFragment) target;
                SearchAdapter searchAdapter = (SearchAdapter) source;
                List results = (List) value;
                Intrinsics.checkNotNullParameter(fragment8, "this$0");
                Intrinsics.checkNotNullParameter(searchAdapter, "$searchAdapter");

                FontLoader.hideKeyboard(fragment8);

                View searchResults = fragment8.searchResults;
                if (searchResults != null) {
                    // A null result list throws here on isEmpty when searchResults exists, before
                    // the explicit null check below.
                    searchResults.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
                }

                View peopleList = fragment8.peopleList;
                if (peopleList != null) {
                    peopleList.setVisibility(View.GONE);
                }

                View emptyResultsLabel = fragment8.emptyResultsLabel;
                if (emptyResultsLabel != null) {
                    Intrinsics.checkNotNullExpressionValue(results, "results");
                    boolean isEmpty = results.isEmpty();
                    emptyResultsLabel.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                }

                searchAdapter.submitList(results);
                // Refresh enabling is recomputed only after the visibilities and the adapter list
                // have been updated.
                fragment8.updateRefreshEnabled();
                break;
            }
            // Kind 13 writes the label of the delivered interaction kind into the text field.
            case 13: {
                PersonInteractionFragment fragment9 = (PersonInteractionFragment) target;
                EditText editText = (EditText) source;
                InteractionKind interactionKind = (InteractionKind) value;
                Intrinsics.checkNotNullParameter(fragment9, "this$0");
                Map kindLabels = fragment9.getKindLabels();
                // A null label map throws UninitializedPropertyAccessException naming
                // interactionKindNames.
                if (kindLabels == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("interactionKindNames");
                    throw null;
                }

                // Entries are matched by reference equality on the key; the first match sets the
                // text and returns from onResult directly, which is why this branch has no break.
                Iterator iterator = kindLabels.entrySet().iterator();

                while(true) {
                    while(iterator.hasNext()) {
                        Map.Entry iException = (Map.Entry) iterator.next();
                        boolean predicate = iException.getKey() == interactionKind;
                        if (predicate) {
                            editText.setText((CharSequence)iException.getValue());
                            return;
                        }
                    }

                    // Reached only when no entry matched, so an interaction kind missing from the
                    // map throws instead of leaving the field unchanged.
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
            }
            // Kind 14 finishes adding an interaction: success pops the back stack, and failure
            // shows a long snackbar anchored to the bottom navigation so it appears above it.
            case 14: {
                PersonInteractionFragment fragment10 = (PersonInteractionFragment) target;
                View rootView = (View) source;
                Boolean success = (Boolean) value;
                Intrinsics.checkNotNullParameter(fragment10, "this$0");
                Intrinsics.checkNotNullParameter(rootView, "$view");
                Intrinsics.checkNotNullExpressionValue(success, "success");
                if (success) {
                    NavHostFragment.findNavController(fragment10).popBackStack();
                } else {
                    Snackbar snackbar = SnackbarExtensionsKt.makeSnackbar(rootView, R.string.label_error_interaction, Snackbar.LENGTH_LONG);
                    snackbar.setAnchorView(R.id.bottom_navigation);
                    snackbar.show();
                }

                // The usage event is recorded whatever the outcome, with the group id from the
                // navigation arguments as its only property.
                UsageReporter usageReporter = fragment10.getUsageReporter();
                UsageEvent event = UsageEvent.DIRECTORY_COMMIT_ADD_INTERACTION;
                Long groupId = fragment10.getNavArgs().getId();
                Map map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("groupId", groupId));
                ((AnalyticsTracker) usageReporter).trackWithProperties(event, map);
                break;
            }
            // Kind 15 sets the action bar title and does nothing when the fragment has no
            // AppCompatActivity host or that host has no support action bar.
            case 15: {
                ConversationFragment fragment11 = (ConversationFragment) target;
                View root = (View) source;
                String title = (String) value;
                Intrinsics.checkNotNullParameter(fragment11, "this$0");
                Intrinsics.checkNotNullParameter(root, "$root");
                AppCompatActivity host = AppUtils2.getDispatcherElement(fragment11);
                ActionBar progressHost = host == null ? null : host.getSupportActionBar();
                if (progressHost != null) {
                    // Without a given title, fall back to the conversation's own title, then to a label for its kind.
                    if (title == null || title.length() == 0) {
                        Conversation conversation = fragment11.getViewModel().getConversation().getValue();
                        String conversationTitle;
                        if (conversation == null) {
                            conversationTitle = null;
                        } else {
                            Context context = root.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "root.context");
                            conversationTitle = AppUtils2.conversationTitle(conversation, context);
                        }

                        title = conversationTitle;
                        // Example: an empty title, no loaded conversation and a topic conversation
                        // kind give the untitled-topic label; a non-null conversation title, even
                        // an empty one, is used as is, and when the kind is also null the title
                        // stays null.
                        if (conversationTitle == null) {
                            ConversationKind kind1 = fragment11.getConversationKind();
                            if (kind1 != null) {
                                Context context = root.getContext();
                                Intrinsics.checkNotNullExpressionValue(context, "root.context");
                                // Person conversations fall back to the deactivated-user label,
                                // topic conversations to the untitled-topic label, and any other
                                // kind to an empty string.
                                switch (kind1) {
                                    case person:
                                        title = context.getString(R.string.label_conversation_deactivated_user);
                                        break;
                                    case topic:
                                        title = context.getString(R.string.label_untitled_topic);
                                        break;
                                    default:
                                        title = "";
                                }

                                Intrinsics.checkNotNullExpressionValue(title, "when (this) {\n    Conver…d_topic)\n    else -> \"\"\n}");
                            }
                        }
                    }

                    progressHost.setTitle(title);
                }
                break;
            }
            // Kind 16 sets up mention suggestions once recipients arrive; every delivery replaces
            // any earlier adapter and layout manager with new ones, and only then are the
            // recipients passed to the fragment.
            case 16: {
                MessageListFragment fragment12 = (MessageListFragment) target;
                View root = (View) source;
                List recipients = (List) value;
                Intrinsics.checkNotNullParameter(fragment12, "this$0");
                Intrinsics.checkNotNullParameter(root, "$root");
                // Choosing a suggestion inserts it through the fragment's mention composer, read
                // at the moment of choice, and is ignored while that composer is null.
                AliasSuggestionAdapter adapter = new AliasSuggestionAdapter(mention -> { com.lansavio.mobile.infrastructure.mention.MentionComposer composer = fragment12.mentionComposer; if (composer != null) composer.insertMention(mention); return kotlin.Unit.INSTANCE; });
                fragment12.mentionAdapter = adapter;

                RecyclerView recyclerView = fragment12.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setAdapter(adapter);
                }

                LinearLayoutManager layoutManager = new LinearLayoutManager(root.getContext());
                // stackFromEnd fills the list from its bottom edge upward.
                layoutManager.setStackFromEnd(true);
                RecyclerView recyclerView1 = fragment12.recyclerView;
                if (recyclerView1 != null) {
                    recyclerView1.setLayoutManager(layoutManager);
                }

                Intrinsics.checkNotNullExpressionValue(recipients, "recipients");
                fragment12.setRecipients(recipients);
                break;
            }
            // Kind 17 only disables: a false value greys out and disables the destination chip and
            // disables the author segment, while a true value leaves everything as it is.
            case 17: {
                PostEditorFragment fragment13 = (PostEditorFragment) target;
                View rootView = (View) source;
                Boolean enabled = (Boolean) value;
                Intrinsics.checkNotNullParameter(fragment13, "this$0");
                Intrinsics.checkNotNullParameter(rootView, "$view");
                if (!enabled) {
                    Chip destinationPickerChip2 = fragment13.getDestinationPickerChip();
                    if (destinationPickerChip2 != null) {
                        destinationPickerChip2.setEnabled(false);
                    }

                    Chip destinationPickerChip3 = fragment13.getDestinationPickerChip();
                    if (destinationPickerChip3 != null) {
                        // The root view must be a ViewGroup, or this cast throws.
                        Context context = ((ViewGroup)rootView).getContext();
                        ColorStateList colorStateList = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.gray2));
                        com.google.android.material.chip.ChipDrawable chipDrawable = (com.google.android.material.chip.ChipDrawable) destinationPickerChip3.getChipDrawable();
                        if (chipDrawable != null && chipDrawable.getChipBackgroundColor() != colorStateList) {
                            chipDrawable.setChipBackgroundColor(colorStateList);
                            // The drawable's current state is re-applied after the background
                            // colour change.
                            chipDrawable.onStateChange(chipDrawable.getState());
                        }
                    }

                    SegmentedLayout authorSegment = fragment13.authorSegment;
                    // A null author segment throws UninitializedPropertyAccessException naming
                    // segmentedLayout, after the chip has already been disabled.
                    if (authorSegment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("segmentedLayout");
                        throw null;
                    }

                    authorSegment.setEnabled(false);
                }
                break;
            }
            // Kind 18 hands the prayer, and whether the user has prayed, to the shared prayer
            // setup for this view.
            case 18: {
                PrayerPostFragment pag = (PrayerPostFragment) target;
                View rootView = (View) source;
                PrayerViewState result = (PrayerViewState) value;
                Intrinsics.checkNotNullParameter(pag, "this$0");
                Intrinsics.checkNotNullParameter(rootView, "$view");
                PostSetupUtilitiesKt.populatePrayer(pag, rootView, result.prayer, result.hasPrayed);
                break;
            }
            // Kind 19 shows the progress bar only while loading; when loading ends it also stops
            // the pull-to-refresh spinner, which this branch never starts.
            case 19: {
                ProgressBar progress = (ProgressBar) source;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) target;
                Boolean isLoading = (Boolean) value;
                Intrinsics.checkNotNullParameter(progress, "$progress");
                Intrinsics.checkNotNullParameter(swipeRefreshLayout, "$swipeRefreshLayout");
                Intrinsics.checkNotNullExpressionValue(isLoading, "isLoading");
                progress.setVisibility(isLoading.booleanValue() ? View.VISIBLE : View.GONE);
                if (!isLoading) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            }
        }

    }

    /**
     * Constructors choose kind purely by the static types of their arguments, so each pair of
     * parameter types must stay distinct; a TextView with a MaterialButton matches both the kind
     * 10 and kind 11 overloads with neither more specific, so that call fails to compile without a
     * cast.
     */
    public UiObserver2(FeedDetailFragmentBase target, MaterialButton source) {
        this.kind = 5;
        this.target = target;
        this.source = source;
    }

    public UiObserver2(SwipeRefreshLayout target, ActivityFeedFragment source) {
        this.kind = 0;
        this.target = target;
        this.source = source;
    }

    public UiObserver2(ConstraintLayout target, ActivityFeedFragment source) {
        this.kind = 1;
        this.target = target;
        this.source = source;
    }

    public UiObserver2(FeedDetailFragmentBase target, NavController source) {
        this.kind = 2;
        this.target = target;
        this.source = source;
    }

    public UiObserver2(CoordinatorLayout target, FeedDetailFragmentBase source) {
        this.kind = 3;
        this.target = target;
        this.source = source;
    }

    public UiObserver2(TextView target, FeedDetailFragmentBase source) {
        this.kind = 4;
        this.target = target;
        this.source = source;
    }

    public UiObserver2(ErrorFragment target, FeaturedGroupFragment source) {
        this.kind = 6;
        this.target = target;
        this.source = source;
    }

    public UiObserver2(RecyclerView target, View source) {
        this.kind = 7;
        this.target = target;
        this.source = source;
    }

    public UiObserver2(GroupListAdapter target, GroupListFragment source) {
        this.kind = 8;
        this.target = target;
        this.source = source;
    }

    public UiObserver2(EmojiPickerAdapter target, TextView source) {
        this.kind = 9;
        this.target = target;
        this.source = source;
    }

    public UiObserver2(TextView target, Button source) {
        this.kind = 10;
        this.target = target;
        this.source = source;
    }

    public UiObserver2(View target, MaterialButton source) {
        this.kind = 11;
        this.target = target;
        this.source = source;
    }

    public UiObserver2(MemberDirectoryFragment target, SearchAdapter source) {
        this.kind = 12;
        this.target = target;
        this.source = source;
    }

    /**
     * Given an EditText, this overload is more specific than the kind 14 one below, so a caller
     * must pass a View-typed reference to get kind 14.
     */
    public UiObserver2(PersonInteractionFragment target, EditText source) {
        this.kind = 13;
        this.target = target;
        this.source = source;
    }

    public UiObserver2(PersonInteractionFragment target, View source) {
        this.kind = 14;
        this.target = target;
        this.source = source;
    }

    public UiObserver2(ConversationFragment target, View source) {
        this.kind = 15;
        this.target = target;
        this.source = source;
    }

    public UiObserver2(MessageListFragment target, View source) {
        this.kind = 16;
        this.target = target;
        this.source = source;
    }

    public UiObserver2(PostEditorFragment target, View source) {
        this.kind = 17;
        this.target = target;
        this.source = source;
    }

    public UiObserver2(PrayerPostFragment target, View source) {
        this.kind = 18;
        this.target = target;
        this.source = source;
    }

    /**
     * The only overload taking source before target; the fields are assigned to match, so the
     * progress bar lands in source as kind 19 expects.
     */
    public UiObserver2(ProgressBar source, SwipeRefreshLayout target) {
        this.kind = 19;
        this.source = source;
        this.target = target;
    }
}
