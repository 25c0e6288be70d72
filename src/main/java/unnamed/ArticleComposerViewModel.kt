package unnamed

import androidx.lifecycle.ViewModel
import com.lansavio.mobile.infrastructure.mention.MentionViewModel

/**
 * The article body editor's view model: the mention suggestions for what is typed after "@",
 * searched by [mentionViewModel].
 */
class ArticleComposerViewModel(mentionViewModel: MentionViewModel) : ViewModel(), MentionViewModel by mentionViewModel
