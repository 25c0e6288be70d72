/*
 * Html calls handleTag for each tag it does not handle itself, once with opening true at the start
 * tag and once with false at the end. The opening call leaves an empty mark where the list begins.
 * The closing call finds that mark and swaps every bullet span from there to the end of the text
 * for a numbered span.
 */
package unnamed

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan
import org.xml.sax.XMLReader

/**
 * Handles the tags of article HTML that android.text.Html leaves alone. An ordered list ("ol")
 * gets its items (which Html marks with bullets) numbered from 1 with NumberedIndentSpan.
 */
class HtmlTagHandler(private val context: Context) : Html.TagHandler {
    private class OrderedListMark

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        // The match ignores case, so "OL" counts as well.
        if (!tag.equals("ol", ignoreCase = true)) return
        if (opening) {
            // A zero-length MARK_MARK span stays where it was set while the list's text is
            // appended after it.
            output.setSpan(OrderedListMark(), output.length, output.length, Spanned.SPAN_MARK_MARK)
            return
        }
        // With no mark, the closing tag does nothing.
        val mark = output.getSpans(0, output.length, OrderedListMark::class.java).lastOrNull() ?: return
        val start = output.getSpanStart(mark)
        output.removeSpan(mark)
        val bullets = output.getSpans(start, output.length, BulletSpan::class.java)
            .sortedBy { output.getSpanStart(it) }
        var index = 0
        for (bullet in bullets) {
            val spanStart = output.getSpanStart(bullet)
            val spanEnd = output.getSpanEnd(bullet)
            // The bullet is removed so the item is not drawn with both a bullet and a number.
            output.removeSpan(bullet)
            index += 1
            val numbered = NumberedIndentSpan(context)
            numbered.index = index
            output.setSpan(numbered, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
