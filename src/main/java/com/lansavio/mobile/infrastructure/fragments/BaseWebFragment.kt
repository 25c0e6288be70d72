/*
 * Embeds the web app in a WebView inside a fragment and wires up its settings, cookies, a
 * JavaScript bridge, link routing, a load timeout and error screens. onViewCreated finds the views
 * and builds the link processor, page timeout and bridge handlers. It then authenticates and
 * either restores WebView state kept in the view model by onSaveInstanceState or loads the start
 * URI that a subclass supplies. The WebViewClient drives each page load: onPageStarted hides the
 * WebView, shows progress and starts a one-minute timeout, and onPageFinished cancels the timeout,
 * injects the bridge script and reads the page's sign-in state. Link clicks in the WebView and
 * "navigate" bridge messages both go through the LinkProcessor, and the WebView follows a link
 * only when the processor reports it as not handled.
 */
package com.lansavio.mobile.infrastructure.fragments

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.bridgecommander.data.IcsDownloadDto
import com.lansavio.mobile.infrastructure.bridgecommander.data.IcsDownloadDtoJsonAdapter
import com.lansavio.mobile.infrastructure.createTextShareIntent
import com.lansavio.mobile.infrastructure.links.LinkHandler
import com.lansavio.mobile.infrastructure.media.chooser.MediaChooserType
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.infrastructure.view.showSystemBars
import com.lansavio.mobile.login.WebAuthenticator
import com.lansavio.repository.infrastructure.auth.SignOutReason
import com.squareup.moshi.Moshi
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import unnamed.BaseFragment
import unnamed.BaseWebViewModel
import unnamed.BridgeCommander
import unnamed.ChannelHolder
import unnamed.Finishable
import androidx.navigation.fragment.findNavController
import unnamed.FragmentWebChromeClient
import unnamed.ImagesSelected
import unnamed.LinkError
import unnamed.LinkHandled
import unnamed.LinkNotHandled
import unnamed.LinkProcessor
import unnamed.LinkProcessorFactory
import unnamed.Logger
import unnamed.ImagePickerLauncher as MediaChooser
import unnamed.NoMediaSelected
import unnamed.PageTimeout
import androidx.lifecycle.ViewModelProvider.Factory as ServiceLocator
import unnamed.UsageReporter
import unnamed.VideoSelected
import unnamed.WebLinkHandler
import unnamed.buildCalendarIntent
import unnamed.clearErrorFragment
import unnamed.hostActivity
import unnamed.fromPortalSetting
import unnamed.isFirstPartyHost
import unnamed.makeSnackbar
import unnamed.openUriOrFallback
import unnamed.showErrorFragment

/**
 * Subclasses must supply getStartUri and may override createLinkHandler, overrideUrlLoading and
 * loadBetaUrl. The constructor takes a view-model factory plus collaborators for analytics, link
 * processing, sign-out signalling and authentication.
 */
abstract class BaseWebFragment(serviceLocator: ServiceLocator,
                               private val analyticsManager: UsageReporter,
                               private val linkProcessorFactory: LinkProcessorFactory,
                               private val signOutManager: ChannelHolder,
                               private val webAuthenticator: WebAuthenticator
) :
    BaseFragment(R.layout.fragment_webview), Finishable {

    /**
     * Set when the options menu is inflated and cleared when the menu or the view is destroyed.
     * onPageFinished reads it to show or hide the sidebar toggle, so it may still be null when a
     * page finishes.
     */
    private var menu: Menu? = null
    /**
     * Holds a pending callback until the media chooser returns a result. The result handler
     * answers it and then clears it, so one callback is never answered twice.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Built in onViewCreated from createLinkHandler, so overrideUrlLoading and the "navigate"
     * handler must not run before the view exists.
     */
    protected lateinit var linkProcessor: LinkProcessor
    /**
     * Lives only as long as the WebView: it is built in onViewCreated and dropped in
     * onDestroyView.
     */
    @JvmField protected var bridgeCommander: BridgeCommander? = null

    /**
     * The view model outlives the fragment's view, which is why saved WebView state is parked
     * there between one view and the next.
     */
    private val viewModel by viewModels<BaseWebViewModel> { serviceLocator }

    /**
     * Container that showErrorFragment fills when loading fails, times out or authentication is
     * refused.
     */
    val containerViewId: Int = R.id.container_webview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Registered in onCreate, before any view exists. Each of the three result kinds is
        // reduced to either a URI array or null.
        mediaChooser = MediaChooser(this, MediaChooserType.ANY, true) { mediaSelectionResult ->
            val uris = when (mediaSelectionResult) {
                is NoMediaSelected -> null
                is ImagesSelected -> mediaSelectionResult.uris
                is VideoSelected -> mediaSelectionResult.uris
            }

            // The callback is answered even when nothing was selected (with null), and is then
            // cleared so a later result cannot reach it.
            filePathCallback?.onReceiveValue(uris)
            filePathCallback = null
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_lansavio_web, menu)
        this.menu = menu
    }

    override fun onDestroyOptionsMenu() {
        menu = null
    }

    /**
     * Drops every view-bound reference and cancels any running timeout, so a timer can no longer
     * fire against a destroyed view. restoreLayout then shows the host's bars again if an overlay
     * was active.
     */
    override fun onDestroyView() {
        bridgeCommander = null
        refreshLayout = null
        progressBar = null
        webView = null
        menu = null
        pageTimeout?.timer?.cancel()
        pageTimeout = null

        restoreLayout()

        super.onDestroyView()
    }

    /**
     * Only the sidebar toggle is handled here, and it is forwarded to the page script. Any other
     * item returns false so other handlers can take it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_toggle_sidebar) {
            webView?.evaluateJavascript("window.lansavio.toggleMobileMenu()", null)
            return true
        }

        return false
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    /**
     * WebView history goes into the view model rather than outState. onViewCreated restores it
     * once after a successful authentication and then clears it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.savedState = Bundle().apply { webView?.saveState(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        webView = view.findViewById(R.id.web_view)
        progressBar = view.findViewById(R.id.progress_web_fragment)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        // The link processor is created before the bridge handlers and the WebView client start
        // routing links through it.
        val linkHandler = createLinkHandler()

        linkProcessor = linkProcessorFactory.create(linkHandler)

        // Pull-to-refresh reloads the current page. setLoading later stops the refresh spinner.
        refreshLayout?.setOnRefreshListener { webView?.reload() }

        pageTimeout = PageTimeout()

        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            // Third-party cookies are accepted only for this fragment's WebView.
            setAcceptThirdPartyCookies(webView, true)
        }

        // The non-null assertion expects the layout to contain web_view.
        webView?.settings!!.apply {
            // The app identifier is placed in front of the WebView's default user agent, which
            // stays at the end of the new string.
            userAgentString = "ExampleMobile/4.13.2 (104060969), Android $userAgentString"
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            allowFileAccess = true
            allowContentAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }

        // Both clients are property initializers, so they already exist here even though they are
        // declared further down.
        webView?.webChromeClient = webChromeClient
        webView?.webViewClient = webViewClient
        webView?.let {
            bridgeCommander = BridgeCommander(it).apply {
                // "navigate" payloads carry a path, which is appended to the web app origin; a
                // path of "/groups/5", for example, becomes the origin followed by "/groups/5".
                // The reply's shouldNavigate is true only for LinkNotHandled, which leaves the
                // navigation to the page itself.
                handlers["navigate"] = { message ->
                    val uri = Uri.parse("https://webapp.example${message.payload.url}")

                    viewLifecycleOwner.lifecycleScope.launch {
                        val processedLink = linkProcessor.process(uri)
                        val response = JSONObject().put("shouldNavigate", processedLink == LinkNotHandled)

                        bridgeCommander?.respond(response.toString(), message.payload.callbackId)
                    }
                }

                // "copyLink" opens a share sheet for the payload URL. requestHandled is false when
                // the URL is null, and the share analytics event is tracked either way.
                handlers["copyLink"] = { message ->
                    val shareIntent = { content: String ->
                        val title = getString(R.string.title_share_post)
                        val intent = createTextShareIntent(content, title)
                        context?.startActivity(intent)
                        true
                    }

                    val wasShared = message.payload.url?.let(shareIntent) ?: false
                    val response = JSONObject().put("requestHandled", wasShared)

                    runBlocking(Dispatchers.Main) {
                        // The reply is sent on the main thread, and the handler waits for it
                        // before tracking.
                        bridgeCommander?.respond(response.toString(), message.payload.callbackId)
                    }

                    analyticsManager.track(UsageEvent.SHARING_SHARE_POST_CONTENT)
                }

                // For "icsDownload", the payload's url field carries the calendar item as JSON,
                // not a URL.
                handlers["icsDownload"] = { message ->
                    val adjustDateTime = { dto: IcsDownloadDto ->
                        try {
                            // Strings with an offset or zone are used as given. If either string
                            // fails, both are re-read as local date-times in the device's default
                            // zone.
                            Pair(
                                first = ZonedDateTime.parse(dto.start).toInstant(),
                                second = ZonedDateTime.parse(dto.end).toInstant()
                            )
                        } catch (e: DateTimeParseException) {
                            Logger.error(
                                e,
                                "Failed to parse date strings on $dto. Assuming local timezone.")

                            Pair(
                                first = LocalDateTime.parse(dto.start)
                                    .atZone(ZoneId.systemDefault()).toInstant(),
                                second = LocalDateTime.parse(dto.end)
                                    .atZone(ZoneId.systemDefault()).toInstant()
                            )
                        }
                    }

                    message.payload.url?.let { payload ->
                        val moshi = Moshi.Builder().build()
                        // The adapter returns null for a JSON null. In that case the payload is
                        // only logged and nothing is opened.
                        val icsDownloadDto = IcsDownloadDtoJsonAdapter(moshi)
                            .fromJson(payload) as IcsDownloadDto?

                        if (icsDownloadDto == null) {
                            Logger.log("Failed to deserialize calendar item. $payload")
                        }
                        else {
                            // Only non-null identifiers become analytics properties, and groupId
                            // is recorded under the key "groupToken".
                            val parameters = mutableMapOf<String, Any?>()
                                .apply {
                                    putIfNotNull("groupToken", icsDownloadDto.groupId)
                                    icsDownloadDto.eventId?.let { put("eventId", it) }
                                    icsDownloadDto.bulletinId?.let { put("bulletinId", it) }
                                    icsDownloadDto.presentationId?.let { put("presentationId", it) }
                                    icsDownloadDto.signalId?.let { put("signalId", it) }
                                }

                            analyticsManager.trackWithProperties(UsageEvent.EVENTS_SAVE_EVENT_TO_DEVICE, parameters)

                            context?.let {
                                // Dates are parsed only when a context is present, after analytics
                                // have already been sent.
                                val (start, end) = adjustDateTime(icsDownloadDto)

                                // allDay is compared with true, so a missing value counts as not
                                // all-day.
                                val calendarIntent = buildCalendarIntent(
                                    title = icsDownloadDto.title,
                                    eventDescription = icsDownloadDto.details,
                                    startMs = start.toEpochMilli(),
                                    endMs = end.toEpochMilli(),
                                    allDay = icsDownloadDto.allDay == true,
                                    eventRecurrence = icsDownloadDto.recurrenceRule,
                                    displayName = icsDownloadDto.location,
                                    location = icsDownloadDto.locationAddress
                                )

                                // The fallback runs when the calendar intent cannot be opened. It
                                // shows a snackbar anchored above the bottom navigation when that
                                // view exists.
                                openUriOrFallback(calendarIntent, it) {
                                    val fragmentView = this@BaseWebFragment.view
                                    val bottomNavigationView = fragmentView?.findViewById<View>(R.id.bottom_navigation)
                                    fragmentView?.let { rootView ->
                                        rootView.makeSnackbar(R.string.error_add_to_calendar)
                                            .apply { anchorView = bottomNavigationView }
                                            .show()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs in the view's lifecycle scope, so it stops if the view is destroyed first. On
        // success, saved state takes priority; otherwise the start URI loads only if the WebView
        // has no URL yet. The saved state is cleared either way, so a stale snapshot is never
        // restored twice.
        viewLifecycleOwner.lifecycleScope.launch {
            when (webAuthenticator.authenticate()) {
                true -> {
                    if (viewModel.savedState != null) {
                        webView?.restoreState(viewModel.savedState!!)
                    } else if (webView?.url == null && startUri != null) {
                        loadBetaUrl(startUri!!)
                    }

                    viewModel.savedState = null
                }
                false -> showErrorFragment(containerViewId)
            }
        }
    }

    //region <Support for Finishable>-------------------------------------------------------
    override fun isFinished(): Boolean {
        // Back presses go to WebView history first. false tells the host that the fragment has
        // nothing left to go back to.
        when {
            webView?.canGoBack() == true -> {
                webView?.goBack()
                return true
            }
            else -> return false
        }
    }
    //endregion -----------------------------------------------------------------------------

    private val startUri: Uri?
        @JvmName("startUriOrNull") get() = getStartUri()

    /**
     * Subclasses return the page to load first, and null means nothing is loaded. startUri calls
     * this again on every read.
     */
    protected abstract fun getStartUri(): Uri?

    var webView: WebView? = null

    private var progressBar: ProgressBar? = null

    private var refreshLayout: SwipeRefreshLayout? = null

    /**
     * Armed on each page start and cancelled on finish or in onDestroyView.
     */
    private var pageTimeout: PageTimeout? = null

    protected open val enabled: Boolean = true

    var overlayFrame: FrameLayout? = null

    /**
     * Does nothing while no overlay is set. Otherwise it removes the overlay from the WebView's
     * parent, shows the action bar, bottom navigation, compose bar and system bars again, and
     * clears the overlay so repeated calls are no-ops.
     */
    fun restoreLayout() {
        val overlayFrame = overlayFrame ?: return

        (webView?.parent as? ViewGroup)?.removeView(overlayFrame)

        hostActivity()?.supportActionBar?.show()
        hostActivity()?.findViewById<Group>(R.id.group_bottom_navigation)?.visibility =
            View.VISIBLE
        hostActivity()?.findViewById<ViewGroup>(R.id.post_compose_bar)?.visibility =
            View.VISIBLE

        view?.showSystemBars()

        this.overlayFrame = null
    }

    /**
     * Removes a leading "beta." from the host (so "beta.a.b" becomes "a.b") and leaves other hosts
     * unchanged. fromPortalSetting is applied before loading, a null host throws, and nothing
     * happens without a WebView.
     */
    open fun loadBetaUrl(input: Uri) {
        webView?.let {
            val betaHost = "beta."
            val host = input.host ?: throw IllegalStateException("Should not trim a null host")
            val uri = input.buildUpon().authority(host.removePrefix(betaHost)).build()
            it.loadUrl(uri.fromPortalSetting.toString())
        }
    }

    var mediaChooser: MediaChooser? = null

    private val webChromeClient = FragmentWebChromeClient(this)

    //region <JavaScript Bridge>--------------------------------------------------------------------

    private val bridgeCommanderJs by lazy {
        // Read from the raw resource the first time a first-party page finishes, which requires
        // the fragment to be attached.
        resources.openRawResource(R.raw.bridge_commander).reader().use {
            it.readText()
        }
    }
    //endregion <JavaScript Bridge>-------------------------------------------------------------------

    private val webViewClient: WebViewClientCompat = object : WebViewClientCompat() {

        // The script yields null when the page's global object is missing. Otherwise it yields an
        // object whose hasGroupSidebar is forced to a boolean.
        private val isAuthenticatedJs: String =
            "!window.lansavio ? null :\n" +
                "           {\n" +
                "               isAuthenticated: window.lansavio.isUserAuthenticated,\n" +
                "               hasGroupSidebar: window.lansavio.hasGroupSidebar == true\n" +
                "           };"

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceErrorCompat
        ) {
            // When both compat features are available and the failure is in the main frame, the
            // error is also passed to the older four-argument overload.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_CODE)
                && WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION)
                && request.isForMainFrame
            ) {
                onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            }

            val message = StringBuilder()
            message.append("An error was received from web view.")
            message.appendLine()
            if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION)) {
                message.appendLine("\t" + error.description)
            }
            if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_CODE)) {
                message.appendLine("\tWebViewClient Error Code: " + error.errorCode)
                // The error screen is shown only for main-frame failures with a known error code.
                // Subresource errors are just logged.
                if (error.errorCode != WebViewClient.ERROR_UNKNOWN && request.isForMainFrame) {
                    showErrorFragment(containerViewId)
                }
            }
            Logger.log(message.toString())
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            pageTimeout?.timer?.cancel()
            setLoading(false)

            // The WebView stays hidden while an error fragment is attached, so a page finishing
            // behind the error screen does not cover it.
            webView?.visibility =
                if (childFragmentManager.findFragmentByTag("error_fragment_tag") != null) View.GONE else View.VISIBLE

            val uri = Uri.parse(url)
            // Only first-party hosts receive the bridge script and the sign-in check.
            if (uri.isFirstPartyHost) {
                webView?.evaluateJavascript(bridgeCommanderJs, null)
                webView?.evaluateJavascript(isAuthenticatedJs) { result ->
                    if (result == null || result == "null") return@evaluateJavascript
                    val state = JSONObject(result)
                    val isAuth = state.optBoolean("isAuthenticated")
                    val hasGroupSidebar = state.optBoolean("hasGroupSidebar")
                    menu?.findItem(R.id.action_toggle_sidebar)?.isVisible = hasGroupSidebar
                    // The web session is no longer signed in, so the app signs out as well
                    if (!isAuth) {
                        // Emission uses the fragment's scope rather than the view's.
                        lifecycleScope.launch {
                            signOutManager.channel.emit(SignOutReason.WEB)
                        }
                    }
                }
            }

            // Only the URL's hash is logged, never the URL itself.
            val urlHash = url.hashCode()
            Logger.info("Finished loading url with hash code: $urlHash")
        }

        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?
        ) {
            val urlHash = url?.hashCode() ?: 0

            Logger.info("Started loading url with hash code: $urlHash")
            // The progress bar appears only when the load did not come from pull-to-refresh, so
            // the two indicators are not shown together.
            if (refreshLayout?.isRefreshing == false) {
                setLoading(true)
            }

            clearErrorFragment()

            // The WebView stays hidden until onPageFinished decides whether to show it.
            webView?.visibility = View.GONE

            // The timeout callback switches to the main thread before touching views, then hides
            // progress and shows the error screen.
            pageTimeout?.start(1L, TimeUnit.MINUTES) {
                lifecycleScope.launch(Dispatchers.Main) {
                    this@BaseWebFragment.setLoading(false)
                    showErrorFragment(containerViewId)
                    Logger.log("Timed out loading url: $url")
                }
            }
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            Logger.log("Error loading web view content via HTTP\n\tStatus Code: ${errorResponse.statusCode}\n\tReason: ${errorResponse.reasonPhrase}\n\tRequest: ${request.method} ${request.url}")
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // The default WebViewClient handling cancels the load, and the failure is also logged.
            super.onReceivedSslError(view, handler, error)
            Logger.log("SSL failure\n\tPrimary Error: ${error.primaryError}\n\tURL: ${error.url}")
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return overrideUrlLoading(request)
        }
    }

    /**
     * Requires an attached context and a navigation controller, which is why it is called only
     * from onViewCreated.
     */
    protected open fun createLinkHandler(): LinkHandler {
        return WebLinkHandler(requireContext(), findNavController())
    }

    /**
     * Returning true keeps the WebView from loading the URL. The call waits for the link processor
     * on the calling thread.
     */
    open fun overrideUrlLoading(request: WebResourceRequest): Boolean {
        val url = request.url
        val processedLink = runBlocking { linkProcessor.process(url) }
        return when (processedLink) {
            LinkHandled -> true

            is LinkError -> {
                val bottomNavigationView = view?.findViewById<View>(R.id.bottom_navigation)
                view?.let {
                    it.makeSnackbar(processedLink.messageRes)
                        .apply { anchorView = bottomNavigationView }
                        .show()
                }
                true
            }

            LinkNotHandled -> {
                when {
                    // Beta-host links are reloaded through loadBetaUrl with the prefix removed.
                    // Any other link is left to the WebView to load.
                    request.url.host == "beta.webapp.example" -> {
                        loadBetaUrl(url)
                        true
                    }
                    else -> false
                }
            }
        }
    }

    companion object {

        @JvmField
        val NO_FLAGS = 0

        /**
         * Stops the pull-to-refresh spinner in both cases, so only the progress bar reflects
         * loading.
         */
        fun BaseWebFragment.setLoading(isLoading: Boolean) {
            progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
            refreshLayout?.isRefreshing = false
        }

        /**
         * Null values are skipped, so this helper never puts null entries into the map.
         */
        internal fun MutableMap<String, Any?>.putIfNotNull(key: String, value: Any?) {
            value?.let { this.put(key, it) }
        }
    }
}
