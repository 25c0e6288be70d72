/*
 * Defines the header-level rich-text attributes. Each constant creates a HeaderLevelSpan for its
 * level, recognises existing spans of exactly that level, and names the attributes it cannot
 * coexist with. The three headings conflict with both list attributes and with every other level.
 * NORMAL conflicts only with the headings.
 */
package com.lansavio.mobile.infrastructure.richtext.attribute

import com.lansavio.mobile.infrastructure.richtext.headerlevel.HeaderLevel
import com.lansavio.mobile.infrastructure.spans.HeaderLevelSpan
import unnamed.MiscUtils
import unnamed.RichTextAttribute

enum class HeaderLevelAttribute(val level: HeaderLevel) : RichTextAttribute {

    NORMAL_HEADER_LEVEL(HeaderLevel.NORMAL) {
        override fun createSpan() = HeaderLevelSpan(HeaderLevel.NORMAL)
        override fun spanFilter(): (Any) -> Boolean = { it is HeaderLevelSpan && it.level == HeaderLevel.NORMAL }
        // NORMAL leaves out the list attributes, and ListAttribute likewise names only H1 to H3,
        // so a list can combine with the normal level.
        override fun conflictingAttributes() = listOf<RichTextAttribute>(
            H1_HEADER_LEVEL,
            H2_HEADER_LEVEL,
            H3_HEADER_LEVEL
        )
    },
    H1_HEADER_LEVEL(HeaderLevel.HEADING1) {
        override fun createSpan() = HeaderLevelSpan(HeaderLevel.HEADING1)
        // All four constants share one span class, so the level comparison is what keeps them
        // apart. For example, a HeaderLevelSpan at HEADING2 fails this filter but passes H2's.
        override fun spanFilter(): (Any) -> Boolean = { it is HeaderLevelSpan && it.level == HeaderLevel.HEADING1 }
        override fun conflictingAttributes() = listOf<RichTextAttribute>(
            ListAttribute.NUMBERED_LIST,
            ListAttribute.BULLET_LIST,
            NORMAL_HEADER_LEVEL,
            H2_HEADER_LEVEL,
            H3_HEADER_LEVEL
        )
    },
    H2_HEADER_LEVEL(HeaderLevel.HEADING2) {
        override fun createSpan() = HeaderLevelSpan(HeaderLevel.HEADING2)
        override fun spanFilter(): (Any) -> Boolean = { it is HeaderLevelSpan && it.level == HeaderLevel.HEADING2 }
        override fun conflictingAttributes() = listOf<RichTextAttribute>(
            ListAttribute.NUMBERED_LIST,
            ListAttribute.BULLET_LIST,
            NORMAL_HEADER_LEVEL,
            H1_HEADER_LEVEL,
            H3_HEADER_LEVEL
        )
    },
    H3_HEADER_LEVEL(HeaderLevel.HEADING3) {
        override fun createSpan() = HeaderLevelSpan(HeaderLevel.HEADING3)
        override fun spanFilter(): (Any) -> Boolean = { it is HeaderLevelSpan && it.level == HeaderLevel.HEADING3 }
        override fun conflictingAttributes() = listOf<RichTextAttribute>(
            ListAttribute.NUMBERED_LIST,
            ListAttribute.BULLET_LIST,
            NORMAL_HEADER_LEVEL,
            H1_HEADER_LEVEL,
            H2_HEADER_LEVEL
        )
    }
}
