/*
 * Handles clicks on the article editor's toolbar by changing rich-text formatting through the
 * fragment's RichTextComposer. For links, it acts only when both the fragment's input field and
 * the composer's edit text have a non-empty selection. If a link is already active there, it
 * removes it. Otherwise it opens a dialog built from the edit text's context, with the soft
 * keyboard forced visible, and its save button is handled by LinkDialogClickListener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.richtext.RichTextComposer
import com.lansavio.mobile.infrastructure.richtext.attribute.LinkAttribute
import com.lansavio.mobile.infrastructure.richtext.attribute.ListAttribute
import com.lansavio.mobile.posts.composer.article.ArticleTextEditorFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Click listener for the article editor toolbar. The item id selects the action:
 * 0 applies a numbered list, any other value toggles a link on the selected text.
 */
class ArticleToolbarClickListener(
    val fragment: ArticleTextEditorFragment,
    val toolbarItemId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (toolbarItemId) {
            0 -> fragment.richTextComposer.toggleAttribute(ListAttribute.NUMBERED_LIST)
            else -> {
                val cursorPosition = fragment.inputField.selectionStart
                // This is true only when start and end differ, meaning a range is selected (e.g.
                // start 4, end 9). A bare cursor at 4 gives start == end, and the click does
                // nothing.
                val isInputFocused =
                    cursorPosition != fragment.inputField.selectionEnd

                if (isInputFocused) {
                    val editText = fragment.richTextComposer.editText
                    // This is checked separately on the composer's own edit text, so both views
                    // must have a range selected.
                    val isTextHiglighted = editText.selectionStart != editText.selectionEnd

                    if (isTextHiglighted) {
                        val composer: RichTextComposer = fragment.richTextComposer
                        // This is a fresh attribute with no target, used only to query and remove
                        // the link style at the current selection.
                        val dummyLinkAttribute = LinkAttribute()
                        val shouldRemoveLink = composer.styleFormatter.isAttributeActive(dummyLinkAttribute)

                        if (shouldRemoveLink) {
                            // Remove the link attribute.
                            composer.styleFormatter.removeAttribute(dummyLinkAttribute)
                        } else {
                            // Add the link attribute.
                            val inflater = LayoutInflater.from(composer.editText.context)
                            // The parent resolves layout params while attachToRoot false keeps the
                            // view unattached. The cast throws if the parent is not a ViewGroup.
                            val parent = composer.editText.parent as ViewGroup
                            val dialogView =
                                inflater.inflate(R.layout.layout_link_input, parent, false)
                            // Save passes the inflated view and composer to
                            // LinkDialogClickListener. Cancel has no listener, so it only closes
                            // the dialog.
                            val dialog = MaterialAlertDialogBuilder(
                                composer.editText.context,
                                R.style.MaterialAlertDialogStyle
                            )
                                .setTitle(R.string.title_link_dialog)
                                .setView(dialogView)
                                .setPositiveButton(
                                    R.string.button_save,
                                    LinkDialogClickListener(dialogView, composer)
                                )
                                .setNegativeButton(R.string.button_cancel, null)
                                .show()

                            // Show the keyboard when the dialog opens.
                            dialog.window?.setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                            )
                        }
                    }
                }
            }
        }
    }
}
