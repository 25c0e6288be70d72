/*
 * Supplies the article post to edit by reading it from the fragment's arguments. A missing post
 * throws IllegalArgumentException with the given message.
 */
package com.lansavio.mobile.posts.composer.article

import com.lansavio.repository.feed.models.Post
import unnamed.EditArticleFragment

class ArticlePostArgument(private val fragment: EditArticleFragment) : () -> Post.Article {
    override fun invoke(): Post.Article =
        requireNotNull(fragment.arguments?.getParcelable<Post.Article>("ARTICLE_POST_KEY")) { "An article post must be specified in fragment arguments for editing." }
}
