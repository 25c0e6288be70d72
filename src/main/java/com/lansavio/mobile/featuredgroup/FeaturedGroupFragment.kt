/*
 * Shows one featured group's sections and sends each tap to a native screen, a browser or an
 * in-app web page. The view model supplies the group flow, the task prompt, the customize-task
 * result and external URLs. The fragment observes these and collects the group once on each
 * resume. The nested function classes hold the work that follows: snackbar setup, section routing,
 * wiring the error retry button and showing a URL-opening error. The navigation listener is added
 * in onViewCreated and removed in onDestroyView, so each view instance registers it exactly once.
 */
package com.lansavio.mobile.featuredgroup

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.fragments.BaseWebFragment
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.repository.models.featuredgroup.settings.section.ForegroundKind
import com.lansavio.repository.models.featuredgroup.settings.section.Section
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ActionToMemberDirectory
import unnamed.AppKeyValueStore
import unnamed.CollectionUtils
import unnamed.ClickHandler as CreateTaskClickListener
import unnamed.CustomSettingsEvent
import unnamed.DispatchingClickListener
import unnamed.ErrorFragment
import unnamed.FeaturedGroupCallback
import unnamed.FeaturedGroupEventCollector as FeaturedGroupStateCollector
import unnamed.FeaturedGroupWebViewLinkExperiment
import unnamed.Finishable
import kotlinx.coroutines.flow.take
import unnamed.CustomSettingsEvent as GroupLoadedEvent
import unnamed.LinkUtils
import unnamed.NavigationDestinationChangedListener
import unnamed.ClickHandler2 as RetryClickListener
import unnamed.SectionLink
import unnamed.UsageReporter
import unnamed.UserKeyValueStore
import unnamed.getDefaultTitleText as getTitle
import unnamed.makeSnackbar
import unnamed.onDismissed
import unnamed.navigateWithDirections as safeNavigate
import unnamed.withLifecycleReady
import unnamed.kind
import unnamed.destinationUrl

/**
 * The Church tab fragment that allows the user to view content of a featured group in various native
 * and web views. Users can choose from a variety of sections of the group.
 */
class FeaturedGroupFragment(
    @JvmField val viewModelFactory: ViewModelProvider.Factory,
    @JvmField val usageReporter: UsageReporter,
    @JvmField val featuredGroupWebFactory: FeaturedGroupWebViewLinkExperiment,
    @JvmField val appKeyValueStore: AppKeyValueStore,
    private val userKeyValueStore: UserKeyValueStore,
) : Fragment(R.layout.fragment_featured_group), Finishable {

    /**
     * Created through the injected factory, so the view model's dependencies come from outside the
     * fragment.
     */
    val viewModel: FeaturedGroupViewModel
        by viewModels { viewModelFactory }

    private val navigationListener = NavigationDestinationChangedListener(this)

    fun createCustomizeTask() {
        // Uses the view lifecycle scope, so the suspend call is cancelled if the view is destroyed
        // before it finishes; the three strings are resolved here because the view model has no
        // Context.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.createCustomizeTask(
                getString(R.string.title_customize_task),
                getString(R.string.description_customize_task),
                getString(R.string.description_customize_task_html),
            )
        }
    }

    // View listeners/callbacks

    override fun onResume() {
        super.onResume()

        // take(1) means each resume handles only the first value the flow emits, so later
        // emissions while resumed are ignored until the next onResume.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getFeaturedGroupFlow().take(1)
                .collect(FeaturedGroupStateCollector(this@FeaturedGroupFragment))
        }
    }

    override fun onDestroyView() {
        // Removed before super so the listener never outlives this view; a recreated view adds a
        // fresh registration instead of stacking duplicates on the same controller.
        findNavController().removeOnDestinationChangedListener(navigationListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        findNavController().addOnDestinationChangedListener(navigationListener)

        // All three observers are bound to viewLifecycleOwner, so they stop with the view and are
        // not duplicated when the view is recreated.
        viewModel.promptChurchTabTask.observe(viewLifecycleOwner, FeaturedGroupCallback(view, this, 0))

        viewModel.getCustomizeTaskResult().observe(viewLifecycleOwner, FeaturedGroupCallback(view, this, 1))

        viewModel.getExternalUrl().observe(viewLifecycleOwner, FeaturedGroupCallback(this, view))
    }

    override fun isFinished(): Boolean {
        // The lookup is by tag; if no such child exists, or it is not a FeaturedGroupWebFragment,
        // the safe cast gives null.
        val churchWebFragment: BaseWebFragment? =
            childFragmentManager.findFragmentByTag("church_website_fragment") as? FeaturedGroupWebFragment
        // Comparing with true turns a missing child into false, so the fragment counts as finished
        // only when the web child exists and says it is finished.
        return churchWebFragment?.isFinished() == true
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // Snackbar edits to default behavior

    class CreateTaskSnackbar(private val view: View, private val fragment: FeaturedGroupFragment) : (Snackbar) -> Unit {
        override fun invoke(snackbar: Snackbar) {
            // Relies on the snackbar's first child being a SnackbarContentLayout in order to reach
            // its action button and recolor it.
            val ctaTextColor = view.context.getColor(R.color.gray7)
            ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(ctaTextColor)
            val backgroundColor = ColorStateList.valueOf(view.context.getColor(R.color.blue1))
            snackbar.view.backgroundTintList = backgroundColor
            snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)
            // Once dismissed, the task prompt is not shown again
            snackbar.onDismissed {
                // Clearing the LiveData and the stored flag together keeps the prompt away both in
                // this view and after a restart.
                fragment.viewModel.promptChurchTabTask.value = null
                fragment.appKeyValueStore.setShouldPromptChurchTabTask(false)
            }
            snackbar.setAction(view.context.getString(R.string.label_create_task), CreateTaskClickListener(fragment))
        }
    }

    class RetrySnackbar(private val view: View, private val fragment: FeaturedGroupFragment) : (Snackbar) -> Unit {
        override fun invoke(snackbar: Snackbar) {
            snackbar.setAction(view.context.getString(R.string.label_retry), RetryClickListener(fragment))
        }
    }

    class SectionSelected(
        private val fragment: FeaturedGroupFragment,
        private val groupHolder: CustomSettingsEvent,
    ) : (Section) -> Unit {
        override fun invoke(section: Section) {
            // GroupLoadedEvent is an import alias of CustomSettingsEvent, so the cast only
            // restates the declared type.
            val group = (groupHolder as GroupLoadedEvent).group
            val usageReporter = fragment.usageReporter
            val eventType = UsageEvent.CHURCH_TAB_CHOOSE_SECTION
            val properties = mapOf("kind" to section.kind)
            // The choose-section event is tracked for every section before any routing, including
            // the sections that later return early.
            usageReporter.trackWithProperties(eventType, properties)
            val isDirectory = section is Section.Directory
            val eventToTrack = when (section) {
                is Section.Directory -> UsageEvent.NAVIGATION_VISIT_DIRECTORY
                is Section.Events -> UsageEvent.NAVIGATION_VISIT_CALENDAR_SCREEN
                is Section.Giving -> UsageEvent.NAVIGATION_VISIT_GIVING_SCREEN
                else -> null
            }
            // Only Directory, Events and Giving log a second visit event; for example, Events logs
            // the choose event, then the calendar visit event, and then carries on to the web page
            // path below.
            if (eventToTrack != null) {
                val usageReporterArg = mapOf("arrivedBy" to "church-tab")
                usageReporter.trackWithProperties(eventToTrack, usageReporterArg)
            }
            if (isDirectory) {
                val directions = ActionToMemberDirectory(group)
                fragment.findNavController().safeNavigate(directions, null)
                return
            }
            if (section is Section.Bible) {
                // Builds an https link on the host of the app's pageLinkPrefix, carrying the
                // current user's email inside the link parameter and the app package as apn, and
                // hands it to the browser.
                val downloadBibleUri = Uri.Builder()
                    .scheme("https")
                    .authority(section.bibleApp.pageLinkPrefix.toUri().authority)
                    .appendQueryParameter("link", "https://reflink.example?email=${fragment.userKeyValueStore.currentUserEmail}")
                    .appendQueryParameter("apn", section.bibleApp.packageName)
                    .build()
                LinkUtils.openInBrowser(downloadBibleUri, fragment.requireContext())
                return
            }
            // Only these sections are shown as web pages
            val hasWebPage = section is Section.Announcements ||
                section is Section.Blog ||
                section is Section.Bulletins ||
                section is Section.Events ||
                section is Section.LansavioTV ||
                section is Section.Giving ||
                section is Section.Links ||
                section is Section.Newsletters ||
                section is Section.Photos ||
                section is Section.Prayers ||
                section is Section.Videos
            // Sections outside this list, such as any kind not named here, end silently after
            // tracking.
            if (!hasWebPage) {
                return
            }
            val orgSlug = group.token
            // Without the group token no default URL can be built, so the tap does nothing.
            if (orgSlug == null) return
            // A section's own destinationUrl wins; only when it is null is a default picked. Links
            // has no default, so a Links section without destinationUrl reaches the throwing
            // branch. Example: Events with token abc and no destinationUrl gives
            // community.example/abc/calendar?view=List.
            val defaultUrl = section.destinationUrl ?: when {
                section is Section.Announcements -> "https://community.example/$orgSlug/activity?filter=announcements"
                section is Section.Blog -> "https://community.example/$orgSlug/activity?filter=articles"
                section is Section.Bulletins -> "https://community.example/$orgSlug/bulletins"
                section is Section.Events -> "https://community.example/$orgSlug/calendar?view=List"
                section is Section.LansavioTV -> "https://tv.community.example"
                section is Section.Giving -> "https://community.example/$orgSlug/give"
                section is Section.Newsletters -> "https://community.example/$orgSlug/newsletters"
                section is Section.Photos -> "https://community.example/$orgSlug/files?filter=kind%3A%22image%22"
                section is Section.Prayers -> "https://community.example/$orgSlug/activity?filter=prayers"
                section is Section.Videos -> "https://community.example/$orgSlug/files?filter=kind%3A%22video%22"
                else -> throw UnsupportedOperationException("Section doesn't have a default url")
            }
            val defaultSectionUri = defaultUrl.toUri()
            // Pages on other hosts are opened outside the app
            if (!LinkUtils.allowedHosts.contains(defaultSectionUri.host)) {
                // External opening goes through the view model, which emits on getExternalUrl, the
                // data that the observer in onViewCreated acts on.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.viewModel.openUrlExternally(defaultUrl.toUri())
                }
                return
            }
            val foregroundKind = section.foreground.kind
            // The title is taken from the foreground's custom text when it is Text or TextAndIcon;
            // any other kind falls back to the section's default title text.
            val sectionTitle: String? = when (foregroundKind) {
                is ForegroundKind.Text -> foregroundKind.customText
                is ForegroundKind.TextAndIcon -> foregroundKind.text.customText
                else -> null
            }
            val title = sectionTitle ?: section.getTitle(fragment.requireContext())
            // The in-app route gets the resolved URL, the title and the group's alias.
            val navArgs = SectionLink(defaultUrl, title, group.alias)
            fragment.findNavController().safeNavigate(navArgs, null)
        }
    }

    class ShowErrorButton(
        private val errorFragment: ErrorFragment,
        private val fragment: FeaturedGroupFragment,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Waits until the error fragment's lifecycle is ready so that its button exists; if
            // errorButton is still null, no listener is set.
            errorFragment.withLifecycleReady {
                errorFragment.errorButton?.setOnClickListener(DispatchingClickListener(fragment))
            }
        }
    }

    class ErrorOpeningUrl(private val view: View) : () -> Unit {
        override fun invoke() {
            // The snackbar is anchored to the bottom navigation so that it appears above the tabs;
            // if that view is not found, the anchor is null and the default placement is used.
            val tabs = view.findViewById<View>(R.id.bottom_navigation)
            val message = view.makeSnackbar(R.string.error_opening_external_url)
            message.setAnchorView(tabs)
            message.show()
        }
    }
}
