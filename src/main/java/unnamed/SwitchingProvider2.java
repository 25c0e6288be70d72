/*
 * A single provider class that builds one of fourteen kinds of object, chosen by the integer id
 * fixed at construction. Each kind is built from one dependency obtained from the shared
 * dependencies provider and cast to the type that kind's constructor needs. Every get call creates
 * a fresh object and never returns a cached one.
 */
package unnamed;

import com.lansavio.mobile.featuredgroup.churchselector.ChurchSelectorViewModel;
import com.lansavio.mobile.infrastructure.media.video.VideoPlayerFragment;
import com.lansavio.mobile.login.WebAuthenticator;
import com.lansavio.mobile.mainmenu.settings.SettingsViewModel;
import com.lansavio.mobile.posts.composer.announcement.AnnouncementPostCreatorViewModel;
import com.lansavio.mobile.posts.composer.prayer.PrayerPostCreatorViewModel;
import com.lansavio.repository.network.http.interceptors.UnauthorizedInterceptor;

public final class SwitchingProvider2 implements MeasurementService2 {
    /**
     * Any int is accepted: 0 to 12 pick a specific kind in get, and every other value, including
     * 13, builds the interceptor.
     */
    public final int providerId;
    /**
     * Its get is called anew inside every get call, once per object built.
     */
    public final Provider2 dependencies;

    public SwitchingProvider2(Provider2 dependencies, int providerId) {
        this.providerId = providerId;
        // Every branch, including default, stores the same provider, so the id matters only later,
        // in get.
        switch (providerId) {
            case 1:
                this.dependencies = dependencies;
                break;
            case 2:
                this.dependencies = dependencies;
                break;
            case 3:
                this.dependencies = dependencies;
                break;
            case 4:
                this.dependencies = dependencies;
                break;
            case 5:
                this.dependencies = dependencies;
                break;
            case 6:
                this.dependencies = dependencies;
                break;
            case 7:
                this.dependencies = dependencies;
                break;
            case 8:
                this.dependencies = dependencies;
                break;
            case 9:
                this.dependencies = dependencies;
                break;
            case 10:
                this.dependencies = dependencies;
                break;
            case 11:
                this.dependencies = dependencies;
                break;
            case 12:
                this.dependencies = dependencies;
                break;
            case 13:
                this.dependencies = dependencies;
                break;
            default:
                this.dependencies = dependencies;
                break;
        }
    }

    @Override
    public Object get() {
        // For example, id 3 fetches a Repository and returns a new ChurchSelectorViewModel, while
        // id 13 or 99 falls to default and returns an UnauthorizedInterceptor.
        switch (providerId) {
            case 0:
                // Each cast assumes the provider yields the right type for this id; a mismatch
                // throws ClassCastException here, before anything is constructed.
                var usageReporter = (UsageReporter) dependencies.get();
                return new oF(usageReporter);
            case 1:
                // Ids 0, 1 and 8 share the UsageReporter dependency type.
                var usageReporter2 = (UsageReporter) dependencies.get();
                return new ReportingViewModel(usageReporter2);
            case 2:
                // Ids 2, 7, 10 and 11 all take a FragmentLoader but wrap it in four different
                // types.
                var fragmentLoader = (FragmentLoader) dependencies.get();
                return new FragmentLoaderClient(fragmentLoader);
            case 3:
                // Ids 3 and 6 take a Repository, while 9 and 12 take a PostRepository.
                var repository = (Repository) dependencies.get();
                return new ChurchSelectorViewModel(repository);
            case 4:
                var serviceLocator = (ServiceLocator) dependencies.get();
                return new VideoPlayerFragment(serviceLocator);
            case 5:
                // Ids 4, 5 and the default each use a dependency type that no other id shares.
                var httpClient = (VY) dependencies.get();
                return new WebAuthenticator(httpClient);
            case 6:
                var repository2 = (Repository) dependencies.get();
                return new SettingsViewModel(repository2);
            case 7:
                var fragmentLoader2 = (FragmentLoader) dependencies.get();
                return new FragmentLoaderConsumer(fragmentLoader2);
            case 8:
                var usageReporter3 = (UsageReporter) dependencies.get();
                return new ArticlePostFragment(usageReporter3);
            case 9:
                var postRepository = (PostRepository) dependencies.get();
                return new AnnouncementPostCreatorViewModel(postRepository);
            case 10:
                var fragmentLoader3 = (FragmentLoader) dependencies.get();
                return new FragmentLoaderUser(fragmentLoader3);
            case 11:
                var fragmentLoader4 = (FragmentLoader) dependencies.get();
                return new FragmentLoaderHost(fragmentLoader4);
            case 12:
                var promptRepository =  (PostRepository) dependencies.get();
                return new PrayerPostCreatorViewModel(promptRepository);
            default:
                var channelHolder = (ChannelHolder) dependencies.get();
                return new UnauthorizedInterceptor(channelHolder);
        }
    }
}
