/*
 * Builds a PostViewModelFactory from the aliased edit article factory and the fragment, making a
 * fresh instance on every invoke.
 */
package com.lansavio.mobile.posts.composer.article

import unnamed.EditArticleViewModelFactory as CreateArticlePostViewModelFactory
import unnamed.EditArticleFragment
import unnamed.PostViewModelFactory

class EditArticleViewModelProvider(
    private val factory: CreateArticlePostViewModelFactory,
    private val fragment: EditArticleFragment
) : Function0<PostViewModelFactory> {
    override fun invoke() = PostViewModelFactory(factory, fragment)
}
