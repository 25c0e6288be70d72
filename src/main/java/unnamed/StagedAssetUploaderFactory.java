/*
 * Builds a StagedAssetUploader for a given coroutine scope from a repository, dispatcher,
 * authenticated user, content resolver and staging config. Each create call invokes get on all
 * five providers in the shared UploadDependencies, so whether instances are shared across
 * uploaders depends on those providers.
 */
package unnamed;

import android.content.ContentResolver;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import com.lansavio.mobile.infrastructure.media.staging.StagedAssetUploader;
import com.lansavio.repository.network.authapi.models.AuthenticatedUser;

public final class StagedAssetUploaderFactory {
    public final UploadDependencies dependencies;

    public StagedAssetUploaderFactory(UploadDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public StagedAssetUploader create(CoroutineScope scope) {
        UploadDependencies deps = this.dependencies;
        Repository repository = deps.repositoryProvider.get();
        CoroutineDispatcher dispatcher = deps.dispatcherProvider.get();
        AuthenticatedUser authenticatedUser = deps.userProvider.get();
        ContentResolver contentResolver = deps.contentResolverProvider.get();
        MediaUploader stagingConfig = deps.stagingConfigProvider.get();

        // Arguments go in the constructor's positional order, with the caller's scope last.
        return new StagedAssetUploader(repository, dispatcher, authenticatedUser, contentResolver, stagingConfig, scope);
    }
}
