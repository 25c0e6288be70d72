/*
 * Defines bold, italic and underline character styles using platform spans. None declares
 * conflicts, so they can be combined freely.
 */
package com.lansavio.mobile.infrastructure.richtext.attribute

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import unnamed.RichTextAttribute

/*
 * Styling attributes for text
 */
enum class StyleAttribute : RichTextAttribute {

    BOLD {
        override fun createSpan() = StyleSpan(Typeface.BOLD)
        // The style check separates bold from italic, since both use StyleSpan. A span created
        // with BOLD_ITALIC matches neither filter.
        override fun spanFilter(): (Any) -> Boolean = { it is StyleSpan && it.style == Typeface.BOLD }
        override fun conflictingAttributes() = listOf<RichTextAttribute>()
    },
    ITALIC {
        override fun createSpan() = StyleSpan(Typeface.ITALIC)
        override fun spanFilter(): (Any) -> Boolean = { it is StyleSpan && it.style == Typeface.ITALIC }
        override fun conflictingAttributes() = listOf<RichTextAttribute>()
    },
    UNDERLINE {
        override fun createSpan() = UnderlineSpan()
        override fun spanFilter(): (Any) -> Boolean = { it is UnderlineSpan }
        override fun conflictingAttributes() = listOf<RichTextAttribute>()
    }
}
