/*
 * A single provider class that builds one of several objects chosen by id, using the wrapped
 * Provider as its dependency. The constructor only stores the id and the provider. get reads the
 * id on each call, fetches the dependency where needed and constructs a new object, so each call
 * returns a fresh instance. Callers must pair each id with a provider of the type that case casts
 * to, or get throws ClassCastException.
 */
package unnamed;

import javax.inject.Provider;

import androidx.fragment.app.FragmentFactory;

import com.lansavio.mobile.featuredgroup.chooser.FeaturedGroupChooserViewModel;
import com.lansavio.mobile.groups.GroupSearchFragment;
import com.lansavio.mobile.infrastructure.fragments.PresetWebFragment;
import com.lansavio.mobile.posts.HashTagger;
import com.lansavio.mobile.posts.composer.destinationpicker.DestinationPickerViewModel;
import com.lansavio.mobile.sermons.playback.SermonPlayerViewModel;
import com.lansavio.repository.network.authapi.models.AuthenticatedUser;

public final class SwitchingProvider implements MeasurementService2 {
    /**
     * Selects the branch in get. Ids 0 to 11 have their own cases, and any other id, including 12,
     * falls to the default.
     */
    public final int id;
    public final Provider dependency;

    public SwitchingProvider(Provider provider2, int n) {
        this.id = n;
        // Every case, and the fall-through for other ids, stores the same provider, so only the id
        // sets behaviour.
        switch (n) {
            case 12: {
                this.dependency = provider2;
                return;
            }
            case 11: {
                this.dependency = provider2;
                return;
            }
            case 10: {
                this.dependency = provider2;
                return;
            }
            case 9: {
                this.dependency = provider2;
                return;
            }
            case 8: {
                this.dependency = provider2;
                return;
            }
            case 7: {
                this.dependency = provider2;
                return;
            }
            case 6: {
                this.dependency = provider2;
                return;
            }
            case 5: {
                this.dependency = provider2;
                return;
            }
            case 4: {
                this.dependency = provider2;
                return;
            }
            case 3: {
                this.dependency = provider2;
                return;
            }
            case 2: {
                this.dependency = provider2;
                return;
            }
            case 1: {
                this.dependency = provider2;
                return;
            }
        }
        this.dependency = provider2;
    }

    @Override
    public Object get() {
        switch (this.id) {
            default: {
                // Unlike the other cases, this one passes on the provider itself rather than its
                // value, so nothing is fetched at this point.
                final Provider provider = this.dependency;
                return new AuthInterceptor(provider);
            }
            case 11: {
                // Cases 11 and 0 both expect a Repository but build different view models.
                final Repository repository = (Repository)this.dependency.get();
                return new SermonPlayerViewModel(repository);
            }
            case 10: {
                // Cases 10, 8, 3 and 2 all take a FragmentFactory and differ only in the object
                // built around it.
                FragmentFactory fragmentLoader = (FragmentFactory)this.dependency.get();
                return new FragmentController(fragmentLoader);
            }
            case 9: {
                // Case 9 is the only one that takes an AuthenticatedUser.
                final AuthenticatedUser user = (AuthenticatedUser)this.dependency.get();
                return new DestinationPickerViewModel(user);
            }
            case 8: {
                FragmentFactory fragmentLoader = (FragmentFactory)this.dependency.get();
                return new FragmentBinder(fragmentLoader);
            }
            case 7: {
                // Cases 7, 5 and 1 all take a UsageReporter.
                final UsageReporter usageReporter = (UsageReporter)this.dependency.get();
                return new UsagePresenter(usageReporter);
            }
            case 6: {
                // Cases 6 and 4 take a ProviderFragmentFactory.
                ProviderFragmentFactory factory = (ProviderFragmentFactory)this.dependency.get();
                return new ProviderFragmentHolder(factory);
            }
            case 5: {
                final UsageReporter searchRepository = (UsageReporter)this.dependency.get();
                return new HashTagger(searchRepository);
            }
            case 4: {
                ProviderFragmentFactory factory = (ProviderFragmentFactory)this.dependency.get();
                return new ProviderFragmentAdapter(factory);
            }
            case 3: {
                FragmentFactory fragmentLoader = (FragmentFactory)this.dependency.get();
                return new FragmentAdapter(fragmentLoader);
            }
            case 2: {
                final FragmentFactory fragmentLoader2 = (FragmentFactory)this.dependency.get();
                return new PresetWebFragment.Factory(fragmentLoader2);
            }
            case 1: {
                final UsageReporter searchRepository = (UsageReporter)this.dependency.get();
                // This returns a fragment rather than a view model or factory, so the result's
                // type varies by id and callers must cast it.
                return new GroupSearchFragment(searchRepository);
            }
            case 0: {
                final Repository repository = (Repository)this.dependency.get();
                return new FeaturedGroupChooserViewModel(repository);
            }
        }
    }
}
