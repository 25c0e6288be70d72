/*
 * Hosts a three-page pager for creating group, topic and person conversations, with tab titles
 * taken from a string array. Each page fragment is instantiated through the matching injected
 * factory's FragmentFactory and receives the pending message read from this fragment's navigation
 * arguments. While its view exists the fragment listens for navigation destination changes: on its
 * own destination it sets the action bar elevation to zero, and on any other it restores that
 * elevation and hides the soft keyboard.
 */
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.tabs.TabLayoutMediator;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import unnamed.AppUtils2;
import unnamed.CreateConversationArgs;
import unnamed.GroupFragmentFactory;
import unnamed.PersonFragmentFactory;
import unnamed.TopicFragmentFactory;

/**
 * Parent fragment for creating the different kinds of conversations.
 */
public final class CreateConversationFragment extends Fragment implements NavController.OnDestinationChangedListener {
    public static final int DEFAULT_VALUE = 0;
    public final GroupFragmentFactory groupFragmentFactory;
    public final TopicFragmentFactory topicFragmentFactory;
    public final PersonFragmentFactory personFragmentFactory;
    /**
     * Parses CreateConversationArgs from the fragment arguments on first access; ArgumentsProvider
     * throws if the fragment has no arguments at that point.
     */
    public final NavArgsLazy argsLazy;

    public CreateConversationFragment(GroupFragmentFactory groupFragmentFactory, TopicFragmentFactory topicFragmentFactory, PersonFragmentFactory personFragmentFactory) {
        super(R.layout.fragment_create_conversation);
        this.groupFragmentFactory = groupFragmentFactory;
        this.topicFragmentFactory = topicFragmentFactory;
        this.personFragmentFactory = personFragmentFactory;
        // The lazy is only built here, so the arguments need to be present only when getArgs is
        // first called, which happens when a page is created.
        argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(CreateConversationArgs.class), new ArgumentsProvider(this));
    }

    /**
     * Each pager page reads its pendingMessage through this accessor, so all three pages share the
     * same parsed args.
     */
    public static final CreateConversationArgs getArgs(CreateConversationFragment fragment) {
        return (CreateConversationArgs) ((Lazy) fragment.argsLazy).getValue();
    }

    @Override
    public void onDestroyView() {
        // Removing the listener before the view is destroyed pairs with the add in onViewCreated,
        // so later destination changes do not reach this fragment while it has no view.
        NavHostFragment.findNavController(this).removeOnDestinationChangedListener(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // NavController reports the current destination to a newly added listener straight away,
        // so the elevation is set as soon as the view is created.
        NavHostFragment.findNavController(this).addOnDestinationChangedListener(this);

        ViewPager2 pager = (ViewPager2) view.findViewById(R.id.viewPagerConversationTypes);
        if (pager != null) {
            // With three pages and a limit of 3, every page stays alive, so switching tabs does
            // not recreate page fragments.
            pager.setOffscreenPageLimit(3);
            FragmentManager fragmentManager = getChildFragmentManager();
            // Pages are added to the child fragment manager, which ties their lifetime to this
            // fragment.
            pager.setAdapter(new CreateConversationPagerAdapter(fragmentManager));
        }

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs_conversation_kinds);

        // Titles are indexed by pager position, so the array needs at least three entries in page
        // order: group, topic, person.
        String[] tabs = getResources().getStringArray(R.array.tabs_create_conversation);

        Objects.requireNonNull(pager);
        TabLayoutMediator.TabConfigurationStrategy tabTitles = (tab, position) -> tab.setText(tabs[position]);
        // attach creates one tab per adapter item and keeps tab selection and pager scrolling in
        // step.
        new TabLayoutMediator(tabLayout, pager, tabTitles).attach();
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Elevation is changed only when an activity is returned and it has a support action bar;
        // otherwise this step is skipped.
        AppCompatActivity dispatcherElement = AppUtils2.getDispatcherElement(this);
        ActionBar progressHost;
        if (dispatcherElement == null) {
            progressHost = null;
        } else {
            progressHost = dispatcherElement.getSupportActionBar();
        }
        if (progressHost != null) {
            // Example: on dest_create_conversation the elevation becomes 0, and on any other
            // destination it becomes the dimen elevation value.
            progressHost.setElevation(destination.getId() == R.id.dest_create_conversation
                    ? 0.0F
                    : getResources().getDimension(R.dimen.elevation));
        }

        // The keyboard is hidden only when moving to a destination other than this one; either the
        // view or its insets controller may be absent, and then nothing happens.
        if (destination.getId() != R.id.dest_create_conversation) {
            View rootView = getView();
            if (rootView != null) {
                WindowInsetsControllerCompat insets = ViewUtilitiesKt.getWindowInsetsCompat(rootView);
                if (insets != null) {
                    // Hiding the IME insets type hides the soft keyboard.
                    insets.hide(WindowInsetsCompat.Type.ime());
                }
            }
        }
    }

    /**
     * View pager adapter to display the {@link CreateGroupConversationFragment}, the
     * {@link CreateTopicConversationFragment}, and the {@link CreatePersonConversationFragment} as pager children.
     */
    public final class CreateConversationPagerAdapter extends FragmentStateAdapter {
        /**
         * Page fragments follow this parent fragment's lifecycle through the child manager passed
         * in.
         */
        public CreateConversationPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, CreateConversationFragment.this.getLifecycle());
        }

        @Override
        public Fragment createFragment(int position) {
            Fragment created;
            // Positions 0, 1 and 2 map to the group, topic and person pages, and each branch
            // follows the same steps: instantiate the page by class name through its factory's
            // FragmentFactory, which can build fragments with constructor parameters such as the
            // topic page, then attach the pending message under the pending_message key.
            if (position == 0) {
                CreateConversationFragment fragment = CreateConversationFragment.this;
                GroupFragmentFactory factory = fragment.groupFragmentFactory;
                PendingMessage pendingMessage = CreateConversationFragment.getArgs(fragment).pendingMessage;
                FragmentFactory loader = factory.fragmentLoader;
                ClassLoader classLoader = CreateGroupConversationFragment.class.getClassLoader();
                // Java's getClassLoader may return null, and in that case this fails here rather
                // than inside instantiate.
                Objects.requireNonNull(classLoader);
                created = loader.instantiate(classLoader, CreateGroupConversationFragment.class.getName());
                created.setArguments(BundleKt.bundleOf(new Pair<>("pending_message", pendingMessage)));
            } else if (position == 1) {
                CreateConversationFragment fragment = CreateConversationFragment.this;
                TopicFragmentFactory factory = fragment.topicFragmentFactory;
                PendingMessage pendingMessage = CreateConversationFragment.getArgs(fragment).pendingMessage;
                FragmentFactory loader = factory.fragmentLoader;
                ClassLoader classLoader = CreateTopicConversationFragment.class.getClassLoader();
                Objects.requireNonNull(classLoader);
                created = loader.instantiate(classLoader, CreateTopicConversationFragment.class.getName());
                created.setArguments(BundleKt.bundleOf(new Pair<>("pending_message", pendingMessage)));
            } else if (position == 2) {
                CreateConversationFragment fragment = CreateConversationFragment.this;
                PersonFragmentFactory factory = fragment.personFragmentFactory;
                PendingMessage pendingMessage = CreateConversationFragment.getArgs(fragment).pendingMessage;
                FragmentFactory loader = factory.fragmentLoader;
                ClassLoader classLoader = CreatePersonConversationFragment.class.getClassLoader();
                Objects.requireNonNull(classLoader);
                created = loader.instantiate(classLoader, CreatePersonConversationFragment.class.getName());
                created.setArguments(BundleKt.bundleOf(new Pair<>("pending_message", pendingMessage)));
            } else {
                // getItemCount limits positions to 0 through 2, so this is reached only if that
                // count and these branches disagree.
                throw new UnsupportedOperationException("Requested viewpager item at position=" + position
                        + " doesn't exist.");
            }
            return created;
        }

        @Override
        public int getItemCount() {
            // Must match the number of branches in createFragment and the number of tab titles the
            // layout uses.
            return 3;
        }
    }
}
