/*
 * Acts as a single provider for many unrelated bindings and chooses what to build from the kind
 * index fixed at construction. The constructor stores the wrapped provider unchanged for every
 * index. Each get call pulls a value from that provider, casts it to the type its kind expects,
 * and then wraps or converts it, so the wrapped provider must supply that type or the cast fails.
 * Kind 7 goes through buildHttpClient, which makes a copy of the given HTTP client with a
 * one-minute read timeout before passing it to the data source factory builder.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import com.lansavio.mobile.featuredgroup.custom.CustomFeaturedGroupFragment;
import com.lansavio.mobile.infrastructure.accounts.AccountSearchFragment;
import com.lansavio.mobile.infrastructure.banappeal.BanAppealDialogFragment;
import com.lansavio.mobile.infrastructure.emojipicker.EmojiPickerBottomSheet;
import com.lansavio.mobile.messages.conversation.recipients.AddRecipientToTopicFragment;
import com.lansavio.mobile.posts.composer.forsale.ForSalePostCreatorViewModel;
import com.lansavio.mobile.posts.composer.regular.RegularPostCreatorViewModel;
import com.lansavio.mobile.search.ActivityFeedSearchFragment;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import androidx.fragment.app.FragmentFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class FactoryProvider implements MeasurementService2 {

	public final Provider dependency;

	/**
	 * Selects the branch in get; any value outside 0 to 19 falls into the default branch, which
	 * builds the same thing as 19.
	 */
	public final int kind;

	public FactoryProvider(Provider provider, int index) {
		kind = index;

		// Every case, including the default, assigns the same provider, so the index matters only
		// through kind.
		switch (index) {
			case 0:
				dependency = provider;
				break;
			case 1:
				dependency = provider;
				break;
			case 2:
				dependency = provider;
				break;
			case 3:
				dependency = provider;
				break;
			case 4:
				dependency = provider;
				break;
			case 5:
				dependency = provider;
				break;
			case 6:
				dependency = provider;
				break;
			case 7:
				dependency = provider;
				break;
			case 8:
				dependency = provider;
				break;
			case 9:
				dependency = provider;
				break;
			case 10:
				dependency = provider;
				break;
			case 11:
				dependency = provider;
				break;
			case 12:
				dependency = provider;
				break;
			case 13:
				dependency = provider;
				break;
			case 14:
				dependency = provider;
				break;
			case 15:
				dependency = provider;
				break;
			case 16:
				dependency = provider;
				break;
			case 17:
				dependency = provider;
				break;
			case 18:
				dependency = provider;
				break;
			case 19:
				dependency = provider;
				break;

			default:
				dependency = provider;
				break;
		}
	}

	/**
	 * newBuilder starts from the given client's settings, so the client that is built differs from
	 * it only in its read timeout, and the original client is not changed.
	 */
	public static DataSource.Factory buildHttpClient(OkHttpClient httpClient) {
		Intrinsics.checkNotNullParameter(httpClient, "httpClient");
		OkHttpClient.Builder builder = httpClient.newBuilder();
		// One minute becomes 60000 milliseconds below.
		Duration duration = Duration.ofMinutes(1);
		Intrinsics.checkNotNullExpressionValue(duration, "ofMinutes(1)");
		Intrinsics.checkNotNullParameter(duration, "duration");
		long timeout = duration.toMillis();
		TimeUnit unit = TimeUnit.MILLISECONDS;
		Intrinsics.checkNotNullParameter(unit, "unit");
		// readTimeout receives the value and unit separately, so the minute is first reduced to
		// milliseconds.
		builder.readTimeout(timeout, unit);
		OkHttpClient httpClient2 = builder.build();
		return DataSourceFactoryBuilder.buildHttpClient(httpClient2);
	}

	@Override
	public Object get() {
		Object instance;
		ServiceLocator locator;
		ProviderFragmentFactory factory;

		// dependency.get() is called once on each invocation and nothing is cached here, so each
		// result reflects whatever the wrapped provider returns at that moment.
		switch (kind) {
			case 0:
				factory = (ProviderFragmentFactory) dependency.get();
				instance = new FragmentFactoryUser(factory);
				break;
			case 1:
				locator = (ServiceLocator) dependency.get();
				instance = new CustomFeaturedGroupFragment(locator);
				break;
			case 2:
				locator = (ServiceLocator) dependency.get();
				instance = new AccountSearchFragment(locator);
				break;
			case 3:
				locator = (ServiceLocator) dependency.get();
				instance = new BanAppealDialogFragment(locator);
				break;
			case 4:
				locator = (ServiceLocator) dependency.get();
				instance = new EmojiPickerBottomSheet(locator);
				break;
			case 5:
				// Kinds 5 and 8 wrap the provided Map in a factory; because the Map is raw, its
				// key and value types are not checked here.
				instance = new ProviderFragmentFactory(((Map) dependency.get()));
				break;
			case 6:
				// Kind 6 returns the Context's own ContentResolver instead of a new object, and
				// the null check throws if the resolver is null.
				Object obj = dependency.get();
				Context context = (Context) obj;
				Intrinsics.checkNotNullParameter(context, "context");
				ContentResolver contentResolver = context.getContentResolver();
				Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
				instance = contentResolver;
				break;
			case 7:
				// The result is a DataSource.Factory, not an OkHttpClient.
				instance = buildHttpClient((OkHttpClient) dependency.get());
				break;
			case 8:
				instance = new ProviderMapFactory(((Map) dependency.get()));
				break;
			case 9:
				locator = (ServiceLocator) dependency.get();
				instance = new AddRecipientToTopicFragment(locator);
				break;
			case 10:
				// Kinds 10 and 14 accept any FragmentFactory, while kinds 0, 11, 12 and 16 require
				// a ProviderFragmentFactory specifically.
				instance = new FragmentLoaderUser(((FragmentFactory) dependency.get()));
				break;
			case 11:
				factory = (ProviderFragmentFactory) dependency.get();
				instance = new FragmentFactoryClient(factory);
				break;
			case 12:
				factory = (ProviderFragmentFactory) dependency.get();
				instance = new FragmentFactoryHolder(factory);
				break;
			case 13:
				// Kinds 13 and 15 each build a post-creator view model from the same repository
				// type.
				ActivityFeedRepository l1 = (ActivityFeedRepository) dependency.get();
				instance = new ForSalePostCreatorViewModel(l1);
				break;
			case 14:
				instance = new FragmentLoaderClient(((FragmentFactory) dependency.get()));
				break;
			case 15:
				ActivityFeedRepository l2 = (ActivityFeedRepository) dependency.get();
				instance = new RegularPostCreatorViewModel(l2);
				break;
			case 16:
				instance = new FragmentFactoryHolder2(((ProviderFragmentFactory) dependency.get()));
				break;
			case 17:
				instance = new ActivityFeedSearchFragment((UsageReporter) this.dependency.get());
				break;
			case 18:
				instance = new AppPreferences((Context) this.dependency.get());
				break;
			case 19:
				instance = new UserAgentInterceptor((AppVersion) this.dependency.get());
				break;
			// Same as kind 19, so an out-of-range kind still expects an AppVersion and yields a
			// UserAgentInterceptor.
			default:
				instance = new UserAgentInterceptor((AppVersion) this.dependency.get());
				break;
		}

		return instance;
	}
}
