/*
 * Yields the same wrapped base fragment whenever it is invoked.
 */
package com.lansavio.mobile.posts.composer.prayer

import unnamed.BaseFragment

class OwningFragmentProviderSecond(
    private val owner: BaseFragment
) : Function0<Any> {
    override fun invoke() = owner
}
