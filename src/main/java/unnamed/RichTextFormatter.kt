/*
 * Turns rich text into HTML and back. The wrap methods insert tag strings into an Editable around
 * a range, and setHtmlText parses HTML into a TextView and then swaps the parser's spans for
 * app-specific ones. The wrap methods walk the range from its end, so each insertion leaves the
 * offsets still to visit unchanged, and they finish by clearing empty tag pairs. In every method
 * range.endInclusive is used as the offset just past the last character.
 */
package unnamed

import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.AlignmentSpan
import android.text.style.BulletSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.URLSpan
import android.widget.EditText
import android.widget.TextView
import com.lansavio.mobile.infrastructure.richtext.headerlevel.HeaderLevel
import com.lansavio.mobile.infrastructure.spans.HeaderLevelSpan
import com.lansavio.repository.models.mention.Mention
import kotlin.ranges.IntRange
import kotlin.text.Regex as HashTaggerCompanion
import unnamed.LinkClickHandler as LinkClickListener

object RichTextFormatter {
    @JvmStatic
    fun wrapWithTags(editable: Editable, range: IntRange, openTag: String, closeTag: String) {
        // The close tag goes in first, and the subSequence below stops before it.
        editable.insert(range.endInclusive, closeTag)
        val builder = editable.subSequence(range.start, range.endInclusive).reversed()
        var length = builder.length
        // Reversed index i maps to original offset endInclusive - 1 - i. Each '>' gets an open tag
        // right after it and each '<' gets a close tag right before it, so the new tag closes
        // around existing markup instead of crossing it. For example, a<b>c with range 0..5 and i
        // tags becomes <i>a</i><b><i>c</i>.
        for(i in 0 until length) {
            val c = builder[i]
            if(c == '>') {
                editable.insert((range.endInclusive - i), openTag)
            }
            if(c == '<') {
                editable.insert((range.endInclusive - i - 1), closeTag)
            }
        }
        editable.insert(range.start, openTag)
        // Drops the empty pairs left behind when the range starts or ends at markup.
        removeAllOccurrences(editable, openTag + closeTag)
    }

    @JvmStatic
    fun wrapLinesWithTags(editable: Editable, range: IntRange, openTag: String, closeTag: String) {
        val length = range.endInclusive
        // Removing a newline at the end offset keeps it from producing an empty trailing element.
        if(length < editable.length && editable[length] == '\n') {
            editable.delete(length, (length + 1))
        }
        editable.insert(range.endInclusive, closeTag)
        val builder = editable.subSequence(range.start, range.endInclusive).reversed()
        val length2 = builder.length
        for(i in 0 until length2) {
            val c = builder[i]
            // Each newline is replaced by a close tag followed by an open tag, so every line gets
            // its own element: with h1 tags, x, newline, y becomes <h1>x</h1><h1>y</h1>.
            if(c == '\n') {
                editable.delete((range.endInclusive - i - 1), (range.endInclusive - i))
                editable.insert((range.endInclusive - i - 1), closeTag + openTag)
            }
            if(c == '>') {
                editable.insert((range.endInclusive - i), openTag)
            }
            if(c == '<') {
                editable.insert((range.endInclusive - i - 1), closeTag)
            }
        }
        editable.insert(range.start, openTag)
        removeAllOccurrences(editable, openTag + closeTag)
    }

    @JvmStatic
    fun removeAllOccurrences(editable: Editable, text: String) {
        // Searches again from the start after each delete, so a pair that only forms once an inner
        // pair is removed is removed too.
        var index = editable.indexOf(text)
        while (index != -1) {
            editable.delete(index, index + text.length)
            index = editable.indexOf(text)
        }
    }

    @JvmStatic
    fun applyHeaderLevel(editable: Editable, level: HeaderLevel, range: IntRange) {
        val str = when (level) {
            HeaderLevel.HEADING1 -> "h1"
            HeaderLevel.HEADING2 -> "h2"
            HeaderLevel.HEADING3 -> "h3"
            else -> return
        }
        val html_open = "<" + str + " style=\"text-align: center;\">"
        val html_close = "</" + str + ">"
        // Only the first AlignmentSpan.Standard overlapping the range counts. When one is present,
        // the tags carry a centered text-align style and that span is removed, whatever alignment
        // it held.
        val alignmentSpan = editable.getSpans<AlignmentSpan.Standard>(range.start, range.endInclusive, AlignmentSpan.Standard::class.java).firstOrNull()
        when {
            alignmentSpan != null -> {
                wrapLinesWithTags(editable, range, html_open, html_close)
                editable.removeSpan(alignmentSpan)
            }
            else -> { wrapLinesWithTags(editable, range, "<$str>", "</$str>") }
        }
    }


    @JvmStatic
    fun setHtmlText(view: TextView, htmlText: String, listener: LinkClickListener?) {
        // BufferType.EDITABLE makes the stored text mutable, so the Spannable cast below lets
        // spans be replaced in place.
        view.setText(Html.fromHtml(htmlText, 5, HtmlImageGetter(view), HtmlTagHandler(view.context)) as CharSequence, TextView.BufferType.EDITABLE)
        val text = view.text as Spannable
        for (urlSpan in text.getSpans(0, text.length, URLSpan::class.java)) {
            var matchGroups: MatchGroups2?
            val url = urlSpan.url
            // Only URLs that match MENTION_URL_PATTERN as a whole are treated as mentions; other
            // links keep their URLSpan.
            val matcher = MENTION_URL_PATTERN.toPattern().matcher(url)
            if (matcher.matches()) {
                matchGroups = MatchGroups2(matcher, url)
            } else {
                matchGroups = null
            }
            if (matchGroups != null) {
                Logger3.logger.log("Mention found in markup: " + matchGroups.matchResult.group())
                val start = text.getSpanStart(urlSpan)
                val end = text.getSpanEnd(urlSpan)
                text.removeSpan(urlSpan)
                if (matchGroups.groups == null) {
                    matchGroups.groups = MatchGroups(matchGroups)
                }
                val groupList = matchGroups.groups!!
                // Group 1 holds the digits. A digit string beyond the Long range makes toLong
                // throw NumberFormatException.
                val longValue = (groupList.get(1) as String).toLong()
                val account = Mention.Account(start, end - start, longValue, null)
                // Every mention gets a MentionAccountSpan over the old link's range, and only a
                // view that is not an EditText also gets a click span carrying the id.
                if (view is EditText) {
                    text.setSpan(MentionAccountSpan(view.context, account), start, end, 17)
                } else {
                    text.setSpan(MentionAccountSpan(view.context, account), start, end, 17)
                    text.setSpan(MentionClickSpan(view.context, NavigationClickListener(listener, longValue), 1), start, end, 17)
                }
            }
        }
        // Only images with a source get a click handler, and j is the span's index within this
        // filtered list, which is passed to AssetClickListener along with the list.
        val imageSpans = text.getSpans(0, text.length, ImageSpan::class.java).filter { it.source != null }
        var j = 0
        for (imageSpan in imageSpans) {
            val start = text.getSpanStart(imageSpan)
            val end = text.getSpanEnd(imageSpan)
            text.setSpan(ImageSpanHandler(AssetClickListener(imageSpans, listener, j)), start, end, 17)
            j += 1
        }
        for (bulletSpan in text.getSpans(0, text.length, BulletSpan::class.java)) {
            val start2 = text.getSpanStart(bulletSpan)
            val end2 = text.getSpanEnd(bulletSpan)
            text.removeSpan(bulletSpan)
            text.setSpan(BulletIndentSpan(view.context), start2, end2, 17)
        }
        var headerLevel: HeaderLevel
        // Every RelativeSizeSpan is replaced. Exact factors 1.5, 1.4 and 1.3 map to HEADING1
        // through HEADING3, and any other factor maps to NORMAL.
        for (relativeSizeSpan in text.getSpans(0, text.length, RelativeSizeSpan::class.java)) {
            if (relativeSizeSpan.getSizeChange() == 1.5f) {
                headerLevel = HeaderLevel.HEADING1
            } else if (relativeSizeSpan.getSizeChange() == 1.4f) {
                headerLevel = HeaderLevel.HEADING2
            } else {
                if (relativeSizeSpan.getSizeChange() == 1.3f) {
                    headerLevel = HeaderLevel.HEADING3
                } else {
                    headerLevel = HeaderLevel.NORMAL
                }
            }
            val start = text.getSpanStart(relativeSizeSpan)
            val end3 = text.getSpanEnd(relativeSizeSpan)
            text.removeSpan(relativeSizeSpan)
            text.setSpan(HeaderLevelSpan(headerLevel), start, end3, 17)
        }
    }



    /**
     * Anchored at both ends, it accepts a bare path such as /42, or the same path after the fixed
     * host prefix, and captures the numeric id.
     */
    @JvmField
    val MENTION_URL_PATTERN = HashTaggerCompanion("^(?:https://mentions\\.example)?/(\\d+)$")
}
