/*
 * Returns the view model store of whatever owner the wrapped producer yields at call time.
 */
package com.lansavio.mobile.posts.composer.prayer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProviderSecond(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke() = ownerProducer().viewModelStore
}
