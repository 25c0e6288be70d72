package unnamed;

import androidx.fragment.app.Fragment;
import kotlinx.coroutines.Job;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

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
import com.lansavio.mobile.activityfeed.detail.FeedDetailFragment$setupReactions$reactionPopover$1;
import com.lansavio.mobile.activityfeed.detail.FeedDetailFragment$setupReplies$3;
import com.lansavio.mobile.activityfeed.detail.FeedDetailFragment$setupReplies$4;
import com.lansavio.mobile.activityfeed.detail.FeedDetailFragment$setupReplies$onReactionClicked$1;
import com.lansavio.mobile.activityfeed.detail.FeedDetailFragment$setupReplyComposer$1$1;
import com.lansavio.mobile.activityfeed.detail.FeedDetailFragment$setupReplyComposer$1$2;
import com.lansavio.mobile.activityfeed.detail.FeedDetailFragment$setupReplyComposer$1$3;
import com.lansavio.mobile.activityfeed.detail.FeedDetailFragment$setupReplyComposer$1$4;
import com.lansavio.mobile.activityfeed.detail.FeedDetailFragment$setupReplyComposer$1$5;
import com.lansavio.mobile.activityfeed.detail.FeedDetailFragment$setupReplyComposer$1$6;
import com.lansavio.mobile.activityfeed.detail.FeedDetailFragment$setupReplyComposer$1$7;
import com.lansavio.mobile.activityfeed.detail.FeedDetailFragment$setupReplyComposer$1$8;
import com.lansavio.mobile.activityfeed.detail.FeedDetailFragment$setupReplyComposer$mediaChooser$1;
import com.lansavio.mobile.activityfeed.detail.FeedDetailFragment$setupReplyComposer$replyAssetEventListener$1;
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

public abstract class FeedDetailFragmentBase extends BaseFragment implements NavController.OnDestinationChangedListener, ViewCreatedListener {

    public final StagedAssetAdapterFactory composerComponentProvider;
    public final ServiceContract component;
    public final UsageReporter sessionStore;
    public final PresetWebFragment.Factory webArgs;

    public final AuthenticatedUser currentUser;

    public static final int NO_FLAGS = 0x0000;
    public Job mediaHelper;
    public ReplyAdapter replyAdapter;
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

    public abstract FeedDetailViewModel getViewModel();

    public abstract int getFeedDestinationId();
    public abstract void deleteFeedItem();
    public abstract Fragment createDetailFragment(FeedItem feedItem);
    public abstract void handleFeedItemShare(FeedItem feedItem);
    public abstract void handleFeedItemAction(FeedItem feedItem);
    public abstract void handleReplyAction(Reply reply);
    public abstract void handleReplyDeleted(long replyId);

    public ProgressBar feedProgress;

    public static void showReplies(FeedDetailFragmentBase fragment, List list) {
        View rootView = fragment.rootView;
        Group repliesGroup;
        if (rootView == null) {
            repliesGroup = null;
        } else {
            repliesGroup = (Group) rootView.findViewById(R.id.group_replies);
        }
        if (repliesGroup != null) {
            repliesGroup.setVisibility(list.isEmpty() ? 8 : 0);
        }
        if (!list.isEmpty()) {
            DiffListAdapter adapter = fragment.replyAdapter;
            if (adapter != null) {
                adapter.submitList(list);
            }
        }
    }

    public static final void scrollToLatestReply(FeedDetailFragmentBase fragment) {
        View rootView = fragment.rootView;
        if (rootView != null) {
            View scrollView = ViewSupport.requireViewById(rootView, R.id.scroll_container);
            Intrinsics.checkNotNullExpressionValue(scrollView, "requireViewById<NestedSc\u2026w, R.id.scroll_container)");
            NestedScrollView scrollContainer = (NestedScrollView) scrollView;
            View listView = ViewSupport.requireViewById(rootView, R.id.list_replies);
            Intrinsics.checkNotNullExpressionValue(listView, "requireViewById<Recycler\u2026(view, R.id.list_replies)");
            ViewGroup replyList = (RecyclerView) listView;
            View coordinatorView = ViewSupport.requireViewById(rootView, R.id.container_coordinator);
            Intrinsics.checkNotNullExpressionValue(coordinatorView, "requireViewById<Coordina\u2026id.container_coordinator)");
            ViewGroup coordinator = (CoordinatorLayout) coordinatorView;
            int top = scrollContainer.getTop();
            int listBottom = replyList.getBottom() + top;
            // Collapse the app bar and scroll only when the replies end below the visible area
            if (listBottom > coordinator.getBottom()) {
                AppBarLayout appBar = (AppBarLayout) ViewSupport.requireViewById(rootView, R.id.app_bar);
                Objects.requireNonNull(appBar);
                WeakHashMap animatorMap = ViewSupport.animatorMap;
                appBar.setExpanded(false, ViewStateSupport.isLaidOut(appBar), true);
                scrollContainer.smoothScrollTo(0, listBottom);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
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
        this.getViewModel().unusedFlag.observe(this.getViewLifecycleOwner(), new MenuObserver(menuCompat));
        this.getViewModel().pendingAction.observe(this.getViewLifecycleOwner(), new MenuActionObserver(menuCompat));
        MenuBuilder menuBuilder = (MenuBuilder) menuCompat;
        final MenuItem muteItem = menuBuilder.findItem(R.id.action_mute);
        final MenuItem moreItem = menuBuilder.findItem(R.id.action_more);
        final MenuItem lessItem = menuBuilder.findItem(R.id.action_less);
        this.getViewModel().isOwnPost.observe(this.getViewLifecycleOwner(), new MenuItemsObserver(menuCompat, muteItem, moreItem, lessItem));
        this.getViewModel().feedItem.observe(this.getViewLifecycleOwner(), new MenuItemsObserver(muteItem, this, moreItem, lessItem));
        Intrinsics.checkNotNullParameter(menuCompat, "<this>");
        int next;
        for (int j = 0; j < menuCompat.size(); j = next) {
            next = j + 1;
            final MenuItem menuItem2 = menuCompat.getItem(j);
            if (menuItem2 == null) {
                throw new IndexOutOfBoundsException();
            }
            menuItem2.setOnMenuItemClickListener(new MenuItemClickHandler(this, menuItem2));
        }
    }

    @Override
    public void onDestroyView() {
        FragmentNavigation.findNavController(this).removeOnDestinationChangedListener(this);
        this.replyAdapter = null;
        this.feedProgress = null;
        this.replyComposer = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.container_coordinator);
        WeakHashMap animatorMap = ViewSupport.animatorMap;
        InsetsSupport.requestApplyInsets(coordinatorLayout);
        final NavController navController = FragmentNavigation.findNavController(this);
        navController.addOnDestinationChangedListener(this);
        final BackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
        if (backStackEntry != null) {
            final SavedState savedState = backStackEntry.getSavedStateHandle();
            if (savedState != null) {
                savedState.getLiveData("edited_reply_id").observe(this.getViewLifecycleOwner(), new BoundObserver(this, navController));
            }
        }
        this.feedProgress = (ProgressBar) view.findViewById(R.id.progress_feed);
        this.getViewModel().isLoading.observe(this.getViewLifecycleOwner(), new BoundObserver(coordinatorLayout, this));
        this.getViewModel().feedFlag.observe(this.getViewLifecycleOwner(), new FragmentObserver(this, 0));
        this.getViewModel().errorEvent.observe(this.getViewLifecycleOwner(), new ViewObserver(this, view, 0));
        this.getViewModel().feedItem.observe(this.getViewLifecycleOwner(), new ViewObserver(this, view, 1));
        this.getViewModel().scrollEvent.observe(this.getViewLifecycleOwner(), new ViewObserver(this, view, 2));
        this.getViewModel().replies.observe(this.getViewLifecycleOwner(), new FragmentStateObserver(this, 0));
        this.getViewModel().updatedReply.observe(this.getViewLifecycleOwner(), new ViewObserver(this, view, 6));
        this.getViewModel().focusedReplyId.observe(this.getViewLifecycleOwner(), new ViewObserver(view, this, 7));
        this.getViewModel().repliesLoading.observe(this.getViewLifecycleOwner(), new ViewObserver(this, view, 8));
        this.getViewModel().deletedReplyId.observe(this.getViewLifecycleOwner(), new ViewObserver(this, view, 9));
        this.getViewModel().editedReplyId.observe(this.getViewLifecycleOwner(), new ViewObserver(this, view, 10));

        MaterialButton reactionButton = (MaterialButton) view.findViewById(R.id.button_reaction);
        ConstraintLayout container = (ConstraintLayout) view.findViewById(R.id.container_feed_content);
        Intrinsics.checkNotNullExpressionValue(container, "container");
        FeedDetailFragment$setupReactions$reactionPopover$1 popoverListener = new FeedDetailFragment$setupReactions$reactionPopover$1(this,
                reactionButton);
        ReactionPopover reactionPopover = new ReactionPopover(container, popoverListener);
        reactionButton.setOnClickListener(new ReactionButtonClickListener(reactionPopover, reactionButton, this));
        TextView reactionCountLabel = (TextView) view.findViewById(R.id.label_reaction_count);
        reactionCountLabel.setOnClickListener(new ReactionCountClickListener(this));
        this.getViewModel().reactions.observe(this.getViewLifecycleOwner(), new ReactionObserver(reactionCountLabel, this, view, reactionButton, reactionPopover));
        this.getViewModel().reactionSummary.observe(this.getViewLifecycleOwner(), new ViewObserver(view, this, 11));
        this.getViewModel().isLoading.observe(this.getViewLifecycleOwner(), new BoundObserver(this, reactionButton));
        this.getViewModel().reactionCount.observe(this.getViewLifecycleOwner(), new ViewObserver(view, this, 3));
        this.getViewModel().authorInfo.observe(this.getViewLifecycleOwner(), new ViewBindingObserver(view, 1));

        FeedDetailFragment$setupReplies$onReactionClicked$1 onReactionClicked = new FeedDetailFragment$setupReplies$onReactionClicked$1(this);
        ServiceContract component = this.component;
        FragmentStack childFragments = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragments, "this.childFragmentManager");
        FeedDetailFragment$setupReplies$3 onRepliesThird = new FeedDetailFragment$setupReplies$3(this);
        FeedDetailFragment$setupReplies$4 onRepliesFourth = new FeedDetailFragment$setupReplies$4(this);
        AdapterProviders providers = ((DefaultServiceContract) component).providers;
        AssetLoader assetLoader = (AssetLoader) providers.loaderProvider.get();
        UsageReporter usageReporter = (UsageReporter) providers.usageReporterProvider.get();
        HashTagger tagger = (HashTagger) providers.hashTaggerProvider.get();
        this.replyAdapter = new ReplyAdapter(assetLoader, usageReporter, tagger, childFragments, onReactionClicked, onRepliesThird, onRepliesFourth);
        RecyclerView replyList = (RecyclerView) view.findViewById(R.id.list_replies);
        replyList.setAdapter(this.replyAdapter);
        ViewGroup root = (ViewGroup) view;
        AuthenticatedUser currentUser = this.currentUser;
        ReplyContextMenu contextMenu = new ReplyContextMenu(root, currentUser);
        TouchTarget firstTarget = new TouchTarget();
        TouchTarget secondTarget = new TouchTarget();
        Context context = replyList.getContext();
        ReplyGestureListener gestureListener = new ReplyGestureListener(secondTarget, firstTarget, replyList, this, contextMenu);
        GestureDetector detector = new GestureDetector(context, gestureListener);
        GestureTouchListener touchListener = new GestureTouchListener(detector, firstTarget, secondTarget);
        if (!ViewStateSupport.isAttachedToWindow(replyList)) {
            replyList.mOnItemTouchListeners.remove(touchListener);
            if (replyList.mInterceptingOnItemTouchListener == touchListener) {
                replyList.mInterceptingOnItemTouchListener = null;
            }
        } else {
            replyList.addOnAttachStateChangeListener(new DeferredAttachListener(replyList, replyList, touchListener, 0));
        }
        replyList.mOnItemTouchListeners.add(touchListener);
        this.getViewModel().replyScrollRequest.observe(this.getViewLifecycleOwner(), new FragmentEventObserver(this, 0));
        TextView showMoreReplies = (TextView) view.findViewById(R.id.label_show_more_replies);
        showMoreReplies.setOnClickListener(new FragmentClickListener(this, 0));
        this.getViewModel().hasMoreReplies.observe(this.getViewLifecycleOwner(), new BoundObserver(showMoreReplies, this));
        this.getViewModel().replyLoadState.observe(this.getViewLifecycleOwner(), new ViewObserver(view, this, 4));
        this.getViewModel().replyError.observe(this.getViewLifecycleOwner(), new ViewObserver(view, this, 5));

        MediaChooserType chooserType = MediaChooserType.ANY;
        FeedDetailFragment$setupReplyComposer$mediaChooser$1 onMediaChosen = new FeedDetailFragment$setupReplyComposer$mediaChooser$1(this);
        MediaChooser mediaChooser = new MediaChooser(this, chooserType, true, onMediaChosen);
        FeedDetailFragment$setupReplyComposer$replyAssetEventListener$1 replyAssetEventListener = new FeedDetailFragment$setupReplyComposer$replyAssetEventListener$1(this);
        ComposerView composer = (ComposerView) view.findViewById(R.id.composer_reply);
        StagedAssetAdapterFactory adapterFactory = this.composerComponentProvider;
        FragmentStack composerFragments = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(composerFragments, "childFragmentManager");
        AssetLoader composerLoader = (AssetLoader) ((DefaultStagedAssetAdapterFactory) adapterFactory).providers.loaderProvider.get();
        StagedAssetAdapter stagedAssetAdapter = new StagedAssetAdapter(composerLoader, composerFragments, replyAssetEventListener);
        View stagedImages = composer.findViewById(R.id.list_staged_images);
        Intrinsics.checkNotNullExpressionValue(stagedImages, "findViewById(R.id.list_staged_images)");
        composer.stagedAssetList = (RecyclerView) stagedImages;
        StagedAssetObserver stagedAssetObserver = new StagedAssetObserver(composer);
        stagedAssetAdapter.mObservable.registerObserver(stagedAssetObserver);
        composer.stagedAssetObserver = stagedAssetObserver;
        RecyclerView stagedAssetList = composer.stagedAssetList;
        if (stagedAssetList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stagedAssetList");
            throw null;
        }
        stagedAssetList.setAdapter(stagedAssetAdapter);
        composer.stagedAssetAdapter = stagedAssetAdapter;
        composer.submitListener = new FeedDetailFragment$setupReplyComposer$1$1(this, composer);
        composer.mediaListener = new FeedDetailFragment$setupReplyComposer$1$2(mediaChooser);
        composer.textListener = new FeedDetailFragment$setupReplyComposer$1$3(this);
        composer.focusListener = new FeedDetailFragment$setupReplyComposer$1$4(this);
        composer.cancelListener = new FeedDetailFragment$setupReplyComposer$1$5(this);
        composer.mentionQueryListener = new FeedDetailFragment$setupReplyComposer$1$6(this);
        composer.mentionSelectedListener = new FeedDetailFragment$setupReplyComposer$1$7(this);
        composer.clearListener = new FeedDetailFragment$setupReplyComposer$1$8(this);
        this.replyComposer = composer;

        this.getViewModel().isLoading.observe(this.getViewLifecycleOwner(), new FragmentObserver(this, 2));
        this.getViewModel().getComposerText().observe(this.getViewLifecycleOwner(), new FragmentStateObserver(this, 2));
        this.getViewModel().getComposerEnabled().observe(this.getViewLifecycleOwner(), new FragmentEventObserver(this, 2));
        final View mentionInterceptor = view.findViewById(R.id.mention_touch_interceptor);
        mentionInterceptor.setOnClickListener(new FragmentClickListener(this, 1));
        this.getViewModel().getMentionSearch().observe(this.getViewLifecycleOwner(), new ViewObserver(this, mentionInterceptor, 12));
        this.getViewModel().getMentionResults().observe(this.getViewLifecycleOwner(), new FragmentStateObserver(this, 3));
        this.getViewModel().mediaCommitState.observe(this.getViewLifecycleOwner(), new ViewObserver(this, view, 13));
        this.getViewModel().getUploadingMedia().observe(this.getViewLifecycleOwner(), new FragmentEventObserver(this, 3));
        this.getViewModel().getMediaAttachState().observe(this.getViewLifecycleOwner(), new FragmentObserver(this, 4));
        this.getViewModel().stagedAsset.observe(this.getViewLifecycleOwner(), new FragmentStateObserver(this, 4));
        this.getViewModel().sentReplyId.observe(this.getViewLifecycleOwner(), new FragmentStateObserver(this, 1));
        final LiveData t = this.getViewModel().keyboardRequest;
        if (t != null) {
            t.observe(this.getViewLifecycleOwner(), new FragmentEventObserver(this, 1));
        }
        this.getViewModel().authorSelection.observe(this.getViewLifecycleOwner(), new FragmentObserver(this, 3));
        final MaterialButton shareButton = (MaterialButton) view.findViewById(R.id.button_share);
        shareButton.setOnClickListener(new ShareClickListener(this, view));
        this.getViewModel().canShare.observe(this.getViewLifecycleOwner(), new ButtonObserver(shareButton, 0));
    }

    public final int getBottomTargetId() {
        return Intrinsics.areEqual(this.getViewModel().isComposerVisible.getValue(), Boolean.TRUE) ? R.id.composer_reply : R.id.bottom_navigation;
    }

    @Override
    public void onDestinationChanged(NavController navController, NavDestination hasher, Bundle bundle) {
        Intrinsics.checkNotNullParameter(navController, "controller");
        Intrinsics.checkNotNullParameter(hasher, "destination");
        final int destinationId = hasher.id;
        final int feedDestinationId = this.getFeedDestinationId();
        final boolean isFeedOrReactions = destinationId == feedDestinationId
                || hasher.id == R.id.dest_feed_reactions
                || hasher.id == R.id.dest_reply_reactions;
        if (isFeedOrReactions) {
            return;
        }
        final boolean isEditing = hasher.id == R.id.dest_edit_post || hasher.id == R.id.dest_edit_reply;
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
        final AppNavigation dispatcherElement = AppUtils.getDispatcherElement(this);
        if (dispatcherElement != null) {
            final ProgressHost progressHost = dispatcherElement.getProgressHost();
            if (progressHost != null) {
                progressHost.hide();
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
        if (Build.VERSION.SDK_INT <= 26) {
            final ComposerView replyComposer = this.replyComposer;
            if (replyComposer != null) {
                replyComposer.clearInputFocus();
            }
        }
    }
}
