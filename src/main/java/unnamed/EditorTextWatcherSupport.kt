@file:JvmName("EditorTextWatcherSupport")

package unnamed

import androidx.lifecycle.lifecycleScope
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import com.lansavio.mobile.posts.composer.PostEditorFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Looks up the link preview of the first URL in the composer's [text] (none clears it), in the
 * view's lifecycle scope, so the request ends with the view. EditorTextWatcher keeps the job to
 * cancel it on the next change.
 */
fun launchLinkPreviewSearch(fragment: PostEditorFragment, text: CharSequence): Job =
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        fragment.viewModel.getLinkPreview(MentionHelpers.findFirstUrl(text))
    }
