package com.lansavio.mobile.posts.composer.article

import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState
import com.lansavio.repository.Repo
import com.lansavio.repository.models.post.PostTarget
import java.io.InputStream
import kotlinx.coroutines.withContext
import unnamed.Repository as AssetRepository
import unnamed.FeedRepository
import unnamed.ImageAsset
import unnamed.IoDispatcherHolder
import unnamed.LoggerHolder
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.StagedAssetState
import androidx.lifecycle.ViewModel as TagCache

internal abstract class ArticlePostEditorViewModel(
    val feedRepository: FeedRepository,
    val assetRepository: AssetRepository,
) : TagCache() {
    abstract var postTarget: PostTarget?
    abstract var title: String
    abstract var coverPhotoCaption: String?
    abstract val bodyText: ObservableValue<String?>
    abstract val coverPhotoState: ObservableValue<StagedAssetState?>

    /**
     * Publishes the staging state before uploading, so observers see the new cover at once; the
     * upload result then replaces it.
     */
    suspend fun stageCoverPhoto(id: String, inputStream: InputStream, caption: String?, size: Long) {
        val imageAsset = ImageAsset(id, null)
        val staging = StagedAssetState(imageAsset, size = size)
        coverPhotoState.value = staging
        // The upload runs on the IO dispatcher. The cast throws if the repository is not a Repo.
        val amberAsset = withContext(IoDispatcherHolder.ioDispatcher) {
            (assetRepository as Repo).uploadAsset(inputStream, caption, size)
        }
        // A null result counts as failure: the state becomes FAILED and the image keeps no
        // uploaded asset.
        coverPhotoState.value = if (amberAsset != null) {
            staging.copy(localImage = imageAsset.copy(amberAsset = amberAsset), state = ImageUploadState.SUCCEEDED)
        } else {
            LoggerHolder.logger.warn("There was a problem uploading an article cover image")
            staging.copy(state = ImageUploadState.FAILED)
        }
    }
}
