/*
 * Turns each value passed to onResult into view updates, snackbars or usage tracking on one feed
 * detail fragment, with the kind of event fixed per instance by the variant. Variant 1 is the
 * setup path: it fills the header for the loaded FeedItem, wires the app bar, toolbar and header
 * observers, passes the item to the previous back stack entry and swaps in the detail child
 * fragment. Most other variants report success or failure in a snackbar, usually anchored to the
 * fragment's bottom target, and do nothing when handed null. Variant 0 also clears the view
 * model's error event after showing it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Layout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.Gravity;

import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Collections;

import kotlin.NoWhenBranchMatchedException;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.activityfeed.detail.ViewCreatedSnackbar;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.infrastructure.view.ComposerView;
import com.lansavio.mobile.posts.PostSetupUtilitiesKt;
import com.lansavio.repository.feed.models.Bulletin;
import com.lansavio.repository.feed.models.EventItem;
import com.lansavio.repository.feed.models.FeedItem;
import com.lansavio.repository.feed.models.Newsletter;
import com.lansavio.repository.feed.models.Note;
import com.lansavio.repository.feed.models.Post;
import com.lansavio.repository.models.accounts.AccountInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

/**
 * Single result callback for the feed detail screen. The variant is fixed at construction and
 * picks both the branch in onResult and the type obj is cast to. It is kotlin.Unit for 0, 2, 4, 6
 * and 11, FeedItem for 1, Integer for 3, and Boolean for the rest. Variants 13 and up all fall to
 * the reply-send branch.
 */
public final class FeedDetailObserver implements ResultCallback2 {
    /**
     * Picks the onResult branch; every value outside 0 to 12, negatives included, runs the
     * reply-send default branch.
     */
    public final int variant;
    /**
     * Read afresh on each call, so its nullable views such as replyAdapter, feedProgress and
     * replyComposer may be null or differ between calls.
     */
    public final FeedDetailFragmentBase fragment;
    /**
     * Snackbar host and findViewById root; in variant 12 it is instead the view whose visibility
     * follows the mention picker.
     */
    public final View view;

    @Override
    public final void onResult(Object obj) {
        switch (this.variant) {
            case 0: {
                FeedDetailFragmentBase fragmentBase = this.fragment;
                View rootView = this.view;
                // Null means no pending error, so nothing is shown and the event is not touched.
                kotlin.Unit result = (kotlin.Unit) obj;
                if (result != null) {
                    Context context = fragmentBase.getContext();
                    // Without a context the message is skipped and the error event stays set.
                    if (context != null) {
                        FeedItem feedItem = (FeedItem) fragmentBase.getViewModel().getFeedItem().getValue();
                        Object[] formatArgs = new Object[1];
                        String kindLabel = feedItem == null ? null : FontLoader.getKindLabel(feedItem, context);
                        // Falls back to the generic post label when no item is loaded or
                        // FontLoader returns null for its kind.
                        if (kindLabel == null) {
                            kindLabel = fragmentBase.getString(R.string.label_post_kind);
                        }
                        formatArgs[0] = kindLabel;
                        String message = fragmentBase.getString(R.string.error_update_feed_item, formatArgs);
                        SnackbarExtensionsKt.showSnackbar(rootView, message, 0, new ViewCreatedSnackbar(fragmentBase));
                        // Resets the error event once the message is shown; a null value reaching
                        // this branch does nothing.
                        fragmentBase.getViewModel().getErrorEvent().setValue(null);
                    }
                }
                break;
            }
            case 1: {
                FeedDetailFragmentBase fragmentBase = this.fragment;
                View rootView = this.view;
                // No null check: a null item fails every instanceof test below and ends in
                // NoWhenBranchMatchedException.
                FeedItem feedItem = (FeedItem) obj;
                ImageView imageSourceAvatarView = (ImageView) rootView.findViewById(R.id.image_source_avatar);
                TextView sourceLabelView = (TextView) rootView.findViewById(R.id.label_source);
                TextView detailLabelView = (TextView) rootView.findViewById(R.id.label_details);
                ImageView feedItemIcon = (ImageView) rootView.findViewById(R.id.icon_feed_item_kind);
                Group group = (Group) rootView.findViewById(R.id.group_flag);
                UsageReporter usageReporter = fragmentBase.sessionStore;
                // header icon drawable and title string for the item kind
                ValuePair iconAndTitle;
                if (feedItem instanceof Post.Announcement) {
                    iconAndTitle = new ValuePair(R.drawable.ic_announcement, R.string.title_announcement_post);
                } else if (feedItem instanceof Post.Article) {
                    iconAndTitle = new ValuePair(R.drawable.ic_article, R.string.title_article_post);
                } else if (feedItem instanceof Note) {
                    iconAndTitle = new ValuePair(R.drawable.ic_community_notes, R.string.label_header_note_kind);
                } else if (feedItem instanceof Post.Regular || feedItem instanceof Post.ForSale
                        || feedItem instanceof Post.Prayer || feedItem instanceof Bulletin
                        || feedItem instanceof EventItem || feedItem instanceof Newsletter) {
                    // These kinds get no header icon or title, so populateFeedItemHeader receives
                    // null for both.
                    iconAndTitle = new ValuePair(null, null);
                } else {
                    // Any FeedItem subtype missing from this chain throws, so a new kind must be
                    // added here.
                    throw new NoWhenBranchMatchedException();
                }
                // The two casts pass null through unchanged for the kinds above that have no icon
                // or title.
                PostSetupUtilitiesKt.populateFeedItemHeader(rootView, feedItem, (Integer) iconAndTitle.first, (Integer) iconAndTitle.second, usageReporter);
                AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar);
                // The listener is given the avatar view and the app bar it is attached to.
                appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(fragmentBase, imageSourceAvatarView, appBarLayout));
                Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
                // The up arrow navigates up with the nav controller found from the toolbar view.
                View.OnClickListener navigationClickListener = v -> Navigation.findNavController(toolbar).navigateUp();
                toolbar.setNavigationOnClickListener(navigationClickListener);
                // Both observers are tied to the view lifecycle owner, so they follow the view's
                // lifetime rather than the fragment's.
                fragmentBase.getViewModel().headerAlpha.observe(fragmentBase.getViewLifecycleOwner(),
                        new UiStateObserver(imageSourceAvatarView, detailLabelView, feedItemIcon, group));
                fragmentBase.getViewModel().collapseOffset.observe(fragmentBase.getViewLifecycleOwner(),
                        new LabelObserver(sourceLabelView, 0));
                // Runs the label action once sourceLabelView has been laid out, or at once if it
                // already is, so its measured size is available.
                ViewKt.doOnLayout(sourceLabelView,
                        new SourceLabelLayoutAction(sourceLabelView, rootView, fragmentBase, sourceLabelView, toolbar));
                // 0 is View.VISIBLE; the app bar is shown only after its header, listeners and
                // observers are in place.
                appBarLayout.setVisibility(0);
                Fragment detailFragment = fragmentBase.createDetailFragment(feedItem);
                // Stores the item as FEED_ITEM in the previous back stack entry's saved state, for
                // the screen underneath to read; skipped when no previous entry exists.
                NavBackStackEntry previousEntry = NavHostFragment.findNavController(fragmentBase).getPreviousBackStackEntry();
                if (previousEntry != null) {
                    SavedStateHandle savedState = previousEntry.getSavedStateHandle();
                    if (savedState != null) {
                        savedState.set("FEED_ITEM", feedItem);
                    }
                }
                FragmentManager childFragmentManager = fragmentBase.getChildFragmentManager();
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                // replace drops whatever fragment is in feed_content, so a repeat call swaps the
                // detail fragment instead of stacking another.
                transaction.replace(R.id.feed_content, detailFragment);
                // commit schedules the transaction asynchronously; the new fragment is not
                // attached yet when onResult returns.
                transaction.commit();
                break;
            }
            case 2: {
                FeedDetailFragmentBase fragmentBase = this.fragment;
                View rootView = this.view;
                kotlin.Unit voidResult = (kotlin.Unit) obj;
                // Registers a layout observer on the reply adapter when the signal arrives; with
                // no adapter yet, nothing is registered.
                if (voidResult != null) {
                    ReplyAdapter replyAdapter = fragmentBase.replyAdapter;
                    if (replyAdapter != null) {
                        ReplyListLayoutObserver observer = new ReplyListLayoutObserver(fragmentBase, rootView);
                        replyAdapter.registerAdapterDataObserver(observer);
                    }
                }
                break;
            }
            case 3: {
                View root = this.view;
                BaseFragment baseFragment = this.fragment;
                // Unboxed below without a check, so a null count throws NullPointerException.
                Integer replyCount = (Integer) obj;
                TextView labelReplyCount = (TextView) root.findViewById(R.id.label_reply_count);
                Resources resources = baseFragment.getResources();
                // The count both selects the plural form and fills the format argument, e.g. in
                // English 1 selects the one form and 5 the other form.
                labelReplyCount.setText(resources.getQuantityString(R.plurals.label_reply_count, replyCount.intValue(), replyCount));
                // 8 is View.GONE, so a count of 0 hides the label instead of showing a zero text.
                labelReplyCount.setVisibility(replyCount.intValue() == 0 ? 8 : 0);
                break;
            }
            case 4: {
                View root = this.view;
                FeedDetailFragmentBase fragmentBase = this.fragment;
                kotlin.Unit voidResult = (kotlin.Unit) obj;
                // Null is ignored; any Unit value shows the delete-reply error.
                if (voidResult != null) {
                    Snackbar snackbar = SnackbarExtensionsKt.makeSnackbar(root, R.string.error_deleting_reply, 0);
                    // Anchoring to the fragment's bottom target keeps the snackbar above that
                    // view.
                    snackbar.setAnchorView(fragmentBase.getBottomTargetId());
                    snackbar.show();
                }
                break;
            }
            case 5: {
                View root = this.view;
                FeedDetailFragmentBase fragmentBase = this.fragment;
                Boolean flagged = (Boolean) obj;
                // True shows the flag-reply success text, false the error text, null nothing.
                if (flagged != null) {
                    Snackbar snackbar = SnackbarExtensionsKt.makeSnackbar(root,
                            flagged.booleanValue() ? R.string.label_flag_reply_success : R.string.error_flag_reply, 0);
                    snackbar.setAnchorView(fragmentBase.getBottomTargetId());
                    snackbar.show();
                }
                break;
            }
            case 6: {
                FeedDetailFragmentBase fragmentBase = this.fragment;
                View root = this.view;
                kotlin.Unit voidResult = (kotlin.Unit) obj;
                if (voidResult != null) {
                    // Hides the progress view, when the fragment has one, before reporting the
                    // failed delete.
                    View feedProgress = fragmentBase.feedProgress;
                    if (feedProgress != null) {
                        feedProgress.setVisibility(8);
                    }
                    Snackbar snackbar = SnackbarExtensionsKt.makeSnackbar(root, R.string.error_deleting_feed_item, 0);
                    // Anchors to bottom_navigation by id, unlike the sibling branches that use
                    // getBottomTargetId().
                    snackbar.setAnchorView(R.id.bottom_navigation);
                    snackbar.show();
                }
                break;
            }
            case 7: {
                View root = this.view;
                FeedDetailFragmentBase fragmentBase = this.fragment;
                Boolean flagged = (Boolean) obj;
                // Same pattern as variant 5, with the item flag texts.
                if (flagged != null) {
                    Snackbar snackbar = SnackbarExtensionsKt.makeSnackbar(root,
                            flagged.booleanValue() ? R.string.label_flag_success : R.string.label_flag_error, 0);
                    snackbar.setAnchorView(fragmentBase.getBottomTargetId());
                    snackbar.show();
                }
                break;
            }
            case 8: {
                FeedDetailFragmentBase fragmentBase = this.fragment;
                View root = this.view;
                Boolean completed = (Boolean) obj;
                // The alias comes from the loaded item's destination account; if the item,
                // destination or alias is missing, nothing is shown even for a known result.
                FeedItem value = (FeedItem) fragmentBase.getViewModel().getFeedItem().getValue();
                AccountInfo destination = value == null ? null : value.getDestination();
                String alias = destination == null ? null : destination.getAlias();
                if (completed != null && alias != null) {
                    String message = completed.booleanValue()
                            ? fragmentBase.getString(R.string.label_mute_account_success, alias)
                            : fragmentBase.getString(R.string.label_mute_account_error, alias);
                    Snackbar snackbar = SnackbarExtensionsKt.makeSnackbar(root, message, 0);
                    snackbar.setAnchorView(fragmentBase.getBottomTargetId());
                    snackbar.show();
                }
                break;
            }
            case 9: {
                FeedDetailFragmentBase fragmentBase = this.fragment;
                View root = this.view;
                Boolean completed = (Boolean) obj;
                // Same alias lookup as the mute branch; only the two message strings differ.
                FeedItem value = (FeedItem) fragmentBase.getViewModel().getFeedItem().getValue();
                AccountInfo destination = value == null ? null : value.getDestination();
                String alias = destination == null ? null : destination.getAlias();
                if (completed != null && alias != null) {
                    String message = completed.booleanValue()
                            ? fragmentBase.getString(R.string.label_more_from_account_success, alias)
                            : fragmentBase.getString(R.string.label_more_from_account_error, alias);
                    Snackbar snackbar = SnackbarExtensionsKt.makeSnackbar(root, message, 0);
                    snackbar.setAnchorView(fragmentBase.getBottomTargetId());
                    snackbar.show();
                }
                break;
            }
            case 10: {
                FeedDetailFragmentBase fragmentBase = this.fragment;
                View root = this.view;
                Boolean completed = (Boolean) obj;
                // Same alias lookup again, with the less-from-account messages.
                FeedItem value = (FeedItem) fragmentBase.getViewModel().getFeedItem().getValue();
                AccountInfo destination = value == null ? null : value.getDestination();
                String alias = destination == null ? null : destination.getAlias();
                if (completed != null && alias != null) {
                    String message = completed.booleanValue()
                            ? fragmentBase.getString(R.string.label_less_from_account_success, alias)
                            : fragmentBase.getString(R.string.label_less_from_account_error, alias);
                    Snackbar snackbar = SnackbarExtensionsKt.makeSnackbar(root, message, 0);
                    snackbar.setAnchorView(fragmentBase.getBottomTargetId());
                    snackbar.show();
                }
                break;
            }
            case 11: {
                View root = this.view;
                FeedDetailFragmentBase fragmentBase = this.fragment;
                kotlin.Unit voidResult = (kotlin.Unit) obj;
                if (voidResult != null) {
                    // Null is ignored; a Unit value reports that the reaction update failed.
                    Snackbar snackbar = SnackbarExtensionsKt.makeSnackbar(root, R.string.error_updating_reaction, 0);
                    snackbar.setAnchorView(fragmentBase.getBottomTargetId());
                    snackbar.show();
                }
                break;
            }
            case 12: {
                FeedDetailFragmentBase fragmentBase = this.fragment;
                View mentionTouchInterceptor = this.view;
                // Unboxed without a null check, so a null value throws NullPointerException.
                Boolean isVisible = (Boolean) obj;
                ComposerView composerView = fragmentBase.replyComposer;
                if (composerView != null) {
                    if (isVisible.booleanValue()) {
                        Layout layout = composerView.getInputText().getLayout();
                        // Finds the line holding the cursor; before the text has a layout,
                        // lineIndex is null and lineTop falls back to 0.
                        Integer lineIndex = layout == null ? null : Integer.valueOf(layout.getLineForOffset(composerView.getInputText().getSelectionStart()));
                        Layout layout2 = composerView.getInputText().getLayout();
                        // Top pixel of the cursor line, e.g. line index 2 with 40px lines gives
                        // 80.
                        int lineTop = layout2 == null ? 0 : layout2.getLineTop(lineIndex == null ? 0 : lineIndex.intValue());
                        PopupHelper anchoredPopup = composerView.getMentionsPopup();
                        if (anchoredPopup != null) {
                            EditText inputText = composerView.getInputText();
                            // Vertical offset is scrollY minus lineTop, e.g. scrollY 20 and
                            // lineTop 80 give -60, with gravity top and start.
                            anchoredPopup.showWithOffset(inputText, 0, inputText.getScrollY() + (-lineTop), Gravity.TOP | Gravity.START);
                        }
                    } else {
                        PopupHelper anchoredPopup2 = composerView.getMentionsPopup();
                        if (anchoredPopup2 != null) {
                            anchoredPopup2.getPopupWindow().dismiss();
                        }
                    }
                }
                // The view is toggled even when there is no composer: VISIBLE (0) while the picker
                // shows, GONE (8) otherwise.
                mentionTouchInterceptor.setVisibility(isVisible.booleanValue() ? 0 : 8);
                // Usage is tracked only when the picker opens, not when it closes.
                if (isVisible.booleanValue()) {
                    UsageReporter usageReporter = fragmentBase.sessionStore;
                    UsageEvent event = UsageEvent.ACTIVITY_FEED_SHOW_REPLY_MENTION_PICKER;
                    usageReporter.track(event);
                }
                break;
            }
            default: {
                FeedDetailFragmentBase fragmentBase = this.fragment;
                View root = this.view;
                Boolean sent = (Boolean) obj;
                // Null means no send result and changes nothing.
                if (sent != null) {
                    ComposerView composerView = fragmentBase.replyComposer;
                    if (composerView != null) {
                        // The in-progress state is cleared for both outcomes before branching on
                        // the result.
                        composerView.setSendInProgress(false);
                    }
                    if (sent.booleanValue()) {
                        // On success the composer is emptied of text, focus, staged assets and
                        // mentions, then the reply creation is tracked.
                        ComposerView composerView2 = fragmentBase.replyComposer;
                        if (composerView2 != null) {
                            Editable text = composerView2.getInputText().getText();
                            if (text != null) {
                                text.clear();
                            }
                            composerView2.clearInputFocus();
                            composerView2.setStagedAssets(Collections.emptyList());
                            composerView2.getMentionComposer().clearMentions();
                        }
                        UsageReporter usageReporter = fragmentBase.sessionStore;
                        UsageEvent event = UsageEvent.ACTIVITY_FEED_CREATE_REPLY;
                        usageReporter.track(event);
                    } else {
                        // On failure the typed text, assets and mentions stay, and only an error
                        // snackbar is shown.
                        Snackbar snackbar = SnackbarExtensionsKt.makeSnackbar(root, R.string.error_sending_reply, 0);
                        snackbar.setAnchorView(fragmentBase.getBottomTargetId());
                        snackbar.show();
                    }
                }
                break;
            }
        }
    }

    /**
     * Both constructors set the same three fields; they differ only in the order of the view and
     * fragment parameters.
     */
    public FeedDetailObserver(FeedDetailFragmentBase fragment, View view, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.view = view;
    }

    public FeedDetailObserver(View view, FeedDetailFragmentBase fragment, int variant) {
        this.variant = variant;
        this.view = view;
        this.fragment = fragment;
    }
}
