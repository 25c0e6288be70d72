/*
 * Shows a featured group's website in the shared web fragment, taking its start URI from the
 * fragment arguments. Each URL the WebView tries to load is sent through the base class's link
 * processor, and in-app links go to a FeaturedGroupLinkHandler built from the context, the start
 * URI and the nav controller.
 */
package com.lansavio.mobile.featuredgroup

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.fragments.BaseWebFragment
import com.lansavio.mobile.infrastructure.links.LinkHandler
import com.lansavio.mobile.login.WebAuthenticator
import kotlinx.coroutines.runBlocking
import unnamed.ChannelHolder
import androidx.navigation.fragment.findNavController
import unnamed.LinkError
import unnamed.LinkHandled
import unnamed.LinkNotHandled
import unnamed.LinkProcessorFactory
import androidx.lifecycle.ViewModelProvider.Factory as ServiceLocator
import unnamed.UsageReporter
import unnamed.makeSnackbar

class FeaturedGroupWebFragment(
    factory: ServiceLocator,
    usageReporter: UsageReporter,
    linkProcessorFactory: LinkProcessorFactory,
    signOutAuthority: ChannelHolder,
    webAuthenticator: WebAuthenticator
) : BaseWebFragment(factory, usageReporter, linkProcessorFactory, signOutAuthority, webAuthenticator) {

    /**
     * Read on first access from the url_key argument, and null when there are no arguments or the
     * key is absent.
     */
    private val uri: Uri? by lazy {
        arguments?.getParcelable<Uri>("url_key")
    }

    override fun overrideUrlLoading(request: WebResourceRequest): Boolean =
        runBlocking {
            when (val result = linkProcessor.process(request.url)) {
                LinkHandled -> true // prevent default WebView behavior
                is LinkError -> {
                    // The snackbar is anchored above the bottom navigation; if the view is gone no
                    // message is shown, but the load is still stopped.
                    val bottomNav = view?.findViewById<View>(R.id.bottom_navigation)
                    view?.let {
                        val snackbar = it.makeSnackbar(result.messageRes)
                        snackbar.setAnchorView(bottomNav)
                        snackbar.show()
                    }
                    true // prevent continuing with default WebView behavior
                }
                LinkNotHandled -> false // continue default handling with WebView
            }
        }

    override fun createLinkHandler(): LinkHandler =
        FeaturedGroupLinkHandler(
            requireContext(),
            getStartUri(),
            findNavController()
        )

    override fun getStartUri(): Uri? = uri
}
