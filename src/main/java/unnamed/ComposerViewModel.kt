package unnamed

import androidx.lifecycle.ViewModel
import com.lansavio.repository.models.assets.preview.Preview
import com.lansavio.repository.models.mention.Mention
import com.lansavio.repository.models.post.PostTarget

/**
 * The content of one kind of post while it is composed or edited: its text and mentions, target,
 * link preview, staged images and staged video. Subclasses send it through [feedRepository].
 */
abstract class ComposerViewModel(val feedRepository: FeedRepository) : ViewModel() {
    abstract var text: String
    abstract var mentions: List<*>
    abstract var postTarget: PostTarget?
    abstract var preview: Preview?
    abstract var assets: List<StagedAssetState>
    abstract var video: StagedAssetState?

    /** The text as it is posted: without surrounding blanks. */
    fun composedText(): String = text.trim()

    /** The account mentions that are posted with the text. */
    fun composedMentions(): List<Mention> = mentions.filterIsInstance<Mention>()
}

/** The composer view model of a new post. */
typealias PostCreatorViewModel = ComposerViewModel

/** The composer view model of a post being edited. */
typealias BaseViewModel = ComposerViewModel
