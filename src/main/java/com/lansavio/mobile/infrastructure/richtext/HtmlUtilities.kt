package com.lansavio.mobile.infrastructure.richtext

import android.text.Editable
import android.text.SpannableStringBuilder
import android.widget.TextView
import com.lansavio.mobile.infrastructure.richtext.attribute.HeaderLevelAttribute
import com.lansavio.mobile.infrastructure.richtext.attribute.ListAttribute
import com.lansavio.mobile.infrastructure.richtext.attribute.ParagraphAttribute
import com.lansavio.mobile.infrastructure.richtext.attribute.StyleAttribute
import unnamed.LinkClickHandler
import unnamed.RichTextFormatter

/**
 * Shows [html] in this view as rich text; links, mentions and images tapped in it are handed to
 * [listener] (none when null).
 */
fun TextView.setHtml(html: String, listener: LinkClickHandler?) {
    RichTextFormatter.setHtmlText(this, html, listener)
}

/**
 * The HTML of this rich text: characters that HTML reserves are escaped, then every span becomes
 * its tags (styles, alignment, header levels, lists, links, images and mentions), and the
 * remaining line breaks become br tags. The text itself is not changed; the work is done on a copy.
 */
fun Editable.parseToHtml(): String {
    val output = SpannableStringBuilder(this)
    escapeHtml(output)

    // Each entry: whether a span is of its kind, and what it writes for that span. Alignment comes
    // before the header levels, because a centred heading is written (and its header span
    // removed) by the alignment entry.
    val handlers: List<Pair<(Any) -> Boolean, (Editable, IntRange, Any) -> Unit>> = listOf(
        StyleAttribute.BOLD.spanFilter() to (`HtmlUtilitiesKt$parseToHtml$spanHandlers$1`.INSTANCE as (Editable, IntRange, Any) -> Unit),
        StyleAttribute.ITALIC.spanFilter() to (`HtmlUtilitiesKt$parseToHtml$spanHandlers$2`.INSTANCE as (Editable, IntRange, Any) -> Unit),
        StyleAttribute.UNDERLINE.spanFilter() to (`HtmlUtilitiesKt$parseToHtml$spanHandlers$3`.INSTANCE as (Editable, IntRange, Any) -> Unit),
        ParagraphAttribute.CENTER_ALIGN.spanFilter() to (`HtmlUtilitiesKt$parseToHtml$spanHandlers$4`(output) as (Editable, IntRange, Any) -> Unit),
        HeaderLevelAttribute.H1_HEADER_LEVEL.spanFilter() to (`HtmlUtilitiesKt$parseToHtml$spanHandlers$5`.INSTANCE as (Editable, IntRange, Any) -> Unit),
        HeaderLevelAttribute.H2_HEADER_LEVEL.spanFilter() to (`HtmlUtilitiesKt$parseToHtml$spanHandlers$6`.INSTANCE as (Editable, IntRange, Any) -> Unit),
        HeaderLevelAttribute.H3_HEADER_LEVEL.spanFilter() to (`HtmlUtilitiesKt$parseToHtml$spanHandlers$7`.INSTANCE as (Editable, IntRange, Any) -> Unit),
        ListAttribute.BULLET_LIST.spanFilter() to (`HtmlUtilitiesKt$parseToHtml$spanHandlers$9`(output) as (Editable, IntRange, Any) -> Unit),
        ListAttribute.NUMBERED_LIST.spanFilter() to (`HtmlUtilitiesKt$parseToHtml$spanHandlers$10`(output) as (Editable, IntRange, Any) -> Unit),
        (`HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$1`() as (Any) -> Boolean) to
            (`HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$2`() as (Editable, IntRange, Any) -> Unit),
        (`HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$3`() as (Any) -> Boolean) to
            (`HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$4`() as (Editable, IntRange, Any) -> Unit),
        (`HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$5`() as (Any) -> Boolean) to
            (`HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$6`() as (Editable, IntRange, Any) -> Unit),
    )

    for ((canHandle, handleSpan) in handlers) {
        for (span in output.getSpans(0, output.length, Any::class.java)) {
            // A span an earlier handler removed is skipped.
            val start = output.getSpanStart(span)
            if (start < 0 || !canHandle(span)) continue
            handleSpan(output, IntRange(start, output.getSpanEnd(span)), span)
        }
    }

    var index = output.indexOf('\n')
    while (index != -1) {
        output.replace(index, index + 1, "<br>")
        index = output.indexOf('\n', index + 4)
    }
    return output.toString()
}

/** Replaces &, < and > by their entities, so only the tags written later read as markup. */
private fun escapeHtml(text: SpannableStringBuilder) {
    var i = 0
    while (i < text.length) {
        val entity = when (text[i]) {
            '&' -> "&amp;"
            '<' -> "&lt;"
            '>' -> "&gt;"
            else -> null
        }
        if (entity != null) {
            text.replace(i, i + 1, entity)
            i += entity.length
        } else {
            i += 1
        }
    }
}
