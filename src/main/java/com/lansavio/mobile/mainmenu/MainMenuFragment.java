package com.lansavio.mobile.mainmenu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lansavio.mobile.R;
import com.lansavio.mobile.home.HomeActivity;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.repository.models.accounts.Account;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ActionDirection;
import unnamed.ActivityHost;
import unnamed.AnalyticsTracker;
import unnamed.AppUtils2;
import unnamed.ArgPair;
import unnamed.BaseFragment;
import unnamed.CompatUtils;
import unnamed.CornerRadii;
import unnamed.DrawableTarget;
import unnamed.FlagKey;
import unnamed.FragmentNavigation;
import unnamed.GroupAvatarResources;
import unnamed.Hasher;
import unnamed.HostActivity;
import unnamed.ImageLoadRequest;
import unnamed.ImageLoaderImpl;
import unnamed.ImageLoaders;
import unnamed.ImageRequestBuilder;
import unnamed.KotlinHelpers;
import unnamed.Listener;
import unnamed.MainMenuBinder;
import unnamed.MainMenuClickListener;
import unnamed.MainMenuClickListener2;
import unnamed.MainMenuClickListener3;
import unnamed.MediaResultCallback;
import unnamed.ModelStore;
import unnamed.NavigationController;
import unnamed.PixelMath;
import unnamed.ProgressHost;
import unnamed.ReflectionToString;
import unnamed.ServiceLocator;
import unnamed.SizeSpec;
import unnamed.StoreOwner;
import unnamed.UiObserver;
import unnamed.UiObserver2;
import unnamed.UsageReporter;

/**
 * Phone-style main menu listing the app sections and pinned groups. It also listens for navigation
 * changes to show or hide the host's progress indicator.
 */
public final class MainMenuFragment extends BaseFragment implements MediaResultCallback {
    public static final int INITIAL_STATE = 0;

    public final FlagKey viewModelDelegate;
    public final UsageReporter usageReporter;

    public MainMenuFragment(@NotNull ServiceLocator factory, @NotNull UsageReporter usageReporter) {
        super();
        // Must be set before the base class inflates the view, so it stays in the constructor.
        layoutResId = R.layout.fragment_main_menu;
        this.usageReporter = usageReporter;

        Listener factoryProvider = new Listener() {
            @Override
            public Object invoke() {
                return factory;
            }
        };

        Listener ownerProvider = new Listener() {
            @Override
            public Object invoke() {
                return MainMenuFragment.this;
            }
        };

        // The view model is built on the first getValue, not here. Its store comes from this
        // fragment, so it lives as long as the fragment and survives view recreation.
        viewModelDelegate = AppUtils2.newLazyState(this, ReflectionToString.getOrCreateKotlinClass(MainMenuViewModel.class), new Listener() {
            @Override
            public Object invoke() {
                ModelStore store = ((StoreOwner) ownerProvider.invoke()).getViewModelStore();
                return store;
            }
        }, factoryProvider);
    }

    // Navigates to the destination of the clicked menu button and reports the visit.
    public static void onMenuButtonClick(MainMenuFragment fragment, View view) {
        switch (view.getId()) {
            case R.id.button_calendar:
                CompatUtils.navigateIgnoringExtras(FragmentNavigation.getNavController(fragment), new ActionDirection(R.id.to_calendar), null, 2);
                fragment.trackScreenVisit(UsageEvent.NAVIGATION_VISIT_CALENDAR_SCREEN);
                break;
            case R.id.button_discover:
                CompatUtils.navigateIgnoringExtras(FragmentNavigation.getNavController(fragment), new ActionDirection(R.id.to_discover), null, 2);
                fragment.trackScreenVisit(UsageEvent.NAVIGATION_VISIT_DISCOVER_SCREEN);
                break;
            case R.id.button_feedback:
                CompatUtils.navigateIgnoringExtras(FragmentNavigation.getNavController(fragment), new ActionDirection(R.id.to_feedback), null, 2);
                fragment.trackScreenVisit(UsageEvent.NAVIGATION_VISIT_FEEDBACK_VIEW);
                break;
            case R.id.button_giving:
                CompatUtils.navigateIgnoringExtras(FragmentNavigation.getNavController(fragment), new ActionDirection(R.id.to_giving), null, 2);
                fragment.trackScreenVisit(UsageEvent.NAVIGATION_VISIT_GIVING_SCREEN);
                break;
            case R.id.button_groups:
                CompatUtils.navigateIgnoringExtras(FragmentNavigation.getNavController(fragment), new ActionDirection(R.id.to_group_list), null, 2);
                fragment.trackScreenVisit(UsageEvent.NAVIGATION_VISIT_GROUPS_SCREEN);
                break;
            case R.id.button_notes:
                CompatUtils.navigateIgnoringExtras(FragmentNavigation.getNavController(fragment), new ActionDirection(R.id.to_community_notes), null, 2);
                fragment.trackScreenVisit(UsageEvent.NAVIGATION_VISIT_COMMUNITY_NOTES_SCREEN);
                break;
            case R.id.button_settings:
                CompatUtils.navigateIgnoringExtras(FragmentNavigation.getNavController(fragment), new ActionDirection(R.id.to_settings), null, 2);
                fragment.trackScreenVisit(UsageEvent.NAVIGATION_VISIT_SETTINGS_SCREEN);
                break;
            case R.id.button_tasks:
                CompatUtils.navigateIgnoringExtras(FragmentNavigation.getNavController(fragment), new ActionDirection(R.id.to_tasks), null, 2);
                fragment.trackScreenVisit(UsageEvent.NAVIGATION_VISIT_TASKS);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a drawer layout the drawer already offers this menu, so the activity feed is shown
        // instead. A host that is not a HomeActivity keeps the menu.
        HostActivity host = getHostActivity();
        HomeActivity activity;
        if (host instanceof HomeActivity) {
            activity = (HomeActivity) host;
        } else {
            activity = null;
        }
        if (activity != null && activity.hasDrawerLayout()) {
            //Show the activity feed instead
            CompatUtils.navigateIgnoringExtras(FragmentNavigation.getNavController(this), new ActionDirection(R.id.to_activity_feed), null, 2);
        }
    }

    @Override
    public void onPause() {
        NavigationController controller = FragmentNavigation.getNavController(this);
        // Pairs with the registration in onViewCreated, so onMessage stops firing while the
        // fragment is paused.
        controller.removeOnDestinationChangedListener(this);
        paused = true;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        NavigationController controller = FragmentNavigation.getNavController(this);
        // Registered per created view; onPause removes it again.
        controller.addOnDestinationChangedListener(this);

        view.findViewById(R.id.container_user_header).setOnClickListener(new MainMenuClickListener2(this, 0));

        View view1 = view.findViewById(R.id.button_view_all_pinned);
        // The same button is passed to the pinned-groups observer, which updates it when that data
        // changes.
        MaterialButton button = (MaterialButton) view1;
        button.setOnClickListener(new MainMenuClickListener2(this, 1));

        ((Button) view.findViewById(R.id.button_groups)).setOnClickListener(new MainMenuClickListener3(this, 1));
        ((Button) view.findViewById(R.id.button_calendar)).setOnClickListener(new MainMenuClickListener(this, 1));
        ((Button) view.findViewById(R.id.button_giving)).setOnClickListener(new MainMenuClickListener2(this, 2));
        ((Button) view.findViewById(R.id.button_directory)).setOnClickListener(new MainMenuClickListener3(this, 2));
        ((Button) view.findViewById(R.id.button_tasks)).setOnClickListener(new MainMenuClickListener(this, 2));

        ((Button) view.findViewById(R.id.button_discover)).setOnClickListener(new MainMenuClickListener2(this, 3));
        ((Button) view.findViewById(R.id.button_notes)).setOnClickListener(new MainMenuClickListener3(this, 3));
        ((Button) view.findViewById(R.id.button_settings)).setOnClickListener(new MainMenuClickListener(this, 3));
        ((Button) view.findViewById(R.id.button_feedback)).setOnClickListener(new MainMenuClickListener3(this, 0));

        // Observers are bound to the view lifecycle rather than the fragment. They stop when the
        // view is destroyed, so a recreated view does not get duplicate callbacks.
        getViewModel().pinnedGroups.observe(getViewLifecycleOwner(), new UiObserver(view, button, this));

        MaterialButton button1 = (MaterialButton) view.findViewById(R.id.button_appeal_ban);
        button1.setOnClickListener(new MainMenuClickListener(this, 0));
        getViewModel().userInfoHolder.observe(getViewLifecycleOwner(), new UiObserver2(view, button1));

        getViewModel().pinnedGroupIds.observe(getViewLifecycleOwner(), new MainMenuBinder(this, view, 0));

        getViewModel().pinnedGroupNames.observe(getViewLifecycleOwner(), new MainMenuBinder(this, view, 1));

        getViewModel().pinnedGroupCounts.observe(getViewLifecycleOwner(), new MainMenuBinder(this, view, 2));

        getViewModel().pinnedGroupSizes.observe(getViewLifecycleOwner(), new MainMenuBinder(this, view, 3));

        getViewModel().pinnedGroupStates.observe(getViewLifecycleOwner(), new MainMenuBinder(this, view, 4));

        getViewModel().userLiveData.observe(getViewLifecycleOwner(), new MainMenuBinder(view, this));

        HostActivity host = getHostActivity();
        HomeActivity activity;
        if (host instanceof HomeActivity) {
            activity = (HomeActivity) host;
        } else {
            activity = null;
        }
    }

    /**
     * The first call creates the view model through the lazy delegate set up in the constructor.
     */
    public final MainMenuViewModel getViewModel() {
        return (MainMenuViewModel) viewModelDelegate.getValue();
    }

    /**
     * Every visit is tagged arrivedBy=main-menu-tab, so these entries can be told apart from
     * arrivals by other routes.
     */
    public final void trackScreenVisit(UsageEvent usageEvent) {
        ((AnalyticsTracker) usageReporter).trackWithProperties(usageEvent, KotlinHelpers.mapOf(new ArgPair("arrivedBy", "main-menu-tab")));
    }

    /**
     * A null group hides the button (8 is View.GONE) and leaves its text, tag, image and listener
     * as they were. Otherwise the button is shown (0 is View.VISIBLE).
     */
    public final void bindGroupButton(MaterialButton button, Account.Group groupData) {
        button.setVisibility((groupData == null) ? 8 : 0);
        if (groupData != null) {
            button.setText(groupData.alias);
            // The click handler set below reads the group token from the tag.
            button.setTag(groupData.token);
            String avatarUrl = groupData.avatarUrl;
            String kind = groupData.kind;
            float dimension = button.getContext().getResources().getDimension(R.dimen.rounded_corner_radius);
            // The icon is square: standard_icon is converted once to whole pixels and used for
            // both width and height.
            int intPixels = PixelMath.toIntPixels(button.getContext().getResources().getDimension(R.dimen.standard_icon));
            int groupAvatarResId = GroupAvatarResources.getGroupAvatarResId(kind);
            Context context = button.getContext();
            ImageRequestBuilder builder = new ImageRequestBuilder(context);
            builder.size(new SizeSpec(intPixels, intPixels));
            builder.placeholder(groupAvatarResId);
            // The same radius on all four corners gives evenly rounded avatars.
            builder.transformation(new CornerRadii(dimension, dimension, dimension, dimension));
            builder.target = new DrawableTarget(button, button);
            builder.listener = null;
            builder.placeholderMemoryCacheKey = null;
            builder.errorDrawable = null;
            // With no avatar URL, the cache key is the kind's placeholder resource id. All groups
            // of one kind without avatars then share one cache entry.
            if (avatarUrl == null) {
                builder.memoryCacheKey = groupAvatarResId;
            } else {
                builder.memoryCacheKey = avatarUrl;
            }
            ImageLoadRequest request = builder.build();
            ((ImageLoaderImpl) ImageLoaders.imageLoader(request.context)).execute(request);
            // A listener is attached only when a group is bound, so hidden buttons get none from
            // this method.
            button.setOnClickListener(new MainMenuClickListener2(this, 4));
        }
    }

    @Override
    public void onMessage(@NotNull NavigationController controller, @NotNull Hasher destination, @Nullable Bundle arguments) {
        int destinationId = destination.destinationId;
        // The main menu and ban appeal screens show the progress indicator, but only without a
        // drawer layout. Every other destination hides it.
        if (destinationId == R.id.dest_main_menu || destinationId == R.id.dest_ban_appeal) {
            HostActivity host = getHostActivity();
            HomeActivity activity;
            if (host instanceof HomeActivity) {
                activity = (HomeActivity) host;
            } else {
                activity = null;
            }
            if (activity != null && !activity.hasDrawerLayout()) {
                ProgressHost h = activity.getProgressHost();
                if (h != null) {
                    h.showProgress();
                }
            }
        } else {
            // Hiding looks up the host differently from showing, so it works even when the host is
            // not a HomeActivity.
            ActivityHost host = AppUtils2.getDispatcherElement(this);
            ProgressHost h;
            if (host != null && (h = host.getProgressHost()) != null) {
                h.hideProgress();
            }
        }
    }

}
