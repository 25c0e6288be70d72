/*
 * Resolves the view model store lazily, calling the owner producer each time and reading its
 * store.
 */
package com.lansavio.mobile.posts.composer.prayer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke() = ownerProducer().viewModelStore
}
