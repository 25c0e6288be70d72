package unnamed

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.richtext.RichTextComposer
import com.lansavio.mobile.infrastructure.richtext.attribute.LinkAttribute

/**
 * Save of the link dialog: the url typed in [dialogView] becomes a link on the selected text of
 * the composer's field. A blank url adds no link.
 */
class LinkDialogClickListener(
    private val dialogView: View,
    private val composer: RichTextComposer,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val url = dialogView.findViewById<EditText>(R.id.input_link)?.text?.toString()?.trim()
        if (url.isNullOrEmpty()) return
        composer.styleFormatter.applyAttribute(LinkAttribute(url))
        composer.updateToolbarState()
    }
}
