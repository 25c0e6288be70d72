package unnamed

import android.content.ContentResolver
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

/** Providers of what a StagedAssetUploader is built with, as the service container hands them out. */
class UploadDependencies(
    @JvmField val repositoryProvider: Provider<Repository>,
    @JvmField val dispatcherProvider: Provider<CoroutineDispatcher>,
    @JvmField val userProvider: Provider<AuthenticatedUser>,
    @JvmField val contentResolverProvider: Provider<ContentResolver>,
    @JvmField val stagingConfigProvider: Provider<MediaUploader>,
)
