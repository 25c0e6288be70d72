/*
 * Runs the fragment's edit view model save, suspending until updateArticlePost returns.
 */
package com.lansavio.mobile.posts.composer.article

import unnamed.EditArticleFragment

class EditArticleSaveCoroutine(private val fragment: EditArticleFragment) {

    suspend fun run() {
        fragment.viewModel2.updateArticlePost()
    }
}
