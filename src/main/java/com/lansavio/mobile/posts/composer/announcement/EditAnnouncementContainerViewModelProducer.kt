/*
 * Each call builds a fresh EditPostViewModelProvider from the stored factory and fragment, so the
 * provider is only built when the producer is called.
 */
package com.lansavio.mobile.posts.composer.announcement

import unnamed.EditAnnouncementPostFragment
import unnamed.EditPostViewModelFactory
import unnamed.OwnerViewModelFactory as EditPostViewModelProvider

class EditAnnouncementContainerViewModelProducer constructor(
    private val factory: EditPostViewModelFactory,
    private val fragment: EditAnnouncementPostFragment,
) : () -> Any {
    override fun invoke() = EditPostViewModelProvider(factory, fragment)
}
