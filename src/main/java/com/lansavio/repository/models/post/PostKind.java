package com.lansavio.repository.models.post;

/**
 * The category of a post, such as a prayer, a sale listing or an article.
 */
public enum PostKind {
    REGULAR,
    MEDIA,
    PRAYER,
    FOR_SALE,
    ANNOUNCEMENT,
    /**
     * An article posted to MyLansavio
     */
    ARTICLE;
}
