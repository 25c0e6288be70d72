/*
 * Builds a Repo from ten injected providers. On every call get() resolves nine of them and passes
 * the first provider along unresolved, so each call returns a new Repo.
 */
package unnamed;

import javax.inject.Provider;

import com.lansavio.repository.Repo;
import com.lansavio.repository.database.AppDatabase;
import com.lansavio.repository.database.EmojiDatabase;

public final class RepoFactory implements MeasurementService2 {
	public final Provider contextProvider;
	public final Provider sessionProvider;
	public final Provider databaseProvider;
	public final Provider dataStoreProvider;
	public final Provider cacheProvider;
	public final Provider syncProvider;
	public final Provider imageLoaderProvider;
	public final Provider dataStore2Provider;
	public final Provider dispatcherProvider;
	public final Provider emojiDatabaseProvider;

	/**
	 * Stores the providers in argument order; the casts in get(), not the field names, define what
	 * each provider must supply.
	 */
	public RepoFactory(
		final Provider contextProvider,
		final Provider sessionProvider,
		final Provider databaseProvider,
		final Provider dataStoreProvider,
		final Provider cacheProvider,
		final Provider syncProvider,
		final Provider imageLoaderProvider,
		final Provider dataStore2Provider,
		final Provider dispatcherProvider,
		final Provider emojiDatabaseProvider
	) {
		this.contextProvider = contextProvider;
		this.sessionProvider = sessionProvider;
		this.databaseProvider = databaseProvider;
		this.dataStoreProvider = dataStoreProvider;
		this.cacheProvider = cacheProvider;
		this.syncProvider = syncProvider;
		this.imageLoaderProvider = imageLoaderProvider;
		this.dataStore2Provider = dataStore2Provider;
		this.dispatcherProvider = dispatcherProvider;
		this.emojiDatabaseProvider = emojiDatabaseProvider;
	}

	@Override // unnamed.MeasurementService2
	public final Object get() {
		// the first dependency is handed over as the provider itself
		final Provider contextProvider = this.contextProvider;
		// The casts fix each provider's required type, for example a Dispatcher3 from
		// sessionProvider and an UploadApi from dispatcherProvider; any other type throws
		// ClassCastException.
		final Dispatcher3 dispatcher3 = (Dispatcher3) this.sessionProvider.get();
		final AppDatabase appDatabase = (AppDatabase) this.databaseProvider.get();
		final MobileApi mobileApi = (MobileApi) this.dataStoreProvider.get();
		final AssetUploadApi assetUploadApi = (AssetUploadApi) this.cacheProvider.get();
		final ResetPasswordService resetPasswordService2 = (ResetPasswordService) this.syncProvider.get();
		final MailingListService mailingListService2 = (MailingListService) this.imageLoaderProvider.get();
		// dataStoreProvider and dataStore2Provider both yield MobileApi, so swapping them still
		// compiles and runs but hands Repo the two instances in each other's positions.
		final MobileApi mobileApi2 = (MobileApi) this.dataStore2Provider.get();
		final UploadApi dispatcher2 = (UploadApi) this.dispatcherProvider.get();
		final EmojiDatabase emojiDatabase = (EmojiDatabase) this.emojiDatabaseProvider.get();
		// Arguments are positional, so their order must match the Repo constructor exactly.
		return new Repo(contextProvider, dispatcher3, appDatabase, mobileApi, assetUploadApi, resetPasswordService2, mailingListService2, mobileApi2, dispatcher2, emojiDatabase);
	}
}
