/*
 * Defines the bullet and numbered list attributes. Each creates its indent span from the
 * application context reached through Application.Instance, matches existing spans by class alone,
 * and lists as conflicts the other list type, the three heading levels and centre alignment.
 */
package com.lansavio.mobile.infrastructure.richtext.attribute

import com.lansavio.mobile.Application
import unnamed.BulletIndentSpan
import unnamed.MiscUtils
import unnamed.NumberedIndentSpan
import unnamed.RichTextAttribute

/*
 * Styling for bullets and numbered lists
 */
enum class ListAttribute : RichTextAttribute {

    BULLET_LIST {
        override fun createSpan() = BulletIndentSpan(Application.Instance.applicationContext)
        // Matching by class alone means any BulletIndentSpan counts, whatever its settings.
        override fun spanFilter(): (Any) -> Boolean = { it is BulletIndentSpan }
        override fun conflictingAttributes() = listOf<RichTextAttribute>(
            NUMBERED_LIST,
            HeaderLevelAttribute.H1_HEADER_LEVEL,
            HeaderLevelAttribute.H2_HEADER_LEVEL,
            HeaderLevelAttribute.H3_HEADER_LEVEL,
            ParagraphAttribute.CENTER_ALIGN
        )
    },
    NUMBERED_LIST {
        override fun createSpan() = NumberedIndentSpan(Application.Instance.applicationContext)
        override fun spanFilter(): (Any) -> Boolean = { it is NumberedIndentSpan }
        override fun conflictingAttributes() = listOf<RichTextAttribute>(
            BULLET_LIST,
            HeaderLevelAttribute.H1_HEADER_LEVEL,
            HeaderLevelAttribute.H2_HEADER_LEVEL,
            HeaderLevelAttribute.H3_HEADER_LEVEL,
            ParagraphAttribute.CENTER_ALIGN
        )
    }
}
