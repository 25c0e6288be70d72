/*
 * Creates one of five objects chosen by the id given at construction, pulling three dependencies
 * from the providers in first, second, third order and casting each to the type its case needs.
 */
package unnamed;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.lansavio.mobile.home.HomeViewModel;
import com.lansavio.mobile.infrastructure.accounts.AccountSearchViewModel;
import com.lansavio.mobile.memberdirectory.memberdetail.MemberDetailFragment;
import com.lansavio.mobile.messages.conversationlist.ConversationListFragment;
import com.lansavio.mobile.posts.HashTagger;
import com.lansavio.repository.network.authapi.models.AuthenticatedUser;

public final class ViewModelFactory2 implements MeasurementService2 {
    /**
     * Selects the case in get(); ids 0 to 3 choose fixed types, and every other value, negatives
     * included, falls to the default case.
     */
    public final int id;
    /**
     * What each provider must supply depends on id, and a provider returning another type fails
     * the cast in get().
     */
    public final Provider first;
    public final Provider second;
    public final Provider third;

    public ViewModelFactory2(Provider var1, Provider var2, Provider var3, int var4) {
        this.id = var4;
        this.first = var1;
        this.second = var2;
        this.third = var3;
    }

    @Override
    public Object get() {
        // Every call queries the providers again and builds a new instance, so repeated calls
        // never return the same object.
        switch (this.id) {
            // id 0 builds HomeViewModel from a repository, a coroutine dispatcher and app
            // preferences.
            case 0:
                Repository repository = (Repository)this.first.get();
                CoroutineDispatcher applicationForegroundState = (CoroutineDispatcher)this.second.get();
                AppPreferences dispatcherProxy = (AppPreferences)this.third.get();
                return new HomeViewModel(repository, applicationForegroundState, dispatcherProxy);
            // id 1 builds AccountSearchViewModel from the signed-in user, a repository and a
            // dispatcher.
            case 1:
                AuthenticatedUser authenticatedUser = (AuthenticatedUser)this.first.get();
                Repository repository2 = (Repository)this.second.get();
                CoroutineDispatcher taskDispatcher = (CoroutineDispatcher)this.third.get();
                return new AccountSearchViewModel(authenticatedUser, repository2, taskDispatcher);
            // Ids 2 and 3 return fragments, not view models, each built from its three provided
            // dependencies.
            case 2:
                MemberDetailViewModelFactory memberDetailSource = (MemberDetailViewModelFactory)this.first.get();
                UsageReporter usageReporter = (UsageReporter)this.second.get();
                AuthenticatedUser authenticatedUser2 = (AuthenticatedUser)this.third.get();
                return new MemberDetailFragment(memberDetailSource, usageReporter, authenticatedUser2);
            case 3:
                ServiceLocator serviceLocator = (ServiceLocator)this.first.get();
                AppKeyValueStore appKeyValueStore = (AppKeyValueStore)this.second.get();
                UsageReporter usageReporter2 = (UsageReporter)this.third.get();
                return new ConversationListFragment(serviceLocator, appKeyValueStore, usageReporter2);
            // Any id outside 0 to 3 builds AnnouncementFragment from a usage reporter, a link
            // processor factory and a hash tagger.
            default:
                UsageReporter usageReporter3 = (UsageReporter)this.first.get();
                LinkProcessorFactory linkProcessorFactory = (LinkProcessorFactory)this.second.get();
                HashTagger hashTagger = (HashTagger)this.third.get();
                return new AnnouncementFragment(usageReporter3, linkProcessorFactory, hashTagger);
        }
    }
}
