package unnamed

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.posts.composer.PostEditorFragment
import com.lansavio.mobile.posts.composer.announcement.UpdateAnnouncementPostAction
import com.lansavio.mobile.posts.composer.article.EditArticleSaveCoroutine
import kotlinx.coroutines.launch

/** Records the edit, hands the saved post's id back to the previous screen and closes this one. */
private fun PostEditorFragment.handBackEditedPost(postId: Any?) {
    suggestionProvider.track(UsageEvent.POST_SAVE_POST_EDITS)
    findNavController()
        .apply { previousBackStackEntry?.savedStateHandle?.set("edited_post_id", postId) }
        .popBackStack()
}

/**
 * The article edit screen's observers of its view models, chosen by kind: 0 takes the saved
 * article (records the edit, hands the post back to the previous screen and closes), 1 takes
 * whether the edits can be saved (enables the container's save button).
 */
class ArticleFragmentObserver(private val fragment: EditArticleFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> fragment.handBackEditedPost(value)
            // A null value leaves the save button disabled.
            else -> (fragment as PostEditorFragment).viewModel.saveButtonEnabled.value = value == true
        }
    }
}

/**
 * Kind 0 shows the progress dialog while the article is being saved (a null value hides it);
 * kind 1 saves the article on each save request, in the view's lifecycle scope.
 */
class ArticleFragmentListener(private val fragment: EditArticleFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> if (value == true) fragment.progressDialog?.show() else fragment.progressDialog?.dismiss()
            else -> fragment.viewLifecycleOwner.lifecycleScope.launch {
                EditArticleSaveCoroutine(fragment).run()
            }
        }
    }
}

/** Shows the error for a failed post update on [view] whenever a non-null value arrives. */
class ViewObserver(private val view: View, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value != null) {
            Snackbar.make(view, R.string.error_updating_post, Snackbar.LENGTH_LONG).show()
        }
    }
}

/**
 * The announcement edit screen's observers, chosen by kind: 0 takes the saved announcement
 * (records the edit, hands the post back to the previous screen and closes), 1 takes whether the
 * edits can be saved (enables the container's save button).
 */
class PostFragmentObserver(private val fragment: EditAnnouncementPostFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> fragment.handBackEditedPost(value)
            // A null value leaves the save button disabled.
            else -> fragment.containerViewModel.saveButtonEnabled.value = value == true
        }
    }
}

/**
 * Kind 0 shows the progress dialog while the announcement is being saved; kind 1 saves it on each
 * save request, in the view's lifecycle scope.
 */
class PostFragmentStateObserver(private val fragment: EditAnnouncementPostFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> if (value == true) fragment.progressDialog?.show() else fragment.progressDialog?.dismiss()
            else -> fragment.viewLifecycleOwner.lifecycleScope.launch {
                UpdateAnnouncementPostAction(fragment).invoke()
            }
        }
    }
}

/** Shows the error for a failed announcement update on [view], as [ViewObserver] does for articles. */
class ViewEventObserver(view: View, kind: Int) : Observer<Any?> by ViewObserver(view, kind)
