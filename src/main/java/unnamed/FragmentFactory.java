/*
 * Builds one of eighteen object types on demand from five injected providers, with the integer
 * passed at construction choosing which. The constructor only stores the five providers and the
 * selector, and no provider is read until get() runs. Each get() call reads the five providers in
 * order, first to fifth, and casts each value to the type the chosen constructor expects. It then
 * returns a new instance, so repeated calls give distinct objects. Selectors 0 through 16 each
 * name one class, and every other value builds the post-editing container.
 */
package unnamed;

import javax.inject.Provider;

import com.lansavio.mobile.featuredgroup.FeaturedGroupFragment;
import com.lansavio.mobile.featuredgroup.FeaturedGroupWebFragment;
import com.lansavio.mobile.featuredgroup.custom.CustomFeaturedGroupWebFragment;
import com.lansavio.mobile.feedback.FeedbackViewModel;
import com.lansavio.mobile.feedback.shake.ShakeFeedbackViewModel;
import com.lansavio.mobile.groups.CreateGroupFragment;
import com.lansavio.mobile.infrastructure.fragments.PresetWebFragment;
import com.lansavio.mobile.login.WebAuthenticator;
import com.lansavio.mobile.mainmenu.AccountActivityFragment;
import com.lansavio.mobile.mainmenu.CalendarFragment;
import com.lansavio.mobile.mainmenu.CommunityNotesFragment;
import com.lansavio.mobile.mainmenu.DiscoverFragment;
import com.lansavio.mobile.mainmenu.GivingFragment;
import com.lansavio.mobile.mainmenu.TasksFragment;
import com.lansavio.mobile.mainmenu.settings.SettingsFragment;
import com.lansavio.mobile.memberdirectory.memberdetail.fragments.MemberProfileFragment;
import com.lansavio.mobile.messages.conversation.ConversationFragment;
import com.lansavio.mobile.messages.conversation.threads.ThreadFragment;
import com.lansavio.mobile.posts.composer.EditPostContainerFragment;
import com.lansavio.repository.network.authapi.models.AuthenticatedUser;

/**
 * get() is the only method, and the final selector means each instance builds only the one type
 * its selector names.
 */
public final class FragmentFactory implements MeasurementService2 {
    /**
     * Set once in the constructor and read on every get() call to pick the branch; being final, it
     * cannot change after construction.
     */
    public final int caseIndex;
    /**
     * Source of the first constructor argument; its expected type depends on the branch, for
     * example ServiceLocator for selector 0 but Repository for selector 3.
     */
    public final Provider firstProvider;
    /**
     * Second argument: UsageReporter for most branches, MessagingSetup for selectors 3 and 4,
     * AppKeyValueStore for 13, and FragmentLoaderUser in the default branch.
     */
    public final Provider secondProvider;
    /**
     * Third argument: LinkProcessorFactory for the web-style branches,
     * FeaturedGroupWebViewLinkExperiment for 0, AppKeyValueStore for 3 and 4, UsageReporter for
     * 13, and AuthenticatedUser for 15 and 16.
     */
    public final Provider thirdProvider;
    /**
     * Fourth argument: ChannelHolder for most branches, AppKeyValueStore for 0, Dispatcher3 for 3
     * and 4, and ServiceLocator for 15 and 16.
     */
    public final Provider fourthProvider;
    /**
     * Fifth argument: WebAuthenticator for the web-style branches, AppPreferences for 0,
     * UsageReporter for 3 and 4, ServiceLocator for 13, and MessageListener for 15 and 16.
     */
    public final Provider fifthProvider;

    /**
     * Every branch below, default included, stores a through e into the first through fifth slots,
     * so the selector never changes where a provider lands. Callers therefore have to pass
     * providers in the order that the matching branch of get() reads them, or a cast fails later.
     */
    public FragmentFactory(Provider a, Provider b, Provider c, Provider d, Provider e, int caseIndex) {
        this.caseIndex = caseIndex;
        // Case labels here run from 1 to 17, while get() uses 0 to 16. Because every branch
        // assigns the providers the same way, the difference has no effect on what is stored.
        switch (caseIndex) {
            case 1:
                this.firstProvider = a;
                this.secondProvider = b;
                this.thirdProvider = c;
                this.fourthProvider = d;
                this.fifthProvider = e;
                break;
            case 2:
                this.firstProvider = a;
                this.secondProvider = b;
                this.thirdProvider = c;
                this.fourthProvider = d;
                this.fifthProvider = e;
                break;
            case 3:
                this.firstProvider = a;
                this.secondProvider = b;
                this.thirdProvider = c;
                this.fourthProvider = d;
                this.fifthProvider = e;
                break;
            case 4:
                this.firstProvider = a;
                this.secondProvider = b;
                this.thirdProvider = c;
                this.fourthProvider = d;
                this.fifthProvider = e;
                break;
            case 5:
                this.firstProvider = a;
                this.secondProvider = b;
                this.thirdProvider = c;
                this.fourthProvider = d;
                this.fifthProvider = e;
                break;
            case 6:
                this.firstProvider = a;
                this.secondProvider = b;
                this.thirdProvider = c;
                this.fourthProvider = d;
                this.fifthProvider = e;
                break;
            case 7:
                this.firstProvider = a;
                this.secondProvider = b;
                this.thirdProvider = c;
                this.fourthProvider = d;
                this.fifthProvider = e;
                break;
            case 8:
                this.firstProvider = a;
                this.secondProvider = b;
                this.thirdProvider = c;
                this.fourthProvider = d;
                this.fifthProvider = e;
                break;
            case 9:
                this.firstProvider = a;
                this.secondProvider = b;
                this.thirdProvider = c;
                this.fourthProvider = d;
                this.fifthProvider = e;
                break;
            case 10:
                this.firstProvider = a;
                this.secondProvider = b;
                this.thirdProvider = c;
                this.fourthProvider = d;
                this.fifthProvider = e;
                break;
            case 11:
                this.firstProvider = a;
                this.secondProvider = b;
                this.thirdProvider = c;
                this.fourthProvider = d;
                this.fifthProvider = e;
                break;
            case 12:
                this.firstProvider = a;
                this.secondProvider = b;
                this.thirdProvider = c;
                this.fourthProvider = d;
                this.fifthProvider = e;
                break;
            case 13:
                this.firstProvider = a;
                this.secondProvider = b;
                this.thirdProvider = c;
                this.fourthProvider = d;
                this.fifthProvider = e;
                break;
            case 14:
                this.firstProvider = a;
                this.secondProvider = b;
                this.thirdProvider = c;
                this.fourthProvider = d;
                this.fifthProvider = e;
                break;
            case 15:
                this.firstProvider = a;
                this.secondProvider = b;
                this.thirdProvider = c;
                this.fourthProvider = d;
                this.fifthProvider = e;
                break;
            case 16:
                this.firstProvider = a;
                this.secondProvider = b;
                this.thirdProvider = c;
                this.fourthProvider = d;
                this.fifthProvider = e;
                break;
            case 17:
                this.firstProvider = a;
                this.secondProvider = b;
                this.thirdProvider = c;
                this.fourthProvider = d;
                this.fifthProvider = e;
                break;
            // Reached by selector 0 and by any value below 1 or above 17, and stores the providers
            // exactly as the numbered cases do.
            default:
                this.firstProvider = a;
                this.secondProvider = b;
                this.thirdProvider = c;
                this.fourthProvider = d;
                this.fifthProvider = e;
                break;
        }
    }

    /**
     * Reads all five providers on each call, keeps nothing between calls, and passes the results
     * to the constructor by position. A value of another type fails its cast with
     * ClassCastException before anything is built. If a provider throws, the later providers are
     * not read.
     */
    @Override
    public Object get() {
        // For example, a factory with selector 13 takes AppPreferences from the first provider and
        // ServiceLocator from the fifth, and returns a SettingsFragment.
        switch (caseIndex) {
            // Selector 0 has a shape no other branch shares: FeaturedGroupWebViewLinkExperiment
            // third and AppPreferences fifth.
            case 0:
                // A null from a provider passes the cast and reaches the constructor unchanged.
                ServiceLocator serviceLocator = (ServiceLocator) this.firstProvider.get();
                UsageReporter usageReporter = (UsageReporter) this.secondProvider.get();
                FeaturedGroupWebViewLinkExperiment featuredGroupManager = (FeaturedGroupWebViewLinkExperiment) this.thirdProvider.get();
                AppKeyValueStore keyValueStore = (AppKeyValueStore) this.fourthProvider.get();
                AppPreferences dispatcher = (AppPreferences) this.fifthProvider.get();
                return new FeaturedGroupFragment(serviceLocator, usageReporter, featuredGroupManager, keyValueStore, dispatcher);
            // Selectors 1, 2, 5 to 12 and 14 all read the same five types in the same order:
            // ServiceLocator, UsageReporter, LinkProcessorFactory, ChannelHolder,
            // WebAuthenticator. Only the built class differs, so one arrangement of providers fits
            // any of them.
            case 1:
                ServiceLocator serviceLocator2 = (ServiceLocator) this.firstProvider.get();
                UsageReporter usageReporter2 = (UsageReporter) this.secondProvider.get();
                LinkProcessorFactory linkProcessorFactory = (LinkProcessorFactory) this.thirdProvider.get();
                ChannelHolder channelHolder = (ChannelHolder) this.fourthProvider.get();
                WebAuthenticator webAuthenticator = (WebAuthenticator) this.fifthProvider.get();
                return new FeaturedGroupWebFragment(serviceLocator2, usageReporter2, linkProcessorFactory, channelHolder, webAuthenticator);
            // Same providers and order as selector 1; only the returned class differs.
            case 2:
                ServiceLocator serviceLocator3 = (ServiceLocator) this.firstProvider.get();
                UsageReporter usageReporter3 = (UsageReporter) this.secondProvider.get();
                LinkProcessorFactory linkProcessorFactory2 = (LinkProcessorFactory) this.thirdProvider.get();
                ChannelHolder channelHolder2 = (ChannelHolder) this.fourthProvider.get();
                WebAuthenticator webAuthenticator2 = (WebAuthenticator) this.fifthProvider.get();
                return new CustomFeaturedGroupWebFragment(serviceLocator3, usageReporter3, linkProcessorFactory2, channelHolder2, webAuthenticator2);
            // Selectors 3 and 4 share a shape: Repository, MessagingSetup, AppKeyValueStore,
            // Dispatcher3, UsageReporter. Here the usage reporter comes last rather than second.
            case 3:
                Repository repository = (Repository) this.firstProvider.get();
                MessagingSetup messagingSetup = (MessagingSetup) this.secondProvider.get();
                AppKeyValueStore keyValueStore2 = (AppKeyValueStore) this.thirdProvider.get();
                Dispatcher3 dispatcher2 = (Dispatcher3) this.fourthProvider.get();
                UsageReporter usageReporter4 = (UsageReporter) this.fifthProvider.get();
                return new FeedbackViewModel(repository, messagingSetup, keyValueStore2, dispatcher2, usageReporter4);
            // Same providers and order as selector 3; this branch returns ShakeFeedbackViewModel
            // instead of FeedbackViewModel.
            case 4:
                Repository repository2 = (Repository) this.firstProvider.get();
                MessagingSetup messagingSetup2 = (MessagingSetup) this.secondProvider.get();
                AppKeyValueStore keyValueStore3 = (AppKeyValueStore) this.thirdProvider.get();
                Dispatcher3 dispatcher3 = (Dispatcher3) this.fourthProvider.get();
                UsageReporter usageReporter5 = (UsageReporter) this.fifthProvider.get();
                return new ShakeFeedbackViewModel(repository2, messagingSetup2, keyValueStore3, dispatcher3, usageReporter5);
            // Selector 5 starts the run of same-shape branches that continues through 12. Changing
            // which class one of these numbers builds only touches its return line, since the
            // reads are identical.
            case 5:
                ServiceLocator serviceLocator4 = (ServiceLocator) this.firstProvider.get();
                UsageReporter usageReporter6 = (UsageReporter) this.secondProvider.get();
                LinkProcessorFactory linkProcessorFactory3 = (LinkProcessorFactory) this.thirdProvider.get();
                ChannelHolder channelHolder3 = (ChannelHolder) this.fourthProvider.get();
                WebAuthenticator webAuthenticator3 = (WebAuthenticator) this.fifthProvider.get();
                return new CreateGroupFragment(serviceLocator4, usageReporter6, linkProcessorFactory3, channelHolder3, webAuthenticator3);
            case 6:
                ServiceLocator serviceLocator5 = (ServiceLocator) this.firstProvider.get();
                UsageReporter usageReporter7 = (UsageReporter) this.secondProvider.get();
                LinkProcessorFactory linkProcessorFactory4 = (LinkProcessorFactory) this.thirdProvider.get();
                ChannelHolder channelHolder4 = (ChannelHolder) this.fourthProvider.get();
                WebAuthenticator webAuthenticator4 = (WebAuthenticator) this.fifthProvider.get();
                return new PresetWebFragment(serviceLocator5, usageReporter7, linkProcessorFactory4, channelHolder4, webAuthenticator4);
            case 7:
                ServiceLocator serviceLocator6 = (ServiceLocator) this.firstProvider.get();
                UsageReporter usageReporter8 = (UsageReporter) this.secondProvider.get();
                LinkProcessorFactory linkProcessorFactory5 = (LinkProcessorFactory) this.thirdProvider.get();
                ChannelHolder channelHolder5 = (ChannelHolder) this.fourthProvider.get();
                WebAuthenticator webAuthenticator5 = (WebAuthenticator) this.fifthProvider.get();
                return new AccountActivityFragment(serviceLocator6, usageReporter8, linkProcessorFactory5, channelHolder5, webAuthenticator5);
            case 8:
                ServiceLocator serviceLocator7 = (ServiceLocator) this.firstProvider.get();
                UsageReporter usageReporter9 = (UsageReporter) this.secondProvider.get();
                LinkProcessorFactory linkProcessorFactory6 = (LinkProcessorFactory) this.thirdProvider.get();
                ChannelHolder channelHolder6 = (ChannelHolder) this.fourthProvider.get();
                WebAuthenticator webAuthenticator6 = (WebAuthenticator) this.fifthProvider.get();
                return new CalendarFragment(serviceLocator7, usageReporter9, linkProcessorFactory6, channelHolder6, webAuthenticator6);
            case 9:
                ServiceLocator serviceLocator8 = (ServiceLocator) this.firstProvider.get();
                UsageReporter usageReporter10 = (UsageReporter) this.secondProvider.get();
                LinkProcessorFactory linkProcessorFactory7 = (LinkProcessorFactory) this.thirdProvider.get();
                ChannelHolder channelHolder7 = (ChannelHolder) this.fourthProvider.get();
                WebAuthenticator webAuthenticator7 = (WebAuthenticator) this.fifthProvider.get();
                return new CommunityNotesFragment(serviceLocator8, usageReporter10, linkProcessorFactory7, channelHolder7, webAuthenticator7);
            case 10:
                ServiceLocator serviceLocator9 = (ServiceLocator) this.firstProvider.get();
                UsageReporter usageReporter11 = (UsageReporter) this.secondProvider.get();
                LinkProcessorFactory linkProcessorFactory8 = (LinkProcessorFactory) this.thirdProvider.get();
                ChannelHolder channelHolder8 = (ChannelHolder) this.fourthProvider.get();
                WebAuthenticator webAuthenticator8 = (WebAuthenticator) this.fifthProvider.get();
                return new DiscoverFragment(serviceLocator9, usageReporter11, linkProcessorFactory8, channelHolder8, webAuthenticator8);
            case 11:
                ServiceLocator serviceLocator10 = (ServiceLocator) this.firstProvider.get();
                UsageReporter usageReporter12 = (UsageReporter) this.secondProvider.get();
                LinkProcessorFactory linkProcessorFactory9 = (LinkProcessorFactory) this.thirdProvider.get();
                ChannelHolder channelHolder9 = (ChannelHolder) this.fourthProvider.get();
                WebAuthenticator webAuthenticator9 = (WebAuthenticator) this.fifthProvider.get();
                return new GivingFragment(serviceLocator10, usageReporter12, linkProcessorFactory9, channelHolder9, webAuthenticator9);
            case 12:
                ServiceLocator serviceLocator11 = (ServiceLocator) this.firstProvider.get();
                UsageReporter usageReporter13 = (UsageReporter) this.secondProvider.get();
                LinkProcessorFactory linkProcessorFactory10 = (LinkProcessorFactory) this.thirdProvider.get();
                ChannelHolder channelHolder10 = (ChannelHolder) this.fourthProvider.get();
                WebAuthenticator webAuthenticator10 = (WebAuthenticator) this.fifthProvider.get();
                return new TasksFragment(serviceLocator11, usageReporter13, linkProcessorFactory10, channelHolder10, webAuthenticator10);
            // Selector 13 reads AppPreferences first and ServiceLocator last, so providers
            // arranged for selector 1 do not match this order.
            case 13:
                AppPreferences dispatcher4 = (AppPreferences) this.firstProvider.get();
                AppKeyValueStore keyValueStore4 = (AppKeyValueStore) this.secondProvider.get();
                UsageReporter usageReporter14 = (UsageReporter) this.thirdProvider.get();
                ChannelHolder channelHolder11 = (ChannelHolder) this.fourthProvider.get();
                ServiceLocator serviceLocator12 = (ServiceLocator) this.fifthProvider.get();
                return new SettingsFragment(dispatcher4, keyValueStore4, usageReporter14, channelHolder11, serviceLocator12);
            // Selector 14 goes back to the shape of selectors 1 and 5 to 12.
            case 14:
                ServiceLocator serviceLocator13 = (ServiceLocator) this.firstProvider.get();
                UsageReporter usageReporter15 = (UsageReporter) this.secondProvider.get();
                LinkProcessorFactory linkProcessorFactory11 = (LinkProcessorFactory) this.thirdProvider.get();
                ChannelHolder channelHolder12 = (ChannelHolder) this.fourthProvider.get();
                WebAuthenticator webAuthenticator11 = (WebAuthenticator) this.fifthProvider.get();
                return new MemberProfileFragment(serviceLocator13, usageReporter15, linkProcessorFactory11, channelHolder12, webAuthenticator11);
            // Selectors 15 and 16 share a shape, with AuthenticatedUser third, ServiceLocator
            // fourth and MessageListener fifth.
            case 15:
                AppKeyValueStore keyValueStore5 = (AppKeyValueStore) this.firstProvider.get();
                UsageReporter usageReporter16 = (UsageReporter) this.secondProvider.get();
                AuthenticatedUser authenticatedUser = (AuthenticatedUser) this.thirdProvider.get();
                ServiceLocator serviceLocator14 = (ServiceLocator) this.fourthProvider.get();
                MessageListener messageListener = (MessageListener) this.fifthProvider.get();
                return new ConversationFragment(keyValueStore5, usageReporter16, authenticatedUser, serviceLocator14, messageListener);
            // Same order as selector 15; only the built class changes, to ThreadFragment.
            case 16:
                AppKeyValueStore keyValueStore6 = (AppKeyValueStore) this.firstProvider.get();
                UsageReporter usageReporter17 = (UsageReporter) this.secondProvider.get();
                AuthenticatedUser authenticatedUser2 = (AuthenticatedUser) this.thirdProvider.get();
                ServiceLocator serviceLocator15 = (ServiceLocator) this.fourthProvider.get();
                MessageListener messageListener2 = (MessageListener) this.fifthProvider.get();
                return new ThreadFragment(keyValueStore6, usageReporter17, authenticatedUser2, serviceLocator15, messageListener2);
            // Any selector outside 0 to 16, such as 17 or -1, lands here. All five values are cast
            // to the same type, FragmentLoaderUser, so the casts cannot catch providers passed in
            // the wrong order.
            default:
                FragmentLoaderUser postRepository = (FragmentLoaderUser) this.firstProvider.get();
                FragmentLoaderUser postEditor = (FragmentLoaderUser) this.secondProvider.get();
                FragmentLoaderUser postValidator = (FragmentLoaderUser) this.thirdProvider.get();
                FragmentLoaderUser postUploader = (FragmentLoaderUser) this.fourthProvider.get();
                FragmentLoaderUser postEventBus = (FragmentLoaderUser) this.fifthProvider.get();
                // The first provider's value becomes the first constructor argument, and so on
                // through the fifth.
                return new EditPostContainerFragment(postRepository, postEditor, postValidator, postUploader, postEventBus);
        }
    }
}
