/*
 * Base fragment for a feed item's detail screen: it shows the item, its reactions and its replies,
 * and hosts a reply composer, while subclasses supply the view model and several hooks.
 * onViewCreated looks up the views, builds the reply and staged-asset adapters, wires click and
 * gesture handlers, and attaches observers to the view model's LiveData, all tied to the view
 * lifecycle. The fragment also listens to navigation changes to toggle the bottom navigation,
 * action bar and app bar. onDestroyView removes the navigation listener and drops the view-bound
 * references, which the static helpers and the listener check for null before use.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlinx.coroutines.Job;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.activityfeed.detail.ReactionPopoverCallback;
import com.lansavio.mobile.activityfeed.detail.ReplyReactionsNavigator;
import com.lansavio.mobile.activityfeed.detail.ShowReplyAssetsFunction;
import com.lansavio.mobile.activityfeed.detail.ReactionClickHandler;
import com.lansavio.mobile.activityfeed.detail.ReplyComposerSendAction;
import com.lansavio.mobile.activityfeed.detail.ComposerPickerAction;
import com.lansavio.mobile.activityfeed.detail.ComposerTextChangedHandler;
import com.lansavio.mobile.activityfeed.detail.ComposerAuthorKindListener;
import com.lansavio.mobile.activityfeed.detail.ComposerCancelHandler;
import com.lansavio.mobile.activityfeed.detail.ComposerTextSubmitHandler;
import com.lansavio.mobile.activityfeed.detail.ComposerMentionAction;
import com.lansavio.mobile.activityfeed.detail.ComposerDraftRefreshHandler;
import com.lansavio.mobile.activityfeed.detail.ReplyComposerMediaHandler;
import com.lansavio.mobile.activityfeed.detail.ReplyAssetEventListener;
import com.lansavio.mobile.activityfeed.detail.FeedDetailViewModel;
import com.lansavio.mobile.infrastructure.fragments.PresetWebFragment;
import com.lansavio.mobile.infrastructure.media.chooser.MediaChooserType;
import com.lansavio.mobile.infrastructure.view.ComposerView;
import com.lansavio.mobile.posts.HashTagger;
import com.lansavio.mobile.posts.replies.ReplyContextMenu;
import com.lansavio.repository.feed.models.FeedItem;
import com.lansavio.repository.feed.models.Reply;
import com.lansavio.repository.network.authapi.models.AuthenticatedUser;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Subclasses supply the view model and the feed destination id and handle item, reply and delete
 * actions; the fragment registers itself as the navigation listener.
 */
public abstract class FeedDetailFragmentBase extends BaseFragment implements NavController.OnDestinationChangedListener, ViewCreatedListener {

    /**
     * Must be a StagedAssetAdapterFactoryImpl, because onViewCreated casts it to reach the
     * fragment loader for the staged-asset adapter.
     */
    public final StagedAssetAdapterFactory composerComponentProvider;
    /**
     * Must be a DefaultServiceContract, because onViewCreated casts it to pull the loader, usage
     * reporter and hash tagger providers for the reply adapter.
     */
    public final ServiceContract component;
    public final UsageReporter sessionStore;
    public final PresetWebFragment.Factory webArgs;

    /**
     * Passed to ReplyContextMenu when onViewCreated builds the context menu used by the reply
     * list's gesture handling.
     */
    public final AuthenticatedUser currentUser;

    public static final int NO_FLAGS = 0x0000;
    public Job mediaHelper;
    /**
     * Created in onViewCreated and set to null in onDestroyView; showReplies skips submitting
     * while it is null.
     */
    public ReplyAdapter replyAdapter;
    /**
     * Assigned only at the end of onViewCreated and cleared in onDestroyView; onDestinationChanged
     * checks it for null before clearing focus.
     */
    public ComposerView replyComposer;

    public FeedDetailFragmentBase(PresetWebFragment.Factory presetWebArgs, ServiceContract component,
                       StagedAssetAdapterFactory composerComponentProvider, UsageReporter sessionStore,
                       AuthenticatedUser currentUser)
    {
        this.layoutId = R.layout.fragment_feed_detail;
        this.webArgs = presetWebArgs;
        this.component = component;
        this.composerComponentProvider = composerComponentProvider;
        this.sessionStore = sessionStore;
        this.currentUser = currentUser;
    }

    /**
     * Read afresh for every observer registered in onCreateOptionsMenu and onViewCreated, and
     * again by getBottomTargetId.
     */
    public abstract FeedDetailViewModel getViewModel();

    /**
     * onDestinationChanged ignores navigation to this id, just as it ignores the two reaction
     * destinations.
     */
    public abstract int getFeedDestinationId();
    public abstract void deleteFeedItem();
    public abstract Fragment createDetailFragment(FeedItem feedItem);
    public abstract void handleFeedItemShare(FeedItem feedItem);
    public abstract void handleFeedItemAction(FeedItem feedItem);
    public abstract void handleReplyAction(Reply reply);
    public abstract void handleReplyDeleted(long replyId);

    /**
     * Bound to progress_feed in onViewCreated and cleared in onDestroyView.
     */
    public ProgressBar feedProgress;

    /**
     * Shows the replies group only for a non-empty list and submits only non-empty lists, so an
     * empty list hides the group but leaves the adapter's previous items in place. For example,
     * three replies make the group VISIBLE and reach submitList. Nothing is touched while rootView
     * or replyAdapter is null.
     */
    public static void showReplies(FeedDetailFragmentBase fragment, List list) {
        View rootView = fragment.rootView;
        Group repliesGroup;
        if (rootView == null) {
            repliesGroup = null;
        } else {
            repliesGroup = (Group) rootView.findViewById(R.id.group_replies);
        }
        if (repliesGroup != null) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            repliesGroup.setVisibility(list.isEmpty() ? 8 : 0);
        }
        if (!list.isEmpty()) {
            ReplyAdapter adapter = fragment.replyAdapter;
            if (adapter != null) {
                adapter.submitList(list);
            }
        }
    }

    /**
     * Scrolls the nested scroll container to the end of the reply list when that end lies below
     * the coordinator; requireViewById throws if any of the four views is missing from rootView.
     */
    public static final void scrollToLatestReply(FeedDetailFragmentBase fragment) {
        View rootView = fragment.rootView;
        if (rootView != null) {
            View scrollView = ViewCompat.requireViewById(rootView, R.id.scroll_container);
            Intrinsics.checkNotNullExpressionValue(scrollView, "requireViewById<NestedSc\u2026w, R.id.scroll_container)");
            NestedScrollView scrollContainer = (NestedScrollView) scrollView;
            View listView = ViewCompat.requireViewById(rootView, R.id.list_replies);
            Intrinsics.checkNotNullExpressionValue(listView, "requireViewById<Recycler\u2026(view, R.id.list_replies)");
            ViewGroup replyList = (RecyclerView) listView;
            View coordinatorView = ViewCompat.requireViewById(rootView, R.id.container_coordinator);
            Intrinsics.checkNotNullExpressionValue(coordinatorView, "requireViewById<Coordina\u2026id.container_coordinator)");
            ViewGroup coordinator = (CoordinatorLayout) coordinatorView;
            int top = scrollContainer.getTop();
            // The list's bottom is relative to its parent and is offset by the scroll container's
            // top before the comparison: a top of 200 and a list bottom of 1500 give 1700, which
            // exceeds a coordinator bottom of 1600 and triggers the scroll to y 1700.
            int listBottom = replyList.getBottom() + top;
            // Collapse the app bar and scroll only when the replies end below the visible area
            if (listBottom > coordinator.getBottom()) {
                AppBarLayout appBar = (AppBarLayout) ViewCompat.requireViewById(rootView, R.id.app_bar);
                Objects.requireNonNull(appBar);
                appBar.setExpanded(false);
                scrollContainer.smoothScrollTo(0, listBottom);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The supplied menu is not used; items are inflated into the toolbar found in rootView,
        // and the method returns with nothing inflated if rootView or the toolbar is absent.
        View rootView = this.rootView;
        Menu menuCompat = null;
        if (rootView != null) {
            Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
            if (toolbar != null) {
                menuCompat = toolbar.getMenu();
            }
        }
        if (menuCompat == null) {
            return;
        }
        inflater.inflate(R.menu.menu_feed_item, menuCompat);
        // Observers use the view lifecycle, so LiveData removes them when the view is destroyed;
        // isOwnPost gets two observers, and the feed item gets a third that shares the same menu
        // items.
        this.getViewModel().getCanEdit().observe(this.getViewLifecycleOwner(), new ValueObserverAdapter(menuCompat));
        this.getViewModel().isOwnPost().observe(this.getViewLifecycleOwner(), new ObserverDispatcher(menuCompat));
        MenuBuilder menuBuilder = (MenuBuilder) menuCompat;
        // These three items are looked up once and shared by both UiStateObserver instances below.
        final MenuItem muteItem = menuBuilder.findItem(R.id.action_mute);
        final MenuItem moreItem = menuBuilder.findItem(R.id.action_more);
        final MenuItem lessItem = menuBuilder.findItem(R.id.action_less);
        this.getViewModel().isOwnPost().observe(this.getViewLifecycleOwner(), new UiStateObserver(menuCompat, muteItem, moreItem, lessItem));
        this.getViewModel().getFeedItem().observe(this.getViewLifecycleOwner(), new UiStateObserver(muteItem, this, moreItem, lessItem));
        Intrinsics.checkNotNullParameter(menuCompat, "<this>");
        int next;
        // Attaches a FeedMenuItemClickListener to each item returned by getItem for indices 0 to
        // size minus 1; a null item stops the loop with IndexOutOfBoundsException.
        for (int j = 0; j < menuCompat.size(); j = next) {
            next = j + 1;
            final MenuItem menuItem2 = menuCompat.getItem(j);
            if (menuItem2 == null) {
                throw new IndexOutOfBoundsException();
            }
            menuItem2.setOnMenuItemClickListener(new FeedMenuItemClickListener(this, menuItem2));
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the addOnDestinationChangedListener call in onViewCreated, so navigation
        // changes stop reaching a fragment that has no view.
        NavHostFragment.findNavController(this).removeOnDestinationChangedListener(this);
        // Dropping these references lets showReplies and onDestinationChanged detect the missing
        // view through their null checks.
        this.replyAdapter = null;
        this.feedProgress = null;
        this.replyComposer = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.container_coordinator);
        // Asks for window insets to be dispatched again, starting from the coordinator.
        ViewCompat.requestApplyInsets(coordinatorLayout);
        final NavController navController = NavHostFragment.findNavController(this);
        // NavController calls a newly added listener at once with the current destination; when
        // that is the feed destination, onDestinationChanged returns early.
        navController.addOnDestinationChangedListener(this);
        final NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
        if (backStackEntry != null) {
            // getLiveData emits whenever a value is set under edited_reply_id in this back-stack
            // entry's handle; the observer also receives the NavController.
            final SavedStateHandle savedState = backStackEntry.getSavedStateHandle();
            if (savedState != null) {
                savedState.getLiveData("edited_reply_id").observe(this.getViewLifecycleOwner(), new UiObserver2(this, navController));
            }
        }
        this.feedProgress = (ProgressBar) view.findViewById(R.id.progress_feed);
        this.getViewModel().isEmptyState().observe(this.getViewLifecycleOwner(), new UiObserver2(coordinatorLayout, this));
        // The observers below share a few classes. FeedDetailObserver is built with a distinct
        // integer from 0 through 13 for each LiveData it watches, using either the (fragment,
        // view) or the (view, fragment) argument order.
        this.getViewModel().getDeleteSuccess().observe(this.getViewLifecycleOwner(), new ComposerObserver(this, 0));
        this.getViewModel().getErrorEvent().observe(this.getViewLifecycleOwner(), new FeedDetailObserver(this, view, 0));
        this.getViewModel().getFeedItem().observe(this.getViewLifecycleOwner(), new FeedDetailObserver(this, view, 1));
        this.getViewModel().getScrollEvent().observe(this.getViewLifecycleOwner(), new FeedDetailObserver(this, view, 2));
        this.getViewModel().getVisibleReplies().observe(this.getViewLifecycleOwner(), new ComposerCallback(this, 0));
        this.getViewModel().getDeleteFailed().observe(this.getViewLifecycleOwner(), new FeedDetailObserver(this, view, 6));
        this.getViewModel().getFlagItemStatus().observe(this.getViewLifecycleOwner(), new FeedDetailObserver(view, this, 7));
        this.getViewModel().getMuteStatus().observe(this.getViewLifecycleOwner(), new FeedDetailObserver(this, view, 8));
        this.getViewModel().getMoreFromDestinationStatus().observe(this.getViewLifecycleOwner(), new FeedDetailObserver(this, view, 9));
        this.getViewModel().getLessFromDestinationStatus().observe(this.getViewLifecycleOwner(), new FeedDetailObserver(this, view, 10));

        MaterialButton reactionButton = (MaterialButton) view.findViewById(R.id.button_reaction);
        ConstraintLayout container = (ConstraintLayout) view.findViewById(R.id.container_feed_content);
        Intrinsics.checkNotNullExpressionValue(container, "container");
        // The popover is anchored in container_feed_content and reports back through this
        // callback, which also holds the reaction button.
        ReactionPopoverCallback popoverListener = new ReactionPopoverCallback(this,
                reactionButton);
        ReactionPopover reactionPopover = new ReactionPopover(container, popoverListener);
        // The button's click handler gets the popover, the button and the fragment; the count
        // label gets its own handler.
        reactionButton.setOnClickListener(new SwitchClickListener(reactionPopover, reactionButton, this));
        TextView reactionCountLabel = (TextView) view.findViewById(R.id.label_reaction_count);
        reactionCountLabel.setOnClickListener(new ClickHandler(this));
        // A single observer of the reaction summary receives the count label, the button and the
        // popover together.
        this.getViewModel().getReactionSummary().observe(this.getViewLifecycleOwner(), new ReactionObserver(reactionCountLabel, this, view, reactionButton, reactionPopover));
        this.getViewModel().getReactionError().observe(this.getViewLifecycleOwner(), new FeedDetailObserver(view, this, 11));
        // isLoading also drives the composer observer further down and getBottomTargetId.
        this.getViewModel().isLoading().observe(this.getViewLifecycleOwner(), new UiObserver2(this, reactionButton));
        this.getViewModel().getReplyCount().observe(this.getViewLifecycleOwner(), new FeedDetailObserver(view, this, 3));
        // isEmptyState is observed twice, here and near the top, by different observers.
        this.getViewModel().isEmptyState().observe(this.getViewLifecycleOwner(), new ViewBindingObserver(view, 1));

        ReactionClickHandler onReactionClicked = new ReactionClickHandler(this);
        ServiceContract component = this.component;
        FragmentManager childFragments = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragments, "this.childFragmentManager");
        ReplyReactionsNavigator onRepliesThird = new ReplyReactionsNavigator(this);
        ShowReplyAssetsFunction onRepliesFourth = new ShowReplyAssetsFunction(this);
        // The cast requires component to be a DefaultServiceContract; any other implementation
        // throws ClassCastException here.
        AdapterProviders providers = ((DefaultServiceContract) component).providers;
        FragmentFactory assetLoader = (FragmentFactory) providers.loaderProvider.get();
        UsageReporter usageReporter = (UsageReporter) providers.usageReporterProvider.get();
        HashTagger tagger = (HashTagger) providers.hashTaggerProvider.get();
        // Each provider's get() result goes straight into the adapter, along with the child
        // fragment manager and the three reply callbacks.
        this.replyAdapter = new ReplyAdapter(assetLoader, usageReporter, tagger, childFragments, onReactionClicked, onRepliesThird, onRepliesFourth);
        RecyclerView replyList = (RecyclerView) view.findViewById(R.id.list_replies);
        replyList.setAdapter(this.replyAdapter);
        ViewGroup root = (ViewGroup) view;
        AuthenticatedUser currentUser = this.currentUser;
        ReplyContextMenu contextMenu = new ReplyContextMenu(root, currentUser);
        // The two holders are state shared by the gesture listener and the touch listener; they
        // are passed in opposite order to the two constructors, so swapping them changes which
        // flag each one uses.
        BooleanHolder firstTarget = new BooleanHolder();
        BooleanHolder secondTarget = new BooleanHolder();
        Context context = replyList.getContext();
        LongPressGestureListener gestureListener = new LongPressGestureListener(secondTarget, firstTarget, replyList, this, contextMenu);
        // The detector is built on the list's context and feeds detected gestures to the listener,
        // which also holds the list, the fragment and the context menu.
        GestureDetector detector = new GestureDetector(context, gestureListener);
        GestureTouchListener touchListener = new GestureTouchListener(detector, firstTarget, secondTarget);
        if (!ViewCompat.isAttachedToWindow(replyList)) {
            replyList.removeOnItemTouchListener(touchListener);
        } else {
            replyList.addOnAttachStateChangeListener(new DeferredAttachListener(replyList, replyList, touchListener, 0));
        }
        replyList.addOnItemTouchListener(touchListener);
        // The show-more label gets both a click listener and an observer of the remaining-replies
        // value.
        this.getViewModel().getScrollToRepliesEvent().observe(this.getViewLifecycleOwner(), new FragmentEventObserver(this, 0));
        TextView showMoreReplies = (TextView) view.findViewById(R.id.label_show_more_replies);
        showMoreReplies.setOnClickListener(new FragmentClickListener(this, 0));
        this.getViewModel().getRemainingReplies().observe(this.getViewLifecycleOwner(), new UiObserver2(showMoreReplies, this));
        this.getViewModel().getDeleteReplyError().observe(this.getViewLifecycleOwner(), new FeedDetailObserver(view, this, 4));
        this.getViewModel().getFlagReplyStatus().observe(this.getViewLifecycleOwner(), new FeedDetailObserver(view, this, 5));

        MediaChooserType chooserType = MediaChooserType.ANY;
        ReplyComposerMediaHandler onMediaChosen = new ReplyComposerMediaHandler(this);
        // The chooser accepts any media type and hands results to ReplyComposerMediaHandler; it is
        // reached through the composer's add-media callback below.
        ImagePickerLauncher mediaChooser = new ImagePickerLauncher(this, chooserType, true, onMediaChosen);
        ReplyAssetEventListener replyAssetEventListener = new ReplyAssetEventListener(this);
        ComposerView composer = (ComposerView) view.findViewById(R.id.composer_reply);
        StagedAssetAdapterFactory adapterFactory = this.composerComponentProvider;
        FragmentManager composerFragments = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(composerFragments, "childFragmentManager");
        // Like component above, this cast requires the concrete StagedAssetAdapterFactoryImpl.
        FragmentFactory composerLoader = ((StagedAssetAdapterFactoryImpl) adapterFactory).delegateFactory.fragmentLoader.get();
        StagedAssetAdapter stagedAssetAdapter = new StagedAssetAdapter(composerLoader, composerFragments, replyAssetEventListener);
        View stagedImages = composer.findViewById(R.id.list_staged_images);
        Intrinsics.checkNotNullExpressionValue(stagedImages, "findViewById(R.id.list_staged_images)");
        // stagedAssetList must be assigned before it is read below; the same observer is
        // registered on the adapter and also handed to the composer.
        composer.stagedAssetList = (RecyclerView) stagedImages;
        StagedAssetObserver stagedAssetObserver = new StagedAssetObserver(composer);
        stagedAssetAdapter.registerAdapterDataObserver(stagedAssetObserver);
        composer.setAdapterObserver(stagedAssetObserver);
        RecyclerView stagedAssetList = composer.stagedAssetList;
        // This check cannot trip after the assignment above;
        // throwUninitializedPropertyAccessException throws, so the throw null line is never
        // reached.
        if (stagedAssetList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stagedAssetList");
            throw null;
        }
        stagedAssetList.setAdapter(stagedAssetAdapter);
        composer.setStagedAssetsController(stagedAssetAdapter);
        // Each composer callback is built around this fragment, and the send-text callback also
        // around the composer itself.
        composer.setOnSendTextChanged(new ReplyComposerSendAction(this, composer));
        composer.setOnAddMediaRequested(new ComposerPickerAction(mediaChooser));
        composer.setOnInputTextChanged(new ComposerTextChangedHandler(this));
        composer.setOnAuthorKindChanged(new ComposerAuthorKindListener(this));
        composer.setOnUrlPreviewClick(new ComposerCancelHandler(this));
        composer.setOnMentionQuery(new ComposerTextSubmitHandler(this));
        composer.setOnMentionInserted(new ComposerMentionAction(this));
        composer.setOnSendRequested(new ComposerDraftRefreshHandler(this));
        // Published only after all wiring is done; until then onDestinationChanged, which can run
        // through the listener added earlier, finds null and skips clearing focus.
        this.replyComposer = composer;

        this.getViewModel().getHasLinkPreview().observe(this.getViewLifecycleOwner(), new FragmentEventObserver(this, 2));
        this.getViewModel().getLoading().observe(this.getViewLifecycleOwner(), new ComposerCallback(this, 2));
        this.getViewModel().isLoading().observe(this.getViewLifecycleOwner(), new FragmentEventObserver(this, 1));
        final View mentionInterceptor = view.findViewById(R.id.mention_touch_interceptor);
        mentionInterceptor.setOnClickListener(new FragmentClickListener(this, 1));
        this.getViewModel().getSuggestionsVisible().observe(this.getViewLifecycleOwner(), new FeedDetailObserver(this, mentionInterceptor, 12));
        this.getViewModel().getAccounts().observe(this.getViewLifecycleOwner(), new ComposerObserver(this, 2));
        this.getViewModel().getReplyCreated().observe(this.getViewLifecycleOwner(), new FeedDetailObserver(this, view, 13));
        this.getViewModel().getUploadErrors().observe(this.getViewLifecycleOwner(), new FragmentEventObserver(this, 3));
        this.getViewModel().getHasNoMedia().observe(this.getViewLifecycleOwner(), new FragmentEventObserver(this, 4));
        this.getViewModel().getUploadState().observe(this.getViewLifecycleOwner(), new ComposerCallback(this, 3));
        this.getViewModel().getLabelKind().observe(this.getViewLifecycleOwner(), new ComposerObserver(this, 3));
        // linkPreview is a plain field that may be null, in which case nothing observes it.
        final LiveData t = this.getViewModel().linkPreview;
        if (t != null) {
            t.observe(this.getViewLifecycleOwner(), new ComposerCallback(this, 1));
        }
        this.getViewModel().getReplyAsGroup().observe(this.getViewLifecycleOwner(), new ComposerObserver(this, 4));
        final MaterialButton shareButton = (MaterialButton) view.findViewById(R.id.button_share);
        shareButton.setOnClickListener(new ClickActionListener(this, view));
        // actionsKnown controls the share button through ButtonVisibilityObserver.
        this.getViewModel().getActionsKnown().observe(this.getViewLifecycleOwner(), new ButtonVisibilityObserver(shareButton, 0));
    }

    /**
     * Picks the composer as target while isLoading holds exactly TRUE; false, or a null value when
     * nothing has been emitted yet, gives bottom_navigation, and areEqual compares the null
     * without throwing.
     */
    public final int getBottomTargetId() {
        return Intrinsics.areEqual(this.getViewModel().isLoading().getValue(), Boolean.TRUE) ? R.id.composer_reply : R.id.bottom_navigation;
    }

    @Override
    public void onDestinationChanged(NavController navController, NavDestination hasher, Bundle bundle) {
        Intrinsics.checkNotNullParameter(navController, "controller");
        Intrinsics.checkNotNullParameter(hasher, "destination");
        final int destinationId = hasher.getId();
        final int feedDestinationId = this.getFeedDestinationId();
        // Returns early, changing nothing, for the subclass's feed destination and for both
        // reaction destinations.
        final boolean isFeedOrReactions = destinationId == feedDestinationId
                || hasher.getId() == R.id.dest_feed_reactions
                || hasher.getId() == R.id.dest_reply_reactions;
        if (isFeedOrReactions) {
            return;
        }
        // For example, dest_edit_reply hides the bottom navigation group (GONE), while any other
        // destination that reaches this point shows it.
        final boolean isEditing = hasher.getId() == R.id.dest_edit_post || hasher.getId() == R.id.dest_edit_reply;
        final Activity activity = this.getActivity();
        View bottomNavigation;
        if (activity == null) {
            bottomNavigation = null;
        } else {
            bottomNavigation = (Group) activity.findViewById(R.id.group_bottom_navigation);
        }
        if (bottomNavigation != null) {
            bottomNavigation.setVisibility(isEditing ? 8 : 0);
        }
        // The support action bar, if the activity has one, is shown for every destination past the
        // early return, while this fragment's own app bar is hidden.
        final AppCompatActivity dispatcherElement = AppUtils2.getDispatcherElement(this);
        if (dispatcherElement != null) {
            final ActionBar progressHost = dispatcherElement.getSupportActionBar();
            if (progressHost != null) {
                progressHost.show();
            }
        }
        final View rootView = this.rootView;
        View appBar = null;
        if (rootView != null) {
            appBar = (AppBarLayout) rootView.findViewById(R.id.app_bar);
        }
        if (appBar != null) {
            appBar.setVisibility(8);
        }
        // On API 26 and below, the composer's input focus is also cleared, provided the composer
        // still exists.
        if (Build.VERSION.SDK_INT <= 26) {
            final ComposerView replyComposer = this.replyComposer;
            if (replyComposer != null) {
                replyComposer.clearInputFocus();
            }
        }
    }
}
