package unnamed

import androidx.lifecycle.ViewModel
import com.lansavio.repository.models.mention.Mention
import com.lansavio.repository.models.post.PostTarget
import java.time.LocalDate

/**
 * An announcement while it is composed or edited: its title, text and mentions, web address, the
 * group target and the last day it is announced. Subclasses send it through [feedRepository].
 */
abstract class PostComposerViewModel(val feedRepository: FeedRepository) : ViewModel() {
    abstract var title: String
    abstract var text: String
    abstract var webAddress: String?
    abstract var mentions: List<*>
    abstract var postTarget: PostTarget.Group?
    abstract var endAnnouncingDate: LocalDate

    /** The text as it is posted: without surrounding blanks. */
    fun textToSubmit(): String = text.trim()

    /**
     * The account mentions as they are posted: offsets count from the text without its leading
     * blanks, so "  @Ann" posts a mention at offset 0.
     */
    fun mentionsToSubmit(): List<Mention> {
        val prefixLength = text.takeWhile { it.isWhitespace() }.length
        return mentions.filterIsInstance<Mention.Account>().map {
            Mention.Account(it.textOffset - prefixLength, it.textLength, it.accountId, it.accountAlias)
        }
    }
}
