/*
 * Gets the view model store from whatever the supplier returns. A result that is not a
 * ViewModelStoreOwner makes the cast throw.
 */
package com.lansavio.mobile.posts.composer.article

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@PublishedApi internal class ViewModelStoreAccessor(private val fragment: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (fragment() as ViewModelStoreOwner).viewModelStore
}
