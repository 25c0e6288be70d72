/*
 * Calls the owner producer and returns that owner's ViewModelStore; the cast throws if the owner
 * is not a ViewModelStoreOwner.
 */
package com.lansavio.mobile.posts.composer.announcement

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class EditAnnouncementViewModelStoreProducer constructor(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
