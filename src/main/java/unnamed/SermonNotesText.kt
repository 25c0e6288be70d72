package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.constraintlayout.helper.widget.Flow
import com.google.android.material.chip.Chip
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.`WikiTextString$spannedContent$urlSpan$1`
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.sermons.playback.SermonPlayerActivity
import com.lansavio.repository.models.bible.Reference

/*
 * The sermon notes' wiki text, as the sermon player shows it (LiveDataObserver.wikiTextToSpanned
 * builds the notes line by line from these pieces).
 */

/**
 * One line of the notes. Groups: 1 heading marker (`#` to `######`) and 2 its text; 3 the text of a
 * quote (`> `); 4 a horizontal rule (three or more `-`, `*` or `_`); 5 the indent of a list item,
 * 6 its marker (`-`, `*`, `+`, or `#.` for a numbered item) and 7 its text; 8 the text of a
 * paragraph. Blank lines match nothing.
 */
val wikiLineRegex = Regex(
    "^(?:(#{1,6})[ \\t]+(.+?)" +
        "|>[ \\t]?(.*?)" +
        "|((?:-[ \\t]*){3,}|(?:\\*[ \\t]*){3,}|(?:_[ \\t]*){3,})" +
        "|( *)([-*+]|#\\.)[ \\t]+(.+?)" +
        "|[ \\t]*(\\S.*?))[ \\t]*$",
    RegexOption.MULTILINE,
)

/** Inline links: `[label](url)`, or a bare web address. */
private val wikiLinkRegex = Regex("\\[([^\\]]+)]\\((\\S+?)\\)|https?://[^\\s)]+")

/** Inline emphasis: `**bold**`, then `*italic*` or `_italic_`. */
private val wikiEmphasisRegex = Regex("\\*\\*(.+?)\\*\\*|\\*(.+?)\\*|_(.+?)_")

/**
 * The inline text of one line: emphasis in bold or italics, and links that open their address and
 * report the visit to [usageTracker].
 */
fun inlineWikiTextToSpanned(text: String, usageTracker: UsageReporter): CharSequence {
    val builder = SpannableStringBuilder()
    var position = 0
    for (match in wikiLinkRegex.findAll(text)) {
        appendEmphasis(builder, text.substring(position, match.range.first))
        val label = match.groups[1]?.value ?: match.value
        val link = SerializableHolder().apply { value = match.groups[2]?.value ?: match.value }
        val start = builder.length
        builder.append(label)
        builder.setSpan(
            `WikiTextString$spannedContent$urlSpan$1`(usageTracker, link),
            start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        position = match.range.last + 1
    }
    appendEmphasis(builder, text.substring(position))
    return builder
}

private fun appendEmphasis(builder: SpannableStringBuilder, text: String) {
    var position = 0
    for (match in wikiEmphasisRegex.findAll(text)) {
        builder.append(text, position, match.range.first)
        val bold = match.groups[1]
        val start = builder.length
        builder.append((bold ?: match.groups[2] ?: match.groups[3])!!.value)
        builder.setSpan(
            StyleSpan(if (bold != null) Typeface.BOLD else Typeface.ITALIC),
            start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        position = match.range.last + 1
    }
    builder.append(text, position, text.length)
}

/**
 * Draws a horizontal rule of [height] pixels in [color] across the line in place of its text.
 */
class HorizontalRuleSpan(private val color: Int, private val height: Float) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            paint.getFontMetricsInt(fm)
        }
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val oldColor = paint.color
        val oldStyle = paint.style
        paint.color = color
        paint.style = Paint.Style.FILL
        // The rule sits in the middle of the line and runs to the canvas's right edge.
        val middle = (top + bottom) / 2f
        canvas.drawRect(x, middle - height / 2, canvas.width.toFloat(), middle + height / 2, paint)
        paint.color = oldColor
        paint.style = oldStyle
    }
}

/**
 * Opens the Bible passage of a sermon's passage chip and reports the visit. Without an app to open
 * it, a snackbar under the passages says so.
 */
class PassageChipClickListener(
    private val reference: Reference,
    private val passagesFlow: Flow,
    private val activity: SermonPlayerActivity,
    private val chip: Chip,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A passage without an address has nothing to open.
        val url = reference.url ?: return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            passagesFlow.showSnackbar(R.string.error_opening_external_url)
            return
        }
        activity.usageReporter.trackWithProperties(
            UsageEvent.NAVIGATION_VISIT_LIBRARY_REFERENCE,
            mapOf("arrivedBy" to "sermon passage", "link" to url, "passage" to chip.text.toString()),
        )
    }
}
