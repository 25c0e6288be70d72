/*
 * Builds a PostViewModelFactory from the edit post factory and the edit article fragment, creating
 * a new instance on each invoke.
 */
package com.lansavio.mobile.posts.composer.article

import unnamed.EditArticleFragment
import unnamed.EditPostViewModelFactory as EditArticlePostViewModelFactory
import unnamed.PostViewModelFactory

class EditArticleContainerViewModelProvider(
    private val factory: EditArticlePostViewModelFactory,
    private val fragment: EditArticleFragment
) : Function0<PostViewModelFactory> {
    override fun invoke() = PostViewModelFactory(factory, fragment)
}
