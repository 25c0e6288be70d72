package unnamed

import com.lansavio.repository.models.mention.Mention

/** A conversation's draft as read in one transaction: its text row, its picked files and its mentions. */
class DraftBundle(
    val content: DraftMessageContent?,
    val entries: List<LocalAssetPopulated>,
    val mentions: List<Mention>,
)
