package com.lansavio.mobile.messages.createconversation;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.view.ViewUtilitiesKt;
import com.lansavio.mobile.messages.models.PendingMessage;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import unnamed.ActivityHost;
import unnamed.AppUtils2;
import unnamed.BaseFragment;
import unnamed.Bundles;
import unnamed.ClassReference;
import unnamed.ComponentFactory2;
import unnamed.CreateConversationArgs;
import unnamed.FlagKey;
import unnamed.FragmentHost;
import unnamed.FragmentLoader;
import unnamed.FragmentNavigation;
import unnamed.GroupFragmentFactory;
import unnamed.InsetsHolder;
import unnamed.MediaResultCallback;
import unnamed.NavArgsLazy;
import unnamed.NavController;
import unnamed.NavDestination;
import unnamed.Pair4;
import unnamed.PersonFragmentFactory;
import unnamed.ProgressHost;
import unnamed.ReflectionToString;
import unnamed.Strings;
import unnamed.TabMediator;
import unnamed.TabTitleStrategy;
import unnamed.TopicFragmentFactory;

/**
 * Parent fragment for creating the different kinds of conversations.
 */
public final class CreateConversationFragment extends BaseFragment implements MediaResultCallback {
    public static final int DEFAULT_VALUE = 0;
    public final GroupFragmentFactory groupFragmentFactory;
    public final TopicFragmentFactory topicFragmentFactory;
    public final PersonFragmentFactory personFragmentFactory;
    /**
     * The arguments are read lazily, so they are only looked up when first used. Reading them
     * before the fragment has arguments throws IllegalStateException.
     */
    public final NavArgsLazy argsLazy;

    public CreateConversationFragment(GroupFragmentFactory groupFragmentFactory, TopicFragmentFactory topicFragmentFactory, PersonFragmentFactory personFragmentFactory) {
        super();
        contentLayoutId = R.layout.fragment_create_conversation;
        this.groupFragmentFactory = groupFragmentFactory;
        this.topicFragmentFactory = topicFragmentFactory;
        this.personFragmentFactory = personFragmentFactory;
        argsLazy = new NavArgsLazy(ReflectionToString.classOf(CreateConversationArgs.class), new ArgumentsProvider(this));
    }

    /**
     * Every page reads its pending message through this accessor.
     */
    public static final CreateConversationArgs getArgs(CreateConversationFragment fragment) {
        return (CreateConversationArgs) ((FlagKey) fragment.argsLazy).getValue();
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onViewCreated, so navigation changes stop reaching this
        // view once it is gone.
        FragmentNavigation.findNavController(this).removeOnDestinationChangedListener(this);
        superCalled = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Removed again in onDestroyView. Each view creation adds exactly one listener.
        FragmentNavigation.findNavController(this).addOnDestinationChangedListener(this);

        ViewPager2 pager = (ViewPager2) view.findViewById(R.id.viewPagerConversationTypes);
        if (pager != null) {
            // A limit of 3 covers all three pages, so none is destroyed when switching tabs and
            // entered input survives.
            pager.setOffscreenPageLimit(3);
            FragmentHost fragmentManager = getChildFragmentManager();
            // Uses the child fragment manager, so the pages are owned by this fragment.
            pager.setAdapter(new CreateConversationPagerAdapter(fragmentManager));
        }

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs_conversation_kinds);

        String[] tabs = getResources().getStringArray(R.array.tabs_create_conversation);

        // The tab mediator needs the pager. A layout without it fails here with
        // NullPointerException.
        Objects.requireNonNull(pager);
        TabTitleStrategy tabTitles = new TabTitleStrategy(tabs);
        new TabMediator(tabLayout, pager, tabTitles).attach();
    }

    @Override
    public void onMessage(NavController controller, NavDestination destination, Bundle arguments) {
        // There may be no host activity, for example when the fragment is detached. The progress
        // host then stays null and the elevation step is skipped.
        ActivityHost dispatcherElement = AppUtils2.getHostActivity(this);
        ProgressHost progressHost;
        if (dispatcherElement == null) {
            progressHost = null;
        } else {
            progressHost = dispatcherElement.getProgressHost();
        }
        if (progressHost != null) {
            // Elevation is 0 while this screen is the current destination, and the standard
            // elevation dimension on any other destination.
            progressHost.setElevation(destination.id == R.id.dest_create_conversation
                    ? 0.0F
                    : getResources().getDimension(R.dimen.elevation));
        }

        // Leaving this destination hides the soft keyboard, so it does not stay open over the next
        // screen.
        if (destination.id != R.id.dest_create_conversation) {
            View rootView = this.rootView;
            if (rootView != null) {
                InsetsHolder insets = ViewUtilitiesKt.getInsetsHolder(rootView);
                if (insets != null) {
                    // 8 is the IME insets type, so this hides the soft keyboard.
                    insets.controller.hide(8);
                }
            }
        }
    }

    /**
     * View pager adapter to display the {@link CreateGroupConversationFragment}, the
     * {@link CreateTopicConversationFragment}, and the {@link CreatePersonConversationFragment} as pager children.
     */
    public final class CreateConversationPagerAdapter extends FragmentStateAdapter {
        public CreateConversationPagerAdapter(FragmentHost fragmentManager) {
            // The pages are tied to this fragment's lifecycle.
            super(fragmentManager, CreateConversationFragment.this.lifecycleRegistry);
        }

        @Override
        public BaseFragment createFragment(int position) {
            BaseFragment created;
            if (position == 0) {
                CreateConversationFragment fragment = CreateConversationFragment.this;
                GroupFragmentFactory factory = fragment.groupFragmentFactory;
                PendingMessage pendingMessage = CreateConversationFragment.getArgs(fragment).pendingMessage;
                FragmentLoader loader = factory.fragmentLoader;
                ClassLoader classLoader = CreateGroupConversationFragment.class.getClassLoader();
                Objects.requireNonNull(classLoader);
                // The page is created through the factory's loader rather than a constructor call,
                // so its constructor dependencies are supplied.
                created = (CreateGroupConversationFragment) ComponentFactory2.instantiate(
                        (ClassReference) ReflectionToString.classOf(CreateGroupConversationFragment.class), loader,
                        classLoader);
                created.setArguments(Bundles.bundleOf(new Pair4("pending_message", pendingMessage)));
            } else if (position == 1) {
                CreateConversationFragment fragment = CreateConversationFragment.this;
                TopicFragmentFactory factory = fragment.topicFragmentFactory;
                PendingMessage pendingMessage = CreateConversationFragment.getArgs(fragment).pendingMessage;
                FragmentLoader loader = factory.fragmentLoader;
                ClassLoader classLoader = CreateTopicConversationFragment.class.getClassLoader();
                Objects.requireNonNull(classLoader);
                created = (CreateTopicConversationFragment) ComponentFactory2.instantiate(
                        (ClassReference) ReflectionToString.classOf(CreateTopicConversationFragment.class), loader,
                        classLoader);
                created.setArguments(Bundles.bundleOf(new Pair4("pending_message", pendingMessage)));
            } else if (position == 2) {
                CreateConversationFragment fragment = CreateConversationFragment.this;
                PersonFragmentFactory factory = fragment.personFragmentFactory;
                PendingMessage pendingMessage = CreateConversationFragment.getArgs(fragment).pendingMessage;
                FragmentLoader loader = factory.fragmentLoader;
                ClassLoader classLoader = CreatePersonConversationFragment.class.getClassLoader();
                Objects.requireNonNull(classLoader);
                created = (CreatePersonConversationFragment) ComponentFactory2.instantiate(
                        (ClassReference) ReflectionToString.classOf(CreatePersonConversationFragment.class), loader,
                        classLoader);
                created.setArguments(Bundles.bundleOf(new Pair4("pending_message", pendingMessage)));
            } else {
                throw new UnsupportedOperationException(Strings.concat("Requested viewpager item at position=",
                        position, " doesn't exist."));
            }
            return created;
        }

        @Override
        public int getItemCount() {
            // This must match the positions createFragment handles, 0 to 2; a larger count makes
            // it throw.
            return 3;
        }
    }
}
