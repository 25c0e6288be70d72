package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.lansavio.mobile.posts.composer.regular.RegularPostEditorFragment

/**
 * Watches the regular composer's body input: each change is stored as the text of the post being composed
 * and the post button is enabled or disabled for the new content.
 */
class RegularBodyTextWatcher private constructor(private val onText: (String) -> Unit) : TextWatcher {

    constructor(fragment: RegularPostEditorFragment) : this({ text ->
        fragment.getComposerViewModel().text = text
        fragment.viewModel.isPosting.value = fragment.isPostingEnabled
    })

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        onText(s?.toString().orEmpty())
    }
}
