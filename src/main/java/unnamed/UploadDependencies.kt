package unnamed

import android.content.ContentResolver
import android.content.Context
import com.lansavio.mobile.infrastructure.vcard.VCardParser
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Providers of what a StagedAssetUploader (StagedAssetUploaderFactory) and an AppLinkProcessor
 * (AppLinkProcessorFactory) are built with, as the injector hands them out.
 */
class UploadDependencies(
    @JvmField val repositoryProvider: Provider<Repository>,
    @JvmField val dispatcherProvider: Provider<CoroutineDispatcher>,
    @JvmField val userProvider: Provider<AuthenticatedUser>,
    @JvmField val contentResolverProvider: Provider<ContentResolver>,
    @JvmField val stagingConfigProvider: Provider<MediaUploader>,
    @JvmField val usageReporter: Provider<UsageReporter>,
    @JvmField val context: Provider<Context>,
    @JvmField val vCardParser: Provider<VCardParser>,
) {
    /** The repository and dispatcher providers under the names that AppLinkProcessorFactory reads. */
    @JvmField val repository: Provider<Repository> = repositoryProvider
    @JvmField val taskDispatcher: Provider<CoroutineDispatcher> = dispatcherProvider
}
