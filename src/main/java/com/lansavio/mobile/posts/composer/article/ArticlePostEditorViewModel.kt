/*
 * Shared base for article editor view models. Subclasses hold the title, caption, body and cover
 * image state, and stageAsset moves that cover state from staged to succeeded or failed around an
 * upload.
 */
package com.lansavio.mobile.posts.composer.article

import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState
import com.lansavio.repository.Repo
import com.lansavio.repository.models.post.PostTarget
import java.io.InputStream
import kotlinx.coroutines.withContext
import unnamed.Repository as AssetRepository
import unnamed.FeedRepository
import unnamed.LocalImage as ImageAsset
import unnamed.IoDispatcherHolder
import unnamed.LoggerHolder
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.StagedAssetState
import androidx.lifecycle.ViewModel as TagCache

abstract class ArticlePostEditorViewModel(
    val feedRepository: FeedRepository,
    val assetRepository: AssetRepository,
) : TagCache() {
    abstract fun setTarget(target: PostTarget)
    abstract var title: String
    abstract var caption: String?
    abstract val body: ObservableValue<String?>
    abstract val imageState: ObservableValue<StagedAssetState?>

    /**
     * Sets the staged state before uploading so observers see the pending image. The upload runs
     * on the IO dispatcher, and LiveData values must be set on the main thread, so call this from
     * a main-thread coroutine.
     */
    suspend fun stageAsset(localId: String, stream: InputStream, mimeType: String, groupId: Long) {
        val imageAsset = ImageAsset(localId, null)
        val staging = StagedAssetState(imageAsset, ownerId = groupId)
        imageState.value = staging
        val amberAsset = withContext(IoDispatcherHolder.ioDispatcher) {
            (assetRepository as Repo).uploadAsset(stream, mimeType, groupId)
        }
        // A null upload result counts as failure, and the local image stays in the state either
        // way.
        imageState.value = if (amberAsset != null) {
            staging.copy(media = ImageAsset(localId, amberAsset), uploadState = ImageUploadState.SUCCEEDED)
        } else {
            LoggerHolder.logger.warn("There was a problem uploading an article cover image")
            staging.copy(uploadState = ImageUploadState.FAILED)
        }
    }
}
