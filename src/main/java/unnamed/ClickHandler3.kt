/*
 * Serves as one click listener for five unrelated screens. Each constructor stores a kind code and
 * three untyped values, and onClick switches on the kind to cast them back and act. Kind 0 shows a
 * feed item's menu, 1 submits shake feedback, 2 and 3 act on a member's detail screen, and 4 opens
 * an account mention's profile. Each constructor's argument order must match the casts in its
 * branch, or onClick throws ClassCastException.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.ViewCompat
import androidx.navigation.Navigation
import com.lansavio.mobile.R
import com.lansavio.mobile.activityfeed.FeedItemActions
import com.lansavio.mobile.activityfeed.ReEnableButton
import com.lansavio.mobile.activityfeed.FeedItemViewHolder
import com.lansavio.mobile.feedback.shake.ShakeFeedbackFragment
import com.lansavio.mobile.feedback.shake.ShakeFeedbackSubmitBlock
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.memberdirectory.memberdetail.MemberDetailFragment
import com.lansavio.repository.feed.models.FeedItem
import com.lansavio.repository.feed.models.Post
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.accounts.AccountInfo
import com.lansavio.repository.models.memberdirectory.Person
import com.lansavio.repository.models.mention.Mention
import com.lansavio.repository.models.post.PostAction
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.launch

class ClickHandler3 : View.OnClickListener {
    /**
     * Picks the branch in onClick; it is set once by a constructor and never changes.
     */
    val kind: Int
    /**
     * These three slots hold the constructor arguments in order, and their meaning depends on
     * kind.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(mention: Mention.Account, view: View, usageReporter: UsageReporter) {
        kind = 4
        first = mention
        second = view
        third = usageReporter
    }

    constructor(group: Account.Group, owner: MemberDetailFragment, person: Person) {
        kind = 2
        first = group
        second = owner
        third = person
    }

    constructor(owner: MemberDetailFragment, email: String, group: Account.Group) {
        kind = 3
        first = owner
        second = email
        third = group
    }

    constructor(feedback: ShakeFeedbackFragment, logSwitch: SwitchMaterial, screenshotSwitch: SwitchMaterial) {
        kind = 1
        first = feedback
        second = logSwitch
        third = screenshotSwitch
    }

    constructor(kebabButton: AppCompatImageButton, viewHolder: FeedItemViewHolder, feedItem: FeedItem) {
        kind = 0
        first = kebabButton
        second = viewHolder
        third = feedItem
    }

    override fun onClick(target: View) {
        when (kind) {
            // The button is disabled before the menu shows, so repeated taps can't open a second
            // menu.
            0 -> {
                val kebabButton = first as AppCompatImageButton
                val viewHolder = second as FeedItemViewHolder
                val feedItem = third as FeedItem
                (kebabButton as View).setEnabled(false)
                // The menu's buttons, their visibility and actions live in FeedItemActions; the
                // button is enabled again once the menu goes away.
                FeedItemActions(kebabButton, feedItem, viewHolder.activityFeedFragment, ReEnableButton(kebabButton), viewHolder.authenticatedUser).show()
            }
            1 -> {
                val feedback = first as ShakeFeedbackFragment
                val logSwitch = second as SwitchMaterial
                val screenshotSwitch = third as SwitchMaterial
                // The stored screenshot string is parsed only when present. Without it nothing is
                // submitted, but the tap is still tracked.
                val uri = feedback.viewModel.screenshotUri.value?.let { Uri.parse(it) }
                if (uri != null) {
                    // The submit block gets both switches and runs in a scope taken from the
                    // fragment's view lifecycle owner.
                    MentionHelpers.getLifecycleCoroutineScope(feedback.viewLifecycleOwner).launch(block = ShakeFeedbackSubmitBlock(feedback, uri, logSwitch, screenshotSwitch, null))
                }
                (feedback.usageReporter as AnalyticsTracker).track(UsageEvent.FEEDBACK_SUBMIT_FEEDBACK)
            }
            2 -> {
                val group = first as Account.Group
                val owner = second as MemberDetailFragment
                val person = third as Person
                val groupToken = group.token
                // A group without a token can't show more details, so the click then does nothing.
                if (groupToken != null) {
                    owner.showMoreDetails(groupToken, group.id, person.id)
                }
            }
            3 -> {
                val owner = first as MemberDetailFragment
                val email = second as String
                val group = third as Account.Group
                // Only the email and group id are passed; unlike kind 2, no token is needed.
                owner.emailMember(email, group.id)
            }
            4 -> {
                val mention = first as Mention.Account
                val view = second as View
                val usageReporter = third as UsageReporter
                // The profile URI is the account id appended to a fixed base, and the alias is
                // passed along as the navigation label.
                val uri = Uri.parse("https://profiles.example/" + mention.accountId)
                val action = OpenUriAction(uri, mention.accountAlias)
                // After navigating, the visit is tracked with arrivedBy set to post-reply.
                navigateWithDirections(Navigation.findNavController(view), action, null)
                (usageReporter as AnalyticsTracker).trackWithProperties(UsageEvent.NAVIGATION_VISIT_USER_PROFILE, mapOf("arrivedBy" to "post-reply"))
            }
        }
    }
}
