/*
 * Wraps a fragment as a function that returns that same fragment on every call.
 */
package com.lansavio.mobile.posts.composer.article

import androidx.fragment.app.Fragment as BaseFragment

@PublishedApi internal class BaseFragmentAccessorAlt(private val fragment: BaseFragment) : () -> BaseFragment {
    override fun invoke(): BaseFragment = fragment
}
