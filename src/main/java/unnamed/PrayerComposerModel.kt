package unnamed

import com.lansavio.repository.models.assets.preview.Preview
import com.lansavio.repository.models.post.PostTarget
import com.lansavio.repository.models.post.prayer.Prayer

/**
 * What a prayer post holds while it is composed or edited, besides its text and mentions: the kind
 * of prayer, the target, the link preview, the staged images and the staged video.
 */
internal abstract class PrayerComposerModel : MentionTextModel() {
    abstract var prayer: Prayer
    abstract var postTarget: PostTarget?
    abstract var preview: Preview?
    abstract var assets: List<StagedAssetState>
    abstract var video: StagedAssetState?
}
