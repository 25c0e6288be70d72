/*
 * Builds the main menu screen, turns its buttons into navigation actions and binds it to a
 * fragment-scoped MainMenuViewModel. onViewCreated attaches click listeners to the header, the
 * menu buttons and the ban-appeal button. It also subscribes the view's observers to the view
 * model's pinned-group, user-info and user streams. Each observer follows the view lifecycle.
 * navigateFromButton maps a clicked button id to a navigation action, then records the visit
 * through trackScreenVisit. bindGroupButton fills one pinned-group button and loads its avatar
 * through Coil. Between onResume and onPause the fragment listens for destination changes and
 * shows or hides a progress indicator depending on where navigation lands.
 */
package com.lansavio.mobile.mainmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.lansavio.mobile.R;
import com.lansavio.mobile.home.HomeActivity;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.repository.models.accounts.Account;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import coil.Coil;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DrawableTarget;
import unnamed.GroupAvatarResources;
import unnamed.MainMenuBinder;
import unnamed.MainMenuClickListener;
import unnamed.MainMenuClickListener2;
import unnamed.MainMenuClickListener3;
import unnamed.UiObserver;
import unnamed.UiObserver2;
import unnamed.UsageReporter;

public final class MainMenuFragment extends Fragment implements NavController.OnDestinationChangedListener {
    public static final int INITIAL_STATE = 0;

    /**
     * Lazily resolves MainMenuViewModel from this fragment's own ViewModelStore using the injected
     * factory. Nothing is created until getViewModel first reads it, and later reads return that
     * same instance.
     */
    public final Lazy viewModelDelegate;
    public final UsageReporter usageReporter;

    public MainMenuFragment(@NotNull ViewModelProvider.Factory factory, @NotNull UsageReporter usageReporter) {
        // The base class inflates this layout.
        super(R.layout.fragment_main_menu);
        this.usageReporter = usageReporter;

        // Hands the injected factory to the lazy delegate, so the view model is built with it.
        Function0 factoryProvider = new Function0() {
            @Override
            public Object invoke() {
                return factory;
            }
        };

        // Returns the fragment itself as the store owner, which scopes the view model to this
        // fragment rather than to its activity.
        Function0 ownerProvider = new Function0() {
            @Override
            public Object invoke() {
                return MainMenuFragment.this;
            }
        };

        // The store is fetched only when the delegate is first read. At that point the fragment
        // must already be able to supply its ViewModelStore.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainMenuViewModel.class), new Function0() {
            @Override
            public Object invoke() {
                Object store = ((ViewModelStoreOwner) ownerProvider.invoke()).getViewModelStore();
                return store;
            }
        }, factoryProvider);
    }

    // Navigates to the destination of the clicked menu button and reports the visit.
    public static void navigateFromButton(MainMenuFragment fragment, View view) {
        // Each known id navigates first and only then reports. For example, button_calendar
        // follows to_calendar and then records NAVIGATION_VISIT_CALENDAR_SCREEN.
        switch (view.getId()) {
            case R.id.button_calendar:
                NavHostFragment.findNavController(fragment).navigate(R.id.to_calendar);
                fragment.trackScreenVisit(UsageEvent.NAVIGATION_VISIT_CALENDAR_SCREEN);
                break;
            case R.id.button_discover:
                NavHostFragment.findNavController(fragment).navigate(R.id.to_discover);
                fragment.trackScreenVisit(UsageEvent.NAVIGATION_VISIT_DISCOVER_SCREEN);
                break;
            case R.id.button_feedback:
                NavHostFragment.findNavController(fragment).navigate(R.id.to_feedback);
                fragment.trackScreenVisit(UsageEvent.NAVIGATION_VISIT_FEEDBACK_VIEW);
                break;
            case R.id.button_giving:
                NavHostFragment.findNavController(fragment).navigate(R.id.to_giving);
                fragment.trackScreenVisit(UsageEvent.NAVIGATION_VISIT_GIVING_SCREEN);
                break;
            case R.id.button_groups:
                NavHostFragment.findNavController(fragment).navigate(R.id.to_group_list);
                fragment.trackScreenVisit(UsageEvent.NAVIGATION_VISIT_GROUPS_SCREEN);
                break;
            case R.id.button_notes:
                NavHostFragment.findNavController(fragment).navigate(R.id.to_community_notes);
                fragment.trackScreenVisit(UsageEvent.NAVIGATION_VISIT_COMMUNITY_NOTES_SCREEN);
                break;
            case R.id.button_settings:
                NavHostFragment.findNavController(fragment).navigate(R.id.to_settings);
                fragment.trackScreenVisit(UsageEvent.NAVIGATION_VISIT_SETTINGS_SCREEN);
                break;
            case R.id.button_tasks:
                NavHostFragment.findNavController(fragment).navigate(R.id.to_tasks);
                fragment.trackScreenVisit(UsageEvent.NAVIGATION_VISIT_TASKS);
                break;
            // Any other id, such as button_directory, which is not among the cases, neither
            // navigates nor reports.
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast only when it really is a HomeActivity; any other host leaves activity
        // null and the menu stays put.
        FragmentActivity host = getActivity();
        HomeActivity activity;
        if (host instanceof HomeActivity) {
            activity = (HomeActivity) host;
        } else {
            activity = null;
        }
        // Runs while the fragment is being created, so with a drawer layout present the main menu
        // is left before its view is used.
        if (activity != null && activity.hasDrawerLayout()) {
            //Show the activity feed instead
            NavHostFragment.findNavController(this).navigate(R.id.to_activity_feed);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NavController controller = NavHostFragment.findNavController(this);
        // Registered on every resume; onPause removes it again.
        controller.addOnDestinationChangedListener(this);
    }

    @Override
    public void onPause() {
        NavController controller = NavHostFragment.findNavController(this);
        // Pairs with the registration in onResume, so onDestinationChanged stops firing while the
        // fragment is paused.
        controller.removeOnDestinationChangedListener(this);
        super.onPause();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Each listener receives this fragment and a small integer, and one listener class is
        // reused with different integers across buttons.
        view.findViewById(R.id.container_user_header).setOnClickListener(new MainMenuClickListener2(this, 0));

        View view1 = view.findViewById(R.id.button_view_all_pinned);
        // Kept in a local variable because the pinned-groups observer below also needs this
        // button.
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

        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so a recreated view does not pile up old observers.
        getViewModel().pinnedGroups.observe(getViewLifecycleOwner(), new UiObserver(view, button, this));

        // Kept in a local variable so the same button goes to both its click listener and the
        // user-info observer.
        MaterialButton button1 = (MaterialButton) view.findViewById(R.id.button_appeal_ban);
        button1.setOnClickListener(new MainMenuClickListener(this, 0));
        getViewModel().userInfoHolder.observe(getViewLifecycleOwner(), new UiObserver2(view, button1));

        // One binder class serves the five pinned-group streams, told apart by the indices 0 to 4.
        getViewModel().pinnedGroupIds.observe(getViewLifecycleOwner(), new MainMenuBinder(this, view, 0));

        getViewModel().pinnedGroupNames.observe(getViewLifecycleOwner(), new MainMenuBinder(this, view, 1));

        getViewModel().pinnedGroupCounts.observe(getViewLifecycleOwner(), new MainMenuBinder(this, view, 2));

        getViewModel().pinnedGroupSizes.observe(getViewLifecycleOwner(), new MainMenuBinder(this, view, 3));

        getViewModel().pinnedGroupStates.observe(getViewLifecycleOwner(), new MainMenuBinder(this, view, 4));

        // The user stream uses the binder's other constructor, which takes the view first and no
        // index.
        getViewModel().userLiveData.observe(getViewLifecycleOwner(), new MainMenuBinder(view, this));

        FragmentActivity host = getActivity();
        HomeActivity activity;
        if (host instanceof HomeActivity) {
            activity = (HomeActivity) host;
        } else {
            activity = null;
        }
    }

    /**
     * Each call after the first returns the instance cached by viewModelDelegate.
     */
    public final MainMenuViewModel getViewModel() {
        return (MainMenuViewModel) viewModelDelegate.getValue();
    }

    /**
     * Every visit carries the single property arrivedBy=main-menu-tab. For example, a settings
     * click reports NAVIGATION_VISIT_SETTINGS_SCREEN with that one entry.
     */
    public final void trackScreenVisit(UsageEvent usageEvent) {
        usageReporter.trackWithProperties(usageEvent, MapsKt.mapOf(new Pair("arrivedBy", "main-menu-tab")));
    }

    public final void bindGroupButton(MaterialButton button, Account.Group groupData) {
        // A null group hides the button with GONE (8); a present group makes it VISIBLE (0).
        button.setVisibility((groupData == null) ? 8 : 0);
        if (groupData != null) {
            button.setText(groupData.alias);
            // The group token is stored as the view tag, so the button carries which group it
            // shows.
            button.setTag(groupData.token);
            String avatarUrl = groupData.avatarUrl;
            String kind = groupData.kind;
            // The same radius is passed for all four corners of the avatar.
            float dimension = button.getContext().getResources().getDimension(R.dimen.rounded_corner_radius);
            // The icon dimension is rounded to whole pixels and used for both width and height.
            // For example, 23.6 becomes 24, giving a 24 by 24 request.
            int intPixels = MathKt.roundToInt(button.getContext().getResources().getDimension(R.dimen.standard_icon));
            // The kind selects a resource that serves as the placeholder and, when there is no
            // URL, as the image itself.
            int groupAvatarResId = GroupAvatarResources.getGroupAvatarResId(kind);
            Context context = button.getContext();
            ImageRequest.Builder builder = new ImageRequest.Builder(context);
            builder.size(intPixels, intPixels);
            builder.placeholder(groupAvatarResId);
            builder.transformations(new RoundedCornersTransformation(dimension, dimension, dimension, dimension));
            builder.target(new DrawableTarget(button, button));
            // Listener, placeholder cache key and error drawable are all set to null explicitly.
            builder.listener((ImageRequest.Listener) null);
            builder.placeholderMemoryCacheKey((String) null);
            builder.error((Drawable) null);
            // With no avatar URL, the kind's placeholder resource is loaded instead.
            if (avatarUrl == null) {
                builder.data(groupAvatarResId);
            } else {
                builder.data(avatarUrl);
            }
            ImageRequest request = builder.build();
            // enqueue loads asynchronously, so the drawable reaches the button later through the
            // target.
            Coil.imageLoader(request.getContext()).enqueue(request);
            // Set only for a present group; a hidden button keeps whatever listener it had before.
            button.setOnClickListener(new MainMenuClickListener2(this, 4));
        }
    }

    @Override
    public void onDestinationChanged(@NotNull NavController controller, @NotNull NavDestination destination, @Nullable Bundle arguments) {
        int destinationId = destination.getId();
        // The main menu and the ban appeal destinations show the progress indicator; every other
        // destination hides it.
        if (destinationId == R.id.dest_main_menu || destinationId == R.id.dest_ban_appeal) {
            FragmentActivity host = getActivity();
            HomeActivity activity;
            if (host instanceof HomeActivity) {
                activity = (HomeActivity) host;
            } else {
                activity = null;
            }
            // Showing requires a HomeActivity without a drawer layout and a non-null progress
            // host; otherwise nothing is shown.
            if (activity != null && !activity.hasDrawerLayout()) {
                LinearProgressIndicator h = activity.getProgressHost();
                if (h != null) {
                    h.show();
                }
            }
        } else {
            FragmentActivity activity = getActivity();
            // The hide path needs only an AppCompatActivity. It finds the indicator by the
            // progress_main_menu id rather than through getProgressHost.
            AppCompatActivity host = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
            LinearProgressIndicator h;
            if (host != null && (h = host.findViewById(R.id.progress_main_menu)) != null) {
                h.hide();
            }
        }
    }

}
