package unnamed

import android.view.View
import com.lansavio.mobile.posts.composer.PostEditorFragment

/**
 * The chips of a post composer: kind 0 is the retry chip of the staged video, which uploads it
 * again; any other kind is the post target chip, which opens the target picker.
 */
class PostEditorChipClickListener(
    private val fragment: PostEditorFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.viewModel.retryAsset()
            else -> fragment.viewModel.updateTargetOptions()
        }
    }
}
