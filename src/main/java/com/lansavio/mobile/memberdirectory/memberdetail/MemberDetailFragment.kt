/*
 * Shows one member's directory details and turns taps on them into outside apps or in-app
 * navigation. The view model comes from FragmentViewModelFactory built on the injected
 * memberDetailFactory. onViewCreated observes the member, conversation, failure, loading,
 * forbidden and error streams through helper observers, several of which receive this fragment
 * itself. Each action method first records a usage event with usageReporter, then either starts an
 * external activity, with a snackbar when nothing handles it, or navigates through navigateSafely.
 */
package com.lansavio.mobile.memberdirectory.memberdetail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import java.net.URLEncoder
import androidx.fragment.app.Fragment as BaseFragment
import unnamed.FragmentExtensions
import androidx.navigation.fragment.NavHostFragment as FragmentNavigation
import unnamed.FragmentViewModelFactory
import unnamed.LinkUtils
import unnamed.LiveDataObserver
import unnamed.MemberDetailBinder
import unnamed.MemberDetailFactory
import unnamed.NavControllerExtensions
import unnamed.ObserverDispatcher
import unnamed.SnackbarHelper
import unnamed.ToMemberMoreDetailsDirections
import unnamed.ToMemberProfileDirections
import unnamed.UsageReporter
import unnamed.ViewConsumer
import unnamed.ViewStateObserver
import androidx.fragment.app.viewModels

/**
 * The constructor takes its dependencies as arguments, so the default no-argument fragment
 * instantiation cannot recreate it, and whatever creates it must supply them.
 */
class MemberDetailFragment(
    memberDetailFactory: MemberDetailFactory,
    val usageReporter: UsageReporter,
    val currentUser: AuthenticatedUser,
) : BaseFragment() {

    /** The layout that onCreateView inflates. */
    private var contentLayoutId: Int = 0

    init {
        // onCreateView reads this id, so it must be set before the view is created.
        contentLayoutId = R.layout.fragment_member_detail
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(contentLayoutId, container, false)

    /** Starts the activity that handles [intent]: the dialer, mail or messaging app. */
    private fun startIntent(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            view?.let {
                SnackbarHelper.showSnackbar(it, R.string.error_opening_external_url, 0, 2, R.id.bottom_navigation)
            }
        }
    }

    /**
     * Created lazily on first access and kept for the fragment's scope, so the factory lambda runs
     * only when no stored model exists yet.
     */
    val viewModel: MemberDetailViewModel by viewModels { FragmentViewModelFactory(this, memberDetailFactory) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clear the toolbar title of the hosting activity
        FragmentExtensions.findHostActivity(this)?.supportActionBar?.setTitle("")

        // Observers are bound to viewLifecycleOwner so they stop with the view and are not stacked
        // again when the view is recreated.
        viewModel.member.observe(viewLifecycleOwner, MemberDetailBinder(view, this, 0))

        viewModel.conversation.observe(
            viewLifecycleOwner,
            MemberDetailBinder(view, this, 1),
        )

        viewModel.conversationFailed.observe(
            viewLifecycleOwner,
            ViewConsumer(view, 2),
        )

        viewModel.loading.observe(viewLifecycleOwner, ViewStateObserver(view, 0))

        viewModel.forbidden.observe(viewLifecycleOwner, LiveDataObserver(this))

        viewModel.error.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    fun addInformationRow(view: View, title: String, @StringRes labelKindResId: Int) {
        val memberDetailList = view.findViewById<LinearLayout>(R.id.member_detail)

        val inflater = LayoutInflater.from(memberDetailList.context)
        val memberInfo =
            inflater.inflate(R.layout.list_item_member_detail, memberDetailList, false)

        memberInfo.findViewById<TextView>(R.id.label_information).text = title
        // labelKindResId must name a string resource, because getString throws for an unknown id.
        memberInfo.findViewById<TextView>(R.id.label_information_kind).text =
            resources.getString(labelKindResId)

        memberDetailList.addView(memberInfo)
    }

    fun callMember(phone: String, groupId: Long) {
        usageReporter.trackWithProperties(
            UsageEvent.DIRECTORY_SEND_CALL_TO_MEMBER, mapOf(
                "groupId" to groupId
            )
        )

        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel: $phone")
        startIntent(intent)
    }

    fun emailMember(email: String, groupId: Long) {
        usageReporter.trackWithProperties(
            UsageEvent.DIRECTORY_SEND_EMAIL_TO_MEMBER, mapOf(
                "groupId" to groupId
            )
        )

        // ACTION_SENDTO with a mailto URI limits the handlers to apps that send mail.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto: $email")
        startIntent(intent)
    }

    fun sendTextToMember(phone: String, groupId: Long) {
        usageReporter.trackWithProperties(
            UsageEvent.DIRECTORY_SEND_TEXT_TO_MEMBER, mapOf(
                "groupId" to groupId
            )
        )

        val intent = Intent(Intent.ACTION_SENDTO)
        // The smsto scheme routes the intent to messaging apps.
        intent.data = Uri.parse("smsto: $phone")
        startIntent(intent)
    }

    /**
     * The address is URL-encoded so spaces and symbols survive the query. For example, "1 Main St"
     * becomes "1+Main+St".
     */
    fun getDirectionsToMember(address: String, groupId: Long) {
        usageReporter.trackWithProperties(
            UsageEvent.DIRECTORY_GET_DIRECTIONS_TO_MEMBER_ADDRESS, mapOf(
                "groupId" to groupId
            )
        )

        // Shows a snackbar when no app can open the geo URI
        LinkUtils.openUriOrElse(this, Uri.parse("""geo: 0,0?q=${URLEncoder.encode(address, "UTF-8")}""")) {
            view?.let {
                SnackbarHelper.showSnackbar(it, R.string.error_opening_external_url, 0, 2, R.id.bottom_navigation)
            }
        }
    }

    fun showMoreDetails(personToken: String, groupId: Long, personId: String) {
        usageReporter.trackWithProperties(
            UsageEvent.DIRECTORY_VISIT_VIEW_MORE_DETAILS, mapOf(
                "groupId" to groupId
            )
        )

        // groupId goes only to the usage event. The destination receives personToken and personId.
        val action = ToMemberMoreDetailsDirections(personToken, personId)
        NavControllerExtensions.navigateSafely(FragmentNavigation.findNavController(this), action, null)
    }

    fun openUserProfile(personToken: String) {
        // Unlike the other actions, this event carries where the user came from rather than a
        // group id.
        usageReporter.trackWithProperties(
            UsageEvent.NAVIGATION_VISIT_USER_PROFILE, mapOf(
                "arrivedBy" to "member-directory"
            )
        )

        val action = ToMemberProfileDirections(personToken)
        NavControllerExtensions.navigateSafely(FragmentNavigation.findNavController(this), action, null)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
