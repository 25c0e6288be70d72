/*
 * Defines centre paragraph alignment with the platform AlignmentSpan.Standard. Its filter accepts
 * only centred AlignmentSpans.
 */
package com.lansavio.mobile.infrastructure.richtext.attribute

import android.text.Layout
import android.text.style.AlignmentSpan
import unnamed.RichTextAttribute

/*
 * Paragraph alignment
 */
enum class ParagraphAttribute : RichTextAttribute {

    CENTER_ALIGN {
        override fun createSpan() = AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER)
        override fun spanFilter(): (Any) -> Boolean =
            { it is AlignmentSpan && it.alignment == Layout.Alignment.ALIGN_CENTER }
        // Building the list from values() makes every ListAttribute constant a conflict, including
        // any added later.
        override fun conflictingAttributes() = ListAttribute.values().toList()
    }
}
