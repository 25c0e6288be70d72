package com.lansavio.mobile.posts.reactions;

/**
 * Describes the type of reaction someone has made.
 */
public enum ReactionKind {
    LIKE,
    AMEN,
    /**
     * ALL sits last, so code that walks values() or uses ordinal() sees it after every concrete
     * kind.
     */
    PRAYING,
    AGREE,
    PRAISE_THE_LORD,
    STAND_FIRM,
    ALL,
}
