/*
 * Each edit of the caption field is copied at once into the article view model's caption.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.lansavio.mobile.posts.composer.article.ArticlePostEditorFragment

/** Keeps the article's cover caption in step with the caption field. */
class CaptionTextWatcher(private val fragment: ArticlePostEditorFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // A null editable sets the caption to null, not to empty text.
        fragment.viewModel2.caption = s?.toString()
    }
}
