package unnamed

import com.lansavio.repository.models.assets.preview.Preview
import com.lansavio.repository.models.post.PostTarget

/**
 * The fields of a for-sale post while it is composed or edited, beside its text and mentions:
 * where the item is, the price as typed, whether offers are taken, the post target, the link
 * preview and the staged images and video. PostDraftModel adds the parsed price.
 */
internal abstract class ForSaleDraftFields : MentionTextModel() {
    abstract var location: String
    abstract var priceText: String
    abstract var isOrBestOffer: Boolean
    abstract var postTarget: PostTarget?
    abstract var preview: Preview?
    abstract var assets: List<StagedAssetState>
    abstract var video: StagedAssetState?
}
