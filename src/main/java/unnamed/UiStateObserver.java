/*
 * A lifecycle Observer that keeps four captured objects and a caseIndex fixed by whichever
 * constructor built it; onChanged casts the captured objects and the new value according to that
 * index. The six cases hide toolbar actions for deleted items and retitle the mute and more/less
 * actions for groups versus users. They also fade header views, switch a ban-appeal form between
 * loading and input, enter or leave a thread-selection action mode in a conversation, and fill a
 * reactions pager with tabs. Because the fields are typed Object, each case relies on its
 * constructor having stored objects of the types it casts to.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.banappeal.BanAppealDialogFragment;
import com.lansavio.mobile.infrastructure.view.ViewUtilitiesKt;
import com.lansavio.mobile.messages.conversation.ConversationFragment;
import com.lansavio.mobile.messages.models.MessageViewModel;
import com.lansavio.mobile.posts.reactions.ReactionsFragment;
import com.lansavio.repository.feed.models.FeedItem;
import com.lansavio.repository.models.accounts.AccountInfo;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.WindowInsetsControllerCompat;
import com.google.android.material.tabs.TabLayoutMediator;

public final class UiStateObserver implements androidx.lifecycle.Observer {

    /**
     * Ranges from 0 to 5 and is set only by the constructors; 5 is handled by the default branch.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final void onChanged(Object result) {
        switch(caseIndex)
        {
            case 0:
                {
                    Menu toolbarMenu = (Menu) first;
                    MenuItem muteAction = (MenuItem) second;
                    MenuItem showMoreAction = (MenuItem) third;
                    MenuItem showLessAction = (MenuItem) fourth;
                    // Unboxing a null value throws NullPointerException. True hides the flag item
                    // and the three actions; false shows them.
                    Boolean isDeleted = (Boolean) result;
                    Intrinsics.checkNotNullParameter(toolbarMenu, "$toolbarMenu");
                    toolbarMenu.findItem(R.id.action_flag).setVisible(!isDeleted.booleanValue());
                    muteAction.setVisible(!isDeleted.booleanValue());
                    showMoreAction.setVisible(!isDeleted.booleanValue());
                    showLessAction.setVisible(!isDeleted.booleanValue());
                    return;
                }
            case 1:
                {
                    MenuItem muteAction = (MenuItem) second;
                    FeedDetailFragmentBase fragment = (FeedDetailFragmentBase) first;
                    MenuItem showMoreAction = (MenuItem) third;
                    MenuItem showLessAction = (MenuItem) fourth;
                    FeedItem feedItem = (FeedItem) result;
                    Intrinsics.checkNotNullParameter(fragment, "");
                    // A destination that is an AccountInfo.Group gets the group wording; any other
                    // destination, including null, gets the user wording.
                    if (feedItem.getDestination() instanceof AccountInfo.Group) {
                        muteAction.setTitle(fragment.getString(R.string.label_mute_group));
                        showMoreAction.setTitle(fragment.getString(R.string.label_more_from_group));
                        showLessAction.setTitle(fragment.getString(R.string.label_less_from_group));
                        return;
                    }
                    muteAction.setTitle(fragment.getString(R.string.label_mute_user));
                    showMoreAction.setTitle(fragment.getString(R.string.label_more_from_user));
                    showLessAction.setTitle(fragment.getString(R.string.label_less_from_user));
                    return;
                }
            case 2:
                {
                    ImageView headerImage = (ImageView) first;
                    TextView headerUsername = (TextView) second;
                    ImageView headerCloseImage = (ImageView) third;
                    Group headerGroup = (Group) fourth;
                    Float alpha = (Float) result;
                    // A null alpha fails this check before any view changes. Otherwise all four
                    // header views take the same alpha, so they fade together; for example, 0.5f
                    // makes each half transparent.
                    Intrinsics.checkNotNullExpressionValue(alpha, "alpha");
                    headerImage.setAlpha(alpha.floatValue());
                    headerUsername.setAlpha(alpha.floatValue());
                    headerCloseImage.setAlpha(alpha.floatValue());
                    headerGroup.setAlpha(alpha.floatValue());
                    return;
                }
            case 3:
                {
                    ProgressBar progress = (ProgressBar) first;
                    TextInputLayout inputContainer = (TextInputLayout) second;
                    TextView banMessage = (TextView) third;
                    MaterialButton submitButton = (MaterialButton) fourth;
                    Boolean isLoading = (Boolean) result;
                    Intrinsics.checkNotNullParameter(progress, "$progress");
                    Intrinsics.checkNotNullParameter(inputContainer, "$inputContainer");
                    Intrinsics.checkNotNullParameter(banMessage, "$banMessage");
                    Intrinsics.checkNotNullParameter(submitButton, "$submitButton");
                    Intrinsics.checkNotNullExpressionValue(isLoading, "isLoading");
                    // Visibility values are 0 for VISIBLE, 4 for INVISIBLE and 8 for GONE. While
                    // loading, the progress bar shows, the input and message are hidden but keep
                    // their layout space, and the button is disabled.
                    progress.setVisibility(isLoading.booleanValue() ? 0 : 8);
                    inputContainer.setVisibility(isLoading.booleanValue() ? 4 : 0);
                    banMessage.setVisibility(isLoading.booleanValue() ? 4 : 0);
                    submitButton.setEnabled(!isLoading.booleanValue());
                    return;
                }
            case 4:
                {
                    SerializableHolder rethreadActionMode = (SerializableHolder) first;
                    ConversationFragment fragment = (ConversationFragment) second;
                    ActionModeCallbacks rethreadActionModeCallbacks = (ActionModeCallbacks) third;
                    View view = (View) fourth;
                    MessageViewModel finalModelData = (MessageViewModel) result;
                    Intrinsics.checkNotNullParameter(rethreadActionMode, "$rethreadActionMode");
                    Intrinsics.checkNotNullParameter(fragment, "");
                    Intrinsics.checkNotNullParameter(rethreadActionModeCallbacks, "$rethreadActionModeCallbacks");
                    Intrinsics.checkNotNullParameter(view, "");
                    Window window = null;
                    // A non-null model starts the selection mode. It stores the action mode so the
                    // null branch can finish it, turns off light status-bar appearance, colours
                    // the status bar gray7, drops the options menu and dims the title and header.
                    if (finalModelData != null) {
                        ActionMode mode = null;
                        // The host may be null; then no action mode starts and rethreadActionMode
                        // is set to null.
                        AppCompatActivity host = AppUtils2.getDispatcherElement(fragment);
                        if (host != null)
                        {
                            mode = host.startSupportActionMode(rethreadActionModeCallbacks);
                        }
                        rethreadActionMode.value = mode;
                        if (mode != null)
                        {
                            mode.setTitle(fragment.getString(R.string.title_select_thread));
                        }
                        View contentView = fragment.getView();
                        WindowInsetsControllerCompat compat = contentView != null ? ViewUtilitiesKt.getWindowInsetsCompat(contentView) : null;
                        if (compat != null) {
                            compat.setAppearanceLightStatusBars(false);
                        }
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            window = activity.getWindow();
                        }
                        if (window != null) {
                            window.setStatusBarColor(view.getContext().getColor(R.color.gray7));
                        }
                        fragment.setHasOptionsMenu(false);
                        TextView textView = fragment.titleView;
                        if (textView != null) {
                            textView.setAlpha(0.6f);
                        }
                        ViewGroup viewGroup = fragment.headerView;
                        if (viewGroup != null) {
                            viewGroup.setAlpha(0.3f);
                        }
                    } else {
                        // A null model undoes the selection. The stored mode is finished and
                        // cleared, and the status bar goes back to white with light appearance.
                        // The options menu returns, and the title and header return to full alpha.
                        ActionMode actionMode = (ActionMode) rethreadActionMode.value;
                        if (actionMode != null) {
                            actionMode.finish();
                        }
                        rethreadActionMode.value = null;
                        View contentView = fragment.getView();
                        WindowInsetsControllerCompat compat = contentView != null ? ViewUtilitiesKt.getWindowInsetsCompat(contentView) : null;
                        if (compat != null) {
                            compat.setAppearanceLightStatusBars(true);
                        }
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            window = activity.getWindow();
                        }
                        if (window != null) {
                            window.setStatusBarColor(view.getContext().getColor(R.color.white));
                        }
                        fragment.setHasOptionsMenu(true);
                        TextView textView = fragment.titleView;
                        if (textView != null) {
                            textView.setAlpha(1.0f);
                        }
                        ViewGroup viewGroup = fragment.headerView;
                        if (viewGroup != null) {
                            viewGroup.setAlpha(1.0f);
                        }
                    }
                    return;
                }
            default:
                {
                    ViewPager2 reactionsPager = (ViewPager2) first;
                    AccountsAdapter reactionsAdapter = (AccountsAdapter) second;
                    TabLayout tabsReactionKinds = (TabLayout) third;
                    ReactionsFragment reactionsFragment = (ReactionsFragment) fourth;
                    Map postReactions = (Map) result;
                    Intrinsics.checkNotNullParameter(reactionsAdapter, "$reactionsAdapter");
                    Intrinsics.checkNotNullParameter(tabsReactionKinds, "$tabsReactionKinds");
                    Intrinsics.checkNotNullParameter(reactionsFragment, "");
                    int postReactionsSize = postReactions.size();
                    // For example, three reactions give a limit of 3, which keeps every page alive
                    // offscreen. An empty map falls back to OFFSCREEN_PAGE_LIMIT_DEFAULT, because
                    // setOffscreenPageLimit rejects 0.
                    reactionsPager.setOffscreenPageLimit(postReactionsSize == 0 ? ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT : postReactionsSize);
                    // Pages follow the map's value iteration order. The same map goes to
                    // CompositeListener, the mediator's tab configuration strategy, so tabs can be
                    // matched to pages.
                    reactionsAdapter.submitList(ListUtils.toList(postReactions.values()));
                    new TabLayoutMediator(tabsReactionKinds, reactionsPager, new CompositeListener(postReactions, reactionsFragment)).attach();
                    reactionsPager.setVisibility(0);
                    // The tab row is GONE (8) only when there is exactly one reaction kind; zero
                    // or several kinds keep it visible.
                    tabsReactionKinds.setVisibility(postReactionsSize == 1 ? 8 : 0);
                    return;
                }
        }
    }

    /**
     * Case 4 receives the selection holder, the conversation fragment, the action-mode callbacks
     * and a view whose context supplies the status-bar colours.
     */
    public UiStateObserver(SerializableHolder first, ConversationFragment second, ActionModeCallbacks third, View fourth) {
        this.caseIndex = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    public UiStateObserver(Menu first, MenuItem second, MenuItem third,MenuItem fourth) {
        this.caseIndex = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;

    }

    /**
     * Case 1 takes the fragment as its second parameter but stores it in first, which is where
     * case 1 reads it.
     */
    public UiStateObserver(MenuItem second, FeedDetailFragmentBase first, MenuItem third,MenuItem fourth) {
        this.caseIndex = 1;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;

    }

    public UiStateObserver(ImageView first, TextView second, ImageView third, Group fourth) {
        this.caseIndex = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public UiStateObserver(ProgressBar first, TextInputLayout second, TextView third, MaterialButton fourth) {
        this.caseIndex = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Case 5 has no explicit branch and is handled by the default branch of onChanged.
     */
    public UiStateObserver(ViewPager2 first, AccountsAdapter second, TabLayout third, ReactionsFragment fourth) {
        this.caseIndex = 5;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
